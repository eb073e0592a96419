/*
 * Shows selected media as Fresco images in a layout supplied by the caller, which must contain an
 * sdv view.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.net.Uri
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.zenreren.znbkxx.teacher.R
import com.luck.picture.lib.entity.LocalMedia

class StuImageAdapter(layoutResId: Int, data: List<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: LocalMedia) {

        val imgUrl: String
        //本地存储路径需加上 file:// 前缀
        if (item.path.contains("storage")) {
            imgUrl = "file://" + item.path
        } else {
            imgUrl = item.path
        }

        helper.itemView.findViewById<SimpleDraweeView>(R.id.sdv)
            .setImageURI(Uri.parse(imgUrl), helper.itemView.context)
    }
}
