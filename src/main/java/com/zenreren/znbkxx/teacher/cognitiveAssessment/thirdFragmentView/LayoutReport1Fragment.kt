/*
 * Report header fragment that gives Tv1 a font loaded from assets and sets Tv2's heading according
 * to chyfIndex.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView

import android.graphics.Typeface
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment

class LayoutReport1Fragment(val chyfIndex: Int) : KBaseFragment() {
    var rootView: View? = null
    override fun createLayout(): Int {
        return R.layout.aibk_fragment_layout_report_1
    }

    override fun initView(view: View?) {
        rootView = view
        // The typeface is created from the asset file on each initView call, and the asset path
        // must match exactly.
        rootView!!.findViewById<AppCompatTextView>(R.id.Tv1).typeface =
            Typeface.createFromAsset(
                requireContext().assets,
                "fonts/cool_black.TTF"
            )
        // chyfIndex 1 uses tv_chyf_title_x and 2 uses tv_chyf_title_y. Any other value leaves Tv2
        // as the layout defines it.
        if (chyfIndex == 1) {
            rootView!!.findViewById<AppCompatTextView>(R.id.Tv2).text =
                requireActivity().getString(R.string.tv_chyf_title_x)
        } else if (chyfIndex == 2) {
            rootView!!.findViewById<AppCompatTextView>(R.id.Tv2).text =
                requireActivity().getString(R.string.tv_chyf_title_y)
        }

    }
}
