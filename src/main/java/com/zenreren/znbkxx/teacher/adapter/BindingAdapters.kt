/*
 * Provides the imageFromUrl data-binding attribute for CircleImageView. It loads the URL with
 * Glide, crops it to a circle with a zero-width border, and shows the launcher icon on error.
 */
package com.zenreren.znbkxx.teacher.adapter

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.widget.CircleImageView
import com.zenreren.znbkxx.teacher.widget.GlideCircleWithBorder

/**
 * 文件描述：数据绑定适配器
 */

@BindingAdapter("imageFromUrl")
fun bindImageFromUrl(view: CircleImageView, imgUrl: String) {
    // Memory and disk caching are both off, so every bind fetches the image again.
    Glide.with(view.context).load(imgUrl).apply(RequestOptions().error(ResourcesCompat.getDrawable(view.context.resources, R.mipmap.aibk_teacher_launcher, null)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(GlideCircleWithBorder(0, Color.parseColor("#ccffffff")))).into(view)
}
