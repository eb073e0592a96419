/*
 * Declares the HTTP endpoints the teacher app calls, as a Retrofit interface whose methods each
 * return an RxJava Single that sends the request when subscribed and emits one decoded response or
 * an error. The api/RZZD/ calls are all GETs that take a Map<String, Object> of query parameters
 * and wrap their results in ZnbkResponse. The W_ZNBK_ calls mix GETs, which take String-valued
 * query maps, with POSTs, which take a prebuilt RequestBody, and most wrap their results in
 * BaseResponse. No path has a leading slash, so each resolves relative to the base URL of the
 * Retrofit instance that builds the implementation.
 */
package com.zenreren.znbkxx.teacher.net;

import com.zenreren.znbkxx.teacher.base.BaseResponse;
import com.zenreren.znbkxx.teacher.model.ErrorRecoveryEntity;
import com.zenreren.znbkxx.teacher.model.PaperEvaluationEntity;
import com.zenreren.znbkxx.teacher.model.PaperForEvalEntity;
import com.zenreren.znbkxx.teacher.model.PaperInforEntity;
import com.zenreren.znbkxx.teacher.model.QuesAnalysisEntity;
import com.zenreren.znbkxx.teacher.model.StuPaperInforEntity;
import com.zenreren.znbkxx.teacher.model.data.ClassStuInfo;
import com.zenreren.znbkxx.teacher.model.data.GrammarInfo;
import com.zenreren.znbkxx.teacher.model.data.GrammarTrailInfo;
import com.zenreren.znbkxx.teacher.model.data.LanguageCognitionInfo;
import com.zenreren.znbkxx.teacher.model.data.LanguageTrailInfo;
import com.zenreren.znbkxx.teacher.model.data.PlatesDetailInfo;
import com.zenreren.znbkxx.teacher.model.data.PlatesInfo;
import com.zenreren.znbkxx.teacher.model.data.StuGradeForCenterInfo;
import com.zenreren.znbkxx.teacher.model.data.StuGradeInfo;
import com.zenreren.znbkxx.teacher.model.data.StuTopicInfo;
import com.zenreren.znbkxx.teacher.model.data.StuVocabInfo;
import com.zenreren.znbkxx.teacher.model.data.StudyAdviceInfo;
import com.zenreren.znbkxx.teacher.model.data.StudyTraitInfo;
import com.zenreren.znbkxx.teacher.model.data.TrailInfo;
import com.zenreren.znbkxx.teacher.model.data.TraitInfo;
import com.zenreren.znbkxx.teacher.model.data.UnstudyTopicInfo;
import com.zenreren.znbkxx.teacher.model.data.UnstudyVocabInfo;
import com.zenreren.znbkxx.teacher.model.data.VocabTrailInfo;
import com.zenreren.znbkxx.teacher.model.data.VocabularyInfo;
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse;
import com.zenreren.znbkxx.teacher.model.data.ZsdArea;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Package-private, so only code in this package can refer to it; the server defines which keys
 * each query map or request body must hold.
 */
interface BkApiService {

