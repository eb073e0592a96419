/*
 * Shows one-on-one tutoring data for one selected student: a student picker, score summary,
 * homework review figures, a short homework list and two tabbed child pages. Each onResume shows
 * the host activity's loading dialog and asks the view model for teacher info. When that result
 * arrives, the observer picks or restores the selected student in Ext, then starts three student
 * requests whose LiveData observers fill the views. Confirming a student in the picker writes the
 * choice into Ext and MkUtils and repeats those three requests. Taps on homework rows open
 * preview, analysis or marking screens, or send a hasten request whose result code either shows a
 * toast or reloads the list.
 */
package com.zenreren.znbkxx.teacher.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.adapter.HomeWorkAdapter
import com.zenreren.znbkxx.teacher.adapter.SpacesItemDecoration
import com.zenreren.znbkxx.teacher.adapter.StuNameAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPersonalAnalysis.AibkAnalysisAnswerSheetActivity_1v1
import com.zenreren.znbkxx.teacher.aibkTestCoach.paperToPreview.AibkPaperPreviewActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.base.BaseVMFragment
import com.zenreren.znbkxx.teacher.databinding.FmtOnlinetutorBinding
import com.zenreren.znbkxx.teacher.model.data.GrammarInfo
import com.zenreren.znbkxx.teacher.model.data.HomeWorkAnalysis
import com.zenreren.znbkxx.teacher.model.data.LanguageInfo
import com.zenreren.znbkxx.teacher.model.data.PaperBaseInfo
import com.zenreren.znbkxx.teacher.model.data.PaperBaseInfoList
import com.zenreren.znbkxx.teacher.model.data.PreviewStuHomeworkInfo
import com.zenreren.znbkxx.teacher.model.data.RZInfo
import com.zenreren.znbkxx.teacher.model.data.TeacherInfo
import com.zenreren.znbkxx.teacher.model.data.ValidStu
import com.zenreren.znbkxx.teacher.ui.activity.HomeWorkActivity
import com.zenreren.znbkxx.teacher.ui.activity.OneonOneActivity
import com.zenreren.znbkxx.teacher.utils.DensityUtils
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.zenreren.znbkxx.teacher.viewmodel.PaperViewModel
import com.zenreren.znbkxx.teacher.widget.AnalysisPopupWindow
import com.zenreren.znbkxx.teacher.widget.SwitchStudentWindow

/**
 * Acts as the click listener for its own views, for the picker's confirm and close buttons, and
 * for child views of the homework list rows. It also handles row taps coming from a
 * StuNameAdapter.
 */
