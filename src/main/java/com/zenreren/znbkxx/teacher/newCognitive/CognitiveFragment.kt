/*
 * Shows a teacher's cognitive-diagnosis dashboard: a header of class statistics loaded through
 * MarkViewModel, a two-page ViewPager2 of child fragments, and dialogs for switching class or
 * opening one student's diagnosis. setMenuVisibility drives loading, and initView also reloads
 * when the view is rebuilt. The first pass runs refreshFragmentData, which loads the header,
 * builds the pager once and fetches the class student list. Later passes run
 * silenceRefreshFragmentData, which reloads the header and asks both child fragments to refresh.
 * isFirstShow picks between these paths and gates the entry animation, and the pager height
 * follows the measured height of the current child page.
 */
package com.zenreren.znbkxx.teacher.newCognitive

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragment
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudentInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.base.MessageEvent
import com.zenreren.znbkxx.teacher.callback.EmptyCallback
import com.zenreren.znbkxx.teacher.callback.ErrorCallback
import com.zenreren.znbkxx.teacher.callback.TimeoutCallback
import com.zenreren.znbkxx.teacher.cognitivediagnosis.DiagnosisStuActivity
import com.zenreren.znbkxx.teacher.model.ttbean.TeacherHeaderInforBean
import com.zenreren.znbkxx.teacher.newCognitive.adapter.MyAdapter
import com.zenreren.znbkxx.teacher.newCognitive.dialog.DialogCheckClass
import com.zenreren.znbkxx.teacher.newCognitive.dialog.DialogCheckStudent
import com.zenreren.znbkxx.teacher.newCognitive.parentFragment.ClassCognitiveDetailsFragment
import com.zenreren.znbkxx.teacher.newCognitive.parentFragment.ClassTeachingManagementFragment
import com.zenreren.znbkxx.teacher.ui.fragment.NewAIPreparationFragment
import com.zenreren.znbkxx.teacher.ui.fragment.NewBasicPaperFragment
import com.zenreren.znbkxx.teacher.utils.ArithUtils
import com.zenreren.znbkxx.teacher.utils.MathUtils.subZeroAndDot
import com.zenreren.znbkxx.teacher.utils.setCoolBlackTtf
import com.zenreren.znbkxx.teacher.utils.setDinBoldTtf
import com.zenreren.znbkxx.teacher.utils.setHappyTtf
import com.zenreren.znbkxx.teacher.widget.CircleProgressWithDot
import com.zenreren.znbkxx.teacher.widget.RollNumberView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment whose layout comes from createLayout and whose views are set up in initView, both hooks
 * of KBaseFragment.
 */
class CognitiveFragment : KBaseFragment() {

