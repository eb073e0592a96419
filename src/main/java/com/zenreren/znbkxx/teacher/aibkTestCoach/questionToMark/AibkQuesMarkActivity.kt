/*
 * Loads one paper for grading, shows one grading page per question in a ViewPager and saves the
 * result. initData picks a one-on-one or set-based request, stores the returned typeList and hands
 * it to showQuesMarkView, which builds fragments by typeNo and keeps the header text in sync with
 * the current page. Fragments register through setDetailListener and then call
 * getSingQuesMarkDetail to get their question data. The save button, the back button and the
 * answer-sheet jump all work from the shared fields isChange, typeListPosition, mTypeList and
 * evalBody.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.zenreren.cpbase.authentication.utils.AndroidBug5497Workaround
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.RemindDialog
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkDialog.ShowDialogTools
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseFragmentPagerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.EvalBody
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkDeatil
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.Type
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.EvalViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.aibkMarkJdt.NewMarkFragmentJdt
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.aibkMarkZht.MarkFragmentZht
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.aibkMarkZw.MarkFragmentZw
import com.zenreren.znbkxx.teacher.utils.DensityUtils

import java.io.Serializable

import kotlinx.android.synthetic.main.aibk_activity_ques_mark.*

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.koin.androidx.viewmodel.ext.android.viewModel

class AibkQuesMarkActivity : KBaseActivity(), View.OnClickListener {

  companion object {
    /**
     * Writes the extras that initData reads back under the same keys; isRandomEval travels as
     * "IsOnlyRandomTypes" and defaults to false.
     */
    fun launch(
      activity: Activity,
      setId: String,
      stuId: String,
      paperId: String,
      paperName: String,
      isOneOnOne: Boolean,
      isRandomEval: Boolean=false
    ) {
      val intent = Intent(activity, AibkQuesMarkActivity::class.java)
      intent.apply {
        putExtra("StuID", stuId)
        putExtra("PaperID", paperId)
        putExtra("PaperName", paperName)
        putExtra("IsOneOnOne", isOneOnOne)
        putExtra("setId", setId)
        putExtra("IsOnlyRandomTypes", isRandomEval)
      }
      activity.startActivity(intent)
    }
  }

  private var setId = ""
  private var stuId = ""
  var paperId = "" // 试卷Id
  private var paperName = "" // 试卷名称
  private var isOneOnOne = false // 是否是单人阅卷
  private var isOnlyRandomTypes = false // 是否只评阅随机题型
  /**
   * Public; only read here, where it decides whether save sends a request and whether leaving asks
   * first.
   */
  var isChange = false // 试卷阅卷数据是否发生过变化，发生变化则为true
  /**
   * Filled from the paper response; jumpItem dereferences it with !! and the answer sheet receives
   * it serialized, so both need a loaded paper.
   */
  var mTypeList: List<Type>? = null

  /**
   * Holds one listener at a time; each detail response is delivered to whichever fragment
   * registered last.
   */
  private var detailListener: OnDetailListener? = null

  private var vpQuesPosition = 0// 现在所展示的是第几「ViewPager下标」题
  private var typeListPosition = 0// 现在所展示的题目属于第几「typeList下标」个大题

  /**
   * Built in initView and used by both back paths to ask about unsaved marks.
   */
  private lateinit var remindDialog: RemindDialog

  private val mViewModel: EvalViewModel by viewModel()

  private val fragmentList: MutableList<Fragment> = ArrayList()

  /**
   * Public so other classes can fill in marks; getEvalData only stamps the ids, grade and index
   * onto it before sending.
   */
  var evalBody: EvalBody = EvalBody()

  override fun setLayout(): Int {
    return R.layout.aibk_activity_ques_mark
  }

  override fun initView() {
    window.addFlags(
      WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION     //半透明导航栏
    )
    AndroidBug5497Workaround.assistActivity(this)

    BtnBack.setOnClickListener(this)
    BtnSave.setOnClickListener(this)
    // Stays hidden until showQuesMarkView has a paper to describe.
    TvQuesInfor.visibility = View.INVISIBLE
    TvQuesInfor.setOnClickListener(this)
    BtnAnswerSheet.setOnClickListener(this)

    remindDialog =
      RemindDialog(this, this, R.style.AppTheme_CommonDialog)
  }

  override fun initData() {
    setId = intent.getStringExtra("setId")
    stuId = intent.getStringExtra("StuID")
    paperName = intent.getStringExtra("PaperName")
    paperId = intent.getStringExtra("PaperID")
    isOneOnOne = intent.getBooleanExtra("IsOneOnOne", false)
    isOnlyRandomTypes = intent.getBooleanExtra("IsOnlyRandomTypes", false)
    TvQuesName.text = paperName
    // One-on-one grading loads by student and paper, otherwise by paper, set and random-only flag;
    // both success paths store typeList and build the pages, while a code other than 1 or an error
    // shows the message and closes the screen 1000 ms later.
    if (isOneOnOne) {
      mViewModel.getPaperForEval_1v1(stuId, paperId)
        .doOnSubscribe {
        }
        .bindLifeCycle(this)
        .subscribe({ baseDate ->
          if (baseDate.code == 1) {
            mTypeList = baseDate.data.typeList
            showQuesMarkView(baseDate.data)
          } else {
            MyToast.showToast(baseDate.message)
            Handler().postDelayed(
              {
                finish()
              }, 1000L
            )
          }
        }, {
          MyToast.showToast(it.message)
          Handler().postDelayed(
            {
              finish()
            }, 1000L
          )
        })
    } else {
      mViewModel.getPaperForEval(paperId, setId, isOnlyRandomTypes)
        .doOnSubscribe {
        }
        .bindLifeCycle(this)
        .subscribe({ baseDate ->
          if (baseDate.code == 1) {
            mTypeList = baseDate.data.typeList
            showQuesMarkView(baseDate.data)
          } else {
            MyToast.showToast(baseDate.message)
            Handler().postDelayed(
              {
                finish()
              }, 1000L
            )
          }
        }, {
          MyToast.showToast(it.message)
          Handler().postDelayed(
            {
              finish()
            }, 1000L
          )
        })
    }
  }

  //处理并展示试卷
  private var mCurrentIndex = -1 // 初始显示的页面下标
  /**
   * Flattens typeList × quesList into pages in nested order, so a page index is the count of
   * questions in earlier types plus b; with types of 3 and 2 questions, the second question of the
   * second type is page 4. A typeNo matching no branch adds no page.
   */
  internal fun showQuesMarkView(quesMarkInfor: QuesMarkInfor) {
    LlToolsView.visibility = View.VISIBLE //显示工具栏
    TvQuesName.text = "试卷评阅"
    TvQuesInfor.visibility = View.VISIBLE
    fragmentList.clear()
    for (a in 0 until quesMarkInfor.typeList.size) {
      for (b in 0 until quesMarkInfor.typeList[a].quesList.size) {
        val quesId = quesMarkInfor.typeList[a].quesList[b].quesID
        val genreId = quesMarkInfor.typeList[a].genreID
        val typeNo = quesMarkInfor.typeList[a].typeNo
        val isRandomEval = quesMarkInfor.typeList[a].isRandomEval
        // Takes the part before the first "-" of the first sortIndex, so "5-7" gives "5"; each
        // question needs at least one sortIndex entry.
        val scoreIndex = quesMarkInfor.typeList[a].quesList[b].sortIndexList[0].sortIndex.split("-")[0]
        when (typeNo) {
          "k" -> {
            val markFragmentZht = MarkFragmentZht(
              a, b, this, quesId, scoreIndex, genreId, typeNo, isRandomEval
            )
            fragmentList.add(markFragmentZht)
          }
          "f", "H" -> {
            val markFragmentZw = MarkFragmentZw(
              a, b, this, quesId, scoreIndex, genreId, typeNo, isRandomEval
            )
            fragmentList.add(markFragmentZw)
          }
          "Q", "b", "d", "X", "g", "V", "G", "N", "S", "U" ->{
            val newMarkFragmentJdt = NewMarkFragmentJdt(
              a, b, this, quesId, scoreIndex, genreId, typeNo, isRandomEval
            )
            fragmentList.add(newMarkFragmentJdt)
          }
        }
      }
      // Records the last page of the type whose index equals currentIndex, only while still -1;
      // with types of 3 and 2 questions and currentIndex 1, fragmentList.size is 5 after a = 1,
      // giving 4.
      if(a == quesMarkInfor.currentIndex && mCurrentIndex == -1){
        mCurrentIndex = fragmentList.size - 1
      }
    }
    val adapter = KBaseFragmentPagerAdapter(supportFragmentManager, fragmentList)
    VpQuesMark.adapter = adapter
    // Every selection stores the page index first, because showQuesTitleInfor reads vpQuesPosition
    // to find the type.
    VpQuesMark.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
      override fun onPageSelected(position: Int) {
        vpQuesPosition = position
        showQuesTitleInfor(quesMarkInfor)
      }
    })

    // Draws the header for vpQuesPosition before the jump; if setCurrentItem lands on another
    // page, onPageSelected redraws it.
    showQuesTitleInfor(quesMarkInfor)
    VpQuesMark.setCurrentItem(mCurrentIndex,true)

  }

  //显示并处理每道题对应的信息
  private fun showQuesTitleInfor(quesMarkInfor: QuesMarkInfor) {
    // The result is kept in the field so getEvalData can save which type was open.
    typeListPosition =
      MarkInforIndexHelp.QuesPosition_return_TypeListPosition(quesMarkInfor, vpQuesPosition)
    // 当前是第几个大题(数字)
    val typeIndex = quesMarkInfor.typeList[typeListPosition].typeIndex
    val curType = ZenrerenMethod.numberToChinese(typeIndex)
    var genreName = quesMarkInfor.typeList[typeListPosition].genreName
    // 当前是第几个大题（文字）
    val typeName = quesMarkInfor.typeList[typeListPosition].typeName
    if (genreName.isEmpty()) {
      genreName = typeName
    }
    // 计算题目总数与满分
    var typeScore = 0.0
    var typeCount = 0
    for (a in 0 until quesMarkInfor.typeList[typeListPosition].quesList.size) {
      typeCount += quesMarkInfor.typeList[typeListPosition].quesList[a].sortIndexList.size
      for (b in 0 until quesMarkInfor.typeList[typeListPosition].quesList[a].sortIndexList.size) {
        typeScore += quesMarkInfor.typeList[typeListPosition].quesList[a].sortIndexList[b].score
      }
    }
    // This value is compared with every sub-item score below and, when all match, shown as the one
    // per-item score.
    val correctRateInt = ZenrerenMethod.getCorrectRateInt(typeScore, typeCount)
    // 判断题目分数是否都相等
    var isScoreEqual = true
    // The label lets the first mismatch leave both loops at once.
    loop@ for (a in 0 until quesMarkInfor.typeList[typeListPosition].quesList.size) {
      for (b in 0 until quesMarkInfor.typeList[typeListPosition].quesList[a].sortIndexList.size) {
        if (quesMarkInfor.typeList[typeListPosition].quesList[a].sortIndexList[b].score != correctRateInt) {
          isScoreEqual = false
          break@loop
        }
      }
    }
    if (isScoreEqual) {
      // Short form: type number, name, question count, sub-item count and the shared score.
      TvQuesInfor.text = Html.fromHtml(
        resources.getString(
          R.string.aibk_practice_ques_infor_short,
          curType,
          genreName,
          quesMarkInfor.typeList[typeListPosition].quesList.size,
          typeCount,
          correctRateInt.toString()
        )
      )
    } else {
      // Built as comma-joined "number/score" pieces, one per sub-item across all questions of the
      // type.
      var typePracScoreAll = ""
      // 题目分数不完全相等时，拼接显示小题、分数
      for (a in 0 until quesMarkInfor.typeList[typeListPosition].quesList.size) {
        for (b in 0 until quesMarkInfor.typeList[typeListPosition].quesList[a].sortIndexList.size) {
          val quesNumStr =
            quesMarkInfor.typeList[typeListPosition].quesList[a].sortIndexList[b].sortIndex
          val quesScoStr =
            quesMarkInfor.typeList[typeListPosition].quesList[a].sortIndexList[b].score
          val quesInforStr =
            resources.getString(R.string.aibk_single_ques_infor, quesNumStr, quesScoStr.toString())
          typePracScoreAll = if (typePracScoreAll.isEmpty()) {
            quesInforStr
          } else {
            "$typePracScoreAll,$quesInforStr"
          }
        }
        // Set inside the outer loop, so the text is rewritten after each question and the final
        // write holds every piece.
        TvQuesInfor.text = Html.fromHtml(
          resources.getString(
            R.string.aibk_practice_ques_infor_long,
            curType,
            genreName,
            quesMarkInfor.typeList[typeListPosition].quesList.size,
            typeCount,
            typePracScoreAll
          )
        )
      }
    }
  }

  //Fragment回调接口
  interface OnDetailListener {
    fun getQuesDetailSuccess(quesMarkDeatil: QuesMarkDeatil)
    fun getQuesDetailFaile()
  }

  /**
   * Passing null clears the listener; a detail response arriving then throws at the !! below.
   */
  fun setDetailListener(onDetailListener: OnDetailListener?) {
    detailListener = onDetailListener
  }

  //请求试题信息
  fun getSingQuesMarkDetail(
    quesId: String, startIndex: String, genreId: Int, typeNo: String, isRandomEval: Boolean
  ) {
    // One-on-one requests need only student, paper, question and start index; the set request also
    // sends genre, typeNo and the random flag. Failures close the screen after 500 ms.
    if (isOneOnOne) {
      mViewModel.getQuesForEval_1v1(stuId, paperId, quesId, startIndex)
        .doOnSubscribe {
        }
        .bindLifeCycle(this)
        .subscribe({ baseDate ->
          if (baseDate.code == 1) {
            detailListener!!.getQuesDetailSuccess(baseDate.data)
          } else {
            MyToast.showToast(baseDate.message)
            Handler().postDelayed(
              {
                finish()
              }, 500L
            )
          }

        }, {
          MyToast.showToast(it.message)
          Handler().postDelayed(
            {
              finish()
            }, 500L
          )
        })
    } else {
      mViewModel.getQuesForEval(setId, paperId, quesId, startIndex, genreId, typeNo, isRandomEval)
        .doOnSubscribe {
        }
        .bindLifeCycle(this)
        .subscribe({ baseDate ->
          if (baseDate.code == 1) {
            detailListener!!.getQuesDetailSuccess(baseDate.data)
          } else {
            MyToast.showToast(baseDate.message)
            Handler().postDelayed(
              {
                finish()
              }, 500L
            )
          }

        }, {
          MyToast.showToast(it.message)
          Handler().postDelayed(
            {
              finish()
            }, 500L
          )
        })
    }
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.BtnBack -> {
        // With unsaved marks, confirming saves and closes only after a successful save, while
        // cancelling closes without saving.
        if (isChange) {
          remindDialog.setOnClickListener(object : RemindDialog.OnClickListener {
            override fun onConfirm() {
              savePaperEval(true)
            }
            override fun onCancel() {
              finish()
            }
          }).show()
        } else {
          finish()
        }
      }
      R.id.BtnSave -> {
        // Saves but stays open; without changes no request is sent.
        if (isChange) {
          // 保存试卷
          savePaperEval(false)
        } else {
          MyToast.showToast("暂未评阅，无需保存")
        }
      }
      R.id.TvQuesInfor -> {
        // 判断题目信息是否超出显示区域，超出则弹框展示全部内容
        quesScoreInfor = TvQuesInfor.text.toString()
        val paint = TvQuesInfor.paint
        // The paint size is synced first so the measured width matches what is drawn.
        paint.textSize = TvQuesInfor.textSize
        val width = paint.measureText(quesScoreInfor).toInt()
        // Text wider than the view minus 20 dp is taken to be cut off, so the full text opens in a
        // dialog; shorter text does nothing.
        if (width > TvQuesInfor.width - DensityUtils.dp2px(
            this, 20F
          )
        ) {
          ShowDialogTools.showQuesScoreInofrDialog(
            this, quesScoreInfor
          )
        }
      }
      R.id.BtnAnswerSheet -> {
        val intent = Intent(this, AnswerSheetActivity::class.java)
        // Needs the paper to be loaded, since a null list cannot be cast to Serializable.
        intent.putExtra("TypeList", mTypeList as Serializable)
        startActivityForResult(intent, ANSWERSHEET_CODE)
      }
    }
  }

  /**
   * ifFinish is true only from the leave prompt; on failure the screen stays open and isChange
   * keeps its value.
   */
  private fun savePaperEval(ifFinish: Boolean) {
    mViewModel.savePaperEval(getEvalData())
      .doOnSubscribe {
      }
      .bindLifeCycle(this)
      .subscribe({ baseDate ->
        if (baseDate.code == 1) {
          MyToast.showToast("保存成功")
          if (ifFinish) {
            finish()
          }
        } else {
          MyToast.showToast(baseDate.message)
        }
      }, {
        MyToast.showToast(it.message)
      })
  }

  /**
   * CurrentIndex gets the type index of the open page, the same kind of type-level index
   * showQuesMarkView compares with quesMarkInfor.currentIndex.
   */
  private fun getEvalData(): RequestBody {
    evalBody.SetID = setId
    evalBody.paperID = paperId
    evalBody.globalGrade = Ext.GLOBAL_GRADE
    evalBody.CurrentIndex = typeListPosition
    val gson = Gson()
    return RequestBody.create(
      "application/json; charset=utf-8".toMediaTypeOrNull(),
      gson.toJson(evalBody)
    )
  }

  private var quesScoreInfor = ""
  /**
   * Request code used to recognise the answer-sheet result.
   */
  private val ANSWERSHEET_CODE = 101
  private var indexA = 0
  private var indexB = 0
  private var indexC = 0
  /**
   * resultCode is not checked; any returned data carrying the three indexes triggers a jump.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == ANSWERSHEET_CODE && data != null) {
      // indexA selects the type, indexB the question within it, and indexC is passed to the
      // fragment's scrollToPosition; missing extras become 0.
      indexA = data.getIntExtra("indexA", 0)
      indexB = data.getIntExtra("indexB", 0)
      indexC = data.getIntExtra("indexC", 0)
      jumpItem()
    }
  }

  /**
   * Recounts pages in the same nested order used to build them, so indexA = 1, indexB = 0 after a
   * type of 3 questions gives position 3. The cast follows the same typeNo branches used when the
   * fragment was created, and an index pair that matches no page changes nothing.
   */
  private fun jumpItem() {
    var position = 0
    for (a in 0 until mTypeList!!.size) {
      for (b in 0 until mTypeList!![a].quesList.size) {
        if (a == indexA && indexB == b) {
          VpQuesMark.setCurrentItem(position, true)
          val typeNo = mTypeList!![indexA].typeNo
          when (typeNo) {
            "k" -> {
              val markFragmentZht = fragmentList[position] as MarkFragmentZht
              markFragmentZht.scrollToPosition(indexC)
            }
            "f", "H" -> {
              val markFragmentZw = fragmentList[position] as MarkFragmentZw
              markFragmentZw.scrollToPosition(indexC)
            }
                    "Q", "b", "d", "X", "g", "V", "G", "N", "S", "U" ->{
                      val newMarkFragmentJdt = fragmentList[position] as NewMarkFragmentJdt
                      newMarkFragmentJdt.scrollToPosition(indexC)
                    }
          }
          return
        }
        position++
      }
    }
  }

  /**
   * Applies the same leave rules as the back button, so the system back key cannot skip the
   * unsaved-marks prompt.
   */
  override fun onBackPressed() {
    if (isChange) {
      remindDialog.setOnClickListener(object : RemindDialog.OnClickListener {
        override fun onConfirm() {
          savePaperEval(true)
        }
        override fun onCancel() {
          finish()
        }

      }).show()
    } else {
      finish()
    }
  }
}
