/*
 * Lets a teacher build a custom template of question types, shows running totals for it and saves
 * it to the server. initData reads the template type, loads the selectable question types through
 * MarkViewModel and, on success, resets their selection state and opens the chooser dialog itself;
 * on failure it shows a toast and finishes the screen. Each added type goes through
 * jsonHelp.getCustomTemplet and a Gson round trip that replaces customTemplet, after which the
 * list and the header totals are refreshed. Both dialogs read templetSelectedTypeListInfor with
 * !!, so that list must be loaded before either opens. Saving checks the name and answer-time
 * fields, completes the template and posts it as JSON.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet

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
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogTempletQuesTypeChoose
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogTempletQuesTypeRevise
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.IItemTouchHelperAdapter
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.MyItemTouchHelperCallback
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.OnStartDragListener
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.SwipeMenuLayout
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.ZenrerenMethod
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletSelectedTypeListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.help.KeyboardStateObserverHelp
import com.zenreren.znbkxx.teacher.utils.ButtonUtils
import com.zenreren.znbkxx.teacher.widget.BamButton
import com.zenreren.znbkxx.teacher.widget.BamImageView
import com.zenreren.znbkxx.teacher.widget.BamTextView
import com.zenreren.znbkxx.teacher.widget.MarqueeTextView
import io.reactivex.functions.Consumer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements OnStartDragListener so the adapter can start a drag through mItemTouchHelper, and
 * OnClickListener for the back, save and add views that initView registers.
 */
class AibkCustomTempletActivity : KBaseActivity(), OnStartDragListener, View.OnClickListener {
    /**
     * Null until the first question type is added, then replaced by a whole new object on each
     * add. refreshQuesTypeListView and the delete callback dereference it with !!.
     */
    private var customTemplet: CustomTemplet? = null
    private var mCustomTempletAdapter: AibkCustomTempletAdapter? = null
    private var mItemTouchHelper: ItemTouchHelper? = null
    /**
     * Taken from the "TempletType" extra and passed both to the type-list request and to
     * jsonHelp.getCustomTemplet.
     */
    private var templetType: Int = 0
    private val mViewModel: MarkViewModel by viewModel()

    /**
     * Selectable question types from the server; null until the request in initData succeeds. The
     * dialogs and initCustomQuesType read it with !!.
     */
    private var templetSelectedTypeListInfor: TempletSelectedTypeListInfor? = null

    override fun setLayout(): Int {
        return R.layout.aibk_activity_template_custom
    }

