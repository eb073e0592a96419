/*
 * Lists audio clips as rows whose duration text and player bar width follow the clip length in
 * seconds. Local clips take their length from LocalMedia in milliseconds. Paths containing "obs"
 * are treated as remote and measured on a background task with MediaMetadataRetriever. Each row
 * tags its duration view with the path, so a late remote result only lands on a row still showing
 * that clip.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.ScreenUtils
import java.math.BigDecimal
import java.util.HashMap

class AudioListAdapter(layoutResId: Int, data: List<LocalMedia>) : BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutResId, data) {

    /**
     * The bar scales linearly so that 60 seconds spans the screen width minus 20dp, with a 50dp
     * floor. On a 1080px screen at density 3, 30 seconds gives 30 * 1020 / 60 = 510px, while 1
     * second gives 17px and is raised to 150px.
     */
    private fun setPlayerWidth(iv_player: ImageView, duration: Int) {
        val layoutParams = iv_player.layoutParams
        layoutParams.width = duration * (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 20f)) / 60
        val minWidth = DensityUtils.dp2px(mContext, 50f)
        if (layoutParams.width < minWidth) {
            layoutParams.width = minWidth
        }
        iv_player.layoutParams = layoutParams
    }

    override fun convert(helper: BaseViewHolder?, item: LocalMedia?) {
        val itemView = helper!!.itemView
        itemView.findViewById<ImageView>(R.id.iv_speaker).setImageResource(R.mipmap.icon_speaker)
        if (null == item!!.path) throw NullPointerException()
        itemView.findViewById<TextView>(R.id.tv_duration).tag = item.path
        if (item.path.contains("obs")) {
            //远程地址
            val tv = itemView.findViewById<TextView>(R.id.tv_duration)
            val iv = itemView.findViewById<ImageView>(R.id.iv_player)
            val path = item.path
            showDuration(tv, iv, path)
        } else {
            //本地地址
            val duration = BigDecimal(item.duration / 1000).setScale(0, BigDecimal.ROUND_HALF_UP)
            // A clip under one second becomes 0 and is shown as 1, but the width still uses 0 and
            // falls back to the minimum.
            if (duration.toString() == "0") {
                itemView.findViewById<TextView>(R.id.tv_duration).text = "1"
            } else {
                itemView.findViewById<TextView>(R.id.tv_duration).text = duration.toString()
            }
            val iv_player = itemView.findViewById<ImageView>(R.id.iv_player)
            setPlayerWidth(iv_player, duration.toInt())
        }
    }

    /**
     * Returns whole seconds (milliseconds divided by 1000, truncated), or 1 when extraction
     * throws. The retriever is released in finally on both paths. It waits on network I/O, so it
     * is only called from doInBackground.
     */
    private fun getRingDuring(mUri: String?): Int {
        val retriever = MediaMetadataRetriever()
        var duration = ""
        try {
            if (mUri != null) {
                val headers = HashMap<String, String>()
                headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1")
                retriever.setDataSource(mUri, headers)
            }
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

        } catch (ex: Exception) {
            // 获取失败时按默认时长处理
        } finally {
            retriever.release()
        }

        return if (duration.length > 0) {
            Integer.parseInt(duration) / 1000
        } else {
            1
        }
    }

    /**
     * 异步获取远程音频时长并更新显示
     */
    private fun showDuration(tvInfo: TextView, iv_player: ImageView, path: String) {
        object : AsyncTask<String, Int, Int>() {
            override fun doInBackground(vararg params: String): Int? {
                return getRingDuring(path)
            }

            override fun onPostExecute(result: Int?) {
                // This runs on the main thread after the lookup. The row may have been recycled
                // meanwhile, so a tag mismatch discards the result.
                if (tvInfo.tag != path) return
                tvInfo.text = result.toString()
                setPlayerWidth(iv_player, result!!)
            }
        }.execute()
    }
}
