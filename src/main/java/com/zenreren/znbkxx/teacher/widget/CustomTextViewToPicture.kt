package com.zenreren.znbkxx.teacher.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows question HTML (text with pictures, e.g. formulae) in a TextView: the text at once, each
 * picture as soon as it is loaded, scaled down to the width of the view when wider.
 */
class CustomTextViewToPicture(context: Context?, private val textView: TextView, html: String?) {

    private val context: Context = context ?: textView.context

    /**
     * Stands in the text for one picture until it is loaded, then draws it.
     */
    private class PictureDrawable : Drawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: android.graphics.ColorFilter?) {}

        @Suppress("OVERRIDE_DEPRECATION")
        override fun getOpacity(): Int = android.graphics.PixelFormat.TRANSLUCENT
    }

    private val imageGetter = Html.ImageGetter { source ->
        val picture = PictureDrawable()
        picture.setBounds(0, 0, 0, 0)
        Glide.with(this.context).asBitmap().load(source).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val loaded = BitmapDrawable(textView.resources, resource)
                var width = resource.width
                var height = resource.height
                val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
                if (maxWidth in 1 until width) {
                    height = height * maxWidth / width
                    width = maxWidth
                }
                loaded.setBounds(0, 0, width, height)
                picture.drawable = loaded
                picture.setBounds(0, 0, width, height)
                // the text is set again so the line heights follow the picture
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                picture.drawable = placeholder ?: ColorDrawable(Color.TRANSPARENT)
            }
        })
        picture
    }

    init {
        val source = html ?: ""
        textView.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(source, imageGetter, null)
        }
    }
}
