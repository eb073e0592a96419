/*
 * Forwards each request to the MarkRepo method of the same name, runs the returned Single through
 * the package's async() extension, and hands it back with a doOnSuccess hook attached. The repo
 * method is called as soon as a view model method runs. The hooks fire only when a subscriber
 * subscribes and the Single succeeds, and they run before that subscriber's own onSuccess. A few
 * methods use the hook to keep the latest successful payload in an observable field, an observable
 * list or a plain string; every other hook is empty and the response reaches the caller untouched.
 * No stored value is cleared on failure, so each one keeps whatever the last successful response
 * put there.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.async
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassAnswertraitInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassCognitiveDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassEstimateGradeInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassExerciseTraitInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGradesTrendInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassGrammarMasterDistribInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassIndexDistributeInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassKnowledgeAreaInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageAbilityInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassLanguageInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassRzzdOverviewAppInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassSearchVocabListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuCognitiveHonorRollListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuGradeDistributionInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuLanguageAbilityInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStuNumUpDownInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudentInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyAdviceInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyFeature
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassStudyTimeSpeedInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocablaryDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyGrammarInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassVocabularyMasterDistribInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ClassZsdAreaInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.ErrorRecovery
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperAnalysisDiagnosisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPerAnalysisInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperPreviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesEvaluationDetail
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TemplateTypeListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletExceedList
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletGrammarSpecificListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletLanguageSpecificListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletPaperInit
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletPaperListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TempletSelectedTypeListInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReplaceQuesInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TestPaperReviewInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TopicGrammarKlgInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TopicLanguageKlgInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.TypeThemeInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.MarkRepo
import com.zenreren.znbkxx.teacher.model.FirstVocab
import com.zenreren.znbkxx.teacher.model.HistoryScoreTrailInfo
import com.zenreren.znbkxx.teacher.model.StuExerciseTraitInfo
import com.zenreren.znbkxx.teacher.model.StuGrammarInfo
import com.zenreren.znbkxx.teacher.model.StuKnowledgeSpeedInfo
import com.zenreren.znbkxx.teacher.model.StuLanguageInfo
import com.zenreren.znbkxx.teacher.model.StuRzzdOverviewInfo
import com.zenreren.znbkxx.teacher.model.StuStudyPlanGrammarInfo
import com.zenreren.znbkxx.teacher.model.StuStudyPlanVocabInfo
import com.zenreren.znbkxx.teacher.model.StuStudyTimeInfo
import com.zenreren.znbkxx.teacher.model.StuVocabularyInfo
import com.zenreren.znbkxx.teacher.model.ttbean.CognitiveGrammarBean
import com.zenreren.znbkxx.teacher.model.ttbean.CognitiveReportBean
import com.zenreren.znbkxx.teacher.model.ttbean.CognitiveVocabularyBean
import com.zenreren.znbkxx.teacher.model.ttbean.HistoryPaperAnswerBean
import com.zenreren.znbkxx.teacher.model.ttbean.LanguageAbilityBean
import com.zenreren.znbkxx.teacher.model.ttbean.LearningFeatureBean
import com.zenreren.znbkxx.teacher.model.ttbean.QuesTypeCorrectRateBean
import com.zenreren.znbkxx.teacher.model.ttbean.TeacherHeaderInforBean
import com.zenreren.znbkxx.teacher.model.ttbean.TopThreeBean

import io.reactivex.Single

import java.util.ArrayList

import org.json.JSONException

/**
 * 批阅
 */
class MarkViewModel(private var repo: MarkRepo) : ViewModel() {

    /**
     * Public bindable string that starts empty; no method in this class writes it, so any other
     * value must come from code holding the view model.
     */
    val title = ObservableField("")

    /**
     * Written only by getPaperPreviewInfor; getPreviewPaperInfo_1v1 returns the same type but
     * leaves this field as it was.
     */
    private val paperPreviewInfor = ObservableField<PaperPreviewInfor>()

    //试卷评估解析
    fun getPaperPreviewInfor(
        paperId: String,
        setId: String
    ): Single<BaseData<PaperPreviewInfor>> {
        // Both ids go to the repo unchanged. On success the payload's data replaces the field, so
        // two overlapping calls leave whichever response succeeded last, not the one requested
        // last.
        return repo.getPaperPreviewInfor(paperId, setId).async()
            .doOnSuccess { paperPreviewInfor.set(it.data) }
    }

    //试卷批阅结果
    fun getPaperEvaluationInfor(
        paperId: String,
        setId: String
    ): Single<BaseData<PaperEvaluationInfor>> {
        // The hook is empty, so the evaluation result is kept nowhere here; callers that need it
        // later must hold on to what their subscriber receives.
        return repo.getPaperEvaluationInfor(paperId, setId).async()
            .doOnSuccess { }
    }

