/*
 * Shows each entry of childAnswerList as a marking row. A row has the student name, the answer
 * images or else the answer text and an audio clip, the comment with a link to
 * CompositionCommentActivity, and a score box. onBindViewHolder first looks up the row's views
 * into the shared lateinit fields and then calls helpers that read those fields, so the helpers
 * act on the row of the latest bind. A typed score is rounded to one decimal and capped at
 * totalScore. When it is a multiple of 0.5 it is stored in the ItemXMark and copied by saveData
 * into the matching entries of mActivity.evalBody. Audio is downloaded through mAudioTracker at
 * bind time and played from a local path kept in audioPaths, with one AnimationDrawable per row
 * started and stopped around playback.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.aibkMarkZw

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Environment
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioTracker
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerAdapter
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseRecyclerViewHolder
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ItemXMark
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.AibkQuesMarkActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.ChangeListener
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.ZwPhotoAdapter
import com.zenreren.znbkxx.teacher.ui.activity.CompositionCommentActivity
import com.zenreren.znbkxx.teacher.utils.GlideEngine
import com.zenreren.znbkxx.teacher.utils.ZenrerenUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * mAudioTracker may be null, and every download and playback call goes through ?. so nothing plays
 * then; typeNo equal to "f" makes saveData give every item the full score instead of an even
 * share.
 */