    companion object {
        /**
         * Bundle key under which newInstance stores the title argument.
         */
        private const val TITLE = "title"
        fun newInstance(title: String):CognitiveFragment{
            val fragment = CognitiveFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Koin supplies the view model lazily. Both network requests of this fragment go through it.
     */
    private val mViewModel: MarkViewModel by viewModel()
    /**
     * Wraps the LayoutTopDate header and switches it between success, empty, error and timeout
     * states. It is assigned in initView, so showTopView must not run before initView.
     */
    private lateinit var loadService: LoadService<*>
    private lateinit var rootView:View
    /**
     * titles and fragments are parallel lists filled only by showViewFragment. Index 0 is the
     * teaching-management page and index 1 is the cognitive-details page. Other methods index them
     * directly.
     */
    private var titles: MutableList<String> = arrayListOf()
    private var fragments: MutableList<Fragment> = arrayListOf()
    /**
     * Stays true until showEstimateScore runs after a successful header load. While it is true,
     * every visible pass does a full refresh and the header gets the flip-in animation.
     */
    private var isFirstShow = true
    /**
     * Assigned only when the header request returns code 1 with non-null data. showEstimateScore
     * reads it, so it is called only after that assignment.
     */
    lateinit var teacherHeaderInforBean: TeacherHeaderInforBean
    /**
     * Assigned only by a successful student-list request. showCheckStuByClassDialog checks
     * isInitialized before using it.
     */
    lateinit var classStudentInfor: ClassStudentInfor

    override fun initView(view: View) {
        rootView=view
        // EventBus throws when the same subscriber registers twice, so the guard lets initView run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        rootView.findViewById<TextView>(R.id.TvCognitiveTitle).setCoolBlackTtf()
        // The class switcher and the student-list icon stay hidden until showTopView gets valid
        // header data and makes them visible.
        rootView.findViewById<TextView>(R.id.TvClassName).visibility = View.INVISIBLE
        rootView.findViewById<ImageView>(R.id.IvStudentList).visibility = View.INVISIBLE

        rootView.findViewById<TextView>(R.id.TvClassName).setOnClickListener {
            showCheckClassDialog()
        }

        rootView.findViewById<ImageView>(R.id.IvStudentList).setOnClickListener {
            showCheckStuByClassDialog()
        }

        // LoadSir takes over the header layout. The reload lambda is empty, so tapping a state
        // view does nothing. Only the empty state is customised here with an icon and a message.
        // The error and timeout callbacks change nothing.
        loadService= LoadSir.getDefault().register(rootView.findViewById<LinearLayout>(R.id.LayoutTopDate)){

        }
            .setCallBack(EmptyCallback::class.java) { context, view ->
                view.findViewById<ImageView>(R.id.IvEmptyIcon).setImageResource(R.mipmap.tt_icon_normal_empty)
                view.findViewById<TextView>(R.id.TvEmptyMessage).run {
                    text = "暂无数据哦~"
                    setHappyTtf()
                }
            }
            .setCallBack(ErrorCallback::class.java){context, view ->

            }
            .setCallBack(TimeoutCallback::class.java){context, view ->

            }

        // When the view is rebuilt after the first show, the new ViewPager2 has no adapter. A full
        // refresh therefore rebuilds the pager and reloads the data.
        if (!isFirstShow){
            refreshFragmentData()
        }
    }

    /**
     * The header request and the student-list request run independently, so either can finish
     * first. showViewFragment runs synchronously in between.
     */
    fun refreshFragmentData(){
        //获取教师数据、刷新上部页面数据
        showTopView()
        //初始化子fragment
        showViewFragment()
        //获取班级学生大列表数据
        getStuByClassListInfor()
    }

    /**
     * isFirstShow turns false only after refreshFragmentData has run showViewFragment. So when
     * setMenuVisibility takes this path, the lists already hold both fragments and the casts match
     * their types.
     */
    private fun silenceRefreshFragmentData(){
        showTopView()
        (fragments[0] as ClassTeachingManagementFragment).refreshDataView()
        (fragments[1] as ClassCognitiveDetailsFragment).refreshDataView()
    }

    /**
     * Response code 1 with data fills the header and shows success. Code 1 with null data shows
     * the empty state, and any other code shows the error state. A stream error always shows the
     * timeout state.
     */
    private fun showTopView(){
        mViewModel.getTeacherHeaderInfoAPP_V3()
            .doOnSubscribe {
            }
            .bindLifeCycle(this)
            .subscribe({
                if (it.code == 1) {
                    val data: TeacherHeaderInforBean? = it.data
                    if (data != null) {
                        teacherHeaderInforBean = data
                        rootView.findViewById<TextView>(R.id.TvClassName).visibility = View.VISIBLE
                        rootView.findViewById<ImageView>(R.id.IvStudentList).visibility = View.VISIBLE
                        loadService.showCallback(SuccessCallback::class.java)

                        // setCompoundDrawables uses each drawable's own bounds, so the bounds are
                        // set first. Without them the arrows would draw with no size.
                        val drawableUp = requireContext().resources.getDrawable(R.mipmap.tt_icon_up_white)
                        drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
                        val drawableDown = requireContext().resources.getDrawable(R.mipmap.tt_icon_down_white)
                        drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)

                        val changeIndex = teacherHeaderInforBean.changeIndex
                        val changePaperCount = teacherHeaderInforBean.changePaperCount
                        val changeScore = teacherHeaderInforBean.changeScore
                        val classAvgIndex = teacherHeaderInforBean.classAvgIndex
                        val classAvgScore = teacherHeaderInforBean.classAvgScore
                        val classTotalPaperCount = teacherHeaderInforBean.classTotalPaperCount
                        val courseClassName = teacherHeaderInforBean.courseClassName
                        val fullScore = teacherHeaderInforBean.fullScore

                        // 预估得分
                        showEstimateScore()
                        //平均等第
                        rootView.findViewById<TextView>(R.id.Tv7).setDinBoldTtf()
                        rootView.findViewById<TextView>(R.id.Tv7).text= subZeroAndDot(classAvgIndex)
                        //等第变化
                        rootView.findViewById<TextView>(R.id.Tv8).setDinBoldTtf()
                        // The sign is detected by looking for a minus. For example, "-2" gets the
                        // down arrow, and only the text after the first character, "2", is passed
                        // to subZeroAndDot.
                        if (changeIndex.contains("-")){
                            rootView.findViewById<TextView>(R.id.Tv8).setCompoundDrawables(drawableDown, null, null, null)
                            rootView.findViewById<TextView>(R.id.Tv8).text= subZeroAndDot(changeIndex.substring(1))
                        }else{
                            rootView.findViewById<TextView>(R.id.Tv8).setCompoundDrawables(drawableUp, null, null, null)
                            rootView.findViewById<TextView>(R.id.Tv8).text= subZeroAndDot(changeIndex)
                        }
                        //总张数
                        rootView.findViewById<TextView>(R.id.Tv9).setDinBoldTtf()
                        rootView.findViewById<TextView>(R.id.Tv9).text= subZeroAndDot(classTotalPaperCount)+"份"
                        //张数变化
                        rootView.findViewById<TextView>(R.id.Tv10).setDinBoldTtf()
                        // Same sign handling as the grade change: a minus selects the down arrow
                        // and is stripped from the shown text.
                        if (changePaperCount.contains("-")){
                            rootView.findViewById<TextView>(R.id.Tv10).setCompoundDrawables(drawableDown, null, null, null)
                            rootView.findViewById<TextView>(R.id.Tv10).text= subZeroAndDot(changePaperCount.substring(1))
                        }else{
                            rootView.findViewById<TextView>(R.id.Tv10).setCompoundDrawables(drawableUp, null, null, null)
                            rootView.findViewById<TextView>(R.id.Tv10).text= subZeroAndDot(changePaperCount)
                        }

                    } else {
                        loadService.showCallback(EmptyCallback::class.java)
                    }

                } else{
                    loadService.showCallback(ErrorCallback::class.java)
                }

            },{
                loadService.showCallback(TimeoutCallback::class.java)
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showEstimateScore(){
        val drawableUp = requireContext().resources.getDrawable(R.mipmap.tt_icon_up_green)
        drawableUp.setBounds(0, 0, drawableUp.minimumWidth, drawableUp.minimumHeight)
        val drawableDown = requireContext().resources.getDrawable(R.mipmap.tt_icon_down_red)
        drawableDown.setBounds(0, 0, drawableDown.minimumWidth, drawableDown.minimumHeight)

        val changeIndex = teacherHeaderInforBean.changeIndex
        val changeScore = teacherHeaderInforBean.changeScore
        val classAvgScore = teacherHeaderInforBean.classAvgScore
        val courseClassName = teacherHeaderInforBean.courseClassName
        val fullScore = teacherHeaderInforBean.fullScore

        //环形进度条的进度（平均分占满分的百分比）
        val percent =Math.round(ArithUtils.div(classAvgScore.toDouble(), fullScore.toDouble(), 2) * 100).toString()
        // The percentage is rounded to a whole number before subZeroAndDot and toInt: an average
        // of 87 out of 150 gives 0.58, then 57.99999999999999, then "58", then 58.
        val progress=subZeroAndDot(percent)!!.toInt()

        // The class name label doubles as the tap target that opens the class switcher.
        rootView.findViewById<TextView>(R.id.TvClassName).text= courseClassName
        rootView.findViewById<RollNumberView>(R.id.Tv3).setDinBoldTtf()
        rootView.findViewById<TextView>(R.id.Tv4).setDinBoldTtf()
        // The arrow and colour follow the sign of changeScore, and a negative value is shown with
        // its minus sign removed.
        if (changeScore.contains("-")){
            rootView.findViewById<TextView>(R.id.Tv4).setCompoundDrawables(drawableDown, null, null, null)
            rootView.findViewById<TextView>(R.id.Tv4).text= subZeroAndDot(changeScore.substring(1))
            rootView.findViewById<TextView>(R.id.Tv4).setTextColor(Color.parseColor("#ff0000"))
        }else{
            rootView.findViewById<TextView>(R.id.Tv4).setCompoundDrawables(drawableUp, null, null, null)
            rootView.findViewById<TextView>(R.id.Tv4).text= subZeroAndDot(changeScore)
            rootView.findViewById<TextView>(R.id.Tv4).setTextColor(Color.parseColor("#00aa00"))
        }

        // Ext.STAGE_NO being exactly "B" selects the first label. Every other value selects the
        // second.
        if (Ext.STAGE_NO=="B"){
            rootView.findViewById<TextView>(R.id.Tv5).text="中考预估成绩"
        }else{
            rootView.findViewById<TextView>(R.id.Tv5).text="高考预估成绩"
        }
        rootView.findViewById<TextView>(R.id.Tv6).text= "满分${subZeroAndDot(fullScore)}分"

        // On the first show, each child of RlCircleSocre flips from rotationX 90 to 0 and fades in
        // over 750 ms. The ring and the rolling number are set in the fade's end listener, which
        // every child carries. isFirstShow is cleared as soon as the animators start, not when
        // they end.
        if (isFirstShow){
            //旋转进场动画
            for (i in 0 until rootView.findViewById<RelativeLayout>(R.id.RlCircleSocre).childCount) {
                val childView = (rootView.findViewById<RelativeLayout>(R.id.RlCircleSocre)).getChildAt(i)
                val animatior = ObjectAnimator.ofFloat(childView, "rotationX", 90f, 0f)
                animatior.duration = 750L
                animatior.interpolator = AccelerateInterpolator()
                animatior.start()
                val objectAnimator =
                    ObjectAnimator.ofFloat(childView, "alpha", 0.0f, 1.0f).setDuration(750)
                objectAnimator.interpolator = AccelerateInterpolator()
                objectAnimator.addListener(object : AnimatorListenerAdapter(){
                    override fun onAnimationEnd(animation: Animator?) {
                        // progress是进度条需要动画进行到的位置，duration是动画时长
                        rootView.findViewById<CircleProgressWithDot>(R.id.Cp).setProgressWithAnimation(progress, 1000)
                        rootView.findViewById<RollNumberView>(R.id.Tv3).text= subZeroAndDot(classAvgScore)
                    }
                })
                objectAnimator.start()
            }
            isFirstShow=false
        }else{
            // Later shows skip the flip and move the ring to progress over 1000 ms straight away.
            rootView.findViewById<CircleProgressWithDot>(R.id.Cp).setProgressWithAnimation(progress, 1000)
            rootView.findViewById<RollNumberView>(R.id.Tv3).text= subZeroAndDot(classAvgScore)
        }
    }

    private fun showViewFragment(){
        // A pager that already has an adapter is left alone. Fragments and tabs are built once per
        // view.
        if (rootView.findViewById<ViewPager2>(R.id.VpCognitive).adapter != null) return
        titles.clear()
        titles.add("班级教学管理")
        titles.add("班级认知详情")
        fragments.clear()
        fragments.add(ClassTeachingManagementFragment())
        fragments.add(ClassCognitiveDetailsFragment())
        rootView.findViewById<ViewPager2>(R.id.VpCognitive).adapter =
            MyAdapter(childFragmentManager, lifecycle, fragments)
        // Swiping is turned off, so pages change only through the tabs. The offscreen limit of 2
        // keeps both child pages created, so their views are usually present for height measuring.
        rootView.findViewById<ViewPager2>(R.id.VpCognitive).isUserInputEnabled=false
        rootView.findViewById<ViewPager2>(R.id.VpCognitive).offscreenPageLimit=2
        //用于监听ViewPager页面切换
        rootView.findViewById<ViewPager2>(R.id.VpCognitive).registerOnPageChangeCallback(PageChangeCallback())
        // Tab text is taken from titles by position, so titles must match the order of fragments.
        TabLayoutMediator(rootView.findViewById<TabLayout>(R.id.TabCognitive), rootView.findViewById<ViewPager2>(R.id.VpCognitive)) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    /**
     * 根据子view的测量高度动态调整ViewPager2的高度
     * @param view 用于测量高度的子view
     * @param pager 需要调整高度的ViewPager2
     */
    private fun updatePagerHeightForChild(view: View, pager: ViewPager2) {
        // Posting waits for layout so that view.width is known. Measuring with that exact width
        // and an unspecified height gives the full content height. Assigning layoutParams again
        // triggers a new layout, which is why it happens only when the height differs.
        view.post {
            val wMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY)
            val hMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(wMeasureSpec, hMeasureSpec)

            if (pager.layoutParams.height != view.measuredHeight) {
                pager.layoutParams = pager.layoutParams.also {
                    it.height = view.measuredHeight
                }
            }
        }
    }

    private fun getStuByClassListInfor(){
        // A response with code 1 stores the list for the student dialog. Any other code, or a
        // stream error, only shows a toast with the message, and classStudentInfor keeps its
        // previous state.
        mViewModel.getStuInfoByClassApp()
            .doOnSubscribe {

            }
            .bindLifeCycle(this)
            .subscribe({
                if (it.code == 1) {
                    classStudentInfor = it.data
                } else{
                    MyToast.showToast(it.message)
                }

            },{
                MyToast.showToast(it.message)
            })
    }

    private fun showCheckClassDialog(){
        // The class list comes from Ext.INFOLIST. A pick closes the dialog, refreshes this page
        // quietly and passes the position to two sibling fragments.
        val mCreateClassDialog = DialogCheckClass(requireActivity(), Ext.INFOLIST)
        mCreateClassDialog.setClickListener(object : DialogCheckClass.OnClickListener {
            override fun onClickWhich(pos: Int) {
                mCreateClassDialog.dismiss()
                silenceRefreshFragmentData()
                (parentFragmentManager.findFragmentByTag("f0") as NewAIPreparationFragment).setClass(Ext.COURSE_CLASSNAME,pos)
                (parentFragmentManager.findFragmentByTag("f1") as NewBasicPaperFragment).setClass(pos)
            }
        })
        mCreateClassDialog.show()
    }

    private fun showCheckStuByClassDialog(){
        // The dialog needs the student list, so a tap before that request succeeds only shows a
        // toast.
        if (::classStudentInfor.isInitialized){
            val mCreateStuDialog = DialogCheckStudent(requireActivity(), classStudentInfor)
            mCreateStuDialog.setClickListener(object : DialogCheckStudent.OnClickListener {
                override fun onClickWhichStudent(pos: Int) {
                    // The intent carries no extras. The chosen student reaches
                    // DiagnosisStuActivity through Ext.STU_ID and Ext.STU_NAME, which must be set
                    // before startActivity.
                    Ext.STU_ID = classStudentInfor.classStuInfo[pos].stuID
                    Ext.STU_NAME = classStudentInfor.classStuInfo[pos].stuName
                    val intent = Intent(requireActivity(), DiagnosisStuActivity::class.java)
                    startActivity(intent)
                }
            })
            mCreateStuDialog.show()
        }else{
            MyToast.showToast("未获取到学生列表，请稍后重试!")
        }
    }

    /**
     * Delivered on the main thread. Only the "refresh_fragment_0" message is handled, and all
     * others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent( event: MessageEvent) {
        when (event.message) {
            "refresh_fragment_0"->{
                //延迟10毫秒后按第一个子fragment的高度调整ViewPager高度
                Handler().postDelayed({
                    fragments[0].view?.let {
                        updatePagerHeightForChild(it, rootView.findViewById<ViewPager2>(R.id.VpCognitive))
                    }
                }, 10)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy rather than with the view keeps one registration across view
        // rebuilds, matching the guard in initView.
        EventBus.getDefault().unregister(this)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Every time the fragment becomes menu-visible, data is reloaded: a full refresh until a
        // header load succeeds, then silent refreshes.
        if (menuVisible) {
            if (isFirstShow){
                refreshFragmentData()
            }else{
                silenceRefreshFragmentData()
            }
        }
    }

    /**
     * Layout resource that KBaseFragment inflates for this fragment.
     */
    override fun createLayout() = R.layout.tt_fragment_cognitive

    /**
     * On each page selection, the pager height is matched to the selected child's content. A page
     * whose view does not exist yet is skipped.
     */
    inner class PageChangeCallback :  ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            fragments[position].view?.let {
                updatePagerHeightForChild(it, rootView.findViewById<ViewPager2>(R.id.VpCognitive))
            }
        }
    }
}
