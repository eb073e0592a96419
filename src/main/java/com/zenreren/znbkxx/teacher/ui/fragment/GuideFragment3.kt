package com.zenreren.znbkxx.teacher.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.zenreren.znbkxx.teacher.R

/**
 * Last page of the guide: its button hands over to the login through [CallBackLogin].
 */
class GuideFragment3(private val callBackLogin: CallBackLogin) : Fragment(R.layout.fragment_guide) {

    interface CallBackLogin {
        fun ClickLogin()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.iv_guide).setImageResource(R.mipmap.aibk_guide_page3)
        view.findViewById<View>(R.id.tv_guide_login).apply {
            visibility = View.VISIBLE
            setOnClickListener { callBackLogin.ClickLogin() }
        }
    }
}