    /**
     * Public and overwritten by each successful getQuesEvaluationDeatil, whatever startIndex that
     * call used. A call with startIndex 0 followed by one with 20 leaves only the second response
     * here, not a merge of both.
     */
    val quesEvaluationDeatil = ObservableField<QuesEvaluationDetail>()

    //题目批阅结果详情
    fun getQuesEvaluationDeatil(
        paperId: String,
        quesId: String,
        startIndex: Int
    ): Single<BaseData<QuesEvaluationDetail>> {
        // quesId and startIndex pass straight to the repo. The field is set inside the hook, so
        // observers bound to it are notified before the subscriber's own onSuccess runs.
        return repo.getQuesEvaluationDeatil(paperId, quesId, startIndex).async()
            .doOnSuccess {
                quesEvaluationDeatil.set(it.data)
            }
    }

    //试卷分析
    fun getPaperAnalysisInfor(
        stuId: String,
        paperId: String,
        setId: String
    ): Single<BaseData<PaperPerAnalysisInfor>> {
        // Takes a stuId on top of the ids used by getPaperPreviewInfor; getPaperAnalysisInfor_1v1
        // returns the same type from paperId alone. Neither of them stores the result.
        return repo.getPaperAnalysisInfor(stuId, paperId, setId).async()
            .doOnSuccess { }
    }

