/*
 * Declares the HTTP endpoints the teacher app calls, as a Retrofit interface whose methods each
 * return an RxJava Single wrapping one request. Every method sets a fixed urlName header whose
 * value (base, comment, rzzd, oneOnOne or sc) splits the endpoints into groups. Every GET method
 * takes its arguments as one query map. Every POST method sends Token and UserID as query
 * parameters along with a request body that the caller has already built. Each reply is read into
 * BaseData around the endpoint's own payload type, and nothing is sent until the returned Single
 * is subscribed.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote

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

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Kotlin compiles parameter types such as Map<String, Any> to Java signatures with wildcards, like
 * Map<String, ? extends Object>. Retrofit refuses parameter types that contain wildcards when it
 * parses a service method. Putting the annotation on the interface covers every method, so new
 * methods inherit it. If it is removed, a call fails with an IllegalArgumentException the first
 * time Retrofit parses that method, rather than at compile time.
 */
@JvmSuppressWildcards
interface MarkService {
    /**
     * Retrofit adds each map entry as a separate query parameter, in the map's iteration order. It
     * turns each value into a string through the Retrofit instance's string conversion, which by
     * default is toString(). So a Boolean is sent as true or false and an Int as its decimal
     * digits. An empty map sends the bare path. The payload arrives as a list of ErrorRecovery
     * inside BaseData.
     */
    @GET("api/QuesError/GetErrorConfig")
    @Headers("urlName:base")
    fun getErrorConfig(@QueryMap params: Map<String, Any>): Single<BaseData<List<ErrorRecovery>>>


    /**
     * Token and UserID are added to the URL query, not sent as headers or body fields. Because the
     * body is an okhttp3 RequestBody, Retrofit sends it as given, with no converter and with its
     * own content type. The caller therefore chooses the format and media type when building it.
     * The other POST methods in this interface use this same token, user and body form.
     */
    @POST("api/QuesError/AddQuesErrorCorrection")
    @Headers("urlName:base")
    fun addQuesErrorCorrection(@Query("Token") token: String, @Query("UserID") userId: String, @Body postBody: RequestBody): Single<BaseData<String>>



    /**
     * This export and the next two have the same shape: the base header, a query map, and a plain
     * String payload inside BaseData. When the Single comes from Retrofit's RxJava adapter, a
     * non-2xx status reaches the subscriber through onError instead of as a BaseData value.
     * Callers therefore need to handle both the error path and whatever status BaseData carries.
     */
    @GET("api/Paper/ExportPaperScore")
    @Headers("urlName:base")
    fun exportPaperClassScore(@QueryMap params: Map<String, Any>): Single<BaseData<String>>


