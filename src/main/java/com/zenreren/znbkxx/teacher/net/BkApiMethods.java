/*
 * Turns BkApiService calls into RxJava Singles. The first group of methods, from saveOperation to
 * saveStuQuesTeacherScore, checks the login token when subscribed and re-logs in if the check does
 * not return 1. It then runs the request on the io scheduler and delivers results on the Android
 * main thread. The diagnosis methods after them skip the token check and hand threading to
 * BkSchedulerProvider's applySchedulers transformer. Every call goes through BkApi.getApiService,
 * so the first baseUrl used fixes the service for all of them. The static Paramas and
 * createJSONObject helpers build the shared request fields from CurrentUser and Ext.
 */
package com.zenreren.znbkxx.teacher.net;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zenreren.cpbase.authentication.base.CurrentUser;
import com.zenreren.cpbase.authentication.base.LoginOperate;
import com.zenreren.znbkxx.teacher.Ext;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class BkApiMethods {
    /**
     * Created in the constructor from the given context and used only by the token check in the
     * first group of methods.
     */
    private LoginOperate operate;
    /**
     * Kept so that each diagnosis call can fetch the BkSchedulerProvider instance.
     */
    private Context mContext;

    /**
     * The same context builds the LoginOperate and later feeds the scheduler provider, so one
     * instance serves both request groups.
     */
    public BkApiMethods(Context context) {
        this.mContext = context;
        operate = new LoginOperate(context);
    }

    /**
     * The JSONObject is serialized with Gson into a JSON string and sent as the request body. The
     * raw ResponseBody is returned unparsed, so the caller reads it.
     */
    public Single<ResponseBody> saveOperation(String baseUrl, JSONObject jsonObject) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(jsonObject);
        // MediaType.parse gives the body a JSON content type with a UTF-8 charset, which OkHttp
        // uses when encoding strEntity.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        // The service is fetched on every call, but BkApi builds it only once. The chain's final
        // observeOn comes after subscribeOn, so success and error callbacks arrive on the Android
        // main thread.
        return BkApi.getApiService(baseUrl)
                .saveOperation(requestBody)
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits upstream of subscribeOn, so this check runs on the io
                    // thread at subscription time, before the request is made. Only a tokenCheck
                    // result of exactly 1 skips re-login. A 0 or -1, for example, calls
                    // reLoginReWrite first, and the request is made once it returns.
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The string-valued map is passed to the service unchanged. Because its values are typed
     * String, the Object-valued map from Paramas() cannot be passed here as is.
     */
    public Single<BaseResponse<PaperInforEntity>> getPreviewPaperInfor(String baseUrl, Map<String, String> params) {
        return BkApi.getApiService(baseUrl)
                .getPreviewPaperInfor(params)
                .doOnSubscribe(disposable -> {
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BaseResponse<QuesAnalysisEntity>> getSingleQuesDetail(String baseUrl, Map<String, String> params) {
        return BkApi.getApiService(baseUrl)
                .getSingleQuesDetail(params)
                .doOnSubscribe(disposable -> {
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same token-check and threading chain as the methods above; only the service call
     * and the result type differ.
     */
    public Single<BaseResponse<List<PaperForEvalEntity>>> getPaperForEval(String baseUrl, Map<String, String> params) {
        return BkApi.getApiService(baseUrl)
                .getPaperForEval(params)
                .doOnSubscribe(disposable -> {
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Like getPreviewPaperInfor, this takes a string-valued params map and passes it through
     * unchanged.
     */
    public Single<BaseResponse<StuPaperInforEntity>> getStudentPaperInfo(String baseUrl, Map<String, String> params) {
        return BkApi.getApiService(baseUrl)
                .getStudentPaperInfo(params)
                .doOnSubscribe(disposable -> {
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<BaseResponse<PaperEvaluationEntity>> getPaperComment(String baseUrl, Map<String, String> params) {
        return BkApi.getApiService(baseUrl)
                .getPaperComment(params)
                .doOnSubscribe(disposable -> {
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the JSON body the same way as saveOperation, but the response is decoded into a
     * BaseResponse carrying a String.
     */
    public Single<BaseResponse<String>> exportCommentPath(String baseUrl, JSONObject jsonObject) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(jsonObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return BkApi.getApiService(baseUrl)
                .exportCommentPath(requestBody)
                .doOnSubscribe(disposable -> {
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes no request parameters from the caller, yet the token check still runs before the
     * request.
     */
    public Single<BaseResponse<List<ErrorRecoveryEntity>>> getErrorRecovery(String baseUrl) {
        return BkApi.getApiService(baseUrl)
                .getErrorRecovery()
                .doOnSubscribe(disposable -> {
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * createJSONObject() returns the JSONObject type this method takes, and its fields are
     * serialized into the body as they stand.
     */
    public Single<BaseResponse<String>> submitErrorRecovery(String baseUrl, JSONObject jsonObject) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(jsonObject);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        return BkApi.getApiService(baseUrl)
                .submitErrorRecovery(requestBody)
                .doOnSubscribe(disposable -> {
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The caller supplies the finished RequestBody, so no serialization happens here. The result
     * uses the raw BaseResponse type.
     */
    public Single<BaseResponse> saveStuQuesTeacherScore(String baseUrl, RequestBody body){
        return BkApi.getApiService(baseUrl)
                .saveStuQuesTeacherScore(body)
                .doOnSubscribe(disposable -> {
                    if(operate.tokenCheck(Ext.Companion.getPLATFORM_URL())!=1) {
                        operate.reLoginReWrite();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    //以下是智能诊断
    // 1:获取学生习惯
    public Single<ZnbkResponse<TraitInfo>> getStuExerciseTrait(String baseUrl, Map<String, Object> params) {
        // No token check runs here. The transformer from
        // BkSchedulerProvider.getInstance(mContext).applySchedulers() decides the threads, and the
        // provider instance is fetched on every call.
        return BkApi.getApiService(baseUrl).getStuExerciseTrait(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    //  2:语法分析
    public Single<ZnbkResponse<GrammarInfo>> getStuGrammar(String baseUrl, Map<String, Object> params) {
        // Like getStuExerciseTrait, this builds the Single and hands it back. Nothing is sent
        // until a subscriber arrives.
        return BkApi.getApiService(baseUrl).getStuGrammar(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    //3:获取主题分析结果
    public Single<ZnbkResponse<StuTopicInfo>> getStuTopicInfoList(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuTopicInfoList(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    //4：语法板块
    public Single<ZnbkResponse<GrammarTrailInfo>> getStuGrammarRZPlate(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuGrammarRZPlate(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    //5:语言
    public Single<ZnbkResponse<LanguageCognitionInfo>> getLanguageOutputs(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getLanguageOutputs(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    //6:语言-历史变化
    public Single<ZnbkResponse<LanguageTrailInfo>> getLanguageHisChange(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getLanguageHisChange(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    /**
     * The Object-valued params map fits the HashMap returned by Paramas(), which callers can
     * extend before passing it in.
     */
    public Single<ZnbkResponse<PlatesInfo>> getStuCognitiveIndex(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuCognitiveIndex(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    /**
     * The response wraps a list of plate details rather than a single object.
     */
    public Single<ZnbkResponse<List<PlatesDetailInfo>>> getStuCognitivePlate(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuCognitivePlate(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<StudyTraitInfo>> getStudyFeature(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStudyFeature(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<UnstudyTopicInfo>> getStuUnStudyTopicZsdInfoList(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuUnStudyTopicZsdInfoList(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<UnstudyVocabInfo>> getStuUnStudyVocabInfoList(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuUnStudyVocabInfoList(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<StuVocabInfo>> getStuVocabInfoList(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuVocabInfoList(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<VocabTrailInfo>> getStuVocabRZPlate(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuVocabRZPlate(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<VocabularyInfo>> getStuVocabulary(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuVocabulary(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<TrailInfo>> getStuPerformTrail(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuPerformTrail(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<StudyAdviceInfo>> getStudyAdvice(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStudyAdvice(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<List<ZsdArea>>> getZsdArea(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getZsdArea(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    /**
     * The result wraps a Boolean answer instead of a data object.
     */
    public Single<ZnbkResponse<Boolean>> isOpenStuRZZD(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).isOpenStuRZZD(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<ClassStuInfo>> getStuInfoByClass(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getStuInfoByClass(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    /**
     * Returns StuGradeInfo, while getCognitiveGradeForCenter below returns StuGradeForCenterInfo
     * from a separate service method.
     */
    public Single<ZnbkResponse<StuGradeInfo>> getCognitiveGradeWithUserInfo(String baseUrl, Map<String, Object> params) {
        return BkApi.getApiService(baseUrl).getCognitiveGradeWithUserInfo(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    public Single<ZnbkResponse<StuGradeForCenterInfo>> getCognitiveGradeForCenter(String baseUrl, Map<String, Object> params) {
        // The wrapper name starts with a lower-case g, but it calls the service method
        // GetCognitiveGradeForCenter as spelled there.
        return BkApi.getApiService(baseUrl).GetCognitiveGradeForCenter(params)
                .compose(BkSchedulerProvider.getInstance(mContext).applySchedulers());
    }

    //  Params
    public static HashMap<String, Object> Paramas() {
        // A new map is built on each call, so callers may add or override keys without affecting
        // other requests.
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Every value is read when Paramas runs, so the map holds whatever CurrentUser and Ext
        // return at that moment. For example, a map built before a re-login keeps the earlier
        // token.
        params.put("Key", Ext.Companion.getKEY());
        params.put("Token", CurrentUser.getToken());
        params.put("SchoolID", CurrentUser.getSchoolID());
        params.put("CourseClassID", Ext.Companion.getCOURSE_CLASSID());
        params.put("GlobalGrade", Ext.Companion.getGLOBAL_GRADE());
        // TID and UserID both receive the current user's ID.
        params.put("TID", CurrentUser.getUserID());
        params.put("UserID", CurrentUser.getUserID());
        // SubjectID, ReplaceBlank, ReplaceUrl and StartIndex are fixed values, not read from the
        // user or from Ext.
        params.put("SubjectID", "C");
        params.put("ReplaceBlank", true);
        params.put("ReplaceUrl", true);
        params.put("StartIndex", 1);
        // StageNo is set only here and is absent from createJSONObject.
        params.put("StageNo", Ext.Companion.getSTAGE_NO());

        return params;
    }

    /**
     * Builds a fresh fastjson object with the same shared fields as Paramas except TID and
     * StageNo, for the methods that send a JSON body.
     */
    public static JSONObject createJSONObject(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Token", CurrentUser.getToken());
        jsonObject.put("Key", Ext.Companion.getKEY());
        jsonObject.put("UserID", CurrentUser.getUserID());
        jsonObject.put("SchoolID", CurrentUser.getSchoolID());
        jsonObject.put("GlobalGrade", Ext.Companion.getGLOBAL_GRADE());
        jsonObject.put("CourseClassID", Ext.Companion.getCOURSE_CLASSID());
        jsonObject.put("SubjectID", "C");
        jsonObject.put("ReplaceBlank", true);
        jsonObject.put("ReplaceUrl", true);
        jsonObject.put("StartIndex", 1);
        return jsonObject;
    }

}