    override fun initView() {
        this.findViewById<BamImageView>(R.id.IvBack).setOnClickListener(this)
        this.findViewById<BamTextView>(R.id.TvSaveCustomTemplet).setOnClickListener(this)
        this.findViewById<BamButton>(R.id.BtnListTemplateAdd).setOnClickListener(this)
        // When the keyboard hides, a negative number in the answer-time field is replaced by its
        // absolute value, so "-30" becomes "30".
        KeyboardStateObserverHelp.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object : KeyboardStateObserverHelp.OnKeyboardVisibilityListener {
                override// 键盘隐藏
                fun onKeyboardHide() {
                    // The field is left as it is when it does not hold an integer, such as when
                    // it is empty.
                    val suggestAnswerLength = findViewById<EditText>(R.id.EdtSuggestAnswerTime).text.toString().toIntOrNull() ?: return
                    findViewById<EditText>(R.id.EdtSuggestAnswerTime).setText(Math.abs(suggestAnswerLength).toString())
                }

                override//   键盘显示
                fun onKeyboardShow() {

                }
            })

    }

    override fun initData() {
        // Falls back to 0 when the launching intent has no "TempletType" extra.
        this.templetType = this.intent.getIntExtra("TempletType", 0)
        // The loading overlay appears when the request is subscribed. Only the success branch
        // hides it; on failure the screen finishes with the overlay still shown.
        val templetSelectedTypeListInfoModel = mViewModel.getSelectedTypeList(this.templetType).doOnSubscribe {
            this.findViewById<RelativeLayout>(R.id.RlGifLoading).setVisibility(View.VISIBLE)
        }
        templetSelectedTypeListInfoModel.bindLifeCycle(this)
            .subscribe(object : Consumer<BaseData<TempletSelectedTypeListInfor>> {
                override fun accept(templetSelectedTypeListInfoResult: BaseData<TempletSelectedTypeListInfor>) {
                    // A code of 1 is the only value treated as success; any other code shows the
                    // server message and closes the screen.
                    if (templetSelectedTypeListInfoResult.code == 1) {
                        this@AibkCustomTempletActivity.findViewById<RelativeLayout>(R.id.RlGifLoading)
                            .setVisibility(View.GONE)
                        this@AibkCustomTempletActivity.templetSelectedTypeListInfor =
                            templetSelectedTypeListInfoResult.data
                        // Clears any leftover selection state before the chooser opens.
                        this@AibkCustomTempletActivity.initCustomQuesType()
                        // Open the question type chooser once the types are loaded
                        if (this@AibkCustomTempletActivity.findViewById<BamButton>(R.id.BtnListTemplateAdd) != null) {
                            this@AibkCustomTempletActivity.findViewById<BamButton>(R.id.BtnListTemplateAdd)
                                .postDelayed(Runnable {
                                    this@AibkCustomTempletActivity.findViewById<BamButton>(R.id.BtnListTemplateAdd)
                                        .performClick()
                                }, 100)
                        }
                    } else {
                        MyToast.showToast(templetSelectedTypeListInfoResult.message)
                        // Closes the screen 500 ms after the toast is shown. The error callback
                        // below does the same for a failed request.
                        Handler().postDelayed(Runnable {
                            this@AibkCustomTempletActivity.finish()
                        }, 500)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    MyToast.showToast(throwable.message)
                    Handler().postDelayed(Runnable {
                        this@AibkCustomTempletActivity.finish()
                    }, 500)
                }
            })
        // The header starts at 0 questions, 0 items and a score of 0.0, because no type has been
        // added yet.
        this.showTempletTitleInfor(0, 0, 0.0)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        this.findViewById<RecyclerView>(R.id.RvCustomTemplate).setLayoutManager(linearLayoutManager)
        // customTemplet is still null here. The adapter only gets real data when
        // refreshQuesTypeListView calls refreshView.
        this.mCustomTempletAdapter = AibkCustomTempletAdapter(this, this.customTemplet, this)
        this.mCustomTempletAdapter!!.setOnDelListener(object : AibkCustomTempletAdapter.OnSwipeListener {
            // Only the swipe menu and the empty-list view are updated here, based on how many
            // types customTemplet still holds; the header totals are left as they were.
            override fun onTempletDelete(view: View?, pos: Int) {
                (view as SwipeMenuLayout).quickClose()
                if (this@AibkCustomTempletActivity.customTemplet!!.content.size > 0) {
                    this@AibkCustomTempletActivity.findViewById<LinearLayout>(R.id.LlEmptyListView)
                        .setVisibility(View.GONE)
                } else {
                    this@AibkCustomTempletActivity.findViewById<LinearLayout>(R.id.LlEmptyListView)
                        .setVisibility(View.VISIBLE)
                }
            }

            // The revise dialog gets the shared type list, the row position and the template the
            // adapter passes in.
            override fun onTempletRevise(customTempletRevise: CustomTemplet, pos: Int) {
                DialogTempletQuesTypeRevise(
                    this@AibkCustomTempletActivity,
                    this@AibkCustomTempletActivity,
                    this@AibkCustomTempletActivity.templetSelectedTypeListInfor!!,
                    pos,
                    customTempletRevise
                ).also {
                    it.setClickDialogListener(object : DialogTempletQuesTypeRevise.OnClickDialogListener {
                        override fun onClickRevise() {
                            this@AibkCustomTempletActivity.refreshQuesTypeListView()
                            // Sum up question count, item count and total score of the template
                            var totalQuesCount = 0
                            var totalItemCount = 0
                            var totalScore = 0.0
                            if (customTempletRevise != null) {
                                for (i in 0 until customTempletRevise.content.size) {
                                    totalQuesCount += customTempletRevise.content
                                        .get(i).quesList.size
                                    for (j in 0 until customTempletRevise.content
                                        .get(i).quesList.size) {
                                        totalItemCount += customTempletRevise.content
                                            .get(i).quesList.get(j).itemNum
                                        totalScore += customTempletRevise.content
                                            .get(i).quesList.get(j).itemNum * customTempletRevise.content
                                            .get(i).quesList.get(j).scoreList.get(0)
                                    }
                                }
                            }
                            this@AibkCustomTempletActivity.showTempletTitleInfor(
                                totalQuesCount,
                                totalItemCount,
                                totalScore
                            )
                        }

                        // Closing without a change still resets the selection state of every type.
                        override fun onClickCloseRevise() {
                            this@AibkCustomTempletActivity.initCustomQuesType()
                        }
                    })
                }.show()
            }

        })
        this.findViewById<RecyclerView>(R.id.RvCustomTemplate).setAdapter(this.mCustomTempletAdapter)
        // The cast requires AibkCustomTempletAdapter to implement IItemTouchHelperAdapter,
        // otherwise it throws ClassCastException. The helper's callback then drives moves on that
        // adapter.
        this.mItemTouchHelper = ItemTouchHelper(MyItemTouchHelperCallback(this.mCustomTempletAdapter as IItemTouchHelperAdapter))
        if (this.mItemTouchHelper != null) {
            this.mItemTouchHelper!!.attachToRecyclerView(this.findViewById<RecyclerView>(R.id.RvCustomTemplate))
        }
        // Starts with the empty view shown, since no type is in the template yet.
        this.findViewById<LinearLayout>(R.id.LlEmptyListView).setVisibility(View.VISIBLE)

    }

    /**
     * Dispatches on the view id: back finishes, save validates and uploads, add opens the chooser.
     * A null view gives a null id, which matches none of them, so nothing happens.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id != R.id.IvBack) {
            if (id != R.id.TvSaveCustomTemplet) {
                // Repeated taps on the add button within ButtonUtils' interval are ignored. A tap
                // before the type list has loaded reaches the !! below while the list is still
                // null.
                if (id == R.id.BtnListTemplateAdd && !ButtonUtils.isFastDoubleClick(R.id.BtnListTemplateAdd)) {
                    DialogTempletQuesTypeChoose(
                        this, this,
                        this.templetSelectedTypeListInfor!!
                    ).also {
                        it.setClickDialogListener(object : DialogTempletQuesTypeChoose.OnClickDialogListener {
                            override fun onClickAdd(customQuesTypeInfor: CustomQuesTypeInfor) {
                                // Resets the chooser's state before the new type is merged into
                                // the template.
                                this@AibkCustomTempletActivity.initCustomQuesType()
                                // The new type gets the 1-based position after the existing ones,
                                // so 3 existing types give 4, and 1 when there is no template yet.
                                // An empty answer-time field counts as 0. The JSON is read back
                                // below into a new CustomTemplet that
                                // replaces the current one.
                                val content =
                                    Gson().toJson(
                                        jsonHelp.getCustomTemplet(
                                            this@AibkCustomTempletActivity.customTemplet,
                                            (
                                                    if (this@AibkCustomTempletActivity.customTemplet != null) (this@AibkCustomTempletActivity.customTemplet!!.content.size + 1) else 1), customQuesTypeInfor, 0, this@AibkCustomTempletActivity.templetType, (this@AibkCustomTempletActivity.findViewById<View>(R.id.EdtSuggestAnswerTime) as EditText).text.toString().toIntOrNull() ?: 0, (this@AibkCustomTempletActivity.findViewById<View>(R.id.EdtCustomTemplateName) as EditText).text.toString(), ""
                                        )
                                    )
                                Log.e("==kankan==", "===hahah===自定义模板()=====$content")
                                // The previous customTemplet object is discarded; the list and the
                                // totals below are rebuilt from this new one.
                                this@AibkCustomTempletActivity.customTemplet = Gson().fromJson(content, CustomTemplet::class.java)
                                this@AibkCustomTempletActivity.refreshQuesTypeListView()
                                // Sum up question count, item count and total score of the template
                                var totalQuesCount = 0
                                var totalItemCount = 0
                                var totalScore = 0.0
                                if (this@AibkCustomTempletActivity.customTemplet != null) {
                                    for (i in 0 until this@AibkCustomTempletActivity.customTemplet!!.content.size) {
                                        totalQuesCount += this@AibkCustomTempletActivity.customTemplet!!.content
                                            .get(i).quesList.size
                                        for (j in 0 until this@AibkCustomTempletActivity.customTemplet!!.content
                                            .get(i).quesList.size) {
                                            totalItemCount += this@AibkCustomTempletActivity.customTemplet!!.content
                                                .get(i).quesList.get(j).itemNum
                                            totalScore += this@AibkCustomTempletActivity.customTemplet!!.content.get(i).quesList.get(
                                                j
                                            ).itemNum * this@AibkCustomTempletActivity.customTemplet!!.content
                                                .get(i).quesList.get(j).scoreList.get(0)
                                        }
                                    }
                                }
                                this@AibkCustomTempletActivity.showTempletTitleInfor(
                                    totalQuesCount,
                                    totalItemCount,
                                    totalScore
                                )
                            }

                            // Cancelling the chooser also resets the selection state, the same as
                            // after an add.
                            override fun onClickCloseChoose() {
                                this@AibkCustomTempletActivity.initCustomQuesType()
                            }
                        })
                    }.show()
                }
            } else {
                // Save path. An empty name and an answer time of 0 each count as missing, and each
                // combination of missing fields gets its own toast.
                val customTempletName = (this.findViewById<View>(R.id.EdtCustomTemplateName) as EditText).text.toString()
                val suggestAnswerLength =
                    (this.findViewById<View>(R.id.EdtSuggestAnswerTime) as EditText).text.toString().toIntOrNull() ?: 0
                if (this.customTemplet != null) {
                    if (this.customTemplet!!.content.size > 0) {
                        // Math.abs means a negative answer time counts as filled in. The value
                        // itself is stored below exactly as it was parsed.
                        if (customTempletName.length == 0 && Math.abs(suggestAnswerLength) == 0) {
                            MyToast.showToast("请输入模板名称和建议作答时长")
                        } else if (customTempletName.length == 0 && Math.abs(suggestAnswerLength) > 0) {
                            MyToast.showToast("请输入模板名称")
                        } else if (customTempletName.length > 0 && Math.abs(suggestAnswerLength) == 0) {
                            MyToast.showToast("请输入建议作答时长")
                        } else if (customTempletName.length > 0 && Math.abs(suggestAnswerLength) > 0) {
                            this.customTemplet!!.AnswerLength = suggestAnswerLength
                            this.customTemplet!!.TempletName = customTempletName
                            // State is set to 1 before the template is serialized, so the uploaded
                            // JSON always carries 1.
                            this.customTemplet!!.State = 1
                            val json = Gson().toJson(this.customTemplet)
                            // startLoad runs on subscribe, and every outcome below calls stopLoad.
                            // Only code 1 closes the screen; other codes and errors keep the user
                            // here with their edits.
                            val saveCustomTempletModel =
                                mViewModel.saveCustomizeTemplet(json).doOnSubscribe {
                                    this.startLoad()
                                }
                            saveCustomTempletModel.bindLifeCycle(this).subscribe(object : Consumer<BaseData<String>> {
                                override fun accept(saveCustomTempletResult: BaseData<String>) {
                                    if (saveCustomTempletResult.code == 1) {
                                        this@AibkCustomTempletActivity.stopLoad()
                                        this@AibkCustomTempletActivity.finish()
                                    } else {
                                        this@AibkCustomTempletActivity.stopLoad()
                                        MyToast.showToast(saveCustomTempletResult.message)
                                    }
                                }
                            }, object : Consumer<Throwable> {
                                override fun accept(throwable: Throwable) {
                                    this@AibkCustomTempletActivity.stopLoad()
                                    MyToast.showToast(throwable.message)
                                }
                            })
                        }
                    } else if (this.customTemplet!!.content.size == 0) {
                        if (customTempletName.length == 0 && Math.abs(suggestAnswerLength) == 0) {
                            MyToast.showToast("请输入模板名称和建议作答时长,并设置模板题型")
                        } else if (customTempletName.length == 0 && Math.abs(suggestAnswerLength) > 0) {
                            MyToast.showToast("请输入模板名称,并设置模板题型")
                        } else if (customTempletName.length > 0 && Math.abs(suggestAnswerLength) == 0) {
                            MyToast.showToast("请输入建议作答时长,并设置模板题型")
                        } else if (customTempletName.length > 0 && Math.abs(suggestAnswerLength) > 0) {
                            MyToast.showToast("请设置模板题型")
                        }
                    }
                } else if (customTempletName.length == 0 && Math.abs(suggestAnswerLength) == 0) {
                    MyToast.showToast("请输入模板名称和建议作答时长,并设置模板题型")
                } else if (customTempletName.length == 0 && Math.abs(suggestAnswerLength) > 0) {
                    MyToast.showToast("请输入模板名称,并设置模板题型")
                } else if (customTempletName.length > 0 && Math.abs(suggestAnswerLength) == 0) {
                    MyToast.showToast("请输入建议作答时长,并设置模板题型")
                } else if (customTempletName.length > 0 && Math.abs(suggestAnswerLength) > 0) {
                    MyToast.showToast("请设置模板题型")
                }
            }
        } else {
            // Closes the screen without saving.
            this.finish()
        }
    }

    /**
     * Fills the format string in order with question count, item count and score. The score is
     * first passed through ZenrerenMethod.killlingDouble, and the result is parsed as HTML.
     */
    fun showTempletTitleInfor(totalQuesCount: Int, totalItemCount: Int, totalScore: Double) {
        (this.findViewById<View>(R.id.TvTemplateInfor) as MarqueeTextView).setText(
            Html.fromHtml(
                this.resources.getString(
                    R.string.aibk_templet_infor,
                    *arrayOf<Any?>(totalQuesCount, totalItemCount, ZenrerenMethod.killlingDouble(totalScore))
                )
            )
        )
    }

    /**
     * Puts every selectable type back to its starting state: unchecked, the first count option's
     * itemScore reset to its eachScore, and every selected position set to 0. This assumes the
     * list is loaded and that each countList has at least one entry, because both are read without
     * checks.
     */
    fun initCustomQuesType() {
        for (i in 0 until this.templetSelectedTypeListInfor!!.size) {
            this.templetSelectedTypeListInfor!!.get(i).isChecked =
                false
            this.templetSelectedTypeListInfor!!.get(i).countList.get(0).itemScore = this.templetSelectedTypeListInfor!!.get(i).countList.get(
                0
            ).eachScore
            this.templetSelectedTypeListInfor!!.get(i).itemCountCheckedPosition =
                0
            for (j in 0 until this.templetSelectedTypeListInfor!!.get(i).countList.size) {
                this.templetSelectedTypeListInfor!!.get(i).countList.get(j).attachedCheckedPosition = 0
            }
        }
    }

    /**
     * Shows the empty view when the template has no types, then passes the template to the
     * adapter. This needs customTemplet to be non-null, which holds after the first add.
     */
    fun refreshQuesTypeListView() {
        if (this.customTemplet!!.content.size > 0) {
            this.findViewById<LinearLayout>(R.id.LlEmptyListView).setVisibility(View.GONE)
        } else {
            this.findViewById<LinearLayout>(R.id.LlEmptyListView).setVisibility(View.VISIBLE)
        }
        this.mCustomTempletAdapter!!.refreshView(this.customTemplet!!)
    }

    /**
     * Called by the adapter to start a drag. It throws if the ViewHolder is null or if no
     * ItemTouchHelper has been created yet.
     */
    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        this.mItemTouchHelper!!.startDrag(viewHolder!!)
    }

    companion object {
        /**
         * Starts the screen for a result with request code 202 and passes the template type as the
         * "TempletType" extra that initData reads.
         */
        fun launch(activity: AppCompatActivity, templetType: Int) {
            activity.startActivityForResult(
                Intent(activity, AibkCustomTempletActivity::class.java).putExtra(
                    "TempletType",
                    templetType
                ), 202
            )
        }
    }
}