class MarkFragmentZwChildView(private val mActivity: AibkQuesMarkActivity, private var mAudioTracker: AudioTracker? = null, val childAnswerList: List<ItemXMark>, private val typeNo: String) :
        KBaseRecyclerAdapter() {

    private lateinit var tvName: TextView
    private lateinit var ivAudio: ImageView
    private lateinit var tvText: TextView
    private lateinit var scView: NestedScrollView
    private lateinit var tvComment: TextView
    private lateinit var tvNoScore: TextView
    private lateinit var etScore: EditText
    private lateinit var rlText: ConstraintLayout
    private lateinit var rvPhoto: RecyclerView
    private lateinit var photoAdapter: ZwPhotoAdapter
    private lateinit var llScore: LinearLayout
    private lateinit var llComment: LinearLayout

    private var changeListener: ChangeListener? = null

    /**
     * Gets one entry per setAudioList call, an empty string for rows without audio; showAudio
     * reads it by position and skips playback on an empty entry.
     */
    private val audioPaths: ArrayList<String> = ArrayList<String>()
    /**
     * Holds one slot per row, filled by showAudio; rows without audio stay null and are skipped
     * when other animations are reset.
     */
    private var animationDrawable = arrayOfNulls<AnimationDrawable>(childAnswerList.size)
    private lateinit var tvUnitScore: TextView
    private lateinit var vSpilt: View
    private lateinit var tvCommented: TextView
    private lateinit var llAudio: LinearLayout
    private lateinit var ivaudio2: ImageView


    interface OnItemClickListener {
        fun onItemClickPlay(position: Int, path: String)
    }

    /**
     * Using the position as view type gives every row its own type, so no two rows share a view
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The view lookups must come before the helpers, because judgeEval, showPhoto, showText and
     * showAudio read the fields set here rather than the holder.
     */
    override fun onBindViewHolder(holder: KBaseRecyclerViewHolder, position: Int) {


        tvName = holder.itemView.findViewById(R.id.tv_name)
        llAudio = holder.itemView.findViewById(R.id.ll_audio)
        ivAudio = holder.itemView.findViewById(R.id.iv_audio)
        ivaudio2 = holder.itemView.findViewById(R.id.iv_audio2)
        scView = holder.itemView.findViewById(R.id.sc_view)
        rvPhoto = holder.itemView.findViewById(R.id.rv_photo)
        tvText = holder.itemView.findViewById(R.id.tv_text)
        tvComment = holder.itemView.findViewById(R.id.tv_comment)
        tvNoScore = holder.itemView.findViewById(R.id.tv_no_score)
        llScore = holder.itemView.findViewById(R.id.ll_score)
        etScore = holder.itemView.findViewById(R.id.et_score)
        llComment = holder.itemView.findViewById(R.id.ll_comment)
        rlText = holder.itemView.findViewById(R.id.rl_text)
        tvUnitScore = holder.itemView.findViewById(R.id.tv_unit_score)
        tvName.text = childAnswerList[position].stuName
        vSpilt = holder.itemView.findViewById(R.id.v_spilt)
        tvCommented = holder.itemView.findViewById(R.id.tv_commented)
        // Appends this row's local audio path to audioPaths; the click handler made in showAudio
        // reads it later.
        setAudioList(position)
        judgeEval(llComment, etScore, position)
        // Images win: text and audio are filled only when the row has no imagePath.
        if (!showPhoto(position)) {
            showText(position)
            showAudio(ivAudio, position)
        }
        showComment(tvComment, position)
    }

    /**
     * Does nothing for an empty comment; otherwise builds "【评语】" + comment + "批改详情>>" with two
     * clickable spans and enables link clicks on tvComment.
     */
    private fun showComment(tvComment: TextView, position: Int) {
        if (childAnswerList[position].comment.isNotEmpty()) {
            var commentText = "【评语】${childAnswerList[position].comment}批改详情>>"
            var linkStart = commentText.indexOf("批改详情>>")
            val preNum = commentText.indexOf("【评语】")

            val ss = SpannableString(commentText)
            tvComment.setHintTextColor(Color.TRANSPARENT)
            // Reads paperId from the activity and the row's quesID and stuId at click time, then
            // opens CompositionCommentActivity with them.
            val linkSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    avoidHintColor(textView)
                    tvComment.setHintTextColor(Color.TRANSPARENT)
                    val paperId = mActivity.paperId
                    val quesId = childAnswerList[position].quesID
                    val stuId = childAnswerList[position].stuId
                    CompositionCommentActivity.launch(mActivity, paperId, quesId, stuId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#00afff")
                    ds.isUnderlineText = false
                }
            }

            // The span covers the 6 characters of "批改详情>>". For comment "好", commentText is
            // "【评语】好批改详情>>", so the link spans 5 to 11 and the label spans 0 to 4.
            ss.setSpan(linkSpan, linkStart, linkStart + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The label span only clears the tap highlight, so tapping the label opens nothing.
            val labelSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    avoidHintColor(textView)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#ff8203")
                    ds.isUnderlineText = false
                }
            }
            // preNum is 0 because commentText starts with the label, so this covers the four label
            // characters.
            ss.setSpan(labelSpan, preNum, preNum + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            tvComment.text = ss
            // ClickableSpan.onClick is only delivered when the TextView has LinkMovementMethod
            // set.
            tvComment.movementMethod = LinkMovementMethod.getInstance()

        }
    }

    /**
     * A transparent highlight color keeps the tapped span from showing a selection background.
     */
    private fun avoidHintColor(textView: View) {
        if (textView is TextView) {
            textView.highlightColor = mActivity.resources.getColor(R.color.transparent)
        }
    }

    /**
     * State 3 shows the score as fixed text with no listeners; any other state shows the editable
     * box and attaches the input handlers in doEvalJob.
     */
    private fun judgeEval(llComment: LinearLayout, etScore: EditText, position: Int) {
        if (childAnswerList[position].state == 3) {
            notEval(position)
        } else {
            eval(position)
            doEvalJob(llComment, etScore, position)
        }
    }

    /**
     * Returns true when images are shown; the caller then skips text and audio.
     */
    private fun showPhoto(position: Int): Boolean {
        if (childAnswerList[position].imagePath.isEmpty()) {
            scView.visibility = View.GONE
            rvPhoto.visibility = View.GONE
            rlText.visibility = View.VISIBLE
            return false
        } else {
            scView.visibility = View.VISIBLE
            rvPhoto.visibility = View.VISIBLE
            rlText.visibility = View.GONE
            // Lays the answer images out in three columns.
            val manager = GridLayoutManager(mActivity, 3)
            rvPhoto.layoutManager = manager
            photoAdapter = ZwPhotoAdapter(mActivity)
            //显示学生答题截图
            val size = ZenrerenUtils.getStringFrequency(childAnswerList[position].imagePath, "|") + 1
            val selectList = ArrayList<LocalMedia>()
            selectList.clear()
            if (size >= 1) {
                for (i in 0 until size) {
                    val localMedia = LocalMedia()
                    // Each image URL is serverWithBucket followed by the i-th piece of imagePath
                    // split at "|"; the !! throws if Ext.OBSINFO is null.
                    localMedia.path = Ext.OBSINFO!!.serverWithBucket + ZenrerenUtils.returnArray(childAnswerList[position].imagePath, "|", 1)[i]
                    selectList.add(i, localMedia)
                }
            }
            photoAdapter.list = selectList
            photoAdapter.setShowDelectIcon(false)
            photoAdapter.setSelectMax(9)
            photoAdapter.setOnItemClickListener(object : ZwPhotoAdapter.OnItemClickListener {
                // This position is the index of the tapped image in selectList, not the row
                // position.
                override fun onItemClick(position: Int, v: View?) {
                    if (selectList.size > 0) {
                        val media = selectList[position]
                        val pictureType = media.mimeType
                        // Only media whose mimeType contains "image" opens the full-screen
                        // preview, starting at the tapped image.
                        if (pictureType.contains("image")) {
                            PictureSelector.create(mActivity)
                                    .themeStyle(R.style.picture_default_style) // xml设置主题
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .openExternalPreview(position, selectList)
                        }
                    }
                }

            })
            rvPhoto.adapter = photoAdapter
            return true
        }

    }

    /**
     * Starts the download as soon as the row is bound, so the file can be local before the user
     * taps play.
     */
    private fun setAudioList(position: Int) {
        if (childAnswerList[position].audioPath.isEmpty()) {
            audioPaths.add("")
        } else {
            val url = Ext.OBSINFO!!.serverWithBucket + childAnswerList[position].audioPath
            // The file name is the part after the last "/": for audioPath "a/b/c.mp3" it is
            // "c.mp3".
            val startPos = url.lastIndexOf("/") + 1
            val fileName = url.substring(startPos)
            mAudioTracker?.downLoadAudio(url, fileName)


            // Playback reads from this app-specific external path under the same file name, so it
            // must match where downloadAudio writes the file.
            val path = (Environment.getExternalStorageDirectory().absolutePath.toString()
                    + "/Android/data/com.zenreren.znbkxx.teacher/files/audio/" + fileName)
            audioPaths.add(path)
        }
    }

    private fun showAudio(ivAudio: ImageView, position: Int) {
        if (childAnswerList[position].audioPath.isEmpty()) {
            llAudio.visibility = View.GONE
        } else {
            llAudio.visibility = View.VISIBLE
            ivAudio.setImageResource(R.drawable.anim_laba)
            // The cast throws unless anim_laba inflates to an AnimationDrawable; the drawable is
            // kept per position so other rows can reset it.
            animationDrawable[position] = ivAudio.drawable as AnimationDrawable
            ivAudio.setOnClickListener {
                if (audioPaths[position].isNotEmpty()) {
                    animationDrawable[position]?.start()

                    mAudioTracker?.setMFilePath(audioPaths[position])
                    mAudioTracker?.start()

                    //设置位置恢复
                    val length = childAnswerList.size
                    // Sets every other row's animation back to frame 0 and stops it, so only the
                    // clicked row animates.
                    for (i in 0 until length) {
                        if (i != position) {
                            if (animationDrawable[i] != null) {
                                animationDrawable[i]!!.selectDrawable(0)
                                animationDrawable[i]!!.stop()
                            }
                        }
                    }

                }

                // The listener is replaced on every click, so playFinish resets the row clicked
                // last.
                mAudioTracker?.setPlayListener(object : AudioTracker.PlayListener {
                    override fun playStart() {}
                    override fun playPrepare() {}
                    override fun playFinish() {
                        // Posted to the UI thread so the drawable is changed there, whatever
                        // thread calls playFinish.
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
     * Empty answers show the placeholder "未填写"; otherwise the stored HTML is rendered as styled
     * text.
     */
    private fun showText(position: Int) {
        if (childAnswerList[position].stuAnswer.isEmpty()) {
            tvText.text = "未填写"
        } else {
            tvText.text = Html.fromHtml(childAnswerList[position].stuAnswer)
        }
    }

    /**
     * Example: evalScore 8.5 and totalScore 10 give "8.5 分(满分10.0分)"; the total goes through
     * "#,##0.0", the score through BigDecimal.toString.
     */
    private fun notEval(position: Int) {
        llScore.visibility = View.GONE
        tvNoScore.visibility = View.VISIBLE
        llComment.background = mActivity.resources.getDrawable(R.drawable.bg_comment_view)
        tvCommented.visibility = View.VISIBLE
        etScore.background = mActivity.resources.getDrawable(R.drawable.rectangle_edit_green)
        vSpilt.background = mActivity.resources.getDrawable(R.drawable.aibk_green_dash_line)
        tvNoScore.text = "${childAnswerList[position].evalScore} 分(满分" +
                "${DecimalFormat("#,##0.0").format(childAnswerList[position].totalScore)}分)"
    }

    /**
     * States 0 and 1 get the blue style with tvCommented hidden; every other state reaching here
     * gets the green style with tvCommented shown.
     */
    private fun eval(position: Int) {
        tvNoScore.visibility = View.GONE
        llScore.visibility = View.VISIBLE

        if (childAnswerList[position].state == 0 || childAnswerList[position].state == 1) {
            llComment.background = mActivity.resources.getDrawable(R.drawable.bg_uncomment_view)
            tvCommented.visibility = View.GONE
            etScore.background = mActivity.resources.getDrawable(R.drawable.rectangle_edit_blue)
            vSpilt.background = mActivity.resources.getDrawable(R.drawable.aibk_blue_dash_line)
        } else {
            llComment.background = mActivity.resources.getDrawable(R.drawable.bg_comment_view)
            tvCommented.visibility = View.VISIBLE
            etScore.background = mActivity.resources.getDrawable(R.drawable.rectangle_edit_green)
            vSpilt.background = mActivity.resources.getDrawable(R.drawable.aibk_green_dash_line)
        }
        // The box is filled before doEvalJob attaches this row's watcher, so the prefill does not
        // pass through it.
        etScore.setText("${DecimalFormat("#,##0.0").format(childAnswerList[position].evalScore)}")

        tvUnitScore.text = "分(满分${DecimalFormat("#,##0.0").format(childAnswerList[position].totalScore)}分)"
    }


    /**
     * 进入填写评分
     */
    private fun doEvalJob(llComment: LinearLayout, etScore: EditText, position: Int) {
        // score is shared by the text watcher and the focus listener: the watcher updates it while
        // typing and the focus listener checks it on leaving.
        var score = childAnswerList[position].evalScore
        // Local copies keep the listener callbacks styling this row even after the fields point at
        // a later row's views.
        val rowTvCommented = tvCommented
        val rowVSpilt = vSpilt
        etScore.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text changes nothing, so clearing the box keeps the previous evalScore.
                if (s.toString().isNotEmpty()) {
                    if (s.toString() == ".") {
                        score = BigDecimal.ZERO.setScale(1, RoundingMode.HALF_UP)
                    } else {
                        score = BigDecimal(s.toString()).setScale(1, RoundingMode.HALF_UP)
                    }

                    // Example: with totalScore 10, typing "12" sets score to 10.0 and shows the
                    // toast.
                    if (childAnswerList[position].totalScore.compareTo(score) == -1) {
                        score = childAnswerList[position].totalScore.setScale(1, RoundingMode.HALF_UP)
                        MyToast.showToast("最大数值不得超于分值")
                    }
                    // Multiplying by 10 and taking the remainder mod 5 tests for a multiple of
                    // 0.5: 7.5 gives 75 % 5 = 0 and is saved, 7.3 gives 73 % 5 = 3 and is not.
                    var remainderSign = score.multiply(BigDecimal.valueOf(10L)).divideAndRemainder(BigDecimal.valueOf(5L))[1].compareTo(BigDecimal.ZERO)
                    if (remainderSign == 0) {
                        childAnswerList[position].evalScore = score
                        saveData(position)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Returning false lets the EditText still handle the touch itself (focus, cursor) after
        // the keyboard is toggled on ACTION_UP.
        etScore.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.action == MotionEvent.ACTION_UP) {
                    //显示输入法
                    val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
                }
                return false
            }
        })

        // Focusing marks the activity changed, sets the row's state to 2 and switches to the green
        // style before anything is typed.
        etScore.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    mActivity.isChange = true
                    childAnswerList[position].state = 2

                    llComment.background = mActivity.resources.getDrawable(R.drawable.bg_comment_view)
                    rowTvCommented.visibility = View.VISIBLE
                    etScore.background = mActivity.resources.getDrawable(R.drawable.rectangle_edit_green)
                    rowVSpilt.background = mActivity.resources.getDrawable(R.drawable.aibk_green_dash_line)
                } else {
                    // On leaving, a score that is not a multiple of 0.5 reverts to the last saved
                    // evalScore; e.g. 7.3 falls back to the stored 7.5.
                    var remainderSign = score.multiply(BigDecimal.valueOf(10L)).divideAndRemainder(BigDecimal.valueOf(5L))[1].compareTo(BigDecimal.ZERO)
                    if (remainderSign != 0) {
                        MyToast.showToast("请输入0.5的倍数!")
                        score = childAnswerList[position].evalScore
                    }
                    // This setText fires the text watcher again, which re-saves the shown value
                    // when it passes the 0.5 check.
                    etScore.setText("${score}")
                }
            }
        })

        // Consumes the "next" IME action with a toast, so focus does not move to the next field.
        etScore.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                MyToast.showToast("此功能已禁用!")
                true
            } else {
                false
            }
        }
    }

    /**
     * Finds every stuAnswerList entry in mActivity.evalBody whose stuID and quesID match this row
     * and copies the row's evalScore and state into it.
     */
    private fun saveData(position: Int) {
        var evalBody = mActivity.evalBody
        for (i in 0 until evalBody.quesList.size) {
            for (j in 0 until evalBody.quesList[i].stuAnswerList!!.size) {
                val stuAnswerMark = evalBody.quesList[i].stuAnswerList!![j]
                if (stuAnswerMark.stuID == childAnswerList[position].stuId && stuAnswerMark.quesID == childAnswerList[position].quesID) {
                    for (k in 0 until stuAnswerMark.childAnswerList.size) {
                        // With sortIndexType 0, the child matching childIndex takes the whole
                        // score and its items are filled from it; otherwise only the item matching
                        // both childIndex and itemIndex is updated.
                        if (stuAnswerMark.childAnswerList[k].sortIndexType == 0) {
                            if (stuAnswerMark.childAnswerList[k].childIndex == childAnswerList[position].childIndex) {
                                stuAnswerMark.childAnswerList[k].evalScore = childAnswerList[position].evalScore
                                stuAnswerMark.childAnswerList[k].state = childAnswerList[position].state
                                // scoreRate is evalScore / totalScore to two places, HALF_UP: 6 of
                                // 10 gives 0.60.
                                stuAnswerMark.childAnswerList[k].scoreRate = childAnswerList[position].evalScore.divide(childAnswerList[position].totalScore, 2, BigDecimal.ROUND_HALF_UP)
                                for (l in 0 until stuAnswerMark.childAnswerList[k].itemList.size) {
                                    // With typeNo "f" each item gets the full score and total;
                                    // otherwise both are split evenly, e.g. score 6 and total 10
                                    // over 4 items give 1.50 and 2.50 per item.
                                    stuAnswerMark.childAnswerList[k].itemList[l].evalScore = if (typeNo == "f") childAnswerList[position].evalScore else childAnswerList[position].evalScore.divide(BigDecimal
                                            .valueOf(stuAnswerMark.childAnswerList[k].itemList.size.toLong()), 2, BigDecimal.ROUND_HALF_UP)
                                    stuAnswerMark.childAnswerList[k].itemList[l].state = childAnswerList[position].state
                                    if (typeNo == "f") {
                                        stuAnswerMark.childAnswerList[k].itemList[l].totalScore = childAnswerList[position].totalScore
                                    } else {
                                        stuAnswerMark.childAnswerList[k].itemList[l].totalScore = childAnswerList[position].totalScore.divide(BigDecimal
                                                .valueOf(stuAnswerMark.childAnswerList[k].itemList.size.toLong()), 2, BigDecimal.ROUND_HALF_UP)
                                    }
                                    stuAnswerMark.childAnswerList[k].itemList[l].scoreRate = stuAnswerMark.childAnswerList[k].scoreRate
                                }
                            }
                        } else {
                            for (l in 0 until stuAnswerMark.childAnswerList[k].itemList.size) {
                                if (stuAnswerMark.childAnswerList[k].itemList[l].childIndex == childAnswerList[position].childIndex && stuAnswerMark.childAnswerList[k].itemList[l].itemIndex == childAnswerList[position].itemIndex) {
                                    stuAnswerMark.childAnswerList[k].itemList[l].evalScore = childAnswerList[position].evalScore
                                    stuAnswerMark.childAnswerList[k].itemList[l].state = childAnswerList[position].state
                                    stuAnswerMark.childAnswerList[k].itemList[l].scoreRate = childAnswerList[position].evalScore.divide(childAnswerList[position].totalScore, 2, BigDecimal.ROUND_HALF_UP)
                                }

                            }

                        }
                    }
                }

            }

        }
    }

    override fun getItemCount(): Int {
        return childAnswerList.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setChangeListener(changeListener: ChangeListener) {
        this.changeListener = changeListener
    }

    /**
     * Inflates layout_mark with the parent for layout params but unattached, as RecyclerView adds
     * the view itself.
     */
    override fun getHolderView(parent: ViewGroup?, position: Int): View {
        return LayoutInflater.from(mActivity).inflate(R.layout.layout_mark, parent, false)
    }
}
