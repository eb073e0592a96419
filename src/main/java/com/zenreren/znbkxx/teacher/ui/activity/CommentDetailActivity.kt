/*
 * Runs the homework-review screen for one question. It takes the question, paper and name from the
 * launching Intent, asks HardSolutionViewModel for the review plan, classic cases and courseware,
 * and shows a CommentDetailFragment once the plan arrives. A student-answer detail fragment can be
 * stacked on top through the back stack. The toolbar back button and the system back key share the
 * same logic: pop the detail page, finish, or ask to save when the nested PublishFragment reports
 * edits. Results from the teacher classic-case editor are written straight into PublishFragment's
 * lists and adapter.
 */
package com.zenreren.znbkxx.teacher.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesDetailEval
import com.zenreren.znbkxx.teacher.base.BaseVMActivity
import com.zenreren.znbkxx.teacher.databinding.ActivityPublishBinding
import com.zenreren.znbkxx.teacher.model.OperationHelp
import com.zenreren.znbkxx.teacher.model.data.ChildClassical
import com.zenreren.znbkxx.teacher.model.data.Classical
import com.zenreren.znbkxx.teacher.model.data.HardItemSolution
import com.zenreren.znbkxx.teacher.model.data.ImportKlg
import com.zenreren.znbkxx.teacher.model.data.ItemClassical
import com.zenreren.znbkxx.teacher.model.data.QuesInfo
import com.zenreren.znbkxx.teacher.model.data.StuAnswer
import com.zenreren.znbkxx.teacher.model.data.TeaClassicCase
import com.zenreren.znbkxx.teacher.ui.fragment.CommentDetailFragment
import com.zenreren.znbkxx.teacher.ui.fragment.PublishFragment
import com.zenreren.znbkxx.teacher.ui.fragment.StuAnswerDetailFragment
import com.zenreren.znbkxx.teacher.viewmodel.HardSolutionViewModel
import com.zenreren.znbkxx.teacher.widget.LogOutDialog

/**
 * @Description:     zn_作业评讲主页面面
 */

