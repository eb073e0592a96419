/*
 * Builds a practice paper for one student in one of two modes chosen by the "Layer" extra: 0 for
 * grammar topics, anything else for language abilities. initData reads the extras and requests the
 * initial paper data, and the show and get methods fetch difficulty, topic, template and
 * knowledge-point data through MarkViewModel. Each request is bound to the activity lifecycle, and
 * most send results to consumer objects that receive this activity. On the blue generate button,
 * onClick collects the paper name and the checked topics or language item. When a difficulty is
 * also set, it calls startSelected with generateTempletPaperId and generateTempletId, the same ids
 * that progress polling and paper deletion reuse later. Most fields are not private, so state such
 * as templetPaperListInfor and generateTempletLevel can be set from outside this class.
 */
package com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.zenreren.znbkxx.teacher.R
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkCustomTemplet.AibkCustomTempletActivity
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogGenerateTestpaperProgress
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogSpecificGrammarAnalysis
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGenerateDialog.DialogSpecificLanguageAnalysis
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.JumpActivityHelp
import com.zenreren.znbkxx.teacher.aibkGenerateTestPaper.aibkGeneratePaper.itemtouchhelper.OnStartDragListener
import com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools.MyToast
import com.zenreren.znbkxx.teacher.aibkTestCoach.kBase.KBaseActivity
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.bindLifeCycle
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletExceedList
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletGrammarSpecificListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletLanguageSpecificListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletPaperInit
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletPaperListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TopicGrammarKlgInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TopicLanguageKlgInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel

import kotlinx.android.synthetic.main.aibk_activity_generate_paper.*

import org.json.JSONException
import org.koin.androidx.viewmodel.ext.android.viewModel

class AibkGeneratePaperActivity : KBaseActivity(), View.OnClickListener, OnStartDragListener {
    private val mViewModel: MarkViewModel by viewModel()

    /**
     * Holds the langID of the first checked language item when generation is requested. It stays
     * empty in grammar mode but is still passed to startSelected.
     */
    private var langId = ""
    // layer 为 0 时为语法专项，否则为语言专项
    var layer = 0
    /**
     * Selects which template list getTempletBriefList returns: 6 for grammar, or 7, 9 or 10 for
     * the three language tabs. It is also handed to the custom template screen.
     */
    var templetType = 6
    var stuId = ""
    var templetPaperListInfor: TempletPaperListInfor? = null
    var templetLanguageSpecificListInfor: TempletLanguageSpecificListInfor? = null
    private var topicGrammarKlgInfor: TopicGrammarKlgInfor? = null
    private var topicLanguageKlgInfor: TopicLanguageKlgInfor? = null
    var templetGrammarSpecificListInfor: TempletGrammarSpecificListInfor? = null
    var templetExceedList: TempletExceedList? = null
    var templetPaperInit: TempletPaperInit? = null
    var mItemTouchHelper: ItemTouchHelper? = null
    var mAdapterGrammarTemplet: AibkGenerateTempletAdapter? = null
    /**
     * getGenerateProgress sends a request only while this is true, and nothing in this class sets
     * it.
     */
    var isCheckGenerateProgress = false
    /**
     * This class only reads this id; it is used for starting generation, polling progress and
     * deleting the paper.
     */
    var generateTempletPaperId = ""
    private var generateTempletPaperName = ""
    var generateTempletId = ""
    /**
     * A level of 0 means no difficulty has been chosen, and that blocks generation in both modes.
     */
    var generateTempletLevel = 0
    /**
     * Index of the first checked template when the custom template button was pressed, or -1 if
     * none was checked.
     */
    var templetIdCheckedStorage = -1

    override fun setLayout(): Int = R.layout.aibk_activity_generate_paper

    override fun initView() {
        if (layer == 0)
            TvTitle.text = "语法知识专项作业制作"
        else
            TvTitle.text = "语言能力专项作业制作"
        BtnBack.setOnClickListener(this)
        BtnCustomTemplet.setOnClickListener(this)
        // The more-topics link exists only in grammar mode, matching the layer check in its click
        // handler.
        if (layer == 0) {
            TvMoreSpecific.visibility = View.VISIBLE
            TvMoreSpecific.setOnClickListener(this)
        } else
            TvMoreSpecific.visibility = View.GONE
        BtnGeneratTestPaperGray.setOnClickListener(this)
        BtnGeneratTestPaperBlue.setOnClickListener(this)
    }

