/*
 * Glide bitmap transformation that rounds an image's corners, with the radius turned from dp to
 * pixels once, at construction. transform paints the source through a clamped BitmapShader onto a
 * same-size ARGB_8888 bitmap taken from Glide's pool, so the area outside the rounded rectangle is
 * left undrawn. The pixel radius also feeds the disk cache key, equals and hashCode, so instances
 * with equal radii share cached results.
 */
package com.zenreren.znbkxx.teacher.help

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import java.security.MessageDigest

/**
 * Glide transformation: rounded corners of radiusDp dp.
 */
class GlideRoundTransform(context: Context, radiusDp: Int) : BitmapTransformation() {

    private val radius = DensityUtils.dp2px(context, radiusDp.toFloat()).toFloat()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the source's size and ignores outWidth and outHeight, so the radius is
        // measured in source pixels.
        val result = pool.get(toTransform.width, toTransform.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text carries the pixel radius, so each radius has its own cache entries.
        messageDigest.update("GlideRoundTransform($radius)".toByteArray())
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radius == radius

    override fun hashCode(): Int = radius.hashCode()
}
