/*
 * Shows a bottom-sheet dialog for editing one section, at index pos, of a custom test-paper
 * template. On opening, it finds the question-type entry in the shared type list that matches that
 * section by genre name, or by type name when the genre name is empty. It seeds that entry with
 * the section's question count, score and item count, and then displays it. The plus and minus
 * buttons change the count and score both in this dialog's fields and in the shared list entry.
 * Confirm builds a replacement section through jsonHelp and a Gson round trip, then stores it into
 * customTemplet.content[pos]. setClickDialogListener must be called before close or confirm is
 * clicked, because both dereference the listener with !!.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.CustomQuesTypeInfor
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.CustomTemplet
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.jsonHelp
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletSelectedTypeListInfor
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.MyLayoutManager

/**
 * The dialog edits templetSelectedTypeListInfor in place and replaces exactly one element of
 * customTemplet.content, the one at pos, and only when the user confirms.
 */
class DialogTempletQuesTypeRevise(
    context: Context?,
    val activity: AppCompatActivity,
    /**
     * 选择的题型列表，后面所有修改均在此对象上进行
     */
    var templetSelectedTypeListInfor: TempletSelectedTypeListInfor,

    /**
     * pos:要修改的题型所处的位置
     */
    val pos: Int,

    /**
     * 自定义试卷，用以获取原来的一些数据
     */
    val customTemplet: CustomTemplet

) : Dialog(context!!, R.style.CustomDialog),
    View.OnClickListener {

    /**
     * dialog点击监听
     */
    private var clickReviseListener: OnClickDialogListener? = null

    /**
     * 当前大题数量
     */
    private var currentBigQuesCount: Int = 1

    /**
     * 当前小题题数
     */
    private var currentSmallItemCount: Int = 0

    /**
     * 当前单题分值
     */
    private var currentEachScore: Double = 0.0

    /**
     * 当前所在位置
     */
    private var currentPosition: Int = 0

    /**
     * Index into countList of the entry at currentPosition; the score buttons write their value to
     * that countList element.
     */
    private var currentItemPosition: Int = 0

    /**
     * These identity fields are copied from the selected type entry in showQuesTypeInfor and
     * passed to jsonHelp on confirm; aibk_specialFeatureCodes only changes when the
     * attached-feature adapter reports a click and is not reset when another type is selected.
     */
    private var aibk_genreId = 0
    private var aibk_genreName = ""
    private var aibk_typeNo: String = ""
    private var aibk_typeName: String = ""
    private var aibk_specialFeatureCodes = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aibk_dialog_template_questype_revise)
        //设置窗口在底部
        window!!.setGravity(Gravity.BOTTOM)
        //设置窗口弹出动画
        window!!.setWindowAnimations(R.style.MyDialogBottomTranslate)
        //设置窗口宽度为充满全屏
        val params = window!!.attributes
        // Width fills the screen while height wraps the content, and onWindowAttributesChanged
        // applies both to the window.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置窗口高度为包裹内容
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        //将属性设置给窗体
        onWindowAttributesChanged(params)
        //设置点击外围不会消失
        setCanceledOnTouchOutside(false)

        // Runs after setContentView because initView looks up views inside the inflated layout.
        initView()
    }

    /**
     * Wires the type list, then resolves which list entry corresponds to template section pos,
     * seeds that entry with the section's values and renders its details.
     */
    private fun initView() {
        //点击关闭
        findViewById<BamImageView>(R.id.IvCloseDialog).setOnClickListener(this)
        //确认修改
        findViewById<BamButton>(R.id.BtnQuesRevise).setOnClickListener(this)

        //顶部题型选择列表
        val gridLayoutManager = MyLayoutManager()
        gridLayoutManager.setAutoMeasureEnabled(true)
        findViewById<RecyclerView>(R.id.RvQuesTypeChoose).layoutManager =
            gridLayoutManager
        val quesTypeAdapter = AibkTempletQuesTypeAdapter(activity, templetSelectedTypeListInfor)
        quesTypeAdapter.setClickDialogListener(object :
            AibkTempletQuesTypeAdapter.OnClickQuesTypeListener {
            // Picking another type re-renders the details using that type's stored
            // itemCountCheckedPosition, so each type remembers its own item-count choice.
            override fun onClickQuesType(pos: Int) {
                showQuesTypeInfor(
                    pos,
                    templetSelectedTypeListInfor[pos].itemCountCheckedPosition
                )
            }
        })
        findViewById<RecyclerView>(R.id.RvQuesTypeChoose).adapter = quesTypeAdapter

        //传过来的pos位置的判定
        val quesTyp = customTemplet.content[pos].GenreName
        // The number of questions in the section becomes the large-question count of the matched
        // type.
        val quesTypCount = customTemplet.content[pos].quesList.size
        // Score and item count come only from the first question and its first score, so the
        // section must have at least one question with at least one score.
        val eachTypeScore =
            customTemplet.content[pos].quesList[0].scoreList[0]
        val itemNum =
            customTemplet.content[pos].quesList[0].itemNum

        // Defaults to 0 when nothing matches; because the loop does not break, the last matching
        // entry wins if several match.
        var pos_typPos = 0
        val allSizes = templetSelectedTypeListInfor.size
        for (i in 0 until allSizes) {
            var quesTyp0 = templetSelectedTypeListInfor[i].genreName
            // When the template's GenreName is empty, its TypeName is matched against typeName
            // instead.
            if (quesTyp.isEmpty()) {
                quesTyp0 = templetSelectedTypeListInfor[i].typeName
            }
            // Example: GenreName "" and TypeName "X" compares "X" against each entry's typeName;
            // GenreName "A" compares "A" against each entry's genreName.
            if (quesTyp.ifEmpty { customTemplet.content[pos].TypeName } == quesTyp0) {
                pos_typPos = i
            }
        }

        //查找第一个小题题数相同的位置
        var itemNumPos = 0
        // Scans the matched type's countList and stops at the first entry whose itemNum
        // matches. With no match, itemNumPos stays 0.
        val currentCountSize =
            templetSelectedTypeListInfor[pos_typPos].countList.size
        for (j in 0 until currentCountSize) {
            if (itemNum == templetSelectedTypeListInfor[pos_typPos].countList[j].itemNum) {
                itemNumPos = j
                break
            }
        }

        // These writes go into the shared list before anything is displayed, so the adapters and
        // showQuesTypeInfor read the template's values; they stay in the list even if the dialog
        // is then closed.
        templetSelectedTypeListInfor[pos_typPos].quesCount = quesTypCount
        templetSelectedTypeListInfor[pos_typPos].countList[itemNumPos].itemScore =
            eachTypeScore
        templetSelectedTypeListInfor[pos_typPos].itemCountCheckedPosition = itemNumPos
        //选择相应的题型
        quesTypeAdapter.perClickWhichButton(pos_typPos)

        // Shows the details for the resolved type and item-count position.
        showQuesTypeInfor(pos_typPos, itemNumPos)
    }

    /**
     * indexA selects the type entry and indexB its countList element. Each call reloads the
     * current fields from the list and creates fresh attached and item-count adapters, so details
     * never leak between types.
     */
    private fun showQuesTypeInfor(indexA: Int, indexB: Int) {

        aibk_genreId = templetSelectedTypeListInfor[indexA].genreID
        aibk_genreName = templetSelectedTypeListInfor[indexA].genreName
        aibk_typeNo = templetSelectedTypeListInfor[indexA].typeNo
        aibk_typeName = templetSelectedTypeListInfor[indexA].typeName

        currentPosition = indexA
        currentItemPosition = indexB
        // The displayed values always come from the shared list, which holds any earlier plus or
        // minus edits.
        currentBigQuesCount = templetSelectedTypeListInfor[indexA].quesCount
        currentSmallItemCount =
            templetSelectedTypeListInfor[indexA].countList[indexB].itemNum
        currentEachScore =
            templetSelectedTypeListInfor[indexA].countList[indexB].itemScore

        //大题减
        findViewById<BamImageView>(R.id.IvBigLessen).setOnClickListener(this)
        //大题加
        findViewById<BamImageView>(R.id.IvBigAdd).setOnClickListener(this)
        //大题数量
        findViewById<EditText>(R.id.EdtBigQuesCount).setText(currentBigQuesCount.toString())
        // Writes the text again and also sets the minus icon's enabled look.
        refreshBigQuesCountView()

        //单题分值减
        findViewById<BamImageView>(R.id.IvSmallLessen).setOnClickListener(this)
        //单题分值加
        findViewById<BamImageView>(R.id.IvSmallAdd).setOnClickListener(this)
        //单题分值
        findViewById<EditText>(R.id.EdtSmallQuesScore).setText(currentEachScore.toString())
        refreshSmallQuesScoreView()

        //附加属性列表
        val attached = AibkTempletAttachedAdapter(
            activity,
            templetSelectedTypeListInfor,
            indexA,
            indexB
        )
        // Records the feature codes of whichever attached property is clicked, to be sent on
        // confirm.
        attached.setClickAttachedListener(object : AibkTempletAttachedAdapter.OnClickAttachedListener {
            //选择了哪个属性就传出相应的属性的代码
            override fun onClickAttached(specialFeatureCodes: String) {
                aibk_specialFeatureCodes = specialFeatureCodes
            }

        })
        val flexboxLayoutManager = MyLayoutManager()
        flexboxLayoutManager.setAutoMeasureEnabled(true)
        findViewById<RecyclerView>(R.id.RvAttached).layoutManager =
            flexboxLayoutManager
        findViewById<RecyclerView>(R.id.RvAttached).adapter =
            attached

        //每小题题数
        val itemCount = AibkTempletItemCountAdapter(
            activity,
            templetSelectedTypeListInfor,
            indexA
        )
        val gridLayoutManager = MyLayoutManager()
        gridLayoutManager.setAutoMeasureEnabled(true)
        // Changing the item count updates the count and the index used by the score buttons, and
        // moves the attached list to the new countList element; currentEachScore is not reloaded,
        // so the score field keeps its previous value.
        itemCount.setClickItemCountListener(object :
            AibkTempletItemCountAdapter.OnClickItemCountListener {
            //每小题题数
            override fun onClickItemCount(position: Int, itemPosition: Int) {
                currentSmallItemCount =
                    templetSelectedTypeListInfor[position].countList[itemPosition].itemNum
                attached.refreshIndexB(itemPosition)
                currentItemPosition = itemPosition
            }

        })
        findViewById<RecyclerView>(R.id.RvItemCount).layoutManager =
            gridLayoutManager

        findViewById<RecyclerView>(R.id.RvItemCount).adapter =
            itemCount

    }

    /**
     * Dispatches by view id. The four step buttons change one field, mirror it into the shared
     * list and refresh its view.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.IvCloseDialog -> {
                //关闭
                this.dismiss()
                // Runs after dismiss; it requires that a listener has been set.
                clickReviseListener!!.onClickCloseRevise()
            }

            // The dialog dismisses first, then builds the new section from the current fields.
            R.id.BtnQuesRevise -> {
                this@DialogTempletQuesTypeRevise.dismiss()
                //处理数据
                val gson = Gson()
                //所需的最原始questype用jsonHelp类生成
                val jsonQuesType = jsonHelp.getSingleCustomQues(
                    aibk_typeNo,
                    aibk_typeName,
                    aibk_genreId,
                    aibk_genreName,
                    currentBigQuesCount,
                    currentSmallItemCount,
                    currentEachScore,
                    aibk_specialFeatureCodes
                )
                //转换成最原始Json串
                val stringQuesType = gson.toJson(jsonQuesType)
                //解析转换
                val quesTypeResult =
                    gson.fromJson(stringQuesType, CustomQuesTypeInfor::class.java)
                // Writes to the original pos and not to currentPosition, so the section can change
                // to a different question type.
                customTemplet.content[pos] = quesTypeResult

                clickReviseListener!!.onClickRevise()

            }

            // The large-question count never drops below 1; at 1 the toast shows and the count is
            // left unchanged.
            R.id.IvBigLessen -> {
                //大题减
                if (currentBigQuesCount == 1) {
                    //不能再减少
                    MyToast.showToast("最小大题数为1")
                } else {
                    // The new count is written back to the selected type so it persists when the
                    // user switches types.
                    currentBigQuesCount--
                    //修改
                    templetSelectedTypeListInfor[currentPosition].quesCount = currentBigQuesCount

                }
                refreshBigQuesCountView()
            }

            R.id.IvBigAdd -> {
                //大题加
                currentBigQuesCount++

                //修改
                templetSelectedTypeListInfor[currentPosition].quesCount = currentBigQuesCount

                refreshBigQuesCountView()
            }

            // Steps of 0.5 are exact in double arithmetic, so the equality test works, for example
            // 2.0 → 1.5 → 1.0 → 0.5 → blocked. The write-back below runs even when the step is
            // blocked.
            R.id.IvSmallLessen -> {
                //单题分值减
                if (currentEachScore == 0.5) {
                    MyToast.showToast("单题最小分值为0.5")
                } else {
                    currentEachScore -= 0.5
                }
                //修改
                templetSelectedTypeListInfor[currentPosition].countList[currentItemPosition].itemScore =
                    currentEachScore

                refreshSmallQuesScoreView()
            }

            // The score has no upper limit, and each click adds 0.5 and writes it to the selected
            // countList element.
            R.id.IvSmallAdd -> {
                //单题分值加
                currentEachScore += 0.5

                //修改
                templetSelectedTypeListInfor[currentPosition].countList[currentItemPosition].itemScore =
                    currentEachScore
                refreshSmallQuesScoreView()
            }
        }
    }

    /**
     * Must be called before the close or confirm buttons are used.
     */
    fun setClickDialogListener(clickReviseListener: OnClickDialogListener?) {
        this.clickReviseListener = clickReviseListener
    }

    /**
     * onClickCloseRevise fires on close and leaves the template untouched; onClickRevise fires
     * after content[pos] has been replaced.
     */
    interface OnClickDialogListener {
        fun onClickCloseRevise()
        fun onClickRevise()
    }

    /**
     * 刷新大题数量界面
     */
    private fun refreshBigQuesCountView() {
        // Also used right after the setText in showQuesTypeInfor, so the minus icon matches the
        // loaded count.
        findViewById<EditText>(R.id.EdtBigQuesCount).setText(currentBigQuesCount.toString())
        // A count of 1 shows the disabled minus icon, matching the lower bound in onClick.
        if (currentBigQuesCount == 1) {
            findViewById<BamImageView>(R.id.IvBigLessen).setImageResource(R.mipmap.aibk_icon_lessen_off)
        } else {
            findViewById<BamImageView>(R.id.IvBigLessen).setImageResource(R.mipmap.aibk_icon_lessen)
        }
    }

    /**
     * 重置单题分值界面
     */
    private fun refreshSmallQuesScoreView() {
        // Double.toString shows whole numbers with a decimal, so 2 appears as "2.0" and 1.5 as
        // "1.5".
        findViewById<EditText>(R.id.EdtSmallQuesScore).setText(currentEachScore.toString())
        // The minimum score of 0.5 shows the disabled minus icon, matching the check in onClick.
        if (currentEachScore == 0.5) {
            findViewById<BamImageView>(R.id.IvSmallLessen).setImageResource(R.mipmap.aibk_icon_lessen_off)
        } else {
            findViewById<BamImageView>(R.id.IvSmallLessen).setImageResource(R.mipmap.aibk_icon_lessen)
        }
    }


}