    override fun initData() {
        // A missing Layer extra defaults to 0, which opens grammar mode; a missing StuID throws at
        // the !! assertion.
        layer = intent.getIntExtra("Layer", 0)
        stuId = intent.getStringExtra("StuID")!!
        // The loading overlay appears when the request is subscribed; the result and error
        // consumers both receive this activity.
        mViewModel.getPaperInit(stuId, layer)
            .doOnSubscribe {
                RlGifLoading.visibility = View.VISIBLE
            }
            .bindLifeCycle(this)
            .subscribe(InitDataResultConsumer(this), InitDataErrorConsumer(this))
    }

    /**
     * 显示难度设置
     */
    internal fun showDifficultSetting() {
        mViewModel.getExceedList()
            .doOnSubscribe {
            }
            .bindLifeCycle(this)
            .subscribe(ShowDifficultSettingDataConsumer(this), ShowDifficultSettingErrorConsumer)
    }

    /**
     * 显示专项设置
     */
    @Throws(JSONException::class)
    internal fun showSpecificSetting() {
        if (layer == 0)
            mViewModel.getTopicList(stuId)
                .doOnSubscribe {
                }
                .bindLifeCycle(this)
                .subscribe(GrammarSpecificConsumer(this), GrammarErrorConsumer)
        else
            mViewModel.getAllAbilityBaseInfo(stuId)
                .doOnSubscribe {
                }
                .bindLifeCycle(this)
                .subscribe(LanguageSpecificConsumer(this), LanguageErrorConsumer)
    }

    /**
     * 语言专项刷新数据
     */
    internal fun getAbilityTempletInforAndRefresh(pos: Int) {
        // Maps the language tab position to a template type: 0 gives 7, 1 gives 9, 2 gives 10. Any
        // other position keeps the previous templetType and reloads that list.
        when (pos) {
            0 -> {
                templetType = 7
            }
            1 -> {
                templetType = 9
            }
            2 -> {
                templetType = 10
            }
        }
        mViewModel.getTempletBriefList(templetType)
            .doOnSubscribe {
            }
            .bindLifeCycle(this)
            .subscribe({
                // Code 1 means success. The new list replaces templetPaperListInfor and is pushed
                // into the existing adapter, which must already have been created.
                if (it.code == 1) {
                    templetPaperListInfor = it.data
                    mAdapterGrammarTemplet!!.getTempletListInforAndRefresh(templetPaperListInfor!!)
                } else {
                    MyToast.showToast(it.message)
                }
            }, AbilityTempletErrorConsumer)
    }