class CommentDetailActivity : BaseVMActivity<HardSolutionViewModel, ActivityPublishBinding>(),
    View.OnClickListener {

    companion object{
        /**
         * Starts the screen and, only when isCommented is true, logs operation 7 after starting
         * it. No "isOneOnOne" extra is put here, so screens started this way read that flag as
         * false.
         */
        fun  launch(context: Context, QuesID: String,PaperID: String,SetID: String,PaperName: String,isCommented: Boolean) {
            context.startActivity(Intent(context, CommentDetailActivity::class.java).apply {
                putExtra("QuesID", QuesID)
                putExtra("PaperID", PaperID)
                putExtra("SetID", SetID)
                putExtra("PaperName", PaperName)
                putExtra("isCommented", isCommented)
            })
            if(isCommented){
                OperationHelp.operationLog(7,context)
            }
        }
    }

    /**
     * Chooses the one-on-one mode, which changes the request made in initData, the name passed to
     * the review fragment and the upload flag.
     */
    private val isOneOnOne
            by lazy {
                intent.getBooleanExtra(
                    "isOneOnOne",
                    false
                )
            }

    override fun providerVMClass(): Class<HardSolutionViewModel>  = HardSolutionViewModel::class.java
    private val quesId: String? by lazy { intent.getStringExtra("QuesID") }
    private val paperId: String? by lazy { intent.getStringExtra("PaperID") }
    /**
     * Resolves the current question from the shared PAPER_EVALUATION_INFOR using Ext.INDEX_A as
     * the type index and Ext.INDEX_B as the question index. It throws if that data is null, so it
     * must be set before initData reads this value.
     */
    private val tkModel: QuesDetailEval by lazy { Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B] }
    private val paperName: String? by lazy { intent.getStringExtra("PaperName") }

    /**
     * This placeholder is never added, so isAdded stays false until a real fragment is switched
     * in, and back finishes the screen.
     */
    private var currentFragment: Fragment = Fragment() //默认显示对象fragment
    /**
     * Passes an empty name in one-on-one mode. Otherwise PaperName must have been supplied, or the
     * first access throws.
     */
    private val commentFragment: CommentDetailFragment by lazy {
        CommentDetailFragment.newInstance(
            if (isOneOnOne) {
                ""
            } else {
                paperName!!
            }, isOneOnOne
        )
    }
    private val detailFragment: StuAnswerDetailFragment by lazy { StuAnswerDetailFragment.newInstance(quesId!!) }
    /**
     * Finds the "publish" child of the fragment tagged "comment", the tag switchFragment gives
     * CommentDetailFragment. Reading it before that fragment and its child are attached throws,
     * and the first result is cached.
     */
    private val publishFragment: PublishFragment by lazy {
        supportFragmentManager.findFragmentByTag(
            "comment"
        )!!.childFragmentManager.findFragmentByTag("publish") as PublishFragment

    }
    private var state = -1

    override fun initView() {
        binding.ivDetail.setOnClickListener(this)
        binding.sbtnBack.setOnClickListener(this)
    }

    /**
     * The back-button branch repeats onBackPressed step for step, so a change to one needs the
     * same change in the other.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_detail -> {
                switchFragment(detailFragment)
                binding.tvTitle.text = "学生作答详情"
                binding.ivDetail.visibility = View.GONE
            }
            R.id.sbtn_back  -> {
                // On the review page, areTheSame decides whether there are unsaved edits: finish
                // directly when false edits are absent, otherwise ask.
                if (currentFragment is CommentDetailFragment) {
                    if (publishFragment.areTheSame()) {
                        finish()
                    } else {
                        //有未保存的数据
                        showSaveDialog()
                    }
                } else if (!currentFragment.isAdded) {
                    // No real fragment is shown yet, for example because the plan request has not
                    // answered.
                    finish()
                } else {
                    // The detail page is on top. Popping its transaction re-shows the review
                    // fragment, so the title, the detail icon and currentFragment are reset to
                    // match it.
                    supportFragmentManager.popBackStackImmediate()
                    binding.tvTitle.text = "难题讲评方案"
                    binding.ivDetail.visibility = View.VISIBLE
                    currentFragment = commentFragment
                }
            }

        }
    }

    override fun onBackPressed() {
        if (currentFragment is CommentDetailFragment) {

            if (publishFragment.areTheSame()) {
                finish()
            } else {
                //有未保存的数据
                showSaveDialog()
            }

        } else if (!currentFragment.isAdded) {
            finish()
        } else {
            supportFragmentManager.popBackStackImmediate()
            binding.tvTitle.text = "难题讲评方案"
            binding.ivDetail.visibility =  View.VISIBLE
            currentFragment = commentFragment
        }
    }

    override fun initData() {
        // The error observer dismisses this dialog.
        loadingDialog.show()
        if(isOneOnOne){
           // One-on-one mode needs only the question id. The other path also sends the user,
           // class, school, token and paper ids.
           viewModel.getWrongSolutionDetail(quesId!!)
        }else{
            viewModel.getHardItemSolution(
                CurrentUser.getUserID(),
                Ext.COURSE_CLASSID,
                CurrentUser.getSchoolID(),
                CurrentUser.getToken(),
                quesId!!,
                paperId!!
            )
        }


        // Classic cases are requested in both modes.
        viewModel.getNewClassicalCase(quesId!!)

        val importKlgIdList = ArrayList<String>()//重要知识点
        val mainKlgIdList = ArrayList<String>()

        // Collects the unique codes so they can be joined with "|"; codes "A1" and "B2" become
        // "A1|B2".
        for (klg: ImportKlg in tkModel.importKlgList) {
            importKlgIdList.add(klg.uniqueCode)
        }

        for (klg: ImportKlg in tkModel.mainKlgList) {
            mainKlgIdList.add(klg.uniqueCode)
        }
        val quesInfo = QuesInfo(
            intent.getStringExtra("QuesID")!!,
            tkModel.typeNo,
            importKlgIdList.joinToString("|"),
            mainKlgIdList.joinToString("|")
        )

        // Courseware is requested for the question type and both joined code lists.
        viewModel.getZSDCourseware(quesInfo)
    }

    /**
     * "直接退出" discards the edits and finishes. "保存" only starts upLoad(1, isOneOnOne) and leaves
     * the screen open.
     */
    private fun showSaveDialog() {
        LogOutDialog.Builder(this).setMessage("讲评有修改，是否保存?")
            .setCancleButton("直接退出") { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setEnsureButton("保存") { dialog, _ ->
                dialog.dismiss()
                publishFragment.upLoad(1,isOneOnOne)
            }
            .create().show()
    }


    override fun setLayoutID(): Int = R.layout.activity_publish
    private lateinit var fTransition: FragmentTransaction
    //切换fragment 不会打乱顺序
    private fun switchFragment(fragment: Fragment) {
        // Every call pushes a back-stack entry, even when the fragment is already current, so back
        // pops it.
        fTransition = supportFragmentManager.beginTransaction().addToBackStack(null)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        if (currentFragment != fragment) {
            //隐藏掉当前显示对象的fragment
            fTransition.hide(currentFragment)
            if (!fragment.isAdded) { //判断是否已经添加过
                // The first add tags the fragment. The "comment" tag is what publishFragment's
                // lookup relies on.
                currentFragment = fragment
                fTransition.add( //没有，代表是第一次添加
                    R.id.fl_content, fragment,
                    if (fragment is CommentDetailFragment) "comment" else "detail"
                )
                    .show(fragment).commit()
            } else {
                //存在，直接显示
                fTransition.show(fragment).commit()
                currentFragment = fragment //把当前显示的fragment记录下来
            }
        } else {
            // Reached when the same fragment is switched to again, such as a repeated hardSolution
            // emission.
            fTransition.show(currentFragment).commit()

        }
    }

    override fun startObserve() {
        // On each plan emission, the detail icon shows only for the listed question type codes,
        // and the review fragment is then switched in.
        viewModel.hardSolution.observe(this, Observer<HardItemSolution> {
            val typeNo =
                Ext.PAPER_EVALUATION_INFOR!!.typeList[Ext.INDEX_A].quesDetailList[Ext.INDEX_B].typeNo

            if (typeNo == "G" ||
                typeNo == "Q" ||
                typeNo == "b"||
                typeNo == "d"||
                typeNo == "k"||
                typeNo == "f"||
                typeNo == "g"||
                typeNo == "V"||
                typeNo == "W"||
                typeNo == "X"
                ) {
                binding.ivDetail.visibility = View.VISIBLE
            } else {
                binding.ivDetail.visibility = View.GONE
            }

            switchFragment(commentFragment)
        })
        // Errors from any request show a toast and close the loading dialog.
        viewModel.mErrorMsg.observe(this, Observer {

            MyToast.showToast(it)
            loadingDialog.dismiss()
        })
    }

    /**
     * Only resultCode 200 is handled. Request 200 appends a new teacher case, and request 300
     * replaces the case at "position".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == 200) {
            val newClassics = data?.getParcelableExtra<TeaClassicCase>("teaclassical")
            // When "position" is missing the index defaults to 0, which targets the first teacher
            // case.
            val newIndex = data?.getIntExtra("position", 0)

            if (requestCode == 200) {
                //直接添加最后一行
                publishFragment.classicalNum = publishFragment.classicalNum + 1
                // The new row nests one ItemClassical holding the image and case text inside one
                // ChildClassical inside one Classical. teaClassicCaseList gets the same case, so
                // both lists grow by one together.
                val classical = ItemClassical(
                    "",
                    0.0,
                    newClassics!!.image,
                    "",
                    mutableListOf<StuAnswer>(),
                    0,
                    0.0,
                    0,
                    newClassics.classicCase,
                    0.0,
                    0
                )
               val titleB = ChildClassical("","",
                    0,0.0,"",mutableListOf(classical),0.0,
                    0,0,"",0.00,0)
                val title = Classical(1,publishFragment.classicalNum,mutableListOf(titleB),0,"","")
                publishFragment.classicalList.add(title)
                publishFragment.teaClassicCaseList.add(newClassics)
                publishFragment.classicalAdapter.notifyDataSetChanged()
            } else if (requestCode == 300) {
                //替换掉newIndex处

                publishFragment.teaClassicCaseList[newIndex!!].image =
                    newClassics!!.image
                // Updates the stored case at newIndex, then mirrors the same image and text into
                // its displayed row.
                publishFragment.teaClassicCaseList[newIndex].classicCase =
                    newClassics.classicCase

                // Teacher cases follow the student cases in classicalList, so their row is offset
                // by classicalSize; the row has one answer with one item.
                publishFragment.classicalList[newIndex + publishFragment.classicalSize].answerList[0].itemList[0].imagePath =
                    newClassics.image
                // With newIndex 1 and classicalSize 3, row 4 of classicalList is updated.
                publishFragment.classicalList[newIndex + publishFragment.classicalSize].answerList[0].itemList[0].stuAnswer =
                    newClassics.classicCase


                // The whole list is refreshed, because rows changed in place and no item index is
                // passed to the adapter.
                publishFragment.classicalAdapter.notifyDataSetChanged()

            }
        }
    }
}
