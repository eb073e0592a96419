/*
 * Implements PictureSelector's ImageEngine as a single object. Every load goes through
 * Glide.with(context) into the given ImageView. Grid and folder thumbnails are centre-cropped, and
 * folder covers load as bitmaps.
 */
package com.zenreren.znbkxx.teacher.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector's image loading done by Glide.
 */
object GlideEngine : ImageEngine {

    /**
     * Returns the object itself, so every caller shares one engine.
     */
    @JvmStatic
    fun createGlideEngine(): GlideEngine = this

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        // Loads the image as-is, with no crop or transformation.
        Glide.with(context).load(url).into(imageView)
    }

    /**
     * The preview: the picture is shown in imageView, the long-picture view stays hidden.
     */
    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?
    ) {
        callback?.onShowLoading()
        // Hides the long-picture view so that only the plain ImageView shows the picture, whatever
        // its height.
        longImageView?.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        Glide.with(context).load(url).into(imageView)
        callback?.onHideLoading()
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        // asBitmap decodes a single still frame, so an animated cover does not play.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        // centerCrop fills the grid cell and cuts off whatever overflows it.
        Glide.with(context).load(url).centerCrop().into(imageView)
    }
}