    //相关维度评价
    fun getCognitiveGrade(
        stuId: String,
        paperId: String,
        zsdArea: String
    ): Single<BaseData<PaperAnalysisDiagnosisInfor>> {
        // zsdArea is a String here, as in most diagnosis calls below, and the repo receives it as
        // given with no check in this class.
        return repo.getCognitiveGrade(stuId, paperId, zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * Filled only by getErrorConfig. Each successful call clears the list before adding, so it
     * holds only the entries from the latest response.
     */
    val errorRecoveryEntity = ObservableArrayList<ErrorRecovery>()

    //纠错的接口方法
    fun getErrorConfig(): Single<BaseData<List<ErrorRecovery>>> {
        // Observers of errorRecoveryEntity are notified from within the success hook, on the
        // thread that delivers the result from async(), before the caller's subscriber sees the
        // same list.
        return repo.getErrorConfig().async()
            .doOnSuccess {
                // ObservableArrayList notifies the removal of any old entries, then an insertion
                // range that starts at index 0. For example, with 4 received, observers see 4 items
                // inserted at index 0. An empty response adds nothing and sends no insertion.
                errorRecoveryEntity.clear()
                errorRecoveryEntity.addAll(it.data)
            }
    }

    /**
     * Private and written only by addQuesErrorCorrection. It keeps the data string of the last
     * successful report and keeps its previous value when a report fails.
     */
    private var ErrorCorrectionResult = ""

    //试题异常上报提交
    fun addQuesErrorCorrection(
        quesId: String,
        errorType: String,
        errorDescribe: String
    ): Single<BaseData<String>> {
        // quesId, errorType and errorDescribe are forwarded as given. The returned Single still
        // carries the full response, so the caller can inspect it without reading the private
        // field.
        return repo.addQuesErrorCorrection(quesId, errorType, errorDescribe).async()
            .doOnSuccess {
                ErrorCorrectionResult = it.data
            }
    }

    //导出当前批次的evaluation
    fun exportPaperInfo(postExportJsonString: String): Single<BaseData<String>> {
        // Accepts a JSON string the caller has already built and forwards it as is; no parsing or
        // validation of it happens in this class.
        return repo.exportPaperInfo(postExportJsonString).async()
            .doOnSuccess { }
    }

    /**
     * Holds the last successful getPaperInit payload. A later call with a different stuId or layer
     * replaces it, so the field never holds one entry per student.
     */
    private var templetPaperInit = ObservableField<TempletPaperInit>()

    //试卷初始化
    fun getPaperInit(stuId: String, layer: Int): Single<BaseData<TempletPaperInit>> {
        // layer is an Int passed unchanged alongside stuId; the field assignment below happens
        // only on success.
        return repo.getPaperInit(stuId, layer).async()
            .doOnSuccess {
                templetPaperInit.set(it.data)
            }
    }

    /**
     * Written by getExceedList, which takes no arguments, so each success simply refreshes the
     * same single payload.
     */
    private var templetExceedList = ObservableField<TempletExceedList>()


    //排除题型列表
    fun getExceedList(): Single<BaseData<TempletExceedList>> {
        return repo.getExceedList().async()
            .doOnSuccess {
                templetExceedList.set(it.data)
            }
    }

    /**
     * Stores the topic list from getTopicList for the stuId whose request succeeded last.
     */
    private var templetGrammarSpecificListInfor =
        ObservableField<TempletGrammarSpecificListInfor>()

    //专题/语法专题列表
    @Throws(JSONException::class)
    fun getTopicList(stuId: String): Single<BaseData<TempletGrammarSpecificListInfor>> {
        // @Throws only matters to Java callers, who must handle JSONException. repo.getTopicList
        // runs as soon as this method is entered, so anything it throws synchronously surfaces
        // here rather than through the Single's error path.
        return repo.getTopicList(stuId).async()
            .doOnSuccess {
                templetGrammarSpecificListInfor.set(it.data)
            }
    }

    /**
     * Unlike getTopicList, keeps nothing; topicIds is passed on as one String exactly as the
     * caller gives it.
     */
    fun getTopicKlg(stuId: String, topicIds: String): Single<BaseData<TopicGrammarKlgInfor>> {
        return repo.getTopicKlg(stuId, topicIds).async()
            .doOnSuccess { }
    }

    /**
     * Holds the TempletPaperListInfor from getTempletBriefList for the templetType that last
     * succeeded.
     */
    private var templetGrammarPaperListInfor = ObservableField<TempletPaperListInfor>()

    //简化试卷列表
    fun getTempletBriefList(templetType: Int): Single<BaseData<TempletPaperListInfor>> {
        // templetType is an Int; a success for one type overwrites whatever an earlier type
        // stored.
        return repo.getTempletBriefList(templetType).async()
            .doOnSuccess {
                templetGrammarPaperListInfor.set(it.data)
            }
    }

    /**
     * Keeps the type list of whichever templetId last succeeded in getTempletTypeList.
     */
    private var templateTypeListInfor = ObservableField<TemplateTypeListInfor>()

    //模板题型列表
    fun getTempletTypeList(templetId: String): Single<BaseData<TemplateTypeListInfor>> {
        return repo.getTempletTypeList(templetId).async()
            .doOnSuccess {
                templateTypeListInfor.set(it.data)
            }
    }

    /**
     * Not keyed by templetType: a success for one templetType overwrites the list fetched for
     * another.
     */
    private var templetSelectedTypeListInfor = ObservableField<TempletSelectedTypeListInfor>()

    //已选题型列表
    fun getSelectedTypeList(templetType: Int): Single<BaseData<TempletSelectedTypeListInfor>> {
        return repo.getSelectedTypeList(templetType).async()
            .doOnSuccess {
                templetSelectedTypeListInfor.set(it.data)
            }
    }

    /**
     * Private string written only by delCustomizeTemplet; saveCustomizeTemplet returns the same
     * response type but leaves it untouched.
     */
    private var deleResult = ""

    //保存题型设置
    fun saveCustomizeTemplet(strCustomtemplet: String): Single<BaseData<String>> {
        // strCustomtemplet is forwarded as a ready string, and the save result goes only to the
        // caller's subscriber.
        return repo.saveCustomizeTemplet(strCustomtemplet).async()
            .doOnSuccess { }
    }

    //删除题型设置
    fun delCustomizeTemplet(templetId: String): Single<BaseData<String>> {
        return repo.delCustomizeTemplet(templetId).async()
            .doOnSuccess {
                // Takes the data string of the last successful delete; a failed delete leaves the
                // earlier result in place.
                deleResult = it.data

            }
    }

    //开始选题
    fun startSelected(
        paperId: String,
        stuId: String,
        level: Int,
        layer: Int,
        templetId: String,
        langId: String,
        topicIds: String,
        paperName: String
    ): Single<BaseData<String>> {
        // The eight arguments reach the repo in the order they are declared here. Changing either
        // signature's order could swap same-typed Strings such as langId and topicIds and still
        // compile.
        return repo.startSelected(
            paperId,
            stuId,
            level,
            layer,
            templetId,
            langId,
            topicIds,
            paperName
        ).async()
            .doOnSuccess { }
    }

    //获取当前选题进度
    fun getSelectedProgress(
        paperId: String,
        stuId: String,
        layer: Int,
        templetId: String
    ): Single<BaseData<String>> {
        // Shares paperId, stuId, layer and templetId with startSelected; the progress string is
        // returned to the caller and not kept here.
        return repo.getSelectedProgress(paperId, stuId, layer, templetId).async()
            .doOnSuccess { }
    }

    //保存草稿
    fun generatePaper(
        paperId: String,
        paperName: String,
        stuId: String,
        layer: Int,
        templetId: String
    ): Single<BaseData<String>> {
        // paperName comes second here but last in startSelected; both are Strings, so a swapped
        // call still compiles.
        return repo.generatePaper(
            paperId,
            paperName,
            stuId,
            layer,
            templetId
        ).async()
            .doOnSuccess { }
    }

    //发布试卷
    fun publishPaper(paperId: String, stuId: String, layer: Int)
            : Single<BaseData<Boolean>> {
        // publishPaper and delPaper take the same three arguments and both answer with a Boolean
        // payload for the caller to read; neither touches any field.
        return repo.publishPaper(paperId, stuId, layer).async()
            .doOnSuccess { }
    }

    //删除试卷
    fun delPaper(paperId: String, stuId: String, layer: Int)
            : Single<BaseData<Boolean>> {
        return repo.delPaper(paperId, stuId, layer).async()
            .doOnSuccess { }
    }

    //语言能力专题列表
    fun getAllAbilityBaseInfo(stuId: String)
            : Single<BaseData<TempletLanguageSpecificListInfor>> {
        // stuId alone is forwarded; the list comes back only through the returned Single.
        return repo.getAllAbilityBaseInfo(stuId).async()
            .doOnSuccess { }
    }

    //语言能力知识点列表
    fun getLangKlgList(stuId: String, langId: String)
            : Single<BaseData<TopicLanguageKlgInfor>> {
        return repo.getLangKlgList(stuId, langId).async()
            .doOnSuccess { }
    }

    //查微报告试卷
    fun getReviewPaperInfo_1v1(
        paperId: String,
        stuId: String
    ): Single<BaseData<TestPaperReviewInfor>> {
        // Returns the review paper for a paperId and stuId pair, with nothing cached.
        return repo.getReviewPaperInfo_1v1(paperId, stuId).async()
            .doOnSuccess { }
    }

    //学生做题
    fun getPreviewPaperInfo_1v1(paperId: String, setId: String)
            : Single<BaseData<PaperPreviewInfor>> {
        // Same return type as getPaperPreviewInfor but a separate repo call, and paperPreviewInfor
        // is not updated by it.
        return repo.getPreviewPaperInfo_1v1(paperId, setId).async()
            .doOnSuccess { }
    }

    //试卷分析
    fun getPaperAnalysisInfor_1v1(paperId: String)
            : Single<BaseData<PaperPerAnalysisInfor>> {
        return repo.getPaperAnalysisInfor_1v1(paperId).async()
            .doOnSuccess { }
    }

    //试题简讯获取
    fun getReplaceQuesInfo_1v1(
        stuId: String,
        typeNo: String,
        genreId: Int, specialFeature: String, itemNum: Int
        , mFilterID: String, sFilterID: String, importKlgList: ArrayList<String>
        , mainKlgList: ArrayList<String>
        , themeKlgList: ArrayList<String>
        , isTheme: Boolean
        , startIndex: Int
    ): Single<BaseData<TestPaperReplaceQuesInfor>> {
        // The three ArrayList arguments go to the repo as the same instances, and this method
        // makes no copy. Order matters too, since adjacent Strings such as mFilterID and sFilterID
        // could be swapped without a compile error.
        return repo.getReplaceQuesInfo_1v1(
            stuId, typeNo,
            genreId, specialFeature, itemNum,
            mFilterID, sFilterID,
            importKlgList, mainKlgList, themeKlgList,
            isTheme, startIndex
        ).async()
            .doOnSuccess { }
    }

    //保存兜底题编辑
    fun saveReplacedQues(
        quesId: String,
        originalQuesId: String,
        paperId: String,
        paperType: Int
    )
            : Single<BaseData<Boolean>> {
        // quesId and originalQuesId are both Strings passed in this order; paperType is an Int
        // forwarded unchanged.
        return repo.saveReplacedQues(quesId, originalQuesId, paperId, paperType).async()
            .doOnSuccess { }
    }

    //获取题型主题列表
    fun getTypeThemeList(typeNo: String, genreId: Int)
            : Single<BaseData<TypeThemeInfor>> {
        return repo.getTypeThemeList(typeNo, genreId).async()
            .doOnSuccess { }
    }


    /**
     * Public and written only by getKlgCode. It starts empty and then holds the message of the
     * last successful call, so after a failure it still shows the value tied to an earlier
     * uniqueCode.
     */
    var uniqueCodeResult = ""

    //获取知识点编码，结果取自返回的message
    fun getKlgCode(uniqueCode: String)
            : Single<BaseData<String>> {
        return repo.getKlgCode(uniqueCode).async()
            .doOnSuccess {
                // The response's data is not stored here. The returned Single still holds the
                // whole response, so the subscriber can read data itself.
                uniqueCodeResult = it.message
            }
    }

    //导出班级成绩报告
    fun exportPaperClassScore(paperId: String, setId: String)
            : Single<BaseData<String>> {
        // exportPaperClassScore, exportPaperGradeScore and exportStuPaperScores take the same
        // paperId and setId and differ only in the repo call; each returns a String payload
        // straight to the caller.
        return repo.exportPaperClassScore(paperId, setId).async()
            .doOnSuccess { }
    }

    //导出年级成绩报告
    fun exportPaperGradeScore(paperId: String, setId: String)
            : Single<BaseData<String>> {
        return repo.exportPaperGradeScore(paperId, setId).async()
            .doOnSuccess { }
    }

    //导出学生成绩报告
    fun exportStuPaperScores(paperId: String, setId: String)
            : Single<BaseData<String>> {
        return repo.exportStuPaperScores(paperId, setId).async()
            .doOnSuccess { }
    }

    //调整音频播放速率
    fun adjustAudioSpeed(
        audioSpeed: Double,
        paperId: String,
        quesId: String,
        layer: Int,
        setId: String
    ): Single<BaseData<String>> {
        // audioSpeed is a Double sent unchanged, with no range check here: a caller passing 1.5
        // sends 1.5, and one passing 0 or a negative value sends that as well.
        return repo.adjustAudioSpeed(
            audioSpeed,
            paperId,
            quesId,
            layer,
            setId
        ).async()
            .doOnSuccess { }
    }

    /**
     * 判断是否开通认知诊断
     */
    fun getIsOpenClassRZZD_App(): Single<BaseData<Boolean>> {
        // The Boolean answer is not cached, so each check goes back to the repo and callers must
        // subscribe again to refresh it.
        return repo.getIsOpenClassRZZD_App().async().doOnSuccess { }
    }

    //查看学生是否换班
    fun getIsChangeStu_App(): Single<BaseData<String>> {
        return repo.getIsChangeStu_App().async().doOnSuccess { }
    }

    /**
     * 获取知识区间
     */
    fun getZsdArea_App(): Single<BaseData<ClassKnowledgeAreaInfor>> {
        return repo.getZsdArea_App().async().doOnSuccess { }
    }

    /**
     * 获取班级预估总分
     */
    fun getClassTotalScore_App(): Single<BaseData<ClassEstimateGradeInfor>> {
        return repo.getClassTotalScore_App().async().doOnSuccess { }
    }

    /**
     * 获取年级班级总体认知指数
     * @param zsdArea 知识区间
     */
    fun getClassCognitiveIndex_App(zsdArea: String): Single<BaseData<ClassCognitiveDiagnosisInfor>> {
        return repo.getClassCognitiveIndex_App(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 班级分数区间
     * @param flag 1表示区间百分比 2表示区间人数
     */
    fun getScoreDistre_App(flag: Int): Single<BaseData<ClassStuGradeDistributionInfor>> {
        // flag is an Int and is not checked here; values other than those listed above still reach
        // the repo as given.
        return repo.getScoreDistre_App(flag).async().doOnSuccess { }
    }

    /**
     * 班级人数，升降人数统计
     */
    fun getStuNum_App(): Single<BaseData<ClassStuNumUpDownInfor>> {
        return repo.getStuNum_App().async().doOnSuccess { }
    }

    /**
     * 班级人数  展示范围内学生表格信息
     * @param flag 1 表示班级升序   2表示班级降序
     * @param zsdArea 知识区间
     */
    fun getRangeClassTableInfo_App(flag: Int, zsdArea: String): Single<BaseData<ClassStuCognitiveDiagnosisInfor>> {
        // Both parameters pass in order. flag here selects sort direction per the note above, a
        // different meaning from flag in getScoreDistre_App.
        return repo.getRangeClassTableInfo_App(flag, zsdArea).async()
            .doOnSuccess { }
    }

    //获取认知指数荣誉榜
    fun getCognitiveIndexHonorRank_App(zsdArea: String): Single<BaseData<ClassStuCognitiveHonorRollListInfor>> {
        return repo.getCognitiveIndexHonorRank_App(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取年级年级字词够与不够的视图数据
     * @param zsdArea 知识区间
     */
    fun getClassVocablary_App(zsdArea: String): Single<BaseData<ClassVocablaryDiagnosisInfor>> {
        return repo.getClassVocablary_App(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 班级和年级本学期的每一个字词上面的字的掌握情况与各个试卷字词掌握情况的平均度
     * @param flag 1够 -1不够
     * @param typeStr 1班级     0年级
     * @param zsdArea 知识区间
     */
    fun getRangeClassVocabInfo_App(
        flag: Int,
        typeStr: String,
        zsdArea: String,
    ): Single<BaseData<ClassVocabularyMasterDistribInfor>> {
        // typeStr is a String rather than an Int like flag, so callers pass "1" or "0" as text;
        // nothing here converts or checks either value.
        return repo.getRangeClassVocabInfo_App(flag, typeStr, zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取班级和年级认知诊断语法情况整体诊断  视图数据
     * @param zsdArea 知识区间
     */
    fun getClassGrammar_App(zsdArea: String): Single<BaseData<ClassGrammarDiagnosisInfor>> {
        return repo.getClassGrammar_App(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取语法规则描述的百分比  根据整体诊断进行获取需要查看的内容知识点ID
     * @param flag 1够 -1不够
     * @param zsdArea 知识区间
     */
    fun getRangeClassGrammarInfo_App(
        flag: Int,
        zsdArea: String
    ): Single<BaseData<ClassGrammarMasterDistribInfor>> {
        // Uses the same flag convention as getRangeClassVocabInfo_App but has no class-or-grade
        // switch.
        return repo.getRangeClassGrammarInfo_App(flag, zsdArea).async()
            .doOnSuccess { }
    }

    //语言能力认知诊断
    fun getLanguageForClass_App(): Single<BaseData<ClassLanguageAbilityInfor>> {
        return repo.getLanguageForClass_App().async()
            .doOnSuccess { }
    }

    //根据能力项名称返回能力项下的习题类型
    //获取习题类型的知识点认知诊断和错题列表
    fun getAbilityForClass_App(abilityName: String): Single<BaseData<ClassStuLanguageAbilityInfor>> {
        // abilityName is forwarded as given and the result is not cached.
        return repo.getAbilityForClass_App(abilityName).async()
            .doOnSuccess { }
    }

    /**
     *班级各习题类型答题倾向
     */
    fun getClassExerciseTrait_App(): Single<BaseData<ClassAnswertraitInfor>> {
        return repo.getClassExerciseTrait_App().async()
            .doOnSuccess { }
    }

    /**
     *班级各能力项学习特征
     */
    fun getStudyFeatureForClass_App(): Single<BaseData<ClassStudyFeature>> {
        // Takes no arguments, so repeated calls always ask the repo for the same payload again.
        return repo.getStudyFeatureForClass_App().async()
            .doOnSuccess { }
    }

    /**
     * 临界班级学习建议
     * @param zsdArea 知识区间
     */
    fun getClassStudyAdvice_App(zsdArea: String): Single<BaseData<ClassStudyAdviceInfor>> {
        return repo.getClassStudyAdvice_App(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取知识点课件
     */
    fun getZSDCourseware(uniqueCode: String): Single<BaseData<String>> {
        // Takes a uniqueCode as getKlgCode does but writes nothing to uniqueCodeResult; the String
        // payload goes only to the subscriber.
        return repo.getZSDCourseware(uniqueCode).async()
            .doOnSuccess { }
    }

    /**
     * 获取学生姓名
     */
    fun getStuInfoByClassApp(): Single<BaseData<ClassStudentInfor>> {
        return repo.getStuInfoByClassApp().async()
            .doOnSuccess { }
    }

    //获取知识区间
    fun getZsdArea(): Single<BaseData<ClassZsdAreaInfor>> {
        // Takes no arguments and returns ClassZsdAreaInfor, a different type from the
        // ClassKnowledgeAreaInfor of getZsdArea_App; the two are separate repo calls.
        return repo.getZsdArea().async()
            .doOnSuccess { }
    }

    /*
   获取班级总体诊断信息 三个认知指数和评估得分
    */
    fun getClassRzzdOverviewApp(zsdArea: String): Single<BaseData<ClassRzzdOverviewAppInfor>> {
        return repo.getClassRzzdOverviewApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取班级字词认知汇诊信息 三类字词掌握情况和学习计划
     * @param zsdArea 知识区间
     */
    fun getClassVocabularyApp(zsdArea: String): Single<BaseData<ClassVocabularyGrammarInfor>> {
        // getClassVocabularyApp and getClassGrammerApp both return ClassVocabularyGrammarInfor, so
        // the type alone does not tell a subscriber which of the two it received.
        return repo.getClassVocabularyApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取班级语法认知汇诊信息 三类语法掌握情况和学习计划信息
     * @param zsdArea 知识区间
     */
    fun getClassGrammerApp(zsdArea: String): Single<BaseData<ClassVocabularyGrammarInfor>> {
        return repo.getClassGrammerApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取班级历次有效认诊干净历程 指数与实际得分
     * @param zsdArea 知识区间
     */
    fun getClassCognitiveTrajectoryChartApp(zsdArea: String): Single<BaseData<ClassGradesTrendInfor>> {
        return repo.getClassCognitiveTrajectoryChartApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取班级历次有效认知学习情况指数分布
     *  @param zsdArea 知识区间
     */
    fun getClassIndexDistributeApp(zsdArea: String): Single<BaseData<ClassIndexDistributeInfor>> {
        return repo.getClassIndexDistributeApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取班级语言能力情况
     *  @param zsdArea 知识区间
     */
    fun getClassLanguageApp(zsdArea: String): Single<BaseData<ClassLanguageInfor>> {
        return repo.getClassLanguageApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 班级学习特征诊断
     *  @param zsdArea 知识区间
     */
    fun getClassExerciseTraitApp(zsdArea: String): Single<BaseData<ClassExerciseTraitInfor>> {
        return repo.getClassExerciseTraitApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 班级学习速度
     *  @param zsdArea 知识区间
     */
    fun getClassStudyTimeApp(zsdArea: String): Single<BaseData<ClassStudyTimeSpeedInfor>> {
        // getClassStudyTimeApp and getClassZsdSpeedApp share the ClassStudyTimeSpeedInfor type;
        // only the repo call differs.
        return repo.getClassStudyTimeApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 班级知识点学习速度
     *  @param zsdArea 知识区间
     */
    fun getClassZsdSpeedApp(zsdArea: String): Single<BaseData<ClassStudyTimeSpeedInfor>> {
        return repo.getClassZsdSpeedApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取班级规定字词情况列表
     *  @param zsdArea 知识区间
     */
    fun getClassVocabInfoListApp(zsdArea: String): Single<BaseData<ClassVocabularyListInfor>> {
        return repo.getClassVocabInfoListApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取班级规定语法情况列表
     *  @param zsdArea 知识区间
     */
    fun getClassGrammerListApp(zsdArea: String): Single<BaseData<ClassGrammarListInfor>> {
        return repo.getClassGrammerListApp(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 导出班级成绩报告
     *  @param zsdArea 知识区间
     */
    fun getExportClassScoreReport(zsdArea: String): Single<BaseData<String>> {
        // Each export from here to getExportClassGrammerPlans returns a String payload to the
        // caller, and none of them keeps it in this class.
        return repo.getExportClassScoreReport(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 导出班级字词列表信息
     *  @param zsdArea 知识区间
     */
    fun getExportClassVocabPlans(zsdArea: String): Single<BaseData<String>> {
        return repo.getExportClassVocabPlans(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 导出班级语法列表信息
     *  @param zsdArea 知识区间
     */
    fun getExportClassGrammerPlans(zsdArea: String): Single<BaseData<String>> {
        return repo.getExportClassGrammerPlans(zsdArea).async()
            .doOnSuccess { }
    }

    /**
     * 获取搜索班级字词情况列表
     *  @param zsdArea 知识区间
     *  @param searchText 搜索字词
     */
    fun getClassSearchVocabInfoListApp(
        zsdArea: String,
        searchText: String
    ): Single<BaseData<ClassSearchVocabListInfor>> {
        // zsdArea and searchText go in that order, and an empty searchText is forwarded unchanged.
        return repo.getClassSearchVocabInfoListApp(zsdArea, searchText).async()
            .doOnSuccess { }
    }

    /*
获取学生总体诊断信息 三个认知指数和评估得分
 */
    fun getStuRzzdOverview(): Single<BaseData<StuRzzdOverviewInfo>> {
        // The student-level calls from here to getStuVocabulary take no student id, so no argument
        // in this class decides which student they describe.
        return repo.getStuRzzdOverview().async()
            .doOnSuccess { }
    }

    /*
   学生答题特征
    */
    fun getStuExerciseTrait(): Single<BaseData<StuExerciseTraitInfo>> {
        return repo.getStuExerciseTrait().async()
            .doOnSuccess { }
    }

    /*
   学生语法学习计划
    */
    fun getStuGrammer(): Single<BaseData<StuGrammarInfo>> {
        return repo.getStuGrammer().async()
            .doOnSuccess { }
    }

    /*
   学生语法学历计划列表信息
    */
    fun getStuGrammerList(
        SearchText: String,
        primaryMainKnowledgeId: Int,
        mainKnowledgeId: Int,
        studyPlanType: Int
    ): Single<BaseData<StuStudyPlanGrammarInfo>> {
        // Four arguments in declared order; the two Int ids sit next to each other, so swapping
        // primaryMainKnowledgeId and mainKnowledgeId compiles without warning.
        return repo.getStuGrammerList(SearchText, primaryMainKnowledgeId,mainKnowledgeId,studyPlanType).async()
            .doOnSuccess { }
    }

    /*
    * 学生历次有效认知历程
    * flag 1获取学生认知指数 2获取得分
    */
    fun getStuCognitiveTrajectoryChart(flag: Int): Single<BaseData<HistoryScoreTrailInfo>> {
        // flag is an Int forwarded unchecked; per the note above, 1 and 2 select different
        // contents under the same HistoryScoreTrailInfo type.
        return repo.getStuCognitiveTrajectoryChart(flag).async()
            .doOnSuccess { }
    }

    /*
学生语言能力  学法特征
*/
    fun getStuLanguage(): Single<BaseData<StuLanguageInfo>> {
        return repo.getStuLanguage().async()
            .doOnSuccess { }
    }

    /*
学生字词学习计划列表信息
*/
    fun getStuVocabInfoList(
        SearchText: String,
        CompositeKnowledgeId: Int,
        KnowledgeAreaId: Int,
        type: Int
    ): Single<BaseData<StuStudyPlanVocabInfo>> {
        // Mirrors getStuGrammerList with three Int arguments after SearchText, so their order
        // matters just as much.
        return repo.getStuVocabInfoList(SearchText, CompositeKnowledgeId,KnowledgeAreaId,type).async()
            .doOnSuccess { }
    }

    /*
导出学生字词学习计划
 */
    fun getExportStuVocabPlans(): Single<BaseData<String>> {
        return repo.getExportStuVocabPlans().async()
            .doOnSuccess { }
    }

    /*
导出学生语法学习计划
 */
    fun getExportStuGrammerPlans(): Single<BaseData<String>> {
        return repo.getExportStuGrammerPlans().async()
            .doOnSuccess { }
    }

    /*
学生学习速度情况
*/
    fun getStuStudySpeed(): Single<BaseData<StuKnowledgeSpeedInfo>> {
        return repo.getStuStudySpeed().async()
            .doOnSuccess { }
    }

    /*
    *学生学习时间情况
    */
    fun getStuStudyTime(): Single<BaseData<StuStudyTimeInfo>> {
        return repo.getStuStudyTime().async()
            .doOnSuccess { }
    }

    /*
   *学生字词情况
   */
    fun getStuVocabulary(): Single<BaseData<StuVocabularyInfo>> {
        return repo.getStuVocabulary().async()
            .doOnSuccess { }
    }

    /*
    * 获取搜索学生字词情况列表
    */
    fun getStuSearchVocabInfoList(
        SearchText: String,
        zsdArea: Int,
    ): Single<BaseData<List<FirstVocab>>> {
        // zsdArea is an Int here, unlike the String zsdArea taken by the class-level calls, and
        // the payload is a bare List<FirstVocab>.
        return repo.getStuSearchVocabInfoList(SearchText, zsdArea).async()
            .doOnSuccess { }
    }

    /*
获取老师头像、学科、年级、班级、学校、总环评等信息
 */
    fun getTeacherHeaderInfoAPP_V3(): Single<BaseData<TeacherHeaderInforBean>> {
        // Takes no arguments and keeps nothing; the V3 methods from here to the end follow the
        // same forwarding pattern.
        return repo.getTeacherHeaderInfoAPP_V3().async()
            .doOnSuccess { }
    }

    /*
    *班级特别关注学生档案  前三名
    */
    fun getClassSpecialFocusStudentsAPP_V3(): Single<BaseData<TopThreeBean>> {
        return repo.getClassSpecialFocusStudentsAPP_V3().async()
            .doOnSuccess { }
    }

    /**
     * 班级成绩报告  近3次周（月）考等级
     */
    fun getClassScoreReport_V3(): Single<BaseData<CognitiveReportBean>> {
        return repo.getClassScoreReport_V3().async()
            .doOnSuccess { }
    }

    /**
     * 导出班级成绩报告
     */
    fun getExportClassScoreReportAPP_V3(): Single<BaseData<String>> {
        return repo.getExportClassScoreReportAPP_V3().async()
            .doOnSuccess { }
    }

    /**
     * 日常错题分析
     * @param paperId 试卷id
     */
    fun getPublishedPaperDailyAPP_V3(paperId: String): Single<BaseData<HistoryPaperAnswerBean>> {
        // paperId is the only argument; the two export methods below also need paperName.
        return repo.getPublishedPaperDailyAPP_V3(paperId).async()
            .doOnSuccess { }
    }

    /**
     * 导出日常错题分析
     * @param paperId 试卷id
     */
    fun getExportClassPaperScoreReportAPP_V3(
        paperId: String,
        paperName: String
    ): Single<BaseData<String>> {
        // paperId and paperName are both Strings and must stay in this order when passed to the
        // repo.
        return repo.getExportClassPaperScoreReportAPP_V3(paperId, paperName).async()
            .doOnSuccess { }
    }

    /**
     * 导出每道大题班级结果
     * @param paperId 试卷id
     */
    fun getExportClassPaperQTypeReportAPP_V3(
        paperId: String,
        paperName: String
    ): Single<BaseData<String>> {
        return repo.getExportClassPaperQTypeReportAPP_V3(paperId, paperName).async()
            .doOnSuccess { }
    }

    /**
     * 获取班级字词认知汇诊信息 三类字词掌握情况和学习计划
     */
    fun getClassVocabularyAPP_V3(): Single<BaseData<CognitiveVocabularyBean>> {
        // The V3 vocabulary and grammar calls return two distinct bean types, unlike the
        // zsdArea-based pair above that share one type.
        return repo.getClassVocabularyAPP_V3().async()
            .doOnSuccess { }
    }

    /**
     * 获取班级语法认知汇诊信息 三类语法掌握情况和学习计划信息
     */
    fun getClassGrammerAPP_V3(): Single<BaseData<CognitiveGrammarBean>> {
        return repo.getClassGrammerAPP_V3().async()
            .doOnSuccess { }
    }

    /**
     * 班级各习题类型答题倾向
     */
    fun getClassExerciseTraitAPP_V3(): Single<BaseData<QuesTypeCorrectRateBean>> {
        // No zsdArea argument, unlike getClassExerciseTraitApp; the two are separate repo calls
        // with different payload types.
        return repo.getClassExerciseTraitAPP_V3().async()
            .doOnSuccess { }
    }

    /**
     * 导出题型答题倾向
     */
    fun getExportClassQtypeRateRankAPP_V3(): Single<BaseData<String>> {
        return repo.getExportClassQtypeRateRankAPP_V3().async()
            .doOnSuccess { }
    }

    /**
     * 获取班级语言能力情况
     */
    fun getClassLanguageAPP_V3(): Single<BaseData<LanguageAbilityBean>> {
        return repo.getClassLanguageAPP_V3().async()
            .doOnSuccess { }
    }

    /**
     * 班级学习特征诊断
     */
    fun getClassStudyFeatureAPP_V3(): Single<BaseData<LearningFeatureBean>> {
        // Like most methods here, its hook is empty and the class keeps no copy of the result.
        return repo.getClassStudyFeatureAPP_V3().async()
            .doOnSuccess { }
    }

}
