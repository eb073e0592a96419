/*
 * Shows one class's cognitive-assessment overview. When the view is created, it wires up four tap
 * targets and starts three independent MarkViewModel requests: the class student list, the
 * knowledge-point area list and the overview data. The overview response rebuilds a carousel at
 * the top and swaps in a CognitiveInforListFragment below it. The student and area responses are
 * only cached in fields, which the dialogs read later. Choices made in the dialogs write shared
 * state into Ext and then reload data or open another screen, and the overview request reads
 * Ext.ZSD_AREA at the moment it is made.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.example.cycleviewpager2.CycleViewPager2
import com.example.cycleviewpager2.CycleViewPager2Helper
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassRzzdOverviewAppInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudentInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassZsdAreaInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView.ButtonViewCjxqActivity
import com.zenreren.znbkxx.teacher.cognitiveAssessment.secondActivityView.ButtonViewCjzsActivity
import com.zenreren.znbkxx.teacher.cognitivediagnosis.DiagnosisStuActivity
import com.zenreren.znbkxx.teacher.newCognitive.dialog.DialogCheckClass
import com.zenreren.znbkxx.teacher.newCognitive.dialog.DialogCheckStudent
import com.zenreren.znbkxx.teacher.ui.fragment.NewAIPreparationFragment
import com.zenreren.znbkxx.teacher.ui.fragment.NewBasicPaperFragment
import com.zenreren.znbkxx.teacher.widget.AdaptionSizeTextView

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class-switch handler needs the parent fragment manager to hold the fragments tagged "f0" and
 * "f1", so this fragment is meant to sit next to them in the same host.
 */
class CognitiveAssessmentFragment() : KBaseFragment(),View.OnClickListener {
    private val mViewModel: MarkViewModel by viewModel()//加载实现类

    private var rootView: View? = null
    /**
     * Stays null until an overview request succeeds. While it is null, taps on RlCaGradeWay are
     * ignored.
     */
    private var classRzzdOverviewAppInfor: ClassRzzdOverviewAppInfor? = null
    /**
     * Set back to null each time the student request subscribes, so a list from the previous class
     * is never offered. The student dialog shows a toast instead while this is null.
     */
    private var classStudentInfor: ClassStudentInfor? = null//班级学生列表
    /**
     * Area list with isSelected flags that match the current Ext.ZSD_AREA. It stays null if the
     * area request fails or returns a code other than 1.
     */
    private var classZsdAreaInfor:ClassZsdAreaInfor?=null

