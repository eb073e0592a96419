/*
 * Binds one row per student answer (ItemXMark) in a RecyclerView where the teacher views the
 * answer and enters a score. Each bind loads that row's views into shared fields. It then shows
 * either the answer's photos or its text and audio, styles the row by its state, and wires up the
 * score field. Score edits that pass the checks are written into the ItemXMark, and saveData
 * copies them into the host activity's evalBody and recomputes the question total. Audio is
 * downloaded through the AudioTracker on bind and played from a local path kept for each position,
 * with one speaker animation per row.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Environment
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioTracker
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemXMark
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.PhotoAdapter
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.luck.picture.lib.entity.LocalMedia

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Lists each student's answer to a question item so the teacher can score and comment on it.
 */
class MarkFragmentChildView(
    private val mActivity: AibkQuesMarkActivity,
    private var mAudioTracker: AudioTracker? = null,
    val childAnswerList: List<ItemXMark>,
    private val typeNo: String
) :
    KBaseRecyclerAdapter() {

    /**
     * Local audio file path for each position; an empty string means the row has no audio, and the
     * click handler then skips playback.
     */
    private val audioPaths: MutableList<String> = MutableList(childAnswerList.size) { "" }
    /**
     * Speaker animation for each position, so that starting one row's audio can reset every other
     * row's animation to its first frame; it stays null for rows without audio.
     */
    private var animationDrawable: Array<AnimationDrawable?> = arrayOfNulls(childAnswerList.size)

    /**
     * Every row uses the same layout; rows differ only in what onBindViewHolder puts into it.
     */
    override fun getHolderView(parent: ViewGroup?, layoutViewType: Int): View {
        return LayoutInflater.from(mActivity).inflate(R.layout.layout_mark, parent, false)
    }

    /**
     * The view fields are reassigned on every bind, so the helper methods called below always act
     * on the row being bound at that moment.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {
        tvName = holder.itemView.findViewById(R.id.tv_name)
        llAudio = holder.itemView.findViewById(R.id.ll_audio)
        ivAudio = holder.itemView.findViewById(R.id.iv_audio)
        scView = holder.itemView.findViewById(R.id.sc_view)
        rvPhoto = holder.itemView.findViewById(R.id.rv_photo)
        tvText = holder.itemView.findViewById(R.id.tv_text)
        tvComment = holder.itemView.findViewById(R.id.tv_comment)
        tvNoScore = holder.itemView.findViewById(R.id.tv_no_score)
        llScore = holder.itemView.findViewById(R.id.ll_score)
        etScore = holder.itemView.findViewById(R.id.et_score)

        llComment = holder.itemView.findViewById(R.id.ll_comment)
        tvCommented = holder.itemView.findViewById(R.id.tv_commented)


        rlText = holder.itemView.findViewById(R.id.rl_text)
        tvUnitScore = holder.itemView.findViewById(R.id.tv_unit_score)
        vSpilt = holder.itemView.findViewById(R.id.v_spilt)

        tvName.text = childAnswerList[position].stuName

        // Scoring is set up before content, and it runs for every row whatever kind of answer the
        // row holds.
        judgeEval(llComment,etScore,position)

        // A row with images shows only the photo strip; text and audio are filled in only when
        // showPhoto returns false.
        if (!showPhoto(position)) {
            showText(position)
            showAudio(ivAudio, position)
        }

        // Runs for every row regardless of the answer type, but only changes the view when a
        // comment exists.
        showComment(tvComment,position)

    }

    /**
     * An empty comment leaves the view unchanged. Otherwise the comment is formatted into the
     * wxd_031 string resource and rendered as HTML.
     */
    private fun showComment(tvComment:TextView,position: Int){
        val comment=childAnswerList[position].comment
        if (comment.isNotEmpty()){
            tvComment.text = Html.fromHtml(mActivity.resources.getString(R.string.wxd_031,comment))
        }

    }

    /**
     * State 3 gets a read-only score display. Every other state gets the editable score field
     * together with its listeners.
     */
    private fun judgeEval(llComment:LinearLayout,etScore:EditText,position: Int){
        when(childAnswerList[position].state){
            3->{
                notEval(position)//免评
            }
            else ->{
                eval(position)//有评分
                doEvalJob(llComment,etScore,position)
            }
        }

    }

    /**
     * A "U" item reads childAnswer, with null treated as empty; any other item reads stuAnswer.
     */
    private fun showText(position: Int) {
        var text= if (typeNo=="U"){
            childAnswerList[position].childAnswer?:""
        }else{
            childAnswerList[position].stuAnswer
        }

        // Only the part after the first "@|" is shown, so "a@|b@|c" displays "b".
        if (text.contains("@|")){
            text=text.split("@|")[1]
        }else{
            // This exact marker string is shown as a check mark instead of its raw text.
            if (text=="-1*|0*|"){
                text="√"
            }
        }

        // An empty answer, including one left empty after the "@|" split, shows a placeholder
        // text.
        if (text.isEmpty()) {
            tvText.text = "未填写"
        } else {
            tvText.text = text
        }
    }

    /**
     * Returns true when imagePath is non-empty. In that case the photo strip replaces the text
     * block and the caller skips text and audio.
     */
    private fun showPhoto(position: Int): Boolean {
        val strLocationTemp = childAnswerList[position].imagePath
        if (strLocationTemp.isEmpty()) {
            scView.visibility = View.GONE
            rvPhoto.visibility = View.GONE
            rlText.visibility = View.VISIBLE
            return false
        } else {
            scView.visibility = View.VISIBLE
            rvPhoto.visibility = View.VISIBLE
            rlText.visibility = View.GONE
        }

        // A new horizontal layout manager and a new PhotoAdapter are created on every bind of the
        // row.
        val manager = LinearLayoutManager(mActivity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        rvPhoto.layoutManager = manager
        photoAdapter = PhotoAdapter(mActivity)
        // The image count is one more than the number of "$、" separators, so "a$、b" yields 2
        // images.
        val lengthSum = ZenrerenUtils.getStringFrequency(strLocationTemp, "$、") + 1
        val list: MutableList<LocalMedia> = ArrayList()
        list.clear()
        if (lengthSum >= 1) {
            for (i in 0 until lengthSum) {
                val media = LocalMedia()
                // Each image URL is the OBS server-and-bucket base followed by the matching piece
                // returned by ZenrerenUtils.returnArray.
                media.path =
                    Ext.OBSINFO!!.serverWithBucket + ZenrerenUtils.returnArray(strLocationTemp, "$", 2)[i]
                list.add(i, media)
            }
        }
        photoAdapter.list = list
        // Photos are display-only here, so the delete icon is hidden and selection is capped at 9.
        photoAdapter.setShowDelectIcon(false)
        photoAdapter.selectMax = 9
        rvPhoto.adapter = photoAdapter
        return true
    }

    /**
     * These fields hold the views of the row bound most recently. Listeners that must keep
     * pointing at their own row capture locals or parameters instead of reading these fields.
     */
    private lateinit var ivAudio: ImageView
    private lateinit var tvName: TextView
    private lateinit var scView: NestedScrollView
    private lateinit var rvPhoto: RecyclerView
    private lateinit var tvText: TextView
    private lateinit var llAudio: LinearLayout
    private lateinit var photoAdapter: PhotoAdapter

    private lateinit var llScore: LinearLayout
    private lateinit var etScore: EditText
    private lateinit var tvNoScore: TextView

    private lateinit var llComment: LinearLayout
    private lateinit var tvComment: TextView
    private lateinit var tvCommented: TextView

    private lateinit var rlText: ConstraintLayout

    private lateinit var tvUnitScore: TextView
    private lateinit var vSpilt: View


    /**
     * When audioPath is set, the file is fetched through the AudioTracker and its expected local
     * path is recorded, so a later tap plays the local copy rather than the URL.
     */
    private fun showAudio(ivAudio: ImageView, position: Int) {

        val strPathTemp = childAnswerList[position].audioPath
        if (strPathTemp.isEmpty()) {
            llAudio.visibility = View.GONE
            audioPaths[position] = ""
        } else {
            llAudio.visibility = View.VISIBLE
            val audioUrl = Ext.OBSINFO!!.serverWithBucket + strPathTemp
            // The file name is the last URL segment, so ".../rec/x.mp3" saves as "x.mp3" in the
            // app's external audio folder.
            val nameIndex = audioUrl.lastIndexOf("/") + 1
            val audioName = audioUrl.substring(nameIndex)
            audioPaths[position] = Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.zenreren.znbkxx.teacher/files/audio/" + audioName
            mAudioTracker?.downLoadAudio(audioUrl, audioName)
            ivAudio.setImageResource(R.drawable.anim_laba)
            // This cast requires R.drawable.anim_laba to be an animation-list drawable.
            animationDrawable[position] = ivAudio.drawable as AnimationDrawable

            // Tapping the speaker starts this row's animation and playback, then stops every other
            // row's animation and rewinds it to frame 0.
            ivAudio.setOnClickListener { _ ->
                if (audioPaths[position].isNotEmpty()) {
                    animationDrawable[position]?.start()
                    mAudioTracker?.setMFilePath(audioPaths[position])
                    mAudioTracker?.start()
                    childAnswerList.forEachIndexed { index, _ ->
                        if (index != position) {
                            if (animationDrawable[index] != null) {
                                animationDrawable[index]!!.selectDrawable(0)
                                animationDrawable[index]!!.stop()
                            }

                        }
                    }
                }
                // The play listener is replaced on every tap, so when playback finishes only the
                // row tapped last has its animation reset.
                mAudioTracker?.setPlayListener(object : AudioTracker.PlayListener {
                    override fun playStart() {

                    }

                    override fun playPrepare() {

                    }

                    override fun playFinish() {
                        // playFinish may be called off the main thread, so the animation is reset
                        // on the UI thread.
                        mActivity.runOnUiThread {
                            animationDrawable[position]!!.selectDrawable(0)
                            animationDrawable[position]?.stop()
                        }
                    }
                })
            }
        }
    }


    /**
     * Used for state 3 rows: the score input is hidden and the score appears as plain text in the
     * green "commented" style.
     */
    private fun notEval(position: Int){
        llScore.visibility=View.GONE
        tvNoScore.visibility=View.VISIBLE

        llComment.background=mActivity.resources.getDrawable(R.drawable.bg_comment_view)
        tvCommented.visibility=View.VISIBLE
        etScore.background=mActivity.resources.getDrawable(R.drawable.rectangle_edit_green)
        vSpilt.background=mActivity.resources.getDrawable(R.drawable.aibk_green_dash_line)


        // With the "#,##0.0" pattern a total of 5 shows as "5.0" and 1234.5 as "1,234.5".
        // evalScore is printed as the BigDecimal's own string.
        val df = DecimalFormat("#,##0.0")
        tvNoScore.text= "${childAnswerList[position].evalScore} 分(满分${df.format(childAnswerList[position].totalScore)}分)"
    }


    private fun eval(position: Int){
        tvNoScore.visibility=View.GONE
        llScore.visibility=View.VISIBLE
        // States 0 and 1 get the blue style with the commented label hidden; any other state gets
        // the green style.
        if (childAnswerList[position].state==0||childAnswerList[position].state==1){
            llComment.background=mActivity.resources.getDrawable(R.drawable.bg_uncomment_view)
            tvCommented.visibility=View.GONE
            etScore.background=mActivity.resources.getDrawable(R.drawable.rectangle_edit_blue)
            vSpilt.background=mActivity.resources.getDrawable(R.drawable.aibk_blue_dash_line)
        }else{
            llComment.background=mActivity.resources.getDrawable(R.drawable.bg_comment_view)
            tvCommented.visibility=View.VISIBLE
            etScore.background=mActivity.resources.getDrawable(R.drawable.rectangle_edit_green)
            vSpilt.background=mActivity.resources.getDrawable(R.drawable.aibk_green_dash_line)
        }

        val df = DecimalFormat("#,##0.0")
        // The field is seeded with the saved score at one decimal place, so 3 appears as "3.0".
        etScore.setText(df.format(childAnswerList[position].evalScore).toString())
        tvUnitScore.text="分(满分${df.format(childAnswerList[position].totalScore)}分)"
    }

    /**
     * score holds the last value the teacher typed, and the text, focus and editor listeners below
     * all share it. It starts as the saved evalScore.
     */
    private fun doEvalJob(llComment:LinearLayout,etScore:EditText,position: Int){
        var score: BigDecimal = childAnswerList[position].evalScore
        // Copies of the current row's views are kept so the focus listener still styles this row
        // after the shared fields move on to another row.
        val rowTvCommented = tvCommented
        val rowVSpilt = vSpilt
        etScore.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Each non-empty edit is parsed to one decimal place; a lone "." counts as 0.0.
                if (s.toString().isNotEmpty()) {
                    score = if (s.toString() == ".") {
                        BigDecimal.ZERO.setScale(1, RoundingMode.HALF_UP)
                    } else {
                        BigDecimal(s.toString()).setScale(1, RoundingMode.HALF_UP)
                    }

                    // A value above totalScore is capped to totalScore and a toast is shown; with
                    // a total of 5, typing 7 leaves score at 5.0.
                    if (childAnswerList[position].totalScore.compareTo(score)==-1) {
                        score =childAnswerList[position].totalScore.setScale(1, RoundingMode.HALF_UP)
                        MyToast.showToast("最大数值不得超于分值")
                    }

                    // Only multiples of 0.5 are saved: 2.5 gives 25, and 25 mod 5 is 0, so it is
                    // saved; 2.3 gives 23, remainder 3, so it is not.
                    if (score.multiply(BigDecimal.valueOf(10)).divideAndRemainder(BigDecimal.valueOf(5))[1].compareTo(
                            BigDecimal.ZERO
                        ) == 0
                    ) {
                        //修改分数
                        childAnswerList[position].evalScore = score
                        saveData(position)
                    }
                }
            }

        })

        // Lifting the finger toggles the soft keyboard. Returning false lets the EditText still
        // handle the touch for focus and cursor placement.
        etScore.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val systemService =
                    mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                systemService.toggleSoftInput(
                    InputMethodManager.SHOW_IMPLICIT,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            return@setOnTouchListener false
        }
        // Gaining focus marks the row as scored (state 2) and switches it to the green style.
        // Losing focus reverts a score that is not a multiple of 0.5 to the last saved value.
        etScore.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                //获取焦点
                mActivity.isChange = true
                // Focusing the field is enough to mark the row as scored. The activity is flagged
                // as changed even if the value is never edited.
                childAnswerList[position].state=2
                llComment.background=mActivity.resources.getDrawable(R.drawable.bg_comment_view)
                rowTvCommented.visibility=View.VISIBLE
                etScore.background=mActivity.resources.getDrawable(R.drawable.rectangle_edit_green)
                rowVSpilt.background=mActivity.resources.getDrawable(R.drawable.aibk_green_dash_line)
            } else {
                //失去焦点
                if (score.multiply(BigDecimal.valueOf(10)).divideAndRemainder(BigDecimal.valueOf(5))[1].compareTo(
                        BigDecimal.ZERO
                    ) != 0
                ) {
                    MyToast.showToast("请输入0.5的倍数!")
                    // The value falls back to the score saved most recently, which is the last
                    // multiple of 0.5 entered.
                    score = childAnswerList[position].evalScore
                }

                // Rewriting the text fires afterTextChanged again, which saves the value when it
                // is a multiple of 0.5.
                etScore.setText(score.toString())
            }
        }
        // The IME "next" action is consumed with a toast so focus does not move; other actions
        // fall through to the default handling.
        etScore.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                MyToast.showToast("此功能已禁用!")
                return@OnEditorActionListener true
            }
            false
        })
    }


    /**
     * Copies this row's score and state into every evalBody answer whose stuID and quesID match
     * the row, then recomputes that answer's total.
     */
    private fun saveData(position: Int) {

        //保存数据到evalBody
        for (i in 0 until mActivity.evalBody.quesList.size) {
            // stuAnswerList is asserted non-null for every question in evalBody.
            for (j in 0 until mActivity.evalBody.quesList[i].stuAnswerList!!.size) {
                val mark = mActivity.evalBody.quesList[i].stuAnswerList!![j]
                if (mark.stuID == childAnswerList[position].stuId && mark.quesID == childAnswerList[position].quesID) {
                    for (k in mark.childAnswerList.indices) {
                        //题目
                        if (mark.childAnswerList[k].sortIndexType == 0) {
                            // A child of sortIndexType 0 is scored as a whole, so its score is
                            // split evenly across its items.
                            if (mark.childAnswerList[k].childIndex == childAnswerList[position].childIndex) {
                                mark.childAnswerList[k].evalScore =
                                    childAnswerList[position].evalScore
                                mark.childAnswerList[k].state =
                                    childAnswerList[position].state
                                // scoreRate is the score divided by the total, to 2 places: 3.0
                                // out of 5 gives 0.60.
                                mark.childAnswerList[k].scoreRate = childAnswerList[position].evalScore.divide(childAnswerList[position].totalScore,2,RoundingMode.HALF_UP)
                                for (xx in mark.childAnswerList[k].itemList.indices) {
                                    // Each item gets an equal share to 2 places, so 3.0 over 4
                                    // items gives 0.75 each, and the 0.60 rate gives 0.15 each.
                                    mark.childAnswerList[k].itemList[xx].evalScore = mark.childAnswerList[k].evalScore.divide(
                                        BigDecimal.valueOf(
                                            mark.childAnswerList[k].itemList.size.toLong()
                                        ), 2, RoundingMode.HALF_UP
                                    ).setScale(2, RoundingMode.HALF_UP)
                                    mark.childAnswerList[k].itemList[xx].state =
                                        childAnswerList[position].state
                                    mark.childAnswerList[k].itemList[xx].scoreRate = mark.childAnswerList[k].scoreRate.divide(  BigDecimal.valueOf(
                                        mark.childAnswerList[k].itemList.size.toLong()
                                    ),2,RoundingMode.HALF_UP)
                                }
                            }
                        } else {
                            // For "U" items this row stands for a whole child, matched by
                            // childIndex alone.
                            if (typeNo == "U") {
                                if (mark.childAnswerList[k].childIndex == childAnswerList[position].childIndex) {
                                    mark.childAnswerList[k].evalScore =
                                        childAnswerList[position].evalScore
                                    mark.childAnswerList[k].state =
                                        childAnswerList[position].state
                                    mark.childAnswerList[k].scoreRate = childAnswerList[position].evalScore.divide(childAnswerList[position].totalScore,2,RoundingMode.HALF_UP)
                                }
                            } else {
                                // Otherwise this row stands for one item, matched by both
                                // childIndex and itemIndex; only that item changes.
                                for (xx in mark.childAnswerList[k].itemList.indices) {
                                    if (mark.childAnswerList[k].itemList[xx].childIndex == childAnswerList[position].childIndex&&
                                        mark.childAnswerList[k].itemList[xx].itemIndex == childAnswerList[position].itemIndex
                                    ) {
                                        mark.childAnswerList[k].itemList[xx].evalScore =
                                            childAnswerList[position].evalScore
                                        mark.childAnswerList[k].itemList[xx].state =
                                            childAnswerList[position].state
                                        mark.childAnswerList[k].itemList[xx].scoreRate = childAnswerList[position].evalScore.divide(childAnswerList[position].totalScore,2,RoundingMode.HALF_UP)
                                    }
                                }
                            }
                        }


                    }
                    // The question's score is the sum of its children's: a child's own score when
                    // it is marked whole (or for "U"), else the sum of its items' scores.
                    mark.evalScore = mark.childAnswerList.sumOf { if (it.sortIndexType == 0 || typeNo == "U") it.evalScore else it.itemList.sumOf { item -> item.evalScore } }
                }
                // Stores the entry back at the same index of stuAnswerList.
                mActivity.evalBody.quesList[i].stuAnswerList!![j] = mark
            }

        }


    }

    /**
     * There is one row per child answer.
     */
    override fun getItemCount(): Int {
        return childAnswerList.size
    }

    /**
     * The id is the row's position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClickPlay(position: Int, path: String)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }




    /**
     * Null until setChangeListener is called.
     */
    private var changeListener:ChangeListener?=null
    fun setChangeListener(changeListener:ChangeListener){
        this.changeListener=changeListener
    }




}
