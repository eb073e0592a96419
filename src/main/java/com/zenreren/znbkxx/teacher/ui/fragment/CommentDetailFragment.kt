/*
 * Shows one question from the shared paper data above a publish panel where the teacher writes and
 * uploads a comment. initView picks a question fragment for the fl_test container by the
 * question's typeNo, then shows publishFragment in the fl_publish container through
 * switchFragment. The publish button reaches that same PublishFragment through its "publish" tag
 * and uploads through it. saveRecord and switchToPublish are called from outside: one passes
 * recorded audio to publishFragment, the other shows it again and reveals linearLayout2.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtCommentsDetailBinding
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.luck.picture.lib.entity.LocalMedia

class CommentDetailFragment: BaseVMFragment<HardSolutionViewModel, FmtCommentsDetailBinding>() {

    /**
     * Looked up by the "publish" tag that switchFragment gives a PublishFragment when adding it,
     * so it resolves only once publishFragment has been added.
     */
    private val fmt: PublishFragment by lazy {
        childFragmentManager.findFragmentByTag("publish") as PublishFragment
    }

    /**
     * Replaced by a new transaction on each switchFragment call, because a committed transaction
     * cannot be committed again.
     */
    private lateinit var ft: FragmentTransaction

    companion object {
        fun newInstance(paperName: String, isOneOnOne: Boolean): CommentDetailFragment {
            val fg = CommentDetailFragment()
            val bundle = Bundle().apply {
                putBoolean(ISONEONONE, isOneOnOne)
                putString(PAPERNAME, paperName)
            }
            fg.arguments = bundle
            return fg
        }
        private const val ISONEONONE = "isOneOnOne"
        private const val PAPERNAME = "paperName"
    }

    /**
     * Null if the argument is absent, and publishFragment applies !! to it.
     */
    private val paperName by lazy {
        requireArguments().getString(PAPERNAME)
    }
    private val isOneOnOne by lazy {
        requireArguments().getBoolean(ISONEONONE)
    }

    val btnPublish by lazy { binding.btnPublish }

    /**
     * Starts as a plain Fragment that is never added, so the first switchFragment call always
     * finds a different target.
     */
    private var currentFragment: Fragment = Fragment()

    private val publishFragment: PublishFragment by lazy {
        PublishFragment.newInstance(paperName!!)
    }


    override fun providerVMClass(): Class<HardSolutionViewModel>? {
        return HardSolutionViewModel::class.java
    }

    override fun providerContext(): Any? {
        return activity
    }

    override fun initView() {
        ft = childFragmentManager.beginTransaction().setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_OPEN
        )

        btnPublish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Empty content stops here with a toast. Otherwise the upload runs with type 1 and
                // the one-on-one flag from the arguments.
                if (fmt.isBlank()) {
                    MyToast.showToast("未制作任何内容，请勿保存")
                    return
                }
                fmt.upLoad(1, isOneOnOne)
            }

        })

        // Reads the type code of the question at Ext.INDEX_B inside the type at Ext.INDEX_A. The
        // !! throws if Ext.PAPER_EVALUATION_INFOR is null.
        val typeNo =
            Ext.PAPER_EVALUATION_INFOR!!.typeList.get(Ext.INDEX_A).quesDetailList.get(Ext.INDEX_B).typeNo

        // Matching is case-sensitive. For example, "d" and "D" both go to ClozeSectionFragment,
        // but "x" goes to ListeningFragment while "X" goes to cloze. Any code not listed leaves
        // fl_test empty.
        if (typeNo == "A") {
            ft.add(R.id.fl_test, SingleChoiceFragment.newInstance(typeNo))
                .commit()
        } else if (typeNo == "b" || typeNo == "C" || typeNo == "d" || typeNo == "D" ||
            typeNo == "f" || typeNo == "g" || typeNo == "H" || typeNo == "k" ||
            typeNo == "m" || typeNo == "N" || typeNo == "P" || typeNo == "Q" ||
            typeNo == "U" || typeNo == "V" || typeNo == "X") {
            ft.add(R.id.fl_test, ClozeSectionFragment.newInstance(typeNo))
                .commit()
        } else if (typeNo == "E" || typeNo == "F" || typeNo == "G" || typeNo == "L" ||typeNo == "S" || typeNo == "x") {
            ft.add(R.id.fl_test, ListeningFragment.newInstance(typeNo))
                .commit()
        }

        switchFragment(publishFragment)
    }

    fun saveRecord(type: Int, media: LocalMedia) {
        publishFragment.saveAudio(type, media)
    }

    fun switchToPublish(num: Int) {
        switchFragment(publishFragment)
        binding.linearLayout2.visibility = View.VISIBLE
    }

    private fun switchFragment(targetFragment: Fragment) {
        ft = childFragmentManager.beginTransaction().setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_OPEN
        )
        // For example, when the current fragment differs from publishFragment: the current one is
        // hidden, the target is recorded, and it is added with the "publish" tag on first use or
        // only shown after that. The same target is simply shown.
        if (currentFragment != targetFragment) {
            ft.hide(currentFragment)
            currentFragment = targetFragment
            if (!targetFragment.isAdded) {
                ft.add(
                    R.id.fl_publish,
                    targetFragment,
                    if (targetFragment is PublishFragment) "publish" else "recording"
                )
                    .show(targetFragment).commit()
            } else {
                ft.show(targetFragment).commit()
            }
        } else {
            ft.show(currentFragment).commit()
        }
    }

    override fun setLayoutID(): Int {
        return R.layout.fmt_comments_detail
    }
}