    /**
     * The returned Single is cold. Each subscription sends a fresh request, so subscribing twice
     * to the same instance sends two requests to the server. Disposing the subscription before the
     * reply arrives cancels the underlying call.
     */
    @GET("api/Paper/ExportStuPaperScores")
    @Headers("urlName:base")
    fun exportStuPaperScores(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    @GET("api/Paper/ExportPaperGradeScore")
    @Headers("urlName:base")
    fun exportPaperGradeScore(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //  导出试卷信息
    @POST("/api/Comment/ExportPaperInfo")
    @Headers("urlName:comment")
    fun exportPaperInfo(@Query("Token") token: String, @Query("UserID") userId: String, @Body postBody: RequestBody): Single<BaseData<String>>


    /**
     * Paths starting with a slash are resolved from the host root, while paths without one are
     * resolved against the full base URL. For example, with a base URL path of /svc/, api/A
     * becomes /svc/api/A but /api/A becomes /api/A. Both forms reach the same address only when
     * the base URL's path is just /. This interface mixes the two forms within the rzzd group.
     */
    @GET("/api/TeacherRZZD/GetExportClassScoreReport")
    @Headers("urlName:rzzd")
    fun getExportClassScoreReport(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    /**
     * 获取班级得分距
     */
    @GET("api/RZZD/GetScoreDistre_App")
    @Headers("urlName:rzzd")
    fun getScoreDistre_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStuGradeDistributionInfor>>

    /**
     * 获取预估得分
     */
    @GET("api/RZZD/GetClassTotalScore_App")
    @Headers("urlName:rzzd")
    fun getClassTotalScore_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassEstimateGradeInfor>>

    /**
     * 获取升降退人数
     */
    @GET("api/RZZD/GetStuNum_App")
    @Headers("urlName:rzzd")
    fun getStuNum_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStuNumUpDownInfor>>

    /**
     * 本场考试各题指标分布
     */
    @GET("/api/TeacherRZZD/GetClassIndexDistributeApp")
    @Headers("urlName:rzzd")
    fun getClassIndexDistributeApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassIndexDistributeInfor>>

    /**
     * 本场考试知识题型能力情况
     */
    @GET("api/RZZD/GetStudyFeatureForClass_App")
    @Headers("urlName:rzzd")
    fun getStudyFeatureForClass_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStudyFeature>>

    /**
     * 获取知识体系
     */
    @GET("api/RZZD/GetZsdArea_App")
    @Headers("urlName:rzzd")
    fun getZsdArea_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassKnowledgeAreaInfor>>

    /**
     * 获取知识点区域
     */
    @GET("/api/RZZD/GetZsdArea")
    @Headers("urlName:rzzd")
    fun getZsdArea(@QueryMap params: Map<String, Any>): Single<BaseData<ClassZsdAreaInfor>>

    /**
     * 获取知识点课件
     */
    @GET("/api/RZZD/GetZSDCourseware")
    @Headers("urlName:rzzd")
    fun getZSDCourseware(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    /**
     * 获取班级答题特质详情
     */
    @GET("api/RZZD/GetClassExerciseTrait_App")
    @Headers("urlName:rzzd")
    fun getClassExerciseTrait_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassAnswertraitInfor>>

    /**
     * 获取班级用词情况
     */
    @GET("api/RZZD/GetClassVocablary_App")
    @Headers("urlName:rzzd")
    fun getClassVocablary_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassVocablaryDiagnosisInfor>>

    /**
     * 获取班级语法详情
     */
    @GET("api/RZZD/GetClassGrammar_App")
    @Headers("urlName:rzzd")
    fun getClassGrammar_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassGrammarDiagnosisInfor>>

    /**
     * 班级能力水平诊断
     */
    @GET("api/RZZD/GetAbilityForClass_App")
    @Headers("urlName:rzzd")
    fun getAbilityForClass_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStuLanguageAbilityInfor>>

    /**
     * 学习建议
     */
    @GET("api/RZZD/GetClassStudyAdvice_App")
    @Headers("urlName:rzzd")
    fun getClassStudyAdvice_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStudyAdviceInfor>>


    /**
     * 获取认知诊断
     */
    @GET("api/RZZD/GetCognitiveIndexHonorRank_App")
    @Headers("urlName:rzzd")
    fun getCognitiveIndexHonorRank_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStuCognitiveHonorRollListInfor>>

    /**
     * 获取班级认知水平诊断
     */
    @GET("api/RZZD/GetClassCognitiveIndex_App")
    @Headers("urlName:rzzd")
    fun getClassCognitiveIndex_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassCognitiveDiagnosisInfor>>

    /**
     * 获取班级题目答题情况
     */
    @GET("api/RZZD/GetRangeClassTableInfo_App")
    @Headers("urlName:rzzd")
    fun getRangeClassTableInfo_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStuCognitiveDiagnosisInfor>>

    /**
     * 获取年级各个学生知识点情况
     */
    @GET("api/RZZD/GetRangeClassVocabInfo_App")
    @Headers("urlName:rzzd")
    fun getRangeClassVocabInfo_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassVocabularyMasterDistribInfor>>

    /**
     * 获取年级各个学生语法情况
     */
    @GET("api/RZZD/GetRangeClassGrammarInfo_App")
    @Headers("urlName:rzzd")
    fun getRangeClassGrammarInfo_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassGrammarMasterDistribInfor>>


    /**
     * 获取年级各个学生能力水平
     */
    @GET("api/RZZD/GetLanguageForClass_App")
    @Headers("urlName:rzzd")
    fun getLanguageForClass_App(@QueryMap params: Map<String, Any>): Single<BaseData<ClassLanguageAbilityInfor>>

    @GET("api/RZZD/GetCognitiveGrade")
    @Headers("urlName:rzzd")
    fun getCognitiveGrade(@QueryMap params: Map<String, Any>): Single<BaseData<PaperAnalysisDiagnosisInfor>>

    /**
     * 班级是否开通认知诊断
     */
    @GET("api/RZZD/IsOpenClassRZZD_App")
    @Headers("urlName:rzzd")
    fun getIsOpenClassRZZD_App(@QueryMap params: Map<String, Any>): Single<BaseData<Boolean>>
    // 获取考试分析信息
    @Headers("urlName:base")
    @GET("api/Achievement/GetStudentPaperAnalysis")
    fun getPaperAnalysisInfor(@QueryMap params:Map<String,Any>): Single<BaseData<PaperPerAnalysisInfor>>
    // 获取一对一考试分析信息
    @Headers("urlName:oneOnOne")
    @GET("api/PaperAchievement/MobileGetPaperReportCard")
    fun getPaperAnalysisInfor_1v1(@QueryMap params:Map<String,Any>): Single<BaseData<PaperPerAnalysisInfor>>

    // 获取试卷评语
    @Headers("urlName:base")
    @GET("api/Achievement/GetPaperComment")
    fun getPaperEvaluationInfor(@QueryMap params:Map<String,Any>): Single<BaseData<PaperEvaluationInfor>>

    // 修改音频速度
    @Headers("urlName:base")
    @GET("api/Paper/AdjustAudioSpeedV61")
    fun adjustAudioSpeed(@QueryMap params:Map<String,Any>): Single<BaseData<String>>

    //  根据试卷编号获取试卷预览数据
    @Headers("urlName:base")
    @GET("api/Paper/GetPaperInfo")
    fun getPaperPreviewInfor(@QueryMap params:Map<String,Any>): Single<BaseData<PaperPreviewInfor>>

    //  获取试卷预览信息（一对一）
    @Headers("urlName:oneOnOne")
    @POST(" api/PaperInfo/MobilePreviewPaperInfo")
    fun getPreviewPaperInfo_1v1(@Query("Token")token:String,@Query("UserID")userId:String,@Body postBody:RequestBody): Single<BaseData<PaperPreviewInfor>>

    //  获取题目评语及总评
    @Headers("urlName:base")
    @GET("api/Achievement/GetQuesComment")
    fun getQuesEvaluationDeatil(@QueryMap params:Map<String,Any>): Single<BaseData<QuesEvaluationDetail>>

    //  生成试卷（一对一）
    @Headers("urlName:oneOnOne")
    @GET(" api/MakePaper/GeneratePaper")
    fun generatePaper(@QueryMap params:Map<String,Any>): Single<BaseData<String>>

    //  获取试卷初始化数据（一对一）
    @Headers("urlName:oneOnOne")
    @GET("api/PaperInfo/GetPaperInit")
    fun getPaperInit(@QueryMap params:Map<String,Any>): Single<BaseData<TempletPaperInit>>

    // 获取选题的进度（一对一）
    @Headers("urlName:oneOnOne")
    @GET(" api/MakePaper/GetSelectedProgress")
    fun getSelectedProgress(@QueryMap params:Map<String,Any>): Single<BaseData<String>>

    // 开始选题（一对一）
    @Headers("urlName:oneOnOne")
    @GET(" api/MakePaper/StartSelected")
    fun startSelected(@QueryMap params:Map<String,Any>): Single<BaseData<String>>

    //  替换一道题（一对一）
    @Headers("urlName:oneOnOne")
    @POST("api/MakePaper/ReplaceQues")
    fun getReplaceQuesInfo_1v1(@Query("Token")token:String,@Query("UserID")userId:String,@Body postBody:RequestBody): Single<BaseData<TestPaperReplaceQuesInfor>>

    // 发布试题（一对一）
    @Headers("urlName:oneOnOne")
    @GET(" api/PaperInfo/PublishPaper")
    fun publishPaper(@QueryMap params:Map<String,Any>): Single<BaseData<Boolean>>

    //  获取已转换的题目信息（一对一）
    @Headers("urlName:oneOnOne")
    @POST("api/PaperInfo/MobileReviewPaperInfo")
    fun getReviewPaperInfo_1v1(@Query("Token")token:String,@Query("UserID")userId:String,@Body postBody:RequestBody): Single<BaseData<TestPaperReviewInfor>>

    //  获取超限情况列表（一对一）
    @Headers("urlName:oneOnOne")
    @GET("api/PaperInfo/GetExceedList")
    fun getExceedList(@QueryMap params:Map<String,Any>): Single<BaseData<TempletExceedList>>

    //  删除试卷（一对一）
    @Headers("urlName:oneOnOne")
    @GET(" api/PaperInfo/DelPaper")
    fun delPaper(@QueryMap params:Map<String,Any>): Single<BaseData<Boolean>>

    //  获取年级二级知识点（一对一）
    @Headers("urlName:oneOnOne")
    @POST("api/Lang/GetLangKlgList")
    fun getLangKlgList(@Query("Token")token:String,@Query("UserID")userId:String,@Body postBody:RequestBody): Single<BaseData<TopicLanguageKlgInfor>>

    //  获取年级三级知识点（一对一）
    @Headers("urlName:oneOnOne")
    @GET(" api/Lang/GetAllAbilityBaseInfo")
    fun getAllAbilityBaseInfo(@QueryMap params:Map<String,Any>): Single<BaseData<TempletLanguageSpecificListInfor>>

    //  获取语法二级知识点（一对一）
    @Headers("urlName:oneOnOne")
    @POST("api/Gram/GetTopicKlg")
    fun getTopicKlg(@Query("Token")token:String,@Query("UserID")userId:String,@Body postBody:RequestBody): Single<BaseData<TopicGrammarKlgInfor>>

    //  获取语法三级知识点（一对一）
    @Headers("urlName:oneOnOne")
    @POST("api/Gram/GetTopicList")
    fun getTopicList(@Query("Token")token:String,@Query("UserID")userId:String,@Body postBody:RequestBody): Single<BaseData<TempletGrammarSpecificListInfor>>

    //  获取模板试题类型（一对一）
    @Headers("urlName:oneOnOne")
    @GET("api/Templet/GetTempletTypeList")
    fun getTempletTypeList(@QueryMap params:Map<String,Any>): Single<BaseData<TemplateTypeListInfor>>

    //  获取自定义的试题类别（一对一）
    @Headers("urlName:oneOnOne")
    @POST("api/Templet/GetSelectedTypeList")
    fun getSelectedTypeList(@Query("Token")token:String,@Query("UserID")userId:String,@Body postBody:RequestBody): Single<BaseData<TempletSelectedTypeListInfor>>

    //  获取主题（一对一）
    @Headers("urlName:oneOnOne")
    @GET("api/Resource/GetTypeThemeList")
    fun getTypeThemeList(@QueryMap params:Map<String,Any>): Single<BaseData<TypeThemeInfor>>

    //  获取模板列表（一对一）
    @Headers("urlName:oneOnOne")
    @POST("api/Templet/GetTempletBriefList")
    fun getTempletBriefList(@Query("Token")token:String,@Query("UserID")userId:String,@Body postBody:RequestBody): Single<BaseData<TempletPaperListInfor>>

    //  删除自定义模板（一对一）
    @Headers("urlName:oneOnOne")
    @GET("api/Templet/DelCustomizeTemplet")
    fun delCustomizeTemplet(@QueryMap params:Map<String,Any>): Single<BaseData<String>>

    //  保存为自定义模板（一对一）
    @Headers("urlName:oneOnOne")
    @POST("api/Templet/SaveCustomizeTemplet")
    fun saveCustomizeTemplet(@Query("Token")token:String,@Query("UserID")userId:String,@Body postBody:RequestBody): Single<BaseData<String>>

    //  保存换题（一对一）
    @Headers("urlName:oneOnOne")
    @GET("api/MakePaper/SaveReplacedQues")
    fun saveReplacedQues(@QueryMap params:Map<String,Any>): Single<BaseData<Boolean>>

    //  获取重点关注中的后三条数据
    @GET("api/TeacherRZZD/GetClassSpecialFocusStudentsAPP_V3")
    @Headers("urlName:rzzd")
    fun getClassSpecialFocusStudentsAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<TopThreeBean>>

    //  获取认知语言能力水平
    @GET("api/TeacherRZZD/GetClassLanguageAPP_V3")
    @Headers("urlName:rzzd")
    fun getClassLanguageAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<LanguageAbilityBean>>

    //  导出考试成绩
    @GET("api/TeacherRZZD/GetExportClassScoreReportAPP_V3")
    @Headers("urlName:rzzd")
    fun getExportClassScoreReportAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //  获取学习特质
    @GET("api/TeacherRZZD/GetClassStudyFeatureAPP_V3")
    @Headers("urlName:rzzd")
    fun getClassStudyFeatureAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<LearningFeatureBean>>

    //  获取答题特质数据
    @GET("api/TeacherRZZD/GetClassExerciseTraitAPP_V3")
    @Headers("urlName:rzzd")
    fun getClassExerciseTraitAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<QuesTypeCorrectRateBean>>

    //  导出答题分析数据
    @GET("api/TeacherRZZD/GetExportClassQtypeRateRankAPP_V3")
    @Headers("urlName:rzzd")
    fun getExportClassQtypeRateRankAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //  获取词汇认知诊断
    @GET("api/TeacherRZZD/GetClassVocabularyAPP_V3")
    @Headers("urlName:rzzd")
    fun getClassVocabularyAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<CognitiveVocabularyBean>>

    //  导出词汇认知诊断数据
    @GET("/api/TeacherRZZD/GetExportClassVocabPlans")
    @Headers("urlName:rzzd")
    fun getExportClassVocabPlans(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //  获取语法认知诊断
    @GET("api/TeacherRZZD/GetClassGrammerAPP_V3")
    @Headers("urlName:rzzd")
    fun getClassGrammerAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<CognitiveGrammarBean>>

    //   导出语法认知诊断数据
    @GET("/api/TeacherRZZD/GetExportClassGrammerPlans")
    @Headers("urlName:rzzd")
    fun getExportClassGrammerPlans(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //   导出试卷题型得分情况
    @GET("api/TeacherRZZD/GetExportClassPaperQTypeReportAPP_V3")
    @Headers("urlName:rzzd")
    fun getExportClassPaperQTypeReportAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //   学生卷面分数分布情况
    @GET("api/TeacherRZZD/GetExportClassPaperScoreReportAPP_V3")
    @Headers("urlName:rzzd")
    fun getExportClassPaperScoreReportAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //  获取成绩报告
    @GET("api/TeacherRZZD/GetClassScoreReport_V3")
    @Headers("urlName:rzzd")
    fun getClassScoreReport_V3(@QueryMap params: Map<String, Any>): Single<BaseData<CognitiveReportBean>>

    //  获取已发布试卷的作答情况
    @GET("api/TeacherRZZD/GetPublishedPaperDailyAPP_V3")
    @Headers("urlName:rzzd")
    fun getPublishedPaperDailyAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<HistoryPaperAnswerBean>>

    //  获取教师头部信息
    @GET("api/TeacherRZZD/GetTeacherHeaderInfoAPP_V3")
    @Headers("urlName:rzzd")
    fun getTeacherHeaderInfoAPP_V3(@QueryMap params: Map<String, Any>): Single<BaseData<TeacherHeaderInforBean>>

    //   获取历次成绩趋势
    @GET("/api/TeacherRZZD/GetClassCognitiveTrajectoryChartApp")
    @Headers("urlName:rzzd")
    fun getClassCognitiveTrajectoryChartApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassGradesTrendInfor>>

    //   答题习惯
    @GET("/api/TeacherRZZD/GetClassExerciseTraitApp")
    @Headers("urlName:rzzd")
    fun getClassExerciseTraitApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassExerciseTraitInfor>>

    //   查詞网络
    @GET("/api/TeacherRZZD/GetClassSearchVocabInfoListApp")
    @Headers("urlName:rzzd")
    fun getClassSearchVocabInfoListApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassSearchVocabListInfor>>

    //   重点知识/语法
    @GET("/api/TeacherRZZD/GetClassZsdSpeedApp")
    @Headers("urlName:rzzd")
    fun getClassZsdSpeedApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStudyTimeSpeedInfor>>

    //   学习时间
    @GET("/api/TeacherRZZD/GetClassStudyTimeApp")
    @Headers("urlName:rzzd")
    fun getClassStudyTimeApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStudyTimeSpeedInfor>>

    //   认知诊断概况
    @GET("/api/TeacherRZZD/GetClassRzzdOverviewApp")
    @Headers("urlName:rzzd")
    fun getClassRzzdOverviewApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassRzzdOverviewAppInfor>>

    //   班级语言能力
    @GET("/api/TeacherRZZD/GetClassLanguageApp")
    @Headers("urlName:rzzd")
    fun getClassLanguageApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassLanguageInfor>>

    //   词汇知识/语法分类
    @GET("/api/TeacherRZZD/GetClassVocabularyApp")
    @Headers("urlName:rzzd")
    fun getClassVocabularyApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassVocabularyGrammarInfor>>

    //   获取学习情况一级知识点
    @GET("/api/TeacherRZZD/GetClassVocabInfoListApp")
    @Headers("urlName:rzzd")
    fun getClassVocabInfoListApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassVocabularyListInfor>>

    //   获取语法知识掌握分布情况
    @GET("/api/TeacherRZZD/GetClassGrammerListApp")
    @Headers("urlName:rzzd")
    fun getClassGrammerListApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassGrammarListInfor>>

    //   重点知识/语法
    @GET("/api/TeacherRZZD/GetClassGrammerApp")
    @Headers("urlName:rzzd")
    fun getClassGrammerApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassVocabularyGrammarInfor>>

    //   获取班级中的学生列表
    @GET("/api/TeacherRZZD/GetStuInfoByClassApp")
    @Headers("urlName:rzzd")
    fun getStuInfoByClassApp(@QueryMap params: Map<String, Any>): Single<BaseData<ClassStudentInfor>>

    //  获得词汇一级资源
    @GET("api/WordTrain/GetKlgCode")
    @Headers("urlName:sc")
    fun getKlgCode(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //  导出词汇学习计划
    @GET("/api/StuRZZD/GetExportStuVocabPlans")
    @Headers("urlName:rzzd")
    fun getExportStuVocabPlans(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //  导出语法学习计划
    @GET("/api/StuRZZD/GetExportStuGrammerPlans")
    @Headers("urlName:rzzd")
    fun getExportStuGrammerPlans(@QueryMap params: Map<String, Any>): Single<BaseData<String>>

    //  根据班级id获取
    @GET("api/StuRZZD/GetStuVocabInfoListApp")
    @Headers("urlName:rzzd")
    fun getStuVocabInfoList(@QueryMap params: Map<String, Any>): Single<BaseData<StuStudyPlanVocabInfo>>

    //  根据班级id获取
    @GET("/api/StuRZZD/GetStuGrammerListApp")
    @Headers("urlName:rzzd")
    fun getStuGrammerList(@QueryMap params: Map<String, Any>): Single<BaseData<StuStudyPlanGrammarInfo>>

    //  根据学生id获取认知轨迹
    @GET("api/StuRZZD/GetStuCognitiveTrajectoryChartApp")
    @Headers("urlName:rzzd")
    fun getStuCognitiveTrajectoryChart(@QueryMap params: Map<String, Any>): Single<BaseData<HistoryScoreTrailInfo>>

    //  根据学生id获取答题特长数据
    @GET("api/StuRZZD/GetStuExerciseTraitApp")
    @Headers("urlName:rzzd")
    fun getStuExerciseTrait(@QueryMap params: Map<String, Any>): Single<BaseData<StuExerciseTraitInfo>>

    //  根据学生id获取语法认知诊断数据
    @GET("api/StuRZZD/GetStuGrammerApp")
    @Headers("urlName:rzzd")
    fun getStuGrammer(@QueryMap params: Map<String, Any>): Single<BaseData<StuGrammarInfo>>

    //  根据学生id获取词汇认知诊断数据
    @GET("api/StuRZZD/GetStuVocabularyApp")
    @Headers("urlName:rzzd")
    fun getStuVocabulary(@QueryMap params: Map<String, Any>): Single<BaseData<StuVocabularyInfo>>

    //  根据学生id获取词汇知识数据
    @GET("api/StuRZZD/GetStuSearchVocabInfoListApp")
    @Headers("urlName:rzzd")
    fun getStuSearchVocabInfoList(@QueryMap params: Map<String, Any>): Single<BaseData<List<FirstVocab>>>

    //  根据学生id获取答题时间数据
    @GET("api/StuRZZD/GetStuStudyTimeApp")
    @Headers("urlName:rzzd")
    fun getStuStudyTime(@QueryMap params: Map<String, Any>): Single<BaseData<StuStudyTimeInfo>>

    //  根据学生id获取重难点知识数据
    @GET("api/StuRZZD/GetStuStudySpeedApp")
    @Headers("urlName:rzzd")
    fun getStuStudySpeed(@QueryMap params: Map<String, Any>): Single<BaseData<StuKnowledgeSpeedInfo>>

    //  根据学生id获取微层次数据
    @GET("api/StuRZZD/GetStuLanguageApp")
    @Headers("urlName:rzzd")
    fun getStuLanguage(@QueryMap params: Map<String, Any>): Single<BaseData<StuLanguageInfo>>

    //  根据学生id获取认知诊断概况以及认知诊断指数数据
    @GET("api/StuRZZD/GetStuRzzdOverviewApp")
    @Headers("urlName:rzzd")
    fun getStuRzzdOverview(@QueryMap params: Map<String, Any>): Single<BaseData<StuRzzdOverviewInfo>>

    //  是否切换学生
    @GET("api/RZZD/IsChangeStu_App")
    @Headers("urlName:rzzd")
    fun getIsChangeStu_App(@QueryMap params: Map<String, Any>): Single<BaseData<String>>
}
