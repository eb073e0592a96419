/*
 * Previews a saved templet and lets the user edit it into a custom templet, then save it as a new
 * templet or replace the old one. The `launch` method passes the templet's ID, type and summary
 * figures as intent extras. `initData` reads them and loads the templet's question types, which
 * `showPreviewView` turns one by one into the shared `customTemplet` shown in a drag-sortable
 * RecyclerView. A second request fills `templetSelectedTypeListInfor`, which the add and revise
 * dialogs read and which `initCustomQuesType` resets after each dialog. Every add or revise
 * recomputes the title totals from `customTemplet`, and both save buttons run the same name and
 * answer-time checks before sending it as JSON.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkPreviewTemplet

import android.content.Intent
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.AibkCustomTempletAdapter
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.CustomQuesTypeInfor
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.CustomTemplet
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.jsonHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogTempletQuesTypeChoose
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogTempletQuesTypeRevise
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.MyItemTouchHelperCallback
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.OnStartDragListener
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.SwipeMenuLayout
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TemplateTypeListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletSelectedTypeListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.help.KeyboardStateObserverHelp
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.BamTextView
import com.zenreren.znbkxx.teacher.widget.MarqueeTextView
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

/**
 * Acts as the click handler for its four buttons and as the `OnStartDragListener` the adapter
 * calls to begin a drag.
 */
class AibkTempletPreviewActivity : KBaseActivity(), View.OnClickListener, OnStartDragListener {

    /**
     * Filled from the "TempletType" extra, sent to `getSelectedTypeList`, and written into every
     * templet built by `jsonHelp.getCustomTemplet`.
     */
    private var templetType = 0
    private var templetId = ""
    private var templetName = ""
    /**
     * `typeCount`, `itemCount` and `fullScore` feed only the first title line in
     * `showPreviewView`. After any add or revise, the title is recomputed from `customTemplet`
     * instead.
     */
    private var typeCount = 0
    private var itemCount = 0
    private var fullScore = 0.0
    /**
     * Initial suggested answer time. `showPreviewView` writes it into EdtSuggestAnswerTime and
     * then parses it back from that field.
     */
    private var answerLength = 0
    private val mViewModel: MarkViewModel by viewModel()
    private var mItemTouchHelper: ItemTouchHelper? = null
    private var mCustomTempletAdapter: AibkCustomTempletAdapter? = null
    /**
     * Question-type options used by the add and revise dialogs. They are dereferenced with `!!`,
     * so those dialogs can open only after `getSelectedTypeList` has succeeded.
     */
    var templetSelectedTypeListInfor: TempletSelectedTypeListInfor? = null
    /**
     * Question types of the templet being previewed, as returned by `getTempletTypeList`;
     * `showPreviewView` reads them with `!!`.
     */
    var templateTypeListInfor: TemplateTypeListInfor? = null
    /**
     * The templet being edited, shared by the adapter, the dialogs and both save paths. It stays
     * null until at least one question type has been added, and every save path checks for that
     * null.
     */
    var customTemplet: CustomTemplet? = null

    override fun setLayout(): Int {
        return R.layout.aibk_activity_template_preview
    }

    /**
     * Wires the buttons, normalises the answer-time field when the keyboard hides, and requests
     * the selectable question types. On success it clears their selection state through
     * `initCustomQuesType`.
     */
    override fun initView() {
        findViewById<BamImageView>(R.id.IvBack).setOnClickListener(this)
        findViewById<BamTextView>(R.id.TvSaveCustomTempletAnother).setOnClickListener(this)
        findViewById<BamTextView>(R.id.TvSaveCustomTemplet).setOnClickListener(this)
        findViewById<BamButton>(R.id.BtnListTemplateAdd).setOnClickListener(this)
        KeyboardStateObserverHelp
            .getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(
                object : KeyboardStateObserverHelp.OnKeyboardVisibilityListener {
                    override fun onKeyboardShow() {

                    }

                    // Normalises the suggested answer time when the keyboard closes, so "-30"
                    // becomes "30". An empty or non-numeric field is left as it is.
                    override fun onKeyboardHide() {
                        val edtSuggestAnswerTime = findViewById<EditText>(R.id.EdtSuggestAnswerTime)
                        val absSuggestAnswerTime = abs(edtSuggestAnswerTime.text.toString().toIntOrNull() ?: return)
                        findViewById<EditText>(R.id.EdtSuggestAnswerTime)
                            .setText("$absSuggestAnswerTime")
                    }
                }
            )

        // Uses the `templetType` field as it stands when `initView` runs. The loading overlay
        // appears on subscribe and is not hidden in this callback.
        mViewModel
            .getSelectedTypeList(templetType)
            .doOnSubscribe {
                findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.VISIBLE
            }
            .bindLifeCycle(this)
            .subscribe(
                { bean ->
                    if (bean.code == 1) {
                        templetSelectedTypeListInfor = bean.data
                        initCustomQuesType()
                    } else {
                        MyToast.showToast(bean.message)
                        // On a failed code or an error, the activity finishes 500 ms after the
                        // toast is shown.
                        Handler().postDelayed({ finish() }, 500)
                    }
                },
                { error ->
                    MyToast.showToast(error.message)
                    Handler().postDelayed({ finish() }, 500)
                }
            )
    }