    @GET("api/RZZD/IsOpenStuRZZD_App")
    Single<ZnbkResponse<Boolean>> isOpenStuRZZD(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetZsdArea_App")
    Single<ZnbkResponse<List<ZsdArea>>> getZsdArea(@QueryMap Map<String, Object> params);


    /**
     * Yields a single ClassStuInfo object rather than a list, while getZsdArea above and
     * getStuCognitivePlate below decode JSON arrays into lists.
     */
    @GET("api/RZZD/GetStuInfoByClass_App")
    Single<ZnbkResponse<ClassStuInfo>> getStuInfoByClass(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStuCognitivePlate_App")
    Single<ZnbkResponse<List<PlatesDetailInfo>>> getStuCognitivePlate(@QueryMap Map<String, Object> params);

    /**
     * A separate request from getStuCognitivePlate above, with its own path and decoded into one
     * PlatesInfo instead of a list of PlatesDetailInfo.
     */
    @GET("api/RZZD/GetStuCognitiveIndex_App")
    Single<ZnbkResponse<PlatesInfo>> getStuCognitiveIndex(@QueryMap Map<String, Object> params);

    @GET("api/RZZD/GetLanguageOutputs_App")
    Single<ZnbkResponse<LanguageCognitionInfo>> getLanguageOutputs(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetLanguageHisChange_App")
    Single<ZnbkResponse<LanguageTrailInfo>> getLanguageHisChange(@QueryMap Map<String, Object> params);


    /**
     * Paired with getStuTopicInfoList below, as the vocabulary calls are further down; each call
     * of a pair hits its own path and decodes into its own type, so the results are not
     * interchangeable.
     */
    @GET("api/RZZD/GetStuUnStudyTopicZsdInfoList_App")
    Single<ZnbkResponse<UnstudyTopicInfo>> getStuUnStudyTopicZsdInfoList(@QueryMap Map<String, Object> params);

    @GET("api/RZZD/GetStuTopicInfoList_App")
    Single<ZnbkResponse<StuTopicInfo>> getStuTopicInfoList(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStuUnStudyVocabInfoList_App")
    Single<ZnbkResponse<UnstudyVocabInfo>> getStuUnStudyVocabInfoList(@QueryMap Map<String, Object> params);

    @GET("api/RZZD/GetStuVocabInfoList_App")
    Single<ZnbkResponse<StuVocabInfo>> getStuVocabInfoList(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStuPerformTrail_App")
    Single<ZnbkResponse<TrailInfo>> getStuPerformTrail(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStuVocabRZPlate_App")
    Single<ZnbkResponse<VocabTrailInfo>> getStuVocabRZPlate(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStuGrammarRZPlate_App")
    Single<ZnbkResponse<GrammarTrailInfo>> getStuGrammarRZPlate(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStuVocabulary_App")
    Single<ZnbkResponse<VocabularyInfo>> getStuVocabulary(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStuGrammar_App")
    Single<ZnbkResponse<GrammarInfo>> getStuGrammar(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStuExerciseTrait_App")
    Single<ZnbkResponse<TraitInfo>> getStuExerciseTrait(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStudyFeature_App")
    Single<ZnbkResponse<StudyTraitInfo>> getStudyFeature(@QueryMap Map<String, Object> params);


    @GET("api/RZZD/GetStudyAdvice_App")
    Single<ZnbkResponse<StudyAdviceInfo>> getStudyAdvice(@QueryMap Map<String, Object> params);


    /**
     * This call and GetCognitiveGradeForCenter below use different paths and return different
     * types, StuGradeInfo and StuGradeForCenterInfo.
     */
    @GET("api/RZZD/GetCognitiveGradeWithUserInfo_App")
    Single<ZnbkResponse<StuGradeInfo>> getCognitiveGradeWithUserInfo(@QueryMap Map<String, Object> params);


    /**
     * Unlike the other RZZD calls, this path has no _App suffix and the method name starts with a
     * capital letter, so callers must use that exact spelling.
     */
    @GET("api/RZZD/GetCognitiveGradeForCenter")
    Single<ZnbkResponse<StuGradeForCenterInfo>> GetCognitiveGradeForCenter(@QueryMap Map<String, Object> params);


    /**
     * 评分列表
     */
    @GET("W_ZNBK_GetPaperForEval")
    Single<BaseResponse<List<PaperForEvalEntity>>> getPaperForEval(@QueryMap Map<String, String> params);


    /**
     * 评语导出
     */
    @POST("W_ZNBK_GetExportCommentPath")
    Single<BaseResponse<String>> exportCommentPath(@Body RequestBody requestBody);


    // 试卷评语点评列表
    @GET("W_ZNBK_GetPaperComment")
    Single<BaseResponse<PaperEvaluationEntity>> getPaperComment(@QueryMap Map<String, String> params);


    //试卷信息
    @GET("W_ZNBK_GetPaperInfo")
    Single<BaseResponse<PaperInforEntity>> getPreviewPaperInfor(@QueryMap Map<String, String> params);


    //保存教师的批阅操作
    @POST("W_ZNBK_SaveOperation")
    Single<ResponseBody> saveOperation(@Body RequestBody requestBody);

    /**
     * Declared with the raw BaseResponse type, so the converter is given no payload type and any
     * data comes back untyped; callers get no compile-time type for it.
     */
    @POST("W_ZNBK_SaveStuReview")
    Single<BaseResponse> saveStuQuesTeacherScore(@Body RequestBody requestBody);

    /*
     * 检错纠错列表
     *
     * */
    @GET("W_ZNBK_GetQuesErrorConfig")
    Single<BaseResponse<List<ErrorRecoveryEntity>>> getErrorRecovery();


    //查看学生答题卷
    @GET("W_ZNBK_GetStudentPaperInfoFormobile")
    Single<BaseResponse<StuPaperInforEntity>> getStudentPaperInfo(@QueryMap Map<String, String> params);


    //查看单一题目详细解析
    @GET("W_ZNBK_GetPaperQuesDetail")
    Single<BaseResponse<QuesAnalysisEntity>> getSingleQuesDetail(@QueryMap Map<String, String> params);


    //提交检错纠错信息
    @POST("W_ZNBK_AddQuesErrorCorrection")
    Single<BaseResponse<String>> submitErrorRecovery(@Body RequestBody requestBody);
}
