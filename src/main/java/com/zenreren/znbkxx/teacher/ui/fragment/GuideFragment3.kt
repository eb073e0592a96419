package com.zenreren.znbkxx.teacher.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenreren.znbkxx.teacher.R

/**
 * Last page of the guide: its button hands over to the login through [CallBackLogin]. A page that
 * the fragment manager re-creates has none, and uses the one the host gave its new last page.
 */
class GuideFragment3() : Fragment(R.layout.fragment_guide) {
    private var callBackLogin: CallBackLogin? = null

    constructor(callBackLogin: CallBackLogin) : this() {
        this.callBackLogin = callBackLogin
    }

    interface CallBackLogin {
        fun ClickLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.iv_guide).setImageResource(R.mipmap.aibk_guide_page3)
        view.findViewById<View>(R.id.tv_guide_login).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                val pages = (view.parent as ViewPager).adapter as FragmentPagerAdapter
                (callBackLogin ?: (pages.getItem(pages.count - 1) as GuideFragment3).callBackLogin!!).ClickLogin()
            }
        }
    }
}
