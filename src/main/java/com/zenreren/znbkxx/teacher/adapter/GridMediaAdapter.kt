/*
 * Drives a media picker grid of preview tiles, followed by one trailing add tile while fewer than
 * five items exist. getItemCount reserves that extra slot, and getItemViewType marks the slot at
 * index data.size as TYPE_CAMERA. convert then binds either the add tile or a preview. The state
 * field switches between editable mode (0) and read-only mode, and hashMap supplies the length and
 * first-frame bitmap for video tiles. updateState and updateMap store a new value and rebind every
 * row.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.help.GlideRoundTransform
import com.zenreren.znbkxx.teacher.utils.DateUtils
import com.zenreren.znbkxx.teacher.utils.StringUtils
import com.luck.picture.lib.entity.LocalMedia
import java.util.Calendar

class GridMediaAdapter(layoutId: Int,
                       data: List<LocalMedia>,
                       var hashMap: HashMap<String, Any>?
) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutId, data) {

    /**
     * getItemViewType returns only these two values: TYPE_CAMERA for the add slot and TYPE_PICTURE
     * for every real media tile.
     */
    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    /**
     * 0 shows the add tile and the delete buttons; any other value hides them.
     */
    var state = 0

    override fun convert(helper: BaseViewHolder, item: LocalMedia?) {
        val position = helper.layoutPosition
        val itemView = helper.itemView

        val itemViewType = helper.itemViewType
        if (itemViewType == TYPE_CAMERA) {
            itemView.findViewById<ImageView>(R.id.iv_preview).visibility = View.GONE
            if (state == 0) {
                itemView.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
            } else {
                // The add tile is hidden but still counted by getItemCount, so its grid cell
                // remains.
                itemView.visibility = View.INVISIBLE
            }
        } else {
            itemView.findViewById<TextView>(R.id.tv).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.iv_preview).visibility = View.VISIBLE
            if (state == 0) {
                itemView.findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                // The delete click is registered only in editable mode and reaches the adapter's
                // item-child click listener.
                helper.addOnClickListener(R.id.iv_delete)
            } else {
                itemView.findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
            }

            // Reads by layout position instead of the item argument. A picture row is always below
            // data.size, because the slot at data.size is the add tile.
            val media = data[position]

            val pictureType = media.mimeType
            var path = if (media.isCompressed) {
                media.compressPath
            } else {
                media.path
            }
            val duration = media.duration
            // Any mime type without "image" counts as timed media and shows the duration label and
            // play icon, e.g. "video/mp4" or "audio/mpeg".
            val flag = pictureType.contains("image")
            itemView.findViewById<TextView>(R.id.tv_duration).visibility =
                    if (flag) View.GONE else View.VISIBLE
            itemView.findViewById<ImageView>(R.id.iv_play).visibility =
                    if (!flag) View.VISIBLE else View.GONE

            // 通过判断pictureType来区分视频,音频
            if (pictureType.contains("audio")) {
                val drawable = ContextCompat.getDrawable(itemView.context, R.mipmap.picture_audio)
                StringUtils.modifyTextViewDrawable(itemView.findViewById(R.id.tv_duration), drawable!!, 0)
            } else if (pictureType.contains("video")) {
                val drawable = ContextCompat.getDrawable(itemView.context, R.mipmap.video_icon)
                StringUtils.modifyTextViewDrawable(itemView.findViewById(R.id.tv_duration), drawable!!, 0)
            }

            itemView.findViewById<TextView>(R.id.tv_duration).text = DateUtils.timeParse(duration)

            // 音频 使用默认图片
            if (pictureType.contains("audio")) {
                itemView.findViewById<ImageView>(R.id.iv_preview)
                        .setImageResource(R.drawable.audio_placeholder)
            } else {
                if (path.contains("storage")) {
                    path = "file://$path"
                } else if (!path.contains("obs")) {
                    path = Ext.OBSINFO?.serverWithBucket + path
                }
                val uri = Uri.parse(path)
                if (pictureType.contains("video")) {
                    val reqOptions = RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)

                    // as? gives null when the key is missing or not a Long, and the label then
                    // shows timeParse(0).
                    val time = hashMap?.get("videoTimes") as? Long

                    // 视频第一帧预览时长
                    itemView.findViewById<TextView>(R.id.tv_duration).text = DateUtils.timeParse(time ?: 0L)

                    val transform = GlideRoundTransform(itemView.context, 6)

                    val bitmap = hashMap?.get("bitmap") as? Bitmap

                    // With no bitmap in the map, no load starts for this tile. Otherwise, each
                    // bind writes the bitmap into MediaStore via insertImage, titled "IMG" plus
                    // the current time, and Glide loads the returned URI.
                    bitmap?.let {
                        Glide.with(mContext)
                                .load(Uri.parse(MediaStore.Images.Media.insertImage(mContext.contentResolver,
                                        it, "IMG" + Calendar.getInstance().time, null)))
                                .apply(reqOptions.transform(transform))
                                .into(itemView.findViewById(R.id.iv_preview))
                    }

                } else {
                    val reqOptions = RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)

                    // 圆角处理
                    val transform = GlideRoundTransform(itemView.context, 6)

                    // Images load from the resolved uri with full disk caching, through the same
                    // GlideRoundTransform used for video previews.
                    Glide.with(itemView.context)
                            .load(uri)
                            .apply(reqOptions.transform(transform))
                            .into(itemView.findViewById(R.id.iv_preview))
                }
            }

        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_CAMERA
        } else {
            TYPE_PICTURE
        }
    }

    /**
     * Below five items, one extra row holds the add tile. For example, 3 items give 4 rows with
     * the add tile at position 3, while 5 or more items give data.size rows and no add tile.
     */
    override fun getItemCount(): Int {
        val size = 4 + 1
        return if (data.size < size) {
            data.size + 1
        } else {
            data.size
        }
    }

    /**
     * True only for the slot one past the last item, which exists only while getItemCount adds it.
     */
    private fun isShowAddItem(position: Int): Boolean {
        return position == data.size
    }

    // 更新选择图片的可见状态
    fun updateState(state: Int) {
        this.state = state
        notifyDataSetChanged()
    }

    // 更新视频第一帧时间和图片
    fun updateMap(map: HashMap<String, Any>?) {
        this.hashMap = map
        // Video tiles read videoTimes and bitmap only in convert, so the rebind is what applies
        // the new map.
        notifyDataSetChanged()
    }
}