    /**
     * Reads the launch extras using the same keys that `launch` writes. It then loads this
     * templet's question types and builds the preview from them.
     */
    override fun initData() {
        templetType = intent.getIntExtra("TempletType", 0)
        // These two extras are read as strings, and `templetId` is used right away to request the
        // type list.
        templetId = intent.getStringExtra("TempletId")

        templetName = intent.getStringExtra("TempletName")
        typeCount = intent.getIntExtra("TypeCount", 0)
        itemCount = intent.getIntExtra("ItemCount", 0)
        fullScore = intent.getDoubleExtra("FullScore", 0.0)
        answerLength = intent.getIntExtra("AnswerLength", 0)
        // Only a success code hides the loading overlay and builds the preview. Any other code or
        // an error shows a toast and closes the screen after 500 ms.
        mViewModel
            .getTempletTypeList(templetId)
            .doOnSubscribe {
                findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.VISIBLE
            }
            .bindLifeCycle(this)
            .subscribe(
                { bean ->
                    if (bean.code == 1) {
                        findViewById<RelativeLayout>(R.id.RlGifLoading).visibility = View.GONE
                        templateTypeListInfor = bean.data
                        showPreviewView()
                    } else {
                        MyToast.showToast(bean.message)
                        Handler().postDelayed({ finish() }, 500)
                    }
                },
                { error ->
                    MyToast.showToast(error.message)
                    Handler().postDelayed({ finish() }, 500)
                }
            )
    }

    /**
     * Adapter callbacks for the delete and revise swipe actions on a question-type row.
     */
    private val mCustomTempletListener: AibkCustomTempletAdapter.OnSwipeListener =
        object : AibkCustomTempletAdapter.OnSwipeListener {
            // The view is cast to `SwipeMenuLayout`, so the adapter must pass that type here; any
            // other view type throws a ClassCastException. The empty-list view then follows
            // `customTemplet`'s content size as it is at the time of this callback.
            override fun onTempletDelete(view: View?, position: Int) {
                (view as SwipeMenuLayout).quickClose()
                if (customTemplet!!.content.size > 0) {
                    findViewById<LinearLayout>(R.id.LlEmptyListView).visibility =
                        View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.LlEmptyListView).visibility =
                        View.VISIBLE
                }
            }

