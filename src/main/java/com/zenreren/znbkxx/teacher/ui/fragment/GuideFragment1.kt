/*
 * First guide page: once its view exists, it puts the first guide picture into the shared
 * fragment_guide layout's image.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zenreren.znbkxx.teacher.R

/**
 * First page of the guide: one picture.
 */
class GuideFragment1 : Fragment(R.layout.fragment_guide) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.iv_guide).setImageResource(R.mipmap.aibk_guide_page1)
    }
}