    companion object {
        private const val TITLE = "title"
        /**
         * Stores the title in the argument bundle under the "title" key.
         */
        fun newInstance(title: String): CognitiveAssessmentFragment {
            val fragment = CognitiveAssessmentFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun createLayout(): Int {
        return R.layout.fragment_cognitive_assessment
    }
    /**
     * Each tap target gets the scale effect and then this fragment as its listener. Data starts
     * loading only after all listeners are set.
     */
    override fun initView(view: View) {
        rootView = view
        ZenrerenMethod.addClickScale(rootView!!.findViewById(R.id.RlCaCheckInfor))
        rootView!!.findViewById<RelativeLayout>(R.id.RlCaCheckInfor).setOnClickListener(this)
        ZenrerenMethod.addClickScale(rootView!!.findViewById(R.id.RlCaGradeWay))
        rootView!!.findViewById<RelativeLayout>(R.id.RlCaGradeWay).setOnClickListener(this)

        ZenrerenMethod.addClickScale(rootView!!.findViewById(R.id.IvStudent))
        rootView!!.findViewById<AppCompatImageView>(R.id.IvStudent).setOnClickListener(this)//学生个人学情
        ZenrerenMethod.addClickScale(rootView!!.findViewById(R.id.IvCheckClass))
        rootView!!.findViewById<AppCompatImageView>(R.id.IvCheckClass).setOnClickListener(this)//切换教学班

        refreshFragmentData()//加载数据
    }
    /**
     * Public so the host can reload. The three requests run at the same time, and nothing orders
     * their completions. Only getDataInfor shows the loading indicator.
     */
    fun refreshFragmentData(){
        getStuByClassListInfor()//获取班级学生列表
        getZsdAreaListInfor()//获取知识点领域相关数据
        getDataInfor()//获取所需数据
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.RlCaCheckInfor -> {
                ButtonViewCjxqActivity.launch(requireActivity())
            }
            R.id.RlCaGradeWay -> {
                // The grade-way screen opens only once overview data has loaded.
                if(classRzzdOverviewAppInfor!=null)
                ButtonViewCjzsActivity.launch(requireActivity())
            }
            R.id.IvStudent -> {
                showCheckStuByClassDialog()
            }
            R.id.IvCheckClass -> {
                showCheckClassDialog()
            }
        }
    }
    /**
     * 获取认知诊断概况相关数据
     */
    fun getDataInfor(){
        //获取认知诊断概况app信息
        mViewModel.getClassRzzdOverviewApp(Ext.ZSD_AREA)
                .doOnSubscribe { startLoad() }
                .bindLifeCycle(this)
                .subscribe({it:BaseData<ClassRzzdOverviewAppInfor> ->
                    if (it.code==1){
                        // A code of 1 means success. Every path, including the error callback,
                        // ends in stopLoad, so the indicator started in doOnSubscribe is always
                        // closed.
                        classRzzdOverviewAppInfor=it.data//获取成功
                        showMainViewInfor(classRzzdOverviewAppInfor!!)//加载列表信息，顶部和底部信息
                    }else{
                        MyToast.showToast(it.message)
                    }
                    stopLoad()
                },{
                    MyToast.showToast(it.message)
                    stopLoad()
                })
    }

    /**
     * 加载顶部和底部列表信息
     */
    private fun showMainViewInfor(classRzzdOverviewAppInfor: ClassRzzdOverviewAppInfor) {
        val courseClassName=classRzzdOverviewAppInfor.courseClassName//班级名称
        // The font is loaded from assets again on every refresh.
        rootView!!.findViewById<AdaptionSizeTextView>(R.id.TvTitleClassNameInfor).typeface = Typeface.createFromAsset(requireContext().assets,"fonts/cool_black.TTF")//加载字体
        rootView!!.findViewById<AdaptionSizeTextView>(R.id.TvTitleClassNameInfor).text=requireActivity().getString(R.string.tv_top_title_class_name_infor,courseClassName)//当前班级信息

        // These dimensions are floats. The transformer and the dots' bottom margin take them
        // truncated to ints.
        val nextItemVisibility = resources.getDimension(R.dimen.viewpager_next_item_visible)
        val itemHorizontalMargin = resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)
        val dotRadius = resources.getDimension(R.dimen.dots_radius)
        val dotPadding = resources.getDimension(R.dimen.dots_padding)
        val startBottom = resources.getDimension(R.dimen.dots_bottom_margin)
        val adapter = LayoutMainCaTopAdapter(requireActivity(), classRzzdOverviewAppInfor)
        // The old pager is removed and a new CycleViewPager2 is built on each refresh, so the
        // previous adapter and its data are dropped instead of updated.
        rootView!!.findViewById<RelativeLayout>(R.id.RlCvpBannerMainTop).removeAllViews()
        val cvp2 = CycleViewPager2(requireActivity())
        rootView!!.findViewById<RelativeLayout>(R.id.RlCvpBannerMainTop).addView(cvp2)
        CycleViewPager2Helper(cvp2)
                .setAdapter(adapter)
                .setMultiplePagerScaleInTransformer(nextItemVisibility.toInt(), itemHorizontalMargin.toInt(), 0.1f)
                .setDotsIndicator(dotRadius,0,0,dotPadding,0,startBottom.toInt(),0,1)
                .setAutoTurning(false, 3000)
                .build()
        // After 200 ms the pager moves to item 3 with a smooth scroll. Posting it lets the pager
        // finish being added and built before the jump happens.
        Handler().postDelayed({
            cvp2.setCurrentItem(3,true)
        }, 200)


        // The container is cleared and the list fragment is replaced in the activity's
        // supportFragmentManager, not the child manager, so each refresh swaps out the previous
        // CognitiveInforListFragment.
        rootView!!.findViewById<FrameLayout>(R.id.FlCognitiveInforList).removeAllViews()
        val cognitiveInforListFragment= CognitiveInforListFragment(classRzzdOverviewAppInfor)
        requireActivity().supportFragmentManager.beginTransaction().replace(R.id.FlCognitiveInforList,cognitiveInforListFragment).commit()

    }
    /**
     * 获取知识点域列表相关信息
     */
    private fun getZsdAreaListInfor(){
        // Failures here are ignored silently. The area field just keeps its last value.
        mViewModel.getZsdArea()
                .doOnSubscribe {  }
                .bindLifeCycle(this)
                .subscribe({it:BaseData<ClassZsdAreaInfor> ->
                    if (it.code==1){
                        classZsdAreaInfor=it.data
                        // Marks only the items whose id equals Ext.ZSD_AREA as selected and clears
                        // the flag on the rest. For example, with ZSD_AREA "B", only the entry
                        // with id "B" ends up selected.
                        for (index in 0 until classZsdAreaInfor!!.size){
                            classZsdAreaInfor!!.get(index).isSelected=classZsdAreaInfor!!.get(index).id==Ext.ZSD_AREA
                        }
                    }
                },{

                })
    }
    /**
     * 获取班级学生列表信息
     */
    private fun getStuByClassListInfor(){
        // Errors are swallowed here too, so after a failure the field stays null and the student
        // dialog shows its retry toast.
        mViewModel.getStuInfoByClassApp()
                .doOnSubscribe { classStudentInfor=null }
                .bindLifeCycle(this)
                .subscribe({it:BaseData<ClassStudentInfor> ->
                    if (it.code==1){
                        classStudentInfor=it.data
                    }
                },{

                })
    }
    /**
     * 显示知识点领域选择框
     */
    private fun showChangeZsdAreaDialog() {
        if (classZsdAreaInfor!=null){
            val dialogChangeZsdArea=DialogChangeZsdArea(requireActivity(),classZsdAreaInfor)
            dialogChangeZsdArea.setClickListener(object : DialogChangeZsdArea.OnClickListener {
                override fun onClickWhich(pos: Int) {
                    // Positions 0, 1 and 2 map to areas A, B and C. Any other position leaves the
                    // area unchanged but still triggers the reload below.
                    if (pos==0){
                        Ext.ZSD_AREA="A"
                    }else if(pos==1){
                        Ext.ZSD_AREA="B"
                    }else if(pos==2){
                        Ext.ZSD_AREA="C"
                    }
                    // Only the overview is reloaded, 300 ms after the choice. The cached area list
                    // keeps its old isSelected flags until the next full refresh.
                    Handler().postDelayed({
                    getDataInfor()//刷新数据
                    },300)
                }
            })
            dialogChangeZsdArea.show()
        }else{
            MyToast.showToast("未获取到知识点域相关信息,请稍后重试!")
        }

    }
    /**
     * 显示教学班切换框
     */
    private fun showCheckClassDialog(){
        // The dialog is filled from the shared class list Ext.INFOLIST.
        val dialogCheckClass=DialogCheckClass(requireActivity(),Ext.INFOLIST)
        dialogCheckClass.setClickListener(object : DialogCheckClass.OnClickListener {
            override fun onClickWhich(pos: Int) {
                // The dialog is dismissed first, then all three requests run again for the newly
                // chosen class.
                dialogCheckClass.dismiss()
                refreshFragmentData()//切换班级后刷新数据

                // Uses plain casts with no null fallback, so tag "f0" must hold a
                // NewAIPreparationFragment and tag "f1" must hold a NewBasicPaperFragment. Both
                // then receive the same dialog position as the class index.
                val aiPreparationFragment=parentFragmentManager.findFragmentByTag("f0") as NewAIPreparationFragment//获取AI备考碎片
                aiPreparationFragment.setClass(Ext.COURSE_CLASSNAME,pos)//修改AI备考上的班级名称
                val BasicPaperFragment=parentFragmentManager.findFragmentByTag("f1") as NewBasicPaperFragment//获取基础试卷碎片
                BasicPaperFragment.setClass(pos)//修改基础试卷上的班级框
            }
        })
        dialogCheckClass.show()
    }

    /**
     * 显示班级学生选择框
     */
    private fun showCheckStuByClassDialog() {
        if (classStudentInfor!=null){
            val dialogCheckStudent=DialogCheckStudent(requireActivity(),classStudentInfor)
            dialogCheckStudent.setClickListener(object : DialogCheckStudent.OnClickListener {
                override fun onClickWhichStudent(pos: Int) {
                    // pos indexes classStuInfo in the same order the dialog was given. The Intent
                    // carries no extras, so the chosen student's id and name are handed on only
                    // through Ext.
                    Ext.STU_ID=classStudentInfor!!.classStuInfo[pos].stuID//获取学生id
                    Ext.STU_NAME=classStudentInfor!!.classStuInfo[pos].stuName//学生姓名
                    val intent=Intent(requireActivity(),DiagnosisStuActivity::class.java)
                    startActivity(intent)
                }
            })
            dialogCheckStudent.show()
        }else{
            MyToast.showToast("未获取到学生列表，请稍后重试!")
        }
    }
}