            // Opens the revise dialog for the row at `position`. The dialog receives the
            // selectable types and the templet passed in by the adapter.
            override fun onTempletRevise(customTemplet: CustomTemplet, position: Int) {
                val dialogTempletQuesTypeRevise =
                    DialogTempletQuesTypeRevise(
                        this@AibkTempletPreviewActivity,
                        this@AibkTempletPreviewActivity,
                        templetSelectedTypeListInfor!!,
                        position,
                        customTemplet
                    )
                dialogTempletQuesTypeRevise.setClickDialogListener(
                    object :
                        DialogTempletQuesTypeRevise.OnClickDialogListener {
                        // Refreshes the list from the activity field and then recomputes the
                        // title. Within this block, `customTemplet` is the callback parameter,
                        // which shadows the activity field, so the totals are counted from the
                        // templet the adapter passed in.
                        override fun onClickRevise() {
                            refreshQuesTypeListView()
                            var quesCount = 0
                            var itemCount = 0
                            var totalScore = 0.0
                            customTemplet?.let {
                                val contentSize = it.content.size
                                for (i in 0 until contentSize) {
                                    val quesListSize = it.content[i].quesList.size
                                    for (j in 0 until quesListSize) {
                                        itemCount += it.content[i].quesList[j].itemNum
                                        // Each question counts `itemNum` items worth
                                        // `scoreList[0]` each. For example, entries (5 items, 2.0)
                                        // and (3 items, 4.0) give itemCount 8 and totalScore 22.0,
                                        // and together add 2 to `quesCount`.
                                        totalScore +=
                                            it.content[i].quesList[j].itemNum * it.content[i].quesList[j].scoreList[0]
                                    }
                                    quesCount += quesListSize
                                }
                            }
                            showTempletTitleInfor(quesCount, itemCount, totalScore)
                        }

                        // Closing the revise dialog without a change still clears the selection
                        // state, so the next dialog opens unselected.
                        override fun onClickCloseRevise() {
                            initCustomQuesType()
                        }
                    }
                )
                dialogTempletQuesTypeRevise.show()
            }
        }

    /**
     * Fills the name, title and answer-time fields from the launch extras. It then rebuilds
     * `customTemplet` by appending one custom question type per server type and attaches the
     * adapter and drag helper, which `onStartDrag` and `refreshQuesTypeListView` rely on.
     */
    internal fun showPreviewView() {
        findViewById<EditText>(R.id.EdtCustomTemplateName).setText(templetName)
        showTempletTitleInfor(typeCount, itemCount, fullScore)
        // This must run before the loop, because each pass parses this field with `toInt()` to get
        // the templet's answer length.
        findViewById<EditText>(R.id.EdtSuggestAnswerTime).setText("$answerLength")
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        findViewById<RecyclerView>(R.id.RvTemplatePreview).layoutManager =
            layoutManager
        // With zero types, the loop is skipped, `customTemplet` stays as it was (null on first
        // load), and the empty-list view is shown.
        val templateTypeListInforSize = templateTypeListInfor!!.size
        if (templateTypeListInforSize > 0) {
            findViewById<LinearLayout>(R.id.LlEmptyListView).visibility =
                View.GONE
        } else {
            findViewById<LinearLayout>(R.id.LlEmptyListView).visibility =
                View.VISIBLE
        }
        Log.e("ppsspp", "======templateTypeListInforSize=======" + templateTypeListInforSize)
        // Each server type becomes a `CustomQuesTypeInfor` and is then appended to
        // `customTemplet`. Both conversions go through a Gson round trip, which turns the helper's
        // result into the target class by way of its JSON form.
        for (i in 0 until templateTypeListInforSize) {
            val typeNo: String = templateTypeListInfor!![i].typeNo
            val typeName: String = templateTypeListInfor!![i].typeName
            val genreID: Int = templateTypeListInfor!![i].genreID
            val genreName: String = templateTypeListInfor!![i].genreName
            val quesListSize: Int = templateTypeListInfor!![i].quesList.size
            // Only the first question's `itemNum` and `scoreList` are taken, while `quesListSize`
            // carries the number of questions. Each type's `quesList` therefore needs at least one
            // entry.
            val itemNum = templateTypeListInfor!![i].quesList[0].itemNum
            val scoreList = templateTypeListInfor!![i].quesList[0].scoreList
            val specialFeatureCodes: List<String> =
                templateTypeListInfor!![i].specialFeatureCodes
            val json =
                Gson().toJson(
                    jsonHelp.getLastCustomQues(
                        typeNo,
                        typeName,
                        genreID,
                        genreName,
                        quesListSize,
                        itemNum,
                        scoreList,
                        specialFeatureCodes
                    )
                )
            Log.e("ppsspp", "======组装的内容=======$json")
            val customQuesTypeInfor: CustomQuesTypeInfor =
                Gson().fromJson(
                    json,
                    CustomQuesTypeInfor::class.java
                )
            // The size passed along is the current content count plus one. For example, it is 1
            // while `customTemplet` is still null, and 4 when it already holds 3 types.
            val contentSize: Int = if (customTemplet != null) {
                customTemplet!!.content.size + 1
            } else {
                1
            }
            Log.e("ppsspp", "======contentSize=======$contentSize")
            // The existing templet, the new type, the templet type, the parsed answer time and the
            // current name are passed in. An empty string goes last and 0 goes in the fourth
            // position.
            val customTempletJson =
                Gson().toJson(
                    jsonHelp.getCustomTemplet(
                        customTemplet,
                        contentSize,
                        customQuesTypeInfor,
                        0,
                        templetType,
                        findViewById<EditText>(R.id.EdtSuggestAnswerTime).text.toString()
                            .toInt(),
                        findViewById<EditText>(R.id.EdtCustomTemplateName).text.toString(),
                        ""
                    )
                )
            Log.e("==ppsspp==", "===hahah===自定义模板()=====$customTempletJson")
            // Replaces the field on each pass, so the next pass builds on the templet that already
            // contains this type.
            customTemplet =
                Gson().fromJson(
                    customTempletJson,
                    CustomTemplet::class.java
                )
        }
        // The adapter receives `customTemplet` itself, which may still be null, along with this
        // activity as its drag starter. The swipe callbacks are registered next.
        mCustomTempletAdapter =
            AibkCustomTempletAdapter(
                this@AibkTempletPreviewActivity,
                customTemplet,
                this@AibkTempletPreviewActivity
            )
        mCustomTempletAdapter!!.setOnDelListener(mCustomTempletListener)
        findViewById<RecyclerView>(R.id.RvTemplatePreview).adapter =
            mCustomTempletAdapter
        // Swiping and dragging go through `MyItemTouchHelperCallback`, which wraps the same
        // adapter. `onStartDrag` needs this helper to exist.
        mItemTouchHelper =
            ItemTouchHelper(MyItemTouchHelperCallback(mCustomTempletAdapter))
        mItemTouchHelper!!.attachToRecyclerView(findViewById<RecyclerView>(R.id.RvTemplatePreview))
    }

    /**
     * Formats question count, item count and total score into the `aibk_templet_infor` string
     * resource and renders it as HTML. The score goes through `ZenrerenMethod.killlingDouble`
     * first.
     */
    internal fun showTempletTitleInfor(quesCount: Int, itemCount: Int, totalScore: Double) {
        findViewById<MarqueeTextView>(R.id.TvTemplateInfor).text =
            Html.fromHtml(
                resources.getString(
                    R.string.aibk_templet_infor,
                    quesCount,
                    itemCount,
                    ZenrerenMethod.killlingDouble(totalScore)
                )
            )
    }

    /**
     * Resets every selectable type to unchecked, with its first count option and attached options
     * at position 0. The list must be loaded, and every `countList` needs at least one entry.
     */
    internal fun initCustomQuesType() {
        templetSelectedTypeListInfor!!.let {
            val templetSelectedTypeListInforItemCount = it.size
            for (i in 0 until templetSelectedTypeListInforItemCount) {
                it[i].isChecked = false
                // The first count option's `itemScore` goes back to its `eachScore`, undoing any
                // score edited in a dialog.
                it[i].countList[0].itemScore = 
                    it[i].countList[0].eachScore
                
                it[i].itemCountCheckedPosition = 0
                val countListSize = it[i].countList.size
                for (j in 0 until countListSize) {
                    it[i].countList[j].attachedCheckedPosition = 
                        0
                    
                }
            }
        }
    }

    /**
     * Toggles the empty-list view from the content size and pushes `customTemplet` to the adapter.
     * It needs a non-null templet and an adapter created by `showPreviewView`.
     */
    internal fun refreshQuesTypeListView() {
        if (customTemplet!!.content.size > 0) {
            findViewById<LinearLayout>(R.id.LlEmptyListView).visibility =
                View.GONE
        } else {
            findViewById<LinearLayout>(R.id.LlEmptyListView).visibility =
                View.VISIBLE
        }
        mCustomTempletAdapter!!.refreshView(customTemplet!!)
    }

    /**
     * Called by the adapter when a row's drag begins. It hands the view holder to the
     * ItemTouchHelper created in `showPreviewView`.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        mItemTouchHelper!!.startDrag(viewHolder!!)
    }

    /**
     * Handles the four buttons. A null view or an unknown ID falls through to the empty branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnListTemplateAdd -> {
                // The click is ignored when `ButtonUtils.isFastDoubleClick` reports a repeat on
                // this button's ID.
                if (!ButtonUtils.isFastDoubleClick(R.id.BtnListTemplateAdd)) {
                    val dialogTempletQuesTypeChoose =
                        DialogTempletQuesTypeChoose(
                            this@AibkTempletPreviewActivity,
                            this@AibkTempletPreviewActivity,
                            templetSelectedTypeListInfor!!
                        )
                    dialogTempletQuesTypeChoose.setClickDialogListener(
                        object :
                            DialogTempletQuesTypeChoose.OnClickDialogListener {
                            // Appends the chosen type to `customTemplet` in the same way
                            // `showPreviewView` does. Here, a blank or non-numeric answer time is
                            // read as 0 instead of being parsed with `toInt()`.
                            override fun onClickAdd(customQuesTypeInfor: CustomQuesTypeInfor) {
                                // Clears the selection first, so the dialog's checked state does
                                // not carry over to the next time it opens.
                                initCustomQuesType()
                                // This is 1 for the first added type and the current count plus
                                // one after that; for example, 3 existing types give 4.
                                val contentSize: Int = if (customTemplet != null) {
                                    customTemplet!!.content.size + 1
                                } else {
                                    1
                                }
                                val customTempletJson =
                                    Gson().toJson(
                                        jsonHelp.getCustomTemplet(
                                            customTemplet,
                                            contentSize,
                                            customQuesTypeInfor,
                                            0,
                                            templetType,
                                            findViewById<EditText>(
                                                R.id.EdtSuggestAnswerTime
                                            ).text.toString().toIntOrNull() ?: 0,
                                            findViewById<EditText>(R.id.EdtCustomTemplateName).text.toString(),
                                            ""
                                        )
                                    )
                                Log.e(
                                    "==kankan==",
                                    "===hahah===自定义模板()=====$customTempletJson"
                                )
                                // The field is replaced before refreshing, so the adapter and the
                                // totals below both see the new type.
                                customTemplet =
                                    Gson().fromJson(
                                        customTempletJson,
                                        CustomTemplet::class.java
                                    )
                                refreshQuesTypeListView()
                                var quesCount = 0
                                var itemCount = 0
                                var totalScore = 0.0
                                // Uses the same totals rule as the revise path, here over the
                                // activity field. For example, one entry with 10 items at 1.5
                                // gives 1 type, 10 items and a score of 15.0.
                                customTemplet?.let {
                                    val contentSize = it.content.size
                                    for (i in 0 until contentSize) {
                                        val quesListSize = it.content[i].quesList.size
                                        for (j in 0 until quesListSize) {
                                            itemCount += it.content[i].quesList[j].itemNum
                                            totalScore +=
                                                it.content[i].quesList[j].itemNum * it.content[i].quesList[j].scoreList[0]
                                        }
                                        quesCount += quesListSize
                                    }
                                }
                                showTempletTitleInfor(quesCount, itemCount, totalScore)
                            }

                            // Cancelling the choose dialog also resets the selection state.
                            override fun onClickCloseChoose() {
                                initCustomQuesType()
                            }
                        }
                    )
                    dialogTempletQuesTypeChoose.show()
                }
            }
            // Saves the edited templet without deleting the old one. A blank or non-numeric answer
            // time counts as 0.
            R.id.TvSaveCustomTempletAnother -> {
                val customTempletName =
                    findViewById<EditText>(R.id.EdtCustomTemplateName).text.toString()
                val suggestAnswerLength =
                    findViewById<EditText>(R.id.EdtSuggestAnswerTime).text.toString()
                        .toIntOrNull() ?: 0
                // The check order is: no templet or no types gives a message that also asks for a
                // type, and only a non-empty name with a non-zero time, when types exist, reaches
                // the save.
                if (customTemplet != null) {
                    val contentSize = customTemplet!!.content.size
                    if (contentSize > 0) {
                        // The four branches cover every combination of an empty name and a zero
                        // time. Because of `abs`, a negative entry such as -30 counts as filled
                        // in.
                        if (customTempletName.isEmpty() && abs(suggestAnswerLength) == 0
                        ) {
                            MyToast.showToast("请输入模板名称和建议作答时长")
                        } else if (customTempletName.isEmpty() && abs(suggestAnswerLength) > 0
                        ) {
                            MyToast.showToast("请输入模板名称")
                        } else if (customTempletName.isNotEmpty() && abs(
                                suggestAnswerLength
                            ) == 0
                        ) {
                            MyToast.showToast("请输入建议作答时长")
                        } else if (customTempletName.isNotEmpty() && abs(
                                suggestAnswerLength
                            ) > 0
                        ) {
                            // The name, answer time and state 1 are written into `customTemplet`
                            // before it is serialised, so they are stored on the object even if
                            // the request fails.
                            customTemplet!!.AnswerLength = suggestAnswerLength
                            customTemplet!!.TempletName = customTempletName
                            customTemplet!!.State = 1
                            // Sends the whole templet as JSON. Only a success code closes the
                            // screen; a failed code or an error just hides the loader and shows
                            // the message.
                            val json = Gson().toJson(customTemplet)
                            mViewModel.saveCustomizeTemplet(json)
                                .doOnSubscribe { startLoad() }
                                .bindLifeCycle(this)
                                .subscribe(
                                    { bean ->
                                        if (bean.code == 1) {
                                            stopLoad()
                                            finish()
                                        } else {
                                            stopLoad()
                                            MyToast.showToast(bean.message)
                                        }
                                    },
                                    { error ->
                                        stopLoad()
                                        MyToast.showToast(error.message)
                                    }
                                )
                        }
                    } else if (contentSize == 0) {
                        if (customTempletName.isEmpty() && abs(suggestAnswerLength) == 0
                        ) {
                            MyToast.showToast("请输入模板名称和建议作答时长,并设置模板题型")
                        } else if (customTempletName.isEmpty() && abs(suggestAnswerLength) > 0
                        ) {
                            MyToast.showToast("请输入模板名称,并设置模板题型")
                        } else if (customTempletName.isNotEmpty() && abs(
                                suggestAnswerLength
                            ) == 0
                        ) {
                            MyToast.showToast("请输入建议作答时长,并设置模板题型")
                        } else if (customTempletName.isNotEmpty() && abs(
                                suggestAnswerLength
                            ) > 0
                        ) {
                            MyToast.showToast("请设置模板题型")
                        }
                    }
                } else {
                    if (customTempletName.isEmpty() && abs(suggestAnswerLength) == 0
                    ) {
                        MyToast.showToast("请输入模板名称和建议作答时长,并设置模板题型")
                    } else if (customTempletName.isEmpty() && abs(suggestAnswerLength) > 0
                    ) {
                        MyToast.showToast("请输入模板名称,并设置模板题型")
                    } else if (customTempletName.isNotEmpty() && abs(
                            suggestAnswerLength
                        ) == 0
                    ) {
                        MyToast.showToast("请输入建议作答时长,并设置模板题型")
                    } else if (customTempletName.isNotEmpty() && abs(
                            suggestAnswerLength
                        ) > 0
                    ) {
                        MyToast.showToast("请设置模板题型")
                    }
                }
            }
            R.id.TvSaveCustomTemplet -> {
                // Deletes the current templet first, then saves the edited one
                mViewModel.delCustomizeTemplet(templetId)
                    .doOnSubscribe { startLoad() }
                    .bindLifeCycle(this)
                    .subscribe(
                        { bean ->
                            stopLoad()
                            // The loader from the delete call is stopped here, before the checks,
                            // and the save request starts it again. The edit fields are read only
                            // after the delete has succeeded.
                            if (bean.code == 1) {
                                val customTempletName =
                                    findViewById<EditText>(R.id.EdtCustomTemplateName).text.toString()
                                val suggestAnswerLength =
                                    findViewById<EditText>(R.id.EdtSuggestAnswerTime).text.toString()
                                        .toIntOrNull() ?: 0
                                // The same validation matrix as the save-as-new branch applies,
                                // now after the old templet has been deleted.
                                if (customTemplet != null) {
                                    val contentSize = customTemplet!!.content.size
                                    if (contentSize > 0) {
                                        if (customTempletName.isEmpty() && abs(suggestAnswerLength) == 0
                                        ) {
                                            MyToast.showToast("请输入模板名称和建议作答时长")
                                        } else if (customTempletName.isEmpty() && abs(suggestAnswerLength) > 0
                                        ) {
                                            MyToast.showToast("请输入模板名称")
                                        } else if (customTempletName.isNotEmpty() && abs(
                                                suggestAnswerLength
                                            ) == 0
                                        ) {
                                            MyToast.showToast("请输入建议作答时长")
                                        } else if (customTempletName.isNotEmpty() && abs(
                                                suggestAnswerLength
                                            ) > 0
                                        ) {
                                            // The edited values are written the same way as in the
                                            // save-as-new path. A success code here closes the
                                            // screen.
                                            customTemplet!!.AnswerLength = suggestAnswerLength
                                            customTemplet!!.TempletName = customTempletName
                                            customTemplet!!.State = 1
                                            val json = Gson().toJson(customTemplet)
                                            mViewModel.saveCustomizeTemplet(json)
                                                .doOnSubscribe { startLoad() }
                                                .bindLifeCycle(this)
                                                .subscribe(
                                                    { saveBean ->
                                                        if (saveBean.code == 1) {
                                                            stopLoad()
                                                            finish()
                                                        } else {
                                                            stopLoad()
                                                            MyToast.showToast(saveBean.message)
                                                        }
                                                    },
                                                    { error ->
                                                        stopLoad()
                                                        MyToast.showToast(error.message)
                                                    }
                                                )
                                        }
                                    } else if (contentSize == 0) {
                                        if (customTempletName.isEmpty() && abs(suggestAnswerLength) == 0
                                        ) {
                                            MyToast.showToast("请输入模板名称和建议作答时长,并设置模板题型")
                                        } else if (customTempletName.isEmpty() && abs(suggestAnswerLength) > 0
                                        ) {
                                            MyToast.showToast("请输入模板名称,并设置模板题型")
                                        } else if (customTempletName.isNotEmpty() && abs(
                                                suggestAnswerLength
                                            ) == 0
                                        ) {
                                            MyToast.showToast("请输入建议作答时长,并设置模板题型")
                                        } else if (customTempletName.isNotEmpty() && abs(
                                                suggestAnswerLength
                                            ) > 0
                                        ) {
                                            MyToast.showToast("请设置模板题型")
                                        }
                                    }
                                } else {
                                    if (customTempletName.isEmpty() && abs(suggestAnswerLength) == 0
                                    ) {
                                        MyToast.showToast("请输入模板名称和建议作答时长,并设置模板题型")
                                    } else if (customTempletName.isEmpty() && abs(suggestAnswerLength) > 0
                                    ) {
                                        MyToast.showToast("请输入模板名称,并设置模板题型")
                                    } else if (customTempletName.isNotEmpty() && abs(
                                            suggestAnswerLength
                                        ) == 0
                                    ) {
                                        MyToast.showToast("请输入建议作答时长,并设置模板题型")
                                    } else if (customTempletName.isNotEmpty() && abs(
                                            suggestAnswerLength
                                        ) > 0
                                    ) {
                                        MyToast.showToast("请设置模板题型")
                                    }
                                }
                            } else {
                                MyToast.showToast(bean.message)
                            }
                        },
                        { error ->
                            stopLoad()
                            MyToast.showToast(error.message)
                        }
                    )
            }
            // Closes without saving. Edits held in `customTemplet` are dropped with the activity.
            R.id.IvBack -> {
                finish()
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Starts the preview with the extras that `initData` reads back. The caller receives the
         * result under request code 303.
         */
        fun launch(
            activity: AppCompatActivity,
            templetType: Int,
            templetId: String,
            templetName: String,
            typeCount: Int,
            itemCount: Int,
            fullScore: Double,
            answerLength: Int
        ) {
            val intent = Intent(
                activity,
                AibkTempletPreviewActivity::class.java
            )
            intent.putExtra("TempletType", templetType)
            intent.putExtra("TempletId", templetId)
            intent.putExtra("TempletName", templetName)
            intent.putExtra("TypeCount", typeCount)
            intent.putExtra("ItemCount", itemCount)
            intent.putExtra("FullScore", fullScore)
            intent.putExtra("AnswerLength", answerLength)
            activity.startActivityForResult(intent, 303)
        }
    }
}
