/*
 * Lets a teacher swap one question of a test paper for another candidate. Launch parameters come
 * in as intent extras; in theme mode the theme name is first resolved into knowledge codes. A page
 * of candidate questions is then fetched, and each candidate gets its own ViewPager page, whose
 * fragment class is chosen by the question-type code. sFilterId collects the ids already shown so
 * that the next fetch can exclude them, and vpQuesPosition tracks the visible page for selecting
 * and for pausing audio. Selecting a question saves it on the server and returns result 303 to the
 * caller. initView reads isTheme, so it only shows the theme row if initData has already set that
 * flag.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues

import android.content.Intent
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogThemeTypeChoose
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceDXT.QuesReplaceFragmentDxt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceFHXZ.QuesReplaceFragmentFhxz
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceGCT.QuesReplaceCorrectMistakesFragment
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceJDT.NewQuesReplaceFragmentJdt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplacePPT.NewQuesReplaceFragmentPpt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceTKT.NewQuesReplaceFragmentTkt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceWXXZ.QuesReplaceFragmentWxxz
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceXZT.NewQuesReplaceFragmentXzt
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceYDPP.QuesReplaceFragmentYdpp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZHT.QuesReplaceFragmentZht
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReplaceQues.aibkQuesReplaceZW.QuesReplaceFragmentZw
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkReviewTestPaper.AibkTestPaperReviewActvity
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.MyRefreshFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TypeThemeInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.BamTextView
import com.zenreren.znbkxx.teacher.widget.ScaleButton

import org.koin.androidx.viewmodel.ext.android.getViewModel

import android.os.Handler

class AibkTestPaperReplaceQuesActivity : KBaseActivity(), View.OnClickListener {

    companion object {
        /**
         * Packs every parameter as an extra under the exact key that initData reads back, so a key
         * renamed here and not there becomes a missing extra. The screen is started with request
         * code 1, so the calling activity receives the 303 result set in
         * backToAnswerSheetActivity.
         */
        fun launch(
            activity: AppCompatActivity,
            originalQuesId: String,
            paperId: String,
            paperType: Int,
            stuId: String,
            typeNo: String,
            genreId: Int,
            specialFeature: String,
            itemNum: Int,
            mFilterId: String,
            sFilterId: String,
            importKlgList: ArrayList<String>,
            mainKlgList: ArrayList<String>,
            isTheme: Boolean,
            theme: String,
            startIndex: Int
        ) {
            val intent = Intent(activity, AibkTestPaperReplaceQuesActivity::class.java)

            intent.putExtra("OriginalQuesID", originalQuesId)
            intent.putExtra("PaperID", paperId)
            intent.putExtra("PaperType", paperType)
            intent.putExtra("StuID", stuId)
            intent.putExtra("TypeNo", typeNo)
            intent.putExtra("GenreID", genreId)
            intent.putExtra("SpecialFeature", specialFeature)
            intent.putExtra("ItemNum", itemNum)
            intent.putExtra("MFilterID", mFilterId)
            intent.putExtra("SFilterID", sFilterId)
            intent.putStringArrayListExtra("ImportKlgList", importKlgList)
            intent.putStringArrayListExtra("MainKlgList", mainKlgList)
            intent.putExtra("IsTheme", isTheme)
            intent.putExtra("Theme", theme)
            intent.putExtra("StartIndex", startIndex)

            activity.startActivityForResult(intent, 1)
        }
    }

    /**
     * Id of the question being replaced; it is sent together with the chosen candidate's id to
     * saveReplacedQues.
     */
    private var originalQuesId = ""

    private var paperId = "" // 试卷ID
    private var paperType = 0
    private var stuId = "" // 学生ID
    private var typeNo = "" // 题型编码
    private var genreId = 0 // 题类ID
    private var specialFeature = "" // 知能组编码
    private var itemNum = 0 // 每页题目数量
    private var mFilterId = "" // 其他组卷条件中的试题ID集合
    /**
     * Holds ids joined by "|", for example "a|b|c". Each successful fetch appends the returned
     * ids, and the value is reset to empty when a returned id is already present.
     */
    private var sFilterId = "" // 换过的ID

    private var importKlgList: ArrayList<String>? = null //重点知识
    private var mainKlgList: ArrayList<String>? = null   //优势知识 未掌握知识 薄弱知识
    private var isTheme = false//是否有主题
    private var theme = "" // 主题名称


    /**
     * Passed unchanged to every fetch; nothing in this class changes it after initData.
     */
    private var startIndex = 0 //当前页

    /**
     * Candidate list from the last successful fetch, indexed like the pager pages. It stays null
     * until a fetch succeeds, and the select action and toolPauseAudio read it.
     */
    private var testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor? = null
    /**
     * Holds one fragment per candidate at the same index as the data. It is rebuilt on each fetch,
     * and toolPauseAudio casts its entries by index.
     */
    private val fragmentList = mutableListOf<Fragment>()

    /**
     * NONE mode adds no locking; the view model is only touched from activity callbacks here.
     */
    private val mViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<MarkViewModel>()
    }

    /**
     * Reset to 0 whenever a new page set is shown, because the pager then starts on its first
     * page.
     */
    private var vpQuesPosition = 0//试题ViewPage当前位子

    /**
     * BtnChangeTheme gets a listener only in theme mode. Its handler needs typeThemeInfor, which
     * only the theme-mode path in initData loads.
     */
    override fun initView() {
        findViewById<ScaleButton>(R.id.SBtnBack).setOnClickListener(this)
        findViewById<BamTextView>(R.id.TvAnotherQues).setOnClickListener(this)//换一道
        findViewById<BamTextView>(R.id.TvSelectQues).setOnClickListener(this) //选择该题

        if (isTheme) {
            findViewById<LinearLayout>(R.id.LlThemeView).visibility = View.VISIBLE
            findViewById<BamButton>(R.id.BtnChangeTheme).setOnClickListener(this)
        } else {
            findViewById<LinearLayout>(R.id.LlThemeView).visibility = View.GONE
        }
    }

    private var typeThemeInfor: TypeThemeInfor? = null
    /**
     * Filled with the uniqueCode of every theme entry whose chineseName equals theme, so several
     * matching entries add several codes. It stays empty outside theme mode.
     */
    private var themeKlgList = ArrayList<String>() // 主题对应的重点知识

    /**
     * The string extras are force-unwrapped, so starting this screen without all of them throws.
     * The Int extras fall back to 0 instead.
     */
    override fun initData() {

        originalQuesId = intent.getStringExtra("OriginalQuesID")!!
        paperId = intent.getStringExtra("PaperID")!!
        paperType = intent.getIntExtra("PaperType", 0)
        stuId = intent.getStringExtra("StuID")!!
        typeNo = intent.getStringExtra("TypeNo")!!
        genreId = intent.getIntExtra("GenreID", 0)
        specialFeature = intent.getStringExtra("SpecialFeature")!!
        itemNum = intent.getIntExtra("ItemNum", 0)
        mFilterId = intent.getStringExtra("MFilterID")!!
        sFilterId = intent.getStringExtra("SFilterID")!!
        importKlgList = intent.getStringArrayListExtra("ImportKlgList")
        mainKlgList = intent.getStringArrayListExtra("MainKlgList")
        isTheme = intent.getBooleanExtra("IsTheme", false)
        theme = intent.getStringExtra("Theme")!!

        startIndex = intent.getIntExtra("StartIndex", 0)

        Log.e("initData", "===importKlgList=======${importKlgList}")
        Log.e("initData", "===mainKlgList=======$mainKlgList")

        // In theme mode the loading view is shown here, and the question fetch is started only
        // after the theme list arrives, with false so it does not toggle the loading view a second
        // time. A non-1 code or an error shows a toast and closes the screen after one second.
        if (isTheme) {//需要通过主题名称获取主题编码
            mViewModel.getTypeThemeList(typeNo, genreId)
                .doOnSubscribe {
                    findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.RlQuesInfor).visibility = View.GONE
                }
                .bindLifeCycle(this)
                .subscribe({
                    if (it.code == 1) {
                        typeThemeInfor = it.data
                        // Example: if theme is "T" and entries 0 and 3 both have chineseName "T",
                        // themeKlgList becomes [code0, code3].
                        for (i in typeThemeInfor!!.indices) {
                            if (typeThemeInfor!![i].chineseName == theme) {
                                themeKlgList.add(typeThemeInfor!![i].uniqueCode)
                            }
                        }
                        getReplaceQuesInfoAndShowView(false)
                    } else {
                        MyToast.showToast(it.message)
                        Handler().postDelayed({ finish() }, 1000)
                    }
                }, {
                    MyToast.showToast(it.message)
                    Handler().postDelayed({ finish() }, 1000)
                })

        } else {
            // Without a theme there is no earlier request, so the fetch itself shows the loading
            // view.
            getReplaceQuesInfoAndShowView(true)
        }
    }

    /**
     * 获取可替换的试题信息
     */
    fun getReplaceQuesInfoAndShowView(isNeedLoading: Boolean) {
        mViewModel.getReplaceQuesInfo_1v1(
            stuId,//学生ID
            typeNo,//题型编码
            genreId,//题类ID
            specialFeature, //知能组编码
            itemNum,//每页题目数量
            mFilterId, //其他组卷条件中的试题ID集合
            sFilterId, //过滤试题ID集合
            importKlgList!!,//重点知识
            mainKlgList!!,//优势知识，未掌握的知识
            themeKlgList,//主题相关知识
            isTheme,//是否有主题(true的主题的知识点有值，反之为空)
            startIndex//当前页
        ).doOnSubscribe {
            if (isNeedLoading) {
                findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.RlQuesInfor).visibility = View.GONE
            }
        }
            .bindLifeCycle(this)
            .subscribe({
                if (it.code == 1) {
                    findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE
                    testPaperReplaceQuesInfor = it.data
                    // 更新成新的Id列表
                    val infor = testPaperReplaceQuesInfor!!
                    // Example: with sFilterId "a|b" and returned ids [c, d], the result is
                    // "a|b|c|d". With returned ids [c, a, e], c is appended, then a is found and
                    // the list resets to "" and the loop stops, so e is not recorded. contains
                    // tests substrings of the whole joined text, so an id that is part of a longer
                    // recorded id also counts as present.
                    for (i in infor.indices) {
                        val subId = infor[i].quesID
                        if (sFilterId.contains(subId)) {
                            sFilterId = ""
                            break
                        }
                        if (sFilterId.isEmpty()) {
                            sFilterId = subId
                        } else {
                            sFilterId += "|$subId"
                        }
                    }

                    showReplaceQuesView(testPaperReplaceQuesInfor!!)
                } else {
                    MyToast.showToast(it.message)
                    Handler().postDelayed({ finish() }, 500)
                }
            }, {
                MyToast.showToast(it.message)
                Handler().postDelayed({ finish() }, 500)
            })
    }

    /**
     * 初始化试题VeiwPage设置控件内容
     */
    internal fun showReplaceQuesView(testPaperReplaceQuesInfor: TestPaperReplaceQuesInfor) {
        // "无" is shown when no theme name was given; once the user changes page, the label shows
        // that candidate's own theme instead.
        if (theme.isEmpty()) {
            findViewById<TextView>(R.id.TvThemeName).text = "无"
        } else {
            findViewById<TextView>(R.id.TvThemeName).text = theme
        }

        fragmentList.clear()
        // The activity's typeNo picks one fragment class for every page, and several codes share a
        // class (L, E, F and D all use NewQuesReplaceFragmentXzt). A code not listed adds no
        // fragment, which leaves fragmentList shorter than the data while the index text still
        // counts every candidate.
        for (i in 0 until testPaperReplaceQuesInfor.size) {
            when (typeNo) {
                "A" -> {
                    val fragment = QuesReplaceFragmentDxt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "C" -> {
                    val fragment = QuesReplaceFragmentWxxz(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "L" -> {
                    val fragment = NewQuesReplaceFragmentXzt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "E" -> {
                    val fragment = NewQuesReplaceFragmentXzt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "F" -> {
                    val fragment = NewQuesReplaceFragmentXzt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "D" -> {
                    val fragment = NewQuesReplaceFragmentXzt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "k" -> {
                    val fragment = QuesReplaceFragmentZht(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "H" -> {
                    val fragment = QuesReplaceFragmentFhxz(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "f" -> {
                    val fragment = QuesReplaceFragmentZw(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "N" -> {
                    val fragment = NewQuesReplaceFragmentTkt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "S" -> {
                    val fragment = NewQuesReplaceFragmentTkt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "Q" -> {
                    val fragment = NewQuesReplaceFragmentJdt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "b" -> {
                    val fragment = NewQuesReplaceFragmentJdt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "d" -> {
                    val fragment = NewQuesReplaceFragmentJdt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "X" -> {
                    val fragment = NewQuesReplaceFragmentJdt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "g" -> {
                    val fragment = NewQuesReplaceFragmentJdt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "V" -> {
                    val fragment = NewQuesReplaceFragmentJdt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "G" -> {
                    val fragment = NewQuesReplaceFragmentJdt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "P" -> {
                    val fragment = QuesReplaceFragmentYdpp(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "U" -> {
                    val fragment =
                        QuesReplaceCorrectMistakesFragment(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "x" -> {
                    val fragment = NewQuesReplaceFragmentPpt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
                "m" -> {
                    val fragment = NewQuesReplaceFragmentPpt(this, testPaperReplaceQuesInfor, i)
                    fragmentList.add(fragment)
                }
            }
        }

        // A new adapter is set so that the pager drops the fragments of the previous fetch.
        findViewById<ViewPager>(R.id.VpReplaceQues).adapter =
            MyRefreshFragmentPagerAdapter(supportFragmentManager, fragmentList)
        vpQuesPosition = 0
        // Cleared first because this method runs again on every "another" click, and listeners
        // would otherwise pile up.
        findViewById<ViewPager>(R.id.VpReplaceQues).clearOnPageChangeListeners()
        findViewById<ViewPager>(R.id.VpReplaceQues).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Reads the list passed to this method, which is the same object as the field at the
            // moment the listener was attached.
            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.TvThemeName).text =
                    testPaperReplaceQuesInfor[position].theme
                vpQuesPosition = position
                showQuesIndexInfor(position)
            }

        })

        // onPageSelected does not fire for the first page, so the index text for page 0 is set
        // here directly.
        showQuesIndexInfor(0)
    }

    /**
     * 显示试题索引
     */
    private fun showQuesIndexInfor(currentIndex: Int) {
        if (findViewById<RelativeLayout>(R.id.RlQuesInfor).visibility == View.GONE) {
            findViewById<RelativeLayout>(R.id.RlQuesInfor).visibility = View.VISIBLE
        }

        val queSize = testPaperReplaceQuesInfor!!.size
        val html = resources.getString(
            R.string.aibk_replace_question_index_infor,
            currentIndex + 1,
            queSize
        )

        findViewById<TextView>(R.id.TvAnotherQuesIndexInfor).text =
            Html.fromHtml(html)
    }

    /**
     * Every action pauses the audio of the visible page first, so it does not keep playing while
     * the pages are replaced or the screen closes.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.SBtnBack -> { // 返回按钮
                //暂停语音
                toolPauseAudio()
                finish()
            }
            R.id.TvAnotherQues -> { // 换一道
                //暂停语音
                toolPauseAudio()
                // Fetches again with the loading view shown; sFilterId now holds the ids just
                // displayed.
                getReplaceQuesInfoAndShowView(true)
            }
            R.id.TvSelectQues -> { // 选择该题
                toolPauseAudio()

                // Needs a successful fetch, since testPaperReplaceQuesInfor is only non-null after
                // one; the visible page gives the chosen candidate.
                val quesID = testPaperReplaceQuesInfor!![vpQuesPosition].quesID

                mViewModel.saveReplacedQues(quesID, originalQuesId, paperId, paperType)
                    .doOnSubscribe { startLoad() }
                    .bindLifeCycle(this)
                    .subscribe({
                        if (it.code == 1) {
                            stopLoad()
                            MyToast.showToast(it.message)
                            // The caller is only told about the swap when data is true; otherwise
                            // the message is shown and the screen stays open.
                            if (it.data) {
                                backToAnswerSheetActivity()
                            }
                        } else {
                            stopLoad()
                            MyToast.showToast(it.message)
                        }
                    }, {
                        stopLoad()
                        MyToast.showToast(it.message)
                    })
            }

            // Confirming in the dialog only updates theme, the label and themeKlgList, and starts
            // no fetch. The new theme codes are used on the next "another" click.
            R.id.BtnChangeTheme -> {
                var oldName = findViewById<TextView>(R.id.TvThemeName).text.toString()
                //显示更换主题的值

                var dialogThemeTypeChoose =
                    DialogThemeTypeChoose(this, this, typeThemeInfor!!, oldName)
                dialogThemeTypeChoose.setClickThemeListener(object :
                    DialogThemeTypeChoose.OnClickThemeListener {
                    override fun onClickSure(themType: String) {
                        //刷新显示
                        theme = themType
                        findViewById<TextView>(R.id.TvThemeName).text = theme
                        themeKlgList.clear()
                        for (i in typeThemeInfor!!.indices) {
                            if (typeThemeInfor!![i].chineseName == theme) {
                                themeKlgList.add(typeThemeInfor!![i].uniqueCode)
                            }
                        }
                    }
                })
                dialogThemeTypeChoose.show()
            }
        }
    }

    // 选择该题之后跳转回系统分析页面
    private fun backToAnswerSheetActivity() {
        // The intent only carries the result back to the caller; finish then returns to the
        // activity that started this one.
        val intent = Intent(this, AibkTestPaperReviewActvity::class.java)
        setResult(303, intent)
        finish()
    }

    // 页面暂停时暂停语音
    override fun onPause() {
        super.onPause()
        toolPauseAudio()
    }

    /**
     * Picks the cast by the candidate's own typeNo, which shadows the field, not by the activity's
     * typeNo used to build the fragment. The cast holds only when that fragment is of the class
     * named for the code here, otherwise it throws ClassCastException. Codes without a branch stop
     * no audio, and the size check skips a position past the current list.
     */
    private fun toolPauseAudio() {
        testPaperReplaceQuesInfor?.let {
            if (vpQuesPosition >= it.size) return@let
            val typeNo = it[vpQuesPosition].typeNo
            when (typeNo) {
                "x" -> {
                    val tmpFragment = fragmentList[vpQuesPosition] as NewQuesReplaceFragmentPpt
                    tmpFragment.pauseAudio() // 暂停js语音
                    tmpFragment.pauseChildAudio() // 修改按钮样式
                    tmpFragment.audioTrackerStop()
                }
                "G" -> {
                    val tmpFragment = fragmentList[vpQuesPosition] as NewQuesReplaceFragmentJdt
                    tmpFragment.pauseAudio() // 暂停js语音
                    tmpFragment.pauseChildAudio() // 修改按钮样式
                    tmpFragment.audioTrackerStop()
                }
                "S" -> {
                    val tmpFragment = fragmentList[vpQuesPosition] as NewQuesReplaceFragmentTkt
                    tmpFragment.pauseAudio() // 暂停js语音
                    tmpFragment.pauseChildAudio() // 修改按钮样式
                    tmpFragment.audioTrackerStop()
                }
                "L" -> { // 选择题
                    val tmpFragment = fragmentList[vpQuesPosition] as NewQuesReplaceFragmentXzt
                    tmpFragment.pauseAudio() // 暂停js语音
                    tmpFragment.pauseChildAudio() // 修改按钮样式
                    tmpFragment.audioTrackerStop()
                }
                "E" -> { // 选择题
                    val tmpFragment = fragmentList[vpQuesPosition] as NewQuesReplaceFragmentXzt
                    tmpFragment.pauseAudio() // 暂停js语音
                    tmpFragment.pauseChildAudio() // 修改按钮样式
                    tmpFragment.audioTrackerStop()
                }
                "F" -> { // 选择题
                    val tmpFragment = fragmentList[vpQuesPosition] as NewQuesReplaceFragmentXzt
                    tmpFragment.pauseAudio() // 暂停js语音
                    tmpFragment.pauseChildAudio() // 修改按钮样式
                    tmpFragment.audioTrackerStop()
                }
                "f" -> {
                    val tmpFragment = fragmentList[vpQuesPosition] as QuesReplaceFragmentZw
                    tmpFragment.pauseAudio() // 暂停js语音
                    tmpFragment.pauseChildAudio() // 修改按钮样式
                    tmpFragment.audioTrackerStop()
                }
                "H" -> {//分合选择题
                    val tmpFragment = fragmentList[vpQuesPosition] as QuesReplaceFragmentFhxz
                    tmpFragment.pauseAudio()
                    tmpFragment.pauseChildAudio()
                    tmpFragment.audioTrackerStop()
                }
            }
        }
    }

    /**
     * Supplies the layout whose ids every findViewById call in this class looks up.
     */
    override fun setLayout(): Int {
        return R.layout.aibk_activity_testpaper_replace_question
    }
}