    /**
     * 显示模板设置
     */
    internal fun showPaperTempletSetting(scrollToBottom: Boolean) {
        // Resets to the base type for the mode, so reloading after switching language tabs goes
        // back to type 7.
        templetType = if (layer == 0)
            6
        else
            7
        mViewModel.getTempletBriefList(templetType)
            .doOnSubscribe {
            }
            .bindLifeCycle(this)
            .subscribe(ShowPaperTempletSettingDataConsumer(this, scrollToBottom), ShowPaperTempletSettingErrorConsumer)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.BtnBack -> finish()
            R.id.BtnCustomTemplet -> {
                // Only the first checked template is remembered; if items 0 and 2 are checked, the
                // stored index is 0.
                templetIdCheckedStorage = -1
                templetPaperListInfor?.apply {
                    for (i in indices) {
                        if (get(i).isChecked) {
                            templetIdCheckedStorage = i
                            break
                        }
                    }
                }
                AibkCustomTempletActivity.launch(this, templetType)
            }
            R.id.TvMoreSpecific -> {
                if (layer == 0)
                    // Needs the grammar topic list to be loaded already, otherwise the !!
                    // assertion throws.
                    JumpActivityHelp.jumpToMoreSpecificGrammarActivity(this, templetGrammarSpecificListInfor!!, stuId)
            }
            R.id.BtnGeneratTestPaperGray -> {
                MyToast.showToast("请选择模板后进行组卷")
            }
            R.id.BtnGeneratTestPaperBlue -> {
                generateTempletPaperName = EdtTestName.text.toString()
                //语言专项
                if (layer != 0) {
                    // Only the first checked language item is used. If none is checked, langId
                    // is left empty.
                    langId = ""
                    // Throws if the language list has not been loaded before the button is
                    // pressed.
                    templetLanguageSpecificListInfor!!.apply {
                        for (i in indices)
                            if (get(i).isChecked) {
                                langId = get(i).langID
                                break
                            }
                    }
                }//语法专项
                else {
                    // Rebuilt from scratch on every press: every checked subtopic in every topic
                    // is joined with "|". For example, checked subtopics A1 and B2 give "A1|B2".
                    topicIds = ""
                    templetGrammarSpecificListInfor!!.apply {
                        for (i in indices) {
                            val templetGrammarSpecificListInforItem = get(i)
                            for (j in templetGrammarSpecificListInforItem.subTopicList.indices) {
                                val subTopic = templetGrammarSpecificListInforItem.subTopicList[j]
                                if (subTopic.isChecked) {
                                    val subTopicId = subTopic.subTopicID
                                    topicIds = if (topicIds.isEmpty())
                                        subTopicId
                                    else
                                        "$topicIds|$subTopicId"
                                }
                            }
                        }
                    }
                }
                //开始组卷
                if (layer == 0) {
                    // When something is missing, only one toast is shown, checked in this order:
                    // difficulty, then name, then topics. With no level and an empty name, only
                    // the difficulty message appears.
                    if (generateTempletPaperName.isNotEmpty() && topicIds.isNotEmpty() && generateTempletLevel != 0) {
                        // On subscription the loading view starts. An error stops it and shows the
                        // error text, and success goes to a consumer holding this activity.
                        mViewModel.startSelected(generateTempletPaperId, stuId, generateTempletLevel, layer,
                                generateTempletId, langId, topicIds, generateTempletPaperName)
                            .doOnSubscribe {
                                startLoad()
                            }
                            .bindLifeCycle(this)
                            .subscribe(OnClickGenerateResultConsumer(this), {
                                stopLoad()
                                MyToast.showToast(it.message)
                            })
                    } else {
                        if (generateTempletLevel == 0)
                            MyToast.showToast("请选择难度")
                        else if (generateTempletPaperName.isEmpty())
                            MyToast.showToast("请输入试卷名称")
                        else
                            MyToast.showToast("请选择专题")
                    }
                } else {
                    // Language mode requires a langId instead of topicIds. topicIds is still
                    // passed and stays empty here because only the grammar branch fills it.
                    if (generateTempletPaperName.isNotEmpty() && langId.isNotEmpty() && generateTempletLevel != 0) {
                        mViewModel.startSelected(generateTempletPaperId, stuId, generateTempletLevel, layer,
                                generateTempletId, langId, topicIds, generateTempletPaperName)
                            .doOnSubscribe {
                                startLoad()
                            }
                            .bindLifeCycle(this)
                            .subscribe(OnClickRegenerateResultConsumer(this), {
                                stopLoad()
                                MyToast.showToast(it.message)
                            })
                    } else {
                        if (generateTempletLevel == 0)
                            MyToast.showToast("请选择难度")
                        else if (generateTempletPaperName.isEmpty())
                            MyToast.showToast("请输入试卷名称")
                        else
                            MyToast.showToast("请选择专题")
                    }
                }
            }
        }
    }

    /**
     * 获取相应的生成进度
     */
    internal fun getGenerateProgress(dialogGenerateTestpaperProgress: DialogGenerateTestpaperProgress) {
        // Does nothing while the flag is false; the dialog is passed on so the result consumer can
        // work with it.
        if (isCheckGenerateProgress)
            mViewModel.getSelectedProgress(generateTempletPaperId, stuId, layer, generateTempletId)
                .doOnSubscribe {
                }
                .bindLifeCycle(this)
                .subscribe(GenerateProgressResultConsumer(this, dialogGenerateTestpaperProgress), GenerateProgressErrorConsumer)
    }

    /**
     * 删除生成的试卷
     */
    internal fun deletePaper() {
        // Deletes the paper identified by the current generateTempletPaperId for this student and
        // layer.
        mViewModel.delPaper(generateTempletPaperId, stuId, layer)
            .doOnSubscribe {
            }
            .bindLifeCycle(this)
            .subscribe(DeletePaperResultConsumer, DeletePaperErrorConsumer)
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // Both the touch helper and the view holder are asserted non-null, so a drag before the
        // helper is set throws.
        mItemTouchHelper!!.startDrag(viewHolder!!)
    }

    /**
     * 刷新模板列表
     */
    internal fun refreshTempletList(templetId: String, mAdapterGrammarTemplet: AibkGenerateTempletAdapter) {
        // Sends a request to delete the customised template templetId; the success consumer
        // receives the adapter given here.
        mViewModel.delCustomizeTemplet(templetId)
            .doOnSubscribe {
                startLoad()
            }
            .bindLifeCycle(this)
            .subscribe(RefreshTempletListConsumer(this, mAdapterGrammarTemplet), {
                stopLoad()
                // Stops the loading view first, then passes the error to the shared error
                // consumer.
                RefreshTempletListErrorConsumer.accept(it)
            })
    }

    /**
     * 获取相应语法专项知识点
     */
    internal fun getGrammarTopicKlg(indexA: Int, indexB: Int) {
        // indexA picks the topic and indexB its subtopic; an index out of range throws before any
        // request is sent.
        val subTopicId = templetGrammarSpecificListInfor!![indexA].subTopicList[indexB].subTopicID
        mViewModel.getTopicKlg(stuId, subTopicId)
            .doOnSubscribe {
                startLoad()
            }
            .bindLifeCycle(this)
            .subscribe({
                // stopLoad runs on both branches, so the overlay closes whatever code the server
                // returns.
                if (it.code == 1) {
                    stopLoad()
                    topicGrammarKlgInfor = it.data
                    // The dialog gets the whole topic list with both indexes, not just the fetched
                    // knowledge points.
                    DialogSpecificGrammarAnalysis(this, this,
                            templetGrammarSpecificListInfor!!, indexA, indexB, false,
                            topicGrammarKlgInfor!!).show()
                } else {
                    stopLoad()
                    MyToast.showToast(it.message)
                }
            }, {
                stopLoad()
                GrammarTopicKlgErrorConsumer.accept(it)
            })
    }

    /**
     * 获取相应语言专项知识点
     */
    internal fun getLanguageTopicKlg(pos: Int) {
        // This local langId shadows the field, so viewing knowledge points does not change the
        // language chosen for generation.
        val langId = templetLanguageSpecificListInfor!![pos].langID
        mViewModel.getLangKlgList(stuId, langId)
            .doOnSubscribe {
                startLoad()
            }
            .bindLifeCycle(this)
            .subscribe({
                if (it.code == 1) {
                    stopLoad()
                    topicLanguageKlgInfor = it.data
                    // Only the position is passed, and the dialog receives this activity twice, as
                    // its context and as a second argument.
                    DialogSpecificLanguageAnalysis(this, this, pos, topicLanguageKlgInfor!!).show()
                } else {
                    stopLoad()
                    MyToast.showToast(it.message)
                }
            }, {
                stopLoad()
                // The error path mirrors the grammar lookup: stop loading, then delegate to the
                // error consumer.
                LanguageTopicKlgErrorConsumer.accept(it)
            })
    }

    /**
     * Pipe-joined subtopic ids built by the generate handler and sent to startSelected.
     */
    private var topicIds = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 101 refreshes the topic list adapter in place. Codes 202 and 303 both
        // reload the template list and scroll to the bottom. Other codes are ignored.
        when (requestCode) {
            101 -> {
                // The adapter is asserted non-null, so this result must not arrive before the list
                // is set up.
                RvSpecificChoose.adapter!!.notifyDataSetChanged()
            }
            202 -> {
                showPaperTempletSetting(true)
            }
            303 -> {
                showPaperTempletSetting(true)
            }
        }
    }

    companion object {
        /**
         * Stores layer and stuId under the "Layer" and "StuID" keys that initData reads back.
         */
        fun launch(context: Context, layer: Int, stuId: String) {
            val intent = Intent(context, AibkGeneratePaperActivity::class.java)
            intent.putExtra("Layer", layer)
            intent.putExtra("StuID", stuId)
            context.startActivity(intent)
        }
    }
}