class OnlineTutorFragment : BaseVMFragment<PaperViewModel, FmtOnlinetutorBinding>(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Assigned anew each time teacher info arrives, so every resume rebuilds the picker with the
     * latest student list.
     */
    private lateinit var stuPopupWindow: SwitchStudentWindow
    /**
     * Rebuilt on every analysis result, so each tap on the detail icon shows a popup made from
     * fresh data.
     */
    private lateinit var analysisPopupWindow: AnalysisPopupWindow
    private lateinit var homeWorkAdapter: HomeWorkAdapter
    /**
     * Holds the index of the last tapped row in the student picker.
     */
    private var position: Int = 0

    /**
     * 获取老师所有班级
     */
    private fun getTeacherInfo() {
        (activity as OneonOneActivity).loadingDialog.show()
        // The dialog shown above is dismissed only in the homework list observer, once a list
        // result arrives.
        viewModel.getTeacherInfo(CurrentUser.Token, CurrentUser.UserID)
    }

    /**
     * 语法等作业情况
     */
    internal fun getRZInfo() {
        // Passes the selected student's school from Ext, while the two requests below pass the
        // logged-in user's CurrentUser.SchoolID.
        viewModel.getStuRZInfo(CurrentUser.Token, CurrentUser.UserID, Ext.STU_ID,Ext.SCHOOLID)
    }

    /**
     * 回顾作业情况
     */
    internal fun previewStuHomeworkInfo() {
        // Reads Ext.STU_ID at call time, so the selected student must already be stored in Ext.
        viewModel.previewStuHomeworkInfo(CurrentUser.Token, CurrentUser.UserID, Ext.STU_ID, CurrentUser.SchoolID,-1)
    }

    /**
     * 获取作业列表
     */
    internal fun getHomeWorkList(layer: Int, state: Int, pageSize: Int) {
        // Always asks for page 1. Every caller here passes layer -1, state 1 and pageSize 3, so
        // the card shows at most the first three papers.
        viewModel.getPaperBaseInfoList(CurrentUser.Token, CurrentUser.UserID, Ext.STU_ID, CurrentUser.SchoolID,
            layer, 1, pageSize, state)
    }

    override fun providerVMClass(): Class<PaperViewModel> = PaperViewModel::class.java

    override fun providerContext(): Any = this

    override fun setLayoutID(): Int = R.layout.fmt_onlinetutor

    override fun initView() {

        binding.tvTitle.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/cool_black.TTF")
        binding.tvStuName.setOnClickListener(this)
        binding.ivSwitch.setOnClickListener(this)
        binding.tvMore.setOnClickListener(this)
        binding.ivDetail.setOnClickListener(this)

        // The adapter wraps homeList. The list observer later clears and refills that same list
        // instead of replacing it.
        homeWorkAdapter = HomeWorkAdapter(homeList)
        // The empty view is shown in place of the rows whenever the list holds no papers.
        val emptyView: View = layoutInflater.inflate(R.layout.item_empty, null)
        homeWorkAdapter.setEmptyView(emptyView)
        homeWorkAdapter.setOnItemChildClickListener(this)
        val layoutManager = LinearLayoutManager(activity)
        val offsetsMap = HashMap<String, Int>()
        // Adds only a top offset of 10dp, converted to pixels, above each homework row.
        offsetsMap[SpacesItemDecoration.TOP_SPACE] = DensityUtils.dp2px(requireContext(), 10f)
        val decoration = SpacesItemDecoration(offsetsMap)
        binding.rvHomework.addItemDecoration(decoration)
        binding.rvHomework.layoutManager = layoutManager
        binding.rvHomework.adapter = homeWorkAdapter
    }

    /**
     * Runs on every RZInfo result, so each student switch installs a new adapter and attaches a
     * new tab mediator. Each page gets "stuID" and a "layer" equal to its index, 0 or 1. Page 0
     * also gets the grammar list and page 1 the language list.
     */
    private fun initViewPager(grammarInfo: ArrayList<GrammarInfo>, languageInfo: ArrayList<LanguageInfo>) {
        binding.vp.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                val fragment = HomeWorkFragment()
                val bundle = Bundle()
                bundle.putString("stuID", Ext.STU_ID)
                bundle.putInt("layer", position)
                if (position == 0) {
                    bundle.putParcelableArrayList("grammar", grammarInfo)
                } else {
                    bundle.putParcelableArrayList("language", languageInfo)
                }
                fragment.arguments = bundle
                return fragment
            }

            override fun getItemCount(): Int {
                // Fixed at two pages, matching the two tab titles set below.
                return 2
            }
        }
        //滑动事件
        binding.vp.isUserInputEnabled = false
        // Names the tabs by the same index rule as createFragment: index 0 is grammar, any other
        // index is language.
        TabLayoutMediator(binding.tblPaper, binding.vp,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = if (position == 0) {
                    "语法知识辅导"
                } else {
                    "语言能力辅导"
                }
            }).attach()
    }

    /**
     * Registers all result observers with the fragment itself as lifecycle owner. Each observer
     * only updates views or starts follow-up requests, so the request methods above drive
     * everything shown here.
     */
    override fun startObserve() {

        viewModel.run {
            //获取老师所有的班级
            mTeacherInfo.observe(this@OnlineTutorFragment,object : Observer<TeacherInfo> {
                override fun onChanged(info: TeacherInfo) {
                    // Clears and refills the list on each delivery so the picker built below shows
                    // only the latest students.
                    validStuList.clear()
                    validStuList.addAll(info.validStuList)
                    // With no stored student, the first entry becomes the selection and its fields
                    // are written through MkUtils.encode. With an empty validStuList no student is
                    // selected and the requests below go out with an empty student ID.
                    if (Ext.STU_ID.isEmpty() && validStuList.isNotEmpty()) {
                        Ext.STU_ID = validStuList[0].stuID ?: ""
                        MkUtils.encode("STU_ID", Ext.STU_ID)
                        Ext.STU_NAME = validStuList[0].stuName
                        MkUtils.encode("STU_NAME", Ext.STU_NAME)
                        Ext.SCHOOLID = validStuList[0].schoolID
                        MkUtils.encode("SCHOOLID", Ext.SCHOOLID)
                        Ext.COURSE_CLASSID = validStuList[0].courseClassID
                        MkUtils.encode("COURSE_CLASSID", Ext.COURSE_CLASSID)
                        Ext.GLOBAL_GRADE_STU = validStuList[0].globalGrade
                        MkUtils.encode("GLOBAL_GRADE_STU", Ext.GLOBAL_GRADE_STU)
                        // Marks the chosen entry so the picker opens with it selected and confirm
                        // can find it.
                        validStuList[0].checked = true
                    } else {
                        // Restores the check mark for a stored student. If no entry matches
                        // Ext.STU_ID, nothing is checked, and confirming then only closes the
                        // picker.
                        validStuList.forEach {
                            if (it.stuID==Ext.STU_ID) {
                                it.checked = true
                            }
                        }
                    }
                    //获取语言能力和语法知识辅导情况
                    getRZInfo()
                    //获取回顾作业情况
                    previewStuHomeworkInfo()
                    //获取作业列表
                    getHomeWorkList(-1,1,3)

                    // Both popup buttons route to onClick, where their view IDs select the confirm
                    // or close branch.
                    stuPopupWindow = SwitchStudentWindow(requireContext(), validStuList)
                    stuPopupWindow.contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this@OnlineTutorFragment)
                    stuPopupWindow.contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this@OnlineTutorFragment)
                    // Undoes the dimming applied in onClick when the picker is shown: alpha goes
                    // back to 1 and FLAG_DIM_BEHIND is cleared.
                    stuPopupWindow.setOnDismissListener(object :PopupWindow.OnDismissListener{
                        override fun onDismiss() {
                            val lp = requireActivity().window.attributes
                            lp.alpha = 1f
                            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                            requireActivity().window.attributes = lp
                        }
                    })
                    // Uses Ext.STU_NAME, which may be a name stored from an earlier choice rather
                    // than one from this response.
                    binding.tvStuName.text = Ext.STU_NAME
                    binding.tvStuHomework.text = "${Ext.STU_NAME}的作业情况"
                }
            })

            mRZInfo.observe(this@OnlineTutorFragment,object : Observer<RZInfo> {
                override fun onChanged(t: RZInfo) {
                    // Scores are shown as received. Each change value always gets an up arrow,
                    // whatever its sign; a change of "-2" is shown as "-2↑".
                    binding.tvTotalscore.text = t.comprehensiveScore
                    binding.tvTotalscoreUp.text = "${t.comprehensiveScoreChange}↑"
                    binding.tvIntegral.text = t.cognitiveScore
                    binding.tvIntegralUp.text = "${t.cognitiveScoreChange}↑"
                    binding.tvWords.text = t.vocabulary
                    binding.tvWordsUp.text = "${t.vocabularyChange}↑"
                    binding.tvGrammar.text = t.grammarScore
                    binding.tvGrammarUp.text = "${t.grammarScoreChange}↑"
                    binding.tvLanguage.text = t.languageScore
                    binding.tvLanguageUp.text = "${t.languageScoreChange}↑"

                    //设置viewPager适配器
                    initViewPager(t.grammarInfo, t.languageInfo)
                }

            })
            //回顾作业情况
            mPreviewStuHomeworkInfo.observe(this@OnlineTutorFragment,object :Observer<PreviewStuHomeworkInfo>{
                override fun onChanged(t: PreviewStuHomeworkInfo) {
                    // The two counts get the 份 suffix and the rate gets a percent sign; a rate of
                    // 85 shows as "85%".
                    binding.tvAnswered.text = "${t.answeredPaperNum}份"
                    binding.tvPublished.text = "${t.publishedPaperNum}份"
                    binding.tvCorrect.text = "${t.averageAnswerRate}%"

                }

            })
            //作业列表
            mPaperBaseInfoList.observe(this@OnlineTutorFragment,object :Observer<PaperBaseInfoList>{
                // Dismisses the loading dialog started by getTeacherInfo, since a list result
                // arrives after the teacher info has triggered the list request.
                override fun onChanged(t: PaperBaseInfoList) {
                    (activity as OneonOneActivity).loadingDialog.dismiss()
                    homeList.clear()
                    homeList.addAll(t.list)
                    // Hands the adapter the same list object it already holds, which refreshes the
                    // rows.
                    homeWorkAdapter.setNewData(homeList)
                }

            })
            //作业分析
            mHomeWorkAnalysis.observe(this@OnlineTutorFragment,object :Observer<List<HomeWorkAnalysis>>{
                override fun onChanged(data: List<HomeWorkAnalysis>) {
                    // The dismiss listener set next restores full window alpha and removes the dim
                    // applied after showAtLocation.
                    analysisPopupWindow = AnalysisPopupWindow(requireContext(), data)
                    analysisPopupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
                        override fun onDismiss() {
                            val lp = requireActivity().window.attributes
                            lp.alpha = 1f
                            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                            requireActivity().window.attributes = lp
                        }
                    })
                    // Anchored to the bottom of the window with zero offsets, like the student
                    // picker.
                    analysisPopupWindow.showAtLocation(binding.tvStuName, Gravity.BOTTOM, 0, 0)
                    // 设置popupWindow背景半透明
                    val lp = requireActivity().window.attributes
                    lp.alpha = 0.8f
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    requireActivity().window.attributes = lp
                }

            })
            //催交作业
            mHastenCall.observe(this@OnlineTutorFragment,object :Observer<Int?>{
                override fun onChanged(integer: Int?) {
                    // Code 0 shows a success toast and code 1 a failure toast. Any other value,
                    // null included, reloads the homework list with the usual -1, 1, 3 arguments.
                    when(integer){
                        0->{
                            MyToast.showToast("催交作业成功")

                        }
                        1->{
                            MyToast.showToast("催交作业失败")
                        }
                        else->{
                            getHomeWorkList(-1,1,3)
                        }
                    }
                }

            })
        }

    }

    /**
     * Filled by the teacher info observer and passed to the picker. Property initializers run at
     * construction, so this list exists before any observer uses it.
     */
    private val validStuList: MutableList<ValidStu> = ArrayList() //学生列表
    /**
     * Backs homeWorkAdapter and is refilled on each list result.
     */
    private val homeList: MutableList<PaperBaseInfo> = ArrayList() //作业列表

    /**
     * Keeps the picker single-choice by clearing every checked flag and then setting only the
     * tapped row. Taps from any other adapter type are ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        when (adapter) {
            is StuNameAdapter -> {
                this.position = position
                adapter.data.forEach { it.checked = false }
                // Checks the tapped view at once. notifyDataSetChanged then rebinds all rows from
                // the updated flags.
                view?.findViewById<CheckedTextView>(R.id.tv_name)?.isChecked = true
                adapter.data[position].checked = true
                adapter.notifyDataSetChanged()
            }

        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_stuName,R.id.iv_switch->{
                // Shows the picker, then dims the window to 0.8 alpha; the picker's dismiss
                // listener resets both.
                stuPopupWindow.showAtLocation(binding.tvStuName, Gravity.BOTTOM, 0, 0)
                // 设置popupWindow背景半透明
                val lp = requireActivity().window.attributes
                lp.alpha = 0.8f
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                requireActivity().window.attributes = lp
            }
            R.id.iv_close->{
                stuPopupWindow.dismiss()
            }
            R.id.tv_confirm->{
                //确定选择
                stuPopupWindow.dismiss()
                // With no student checked (the stored one is not in the list and none was tapped),
                // confirming only closes the popup; otherwise the checked student is taken.
                if (stuPopupWindow.data.none { it.checked }) return
                // Each firstOrNull lookup returns the same first checked entry; if several were
                // checked, the first one wins. The three requests at the end read Ext, so they
                // must come after these assignments.
                Ext.STU_ID = stuPopupWindow.data.firstOrNull { it.checked }!!.stuID ?: ""
                MkUtils.encode("STU_ID",Ext.STU_ID)
                Ext.STU_NAME = stuPopupWindow.data.firstOrNull { it.checked }!!.stuName
                Ext.SCHOOLID = stuPopupWindow.data.firstOrNull { it.checked }!!.schoolID
                MkUtils.encode("SCHOOLID", Ext.SCHOOLID)
                Ext.COURSE_CLASSID = stuPopupWindow.data.firstOrNull { it.checked }!!.courseClassID
                MkUtils.encode("COURSE_CLASSID", Ext.COURSE_CLASSID)
                Ext.GLOBAL_GRADE_STU = stuPopupWindow.data.firstOrNull { it.checked }!!.globalGrade
                MkUtils.encode("GLOBAL_GRADE_STU", Ext.GLOBAL_GRADE_STU)
                binding.tvStuName.text = stuPopupWindow.data.firstOrNull { it.checked }!!.stuName
                binding.tvStuHomework.text = "${stuPopupWindow.data.firstOrNull { it.checked }!!.stuName}的作业情况"

                //切换学生后，以下重新调用
                //获取语言能力和语法知识辅导情况
                getRZInfo()
                //获取回顾作业情况
                previewStuHomeworkInfo()
                //获取作业列表
                getHomeWorkList(-1,1,3)
            }
            // The result comes back through mHomeWorkAnalysis, whose observer builds and shows the
            // analysis popup.
            R.id.iv_detail->{
                //作业分析
                viewModel.getHomeworkStatisticAnalysis(CurrentUser.Token, CurrentUser.UserID, Ext.STU_ID, Ext.SCHOOLID)
            }
            R.id.tv_more->{
                // Opens the full homework screen with the selected student's name and ID under the
                // keys "stuName" and "stuID".
                val intent = Intent(requireContext(), HomeWorkActivity::class.java)
                intent.putExtra("stuName",Ext.STU_NAME)
                intent.putExtra("stuID",Ext.STU_ID)
                startActivity(intent)
            }
        }

    }

    /**
     * 操作作业
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only the homework adapter registers this handler, so its rows are PaperBaseInfo. The
        // adapter is expected to be non-null.
        val item = adapter!!.data[position] as PaperBaseInfo

        when(view?.id){
            //催交作业
            R.id.iv_hastencall->{
                // The outcome arrives as a code through mHastenCall; a code other than 0 or 1
                // reloads the list.
                viewModel.doHastenCallOneOnOne(CurrentUser.Token, CurrentUser.UserID, Ext.STU_ID, item.paperID, Ext.SCHOOLID)
            }
            //添加一对一试卷发布
            R.id.iv_adddistribute->{
                MyToast.showToast("此处需要调用发布接口，添加一对一发布功能")
            }
            // A tap on the card opens the paper preview for this row's paper.
            R.id.card->{
                //作业详情
                AibkPaperPreviewActivity.launch(requireActivity(),item.paperID,"", true)
            }
            R.id.tv_analyze->{
                // Opens the answer-sheet analysis for the selected student and this paper.
                AibkAnalysisAnswerSheetActivity_1v1.launch(requireActivity(),Ext.STU_ID,Ext.STU_NAME,item.paperID, item.paperName)
            }
            R.id.tv_answer->{
                // Opens question marking for the selected student and this paper.
                AibkQuesMarkActivity.launch(requireActivity(),"setId",Ext.STU_ID,item.paperID, item.paperName,true)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the whole chain: teacher info, then the three student requests,
        // plus a rebuilt picker.
        getTeacherInfo()
    }

}
