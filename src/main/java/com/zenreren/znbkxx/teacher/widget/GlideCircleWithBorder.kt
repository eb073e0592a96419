/*
 * A Glide transformation that crops the centre square of the picture, paints it as a circle and,
 * when the border width is positive, strokes a ring in the given colour over its edge. The result
 * is a square of the source's shorter side, and outWidth and outHeight are not used. The cache
 * key, equals and hashCode all depend on both parameters, so equal settings share cached results
 * and different settings get their own.
 */
package com.zenreren.znbkxx.teacher.widget

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation: the picture cut to a circle with a ring of borderWidth px in
 * borderColor (a colour value) around it.
 */
class GlideCircleWithBorder(private val borderWidth: Int, private val borderColor: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = minOf(toTransform.width, toTransform.height)
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2
        // The bitmap comes from Glide's pool, and the corners outside the circle are never
        // painted.
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = android.graphics.Matrix()
        // Shifting the shader by the crop offset centres the square: for a 300 by 200 source, size
        // is 200, x is 50, and source column 50 lands at the circle's left edge.
        matrix.setTranslate(-x.toFloat(), -y.toFloat())
        shader.setLocalMatrix(matrix)
        paint.shader = shader
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, paint)
        if (borderWidth > 0) {
            val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth.toFloat()
                color = borderColor
            }
            // The stroke is centred on its radius, so pulling it in by half the width keeps the
            // whole ring inside the bitmap, over the picture's edge.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideCircleWithBorder($borderWidth,$borderColor)".toByteArray())
    }

    override fun equals(other: Any?): Boolean =
        other is GlideCircleWithBorder && other.borderWidth == borderWidth && other.borderColor == borderColor

    override fun hashCode(): Int = 31 * borderWidth + borderColor
}
