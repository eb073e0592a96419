/*
 * Provides a vocabulary search screen: pressing the keyboard's search action requests matching
 * vocabulary for Ext.ZSD_AREA and shows the results in a vertical list. Choosing an item calls
 * back with its unique ID, which fetches that knowledge point's courseware and opens it through
 * KlgCourseWareManager. Ext is shared global state that this code both reads and writes, including
 * the grade that sets STAGE_NO before the courseware launches.
 */
package com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdActivityView

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.klgcourseware.manager.KlgCourseWareManager
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassSearchVocabListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.cognitiveAssessment.thirdFragmentView.LayoutSearchVocAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class ButtonViewSearchVocActivity : KBaseActivity(), View.OnClickListener {
    private val mViewModel: MarkViewModel by viewModel()    //基于Koin注入
    private var classSearchVocabListInfor: ClassSearchVocabListInfor? = null

    companion object{
        fun launch(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    ButtonViewSearchVocActivity::class.java
                )
            )
            // Passing 0 for both animations opens the search screen with no enter or exit
            // transition.
            activity.overridePendingTransition(0, 0)
        }
    }
    override fun setLayout(): Int {
        return R.layout.aibk_activity_button_view_search_vocabulary
    }

    override fun initView() {
        ZenrerenMethod.addClickScale(findViewById<AppCompatTextView>(R.id.TvCancel))
        findViewById<AppCompatTextView>(R.id.TvCancel).setOnClickListener(this)
        //请求焦点
        findViewById<AppCompatEditText>(R.id.EdtSearchText).requestFocus()
        //设置搜索事件
        findViewById<AppCompatEditText>(R.id.EdtSearchText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The soft keyboard is hidden as soon as the search key is pressed, before the
                // query is checked.
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    currentFocus?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                // Only an empty string is rejected; a query of spaces alone is not empty, so it is
                // still sent to the server.
                if (findViewById<AppCompatEditText>(R.id.EdtSearchText).text.toString().isEmpty()) {
                    MyToast.showToast("搜索栏不能为空！")
                } else {
                    refreshSearchInfor(findViewById<AppCompatEditText>(R.id.EdtSearchText).text.toString())
                }
                // Returning true consumes the search action. Any other action returns false, so
                // the editor keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun initData() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.TvCancel -> finish()
        }
    }

    /**
     * 刷新列表
     */
    private fun refreshSearchInfor(string: String) {

        //获取词汇搜索结果
        mViewModel.getClassSearchVocabInfoListApp(Ext.ZSD_AREA, string)
            .doOnSubscribe {

            }
            .bindLifeCycle(this)
            .subscribe({ baseEntity ->
                if (baseEntity.code == 1) {
                    // This search shows no loading indicator, because its doOnSubscribe block is
                    // empty. Each code-1 response rebuilds the list together with the term that
                    // was searched.
                    classSearchVocabListInfor = baseEntity.data
                    refreshSearchList(classSearchVocabListInfor, string)
                } else {
                    MyToast.showToast(baseEntity.message)
                }
            }) { throwable ->
                MyToast.showToast(throwable.message)
            }
    }

    private fun refreshSearchList(
        classSearchVocabListInfor: ClassSearchVocabListInfor?,
        string: String
    ) {
        // Each call builds a new layout manager and adapter, so a later search replaces the
        // earlier results instead of adding to them.
        val llm = LinearLayoutManager(this)
        llm.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.RvSearchList).setLayoutManager(llm)
        //创建适配器
        val adapterSearchVoc =
            LayoutSearchVocAdapter(this, classSearchVocabListInfor, string)
        // The adapter receives the search term along with the results. Its goToStudyZsd callback
        // hands the chosen item's unique ID to goToStudyZsdView.
        adapterSearchVoc.setClickListener(object : LayoutSearchVocAdapter.OnClickListener{
            override fun goToStudyZsd(uniqueID: String) {
                goToStudyZsdView(uniqueID)
            }

        })
        findViewById<RecyclerView>(R.id.RvSearchList).setAdapter(adapterSearchVoc)
    }

    /**
     * 跳转到知识点学习页面
     */
    fun goToStudyZsdView(uniqueID: String) {
        //获取知识点课件
        mViewModel.getZSDCourseware(uniqueID)
            .doOnSubscribe { startLoad() }
            .bindLifeCycle(this)
            .subscribe({ baseEntity ->
                stopLoad()
                // stopLoad runs before the code check, so the indicator is cleared both on success
                // and on a failure reported by the server.
                if (baseEntity.code == 1) {

                    // The grade picks the stage: K6 to K9 gives "B" and K10 to K12 gives "C", so
                    // K11 sets "C". Any other grade leaves STAGE_NO at the value it already held.
                    if (Ext.GLOBAL_GRADE == "K6" || Ext.GLOBAL_GRADE == "K7" || Ext.GLOBAL_GRADE == "K8" || Ext.GLOBAL_GRADE == "K9") {
                        Ext.STAGE_NO = "B"
                    } else if (Ext.GLOBAL_GRADE == "K10" || Ext.GLOBAL_GRADE == "K11" || Ext.GLOBAL_GRADE == "K12") {
                        Ext.STAGE_NO = "C"
                    }

                    // The courseware base path is serverWithBucket followed directly by
                    // sysOBSRelativePath, with no separator added. Ext.CoursewareOBSInfo must be
                    // set before this point, because the !! throws a NullPointerException when it
                    // is null.
                    KlgCourseWareManager.getInstance().launchCourseWareKlg(
                        this, baseEntity.data.toString(),
                        Ext.KNOWLEDGEPOINT_URL,
                        Ext.CoursewareOBSInfo!!.serverWithBucket+Ext.CoursewareOBSInfo!!.sysOBSRelativePath,
                        false,
                        Ext.STAGE_NO
                    )
                } else {
                    MyToast.showToast(baseEntity.message)
                }
            }) { throwable ->
                stopLoad()
                MyToast.showToast(throwable.message)
            }
    }
}
