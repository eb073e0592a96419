/*
 * Builds the request parameters for paper preview and analysis, question error reports,
 * template-driven paper selection, class and student diagnosis views and file exports, and passes
 * them to the injected MarkService. Each method returns that service's Single<BaseData<...>>
 * without transforming it. Values come from the method arguments and from global state read when
 * the method runs: CurrentUser supplies the token, user, school and location values, and the Ext
 * companion supplies COURSE_CLASSID, STU_ID, ZSD_AREA, GLOBAL_GRADE, GLOBAL_GRADE_STU and
 * STAGE_NO. Requests take one of two shapes. Some pass a parameter container (from createParamas,
 * ParamasOne or a new HashMap) directly to the service. Others serialize JSON into an
 * application/json RequestBody and pass the token and user ID as separate arguments. Several
 * methods write Ext.STAGE_NO from GLOBAL_GRADE_STU, and the later methods read STAGE_NO without
 * recomputing it, so the order of calls decides the stage they send.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo

import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.Ext.Companion.CITY_ID
import com.zenreren.znbkxx.teacher.Ext.Companion.COUNTY_ID
import com.zenreren.znbkxx.teacher.Ext.Companion.COURSE_CLASSID
import com.zenreren.znbkxx.teacher.Ext.Companion.COURSE_CLASSNAME
import com.zenreren.znbkxx.teacher.Ext.Companion.GLOBAL_GRADE
import com.zenreren.znbkxx.teacher.Ext.Companion.GLOBAL_GRADE_STU
import com.zenreren.znbkxx.teacher.Ext.Companion.PROVINCE_ID
import com.zenreren.znbkxx.teacher.Ext.Companion.SCHOOLID
import com.zenreren.znbkxx.teacher.Ext.Companion.STAGE_NO
import com.zenreren.znbkxx.teacher.Ext.Companion.STU_ID
import com.zenreren.znbkxx.teacher.Ext.Companion.ZSD_AREA
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.Constants.ParamasOne
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.Constants.createJSONObject
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.Constants.createJSONObjectOne
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.Constants.createParamas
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
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.MarkService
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
import com.zenreren.znbkxx.teacher.utils.LogUtil

import io.reactivex.Single

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps no state of its own besides remote. Every request is assembled eagerly, before the Single
 * is returned, so CurrentUser and Ext values are captured at call time and not at subscription
 * time.
 */
class MarkRepo(private val remote: MarkService) {

    /**
     * Puts PaperID and SetID into the container that createParamas returns and forwards it.
     * Nothing is validated, so empty IDs are sent as they are.
     */
    fun getPaperPreviewInfor(paperId: String, setId: String): Single<BaseData<PaperPreviewInfor>> {
        val map = createParamas()
        map["PaperID"] = paperId
        map["SetID"] = setId
        return remote.getPaperPreviewInfor(map)
    }

    /**
     * Follows the same pattern as getPaperPreviewInfor, with the student ID added as StuID so the
     * analysis targets one student's answers to the paper.
     */
    fun getPaperAnalysisInfor(
        stuId: String,
        paperId: String, setId: String
    ): Single<BaseData<PaperPerAnalysisInfor>> {
        val map = createParamas()
        map["StuID"] = stuId
        map["PaperID"] = paperId
        map["SetID"] = setId
        return remote.getPaperAnalysisInfor(map)
    }

    /**
     * ZsdArea is taken from the argument here rather than from Ext.ZSD_AREA, so the caller chooses
     * the area for this request alone.
     */
    fun getCognitiveGrade(
        stuId: String,
        paperId: String, zsdArea: String
    ): Single<BaseData<PaperAnalysisDiagnosisInfor>> {
        val map = createParamas()
        map["StuID"] = stuId
        map["PaperID"] = paperId
        map["ZsdArea"] = zsdArea
        return remote.getCognitiveGrade(map)
    }

    /**
     * Sends the same PaperID and SetID pair as getPaperPreviewInfor but calls the evaluation
     * endpoint.
     */
    fun getPaperEvaluationInfor(
        paperId: String,
        setId: String
    ): Single<BaseData<PaperEvaluationInfor>> {
        val map = createParamas()
        map["PaperID"] = paperId
        map["SetID"] = setId
        return remote.getPaperEvaluationInfor(map)
    }

    /**
     * startIndex is forwarded unchanged as an Int under StartIndex. No range check is made here,
     * so a negative or oversized value reaches the service as given.
     */
    fun getQuesEvaluationDeatil(
        paperId: String, quesId: String,
        startIndex: Int
    ): Single<BaseData<QuesEvaluationDetail>> {
        val map = createParamas()
        map["PaperID"] = paperId
        map["QuesID"] = quesId
        map["StartIndex"] = startIndex
        return remote.getQuesEvaluationDeatil(map)
    }

    /**
     * Takes no arguments and sends only what createParamas supplies. The reply is typed as a list
     * of ErrorRecovery entries.
     */
    fun getErrorConfig(): Single<BaseData<List<ErrorRecovery>>> {
        val map = createParamas()
        return remote.getErrorConfig(map)
    }

    fun addQuesErrorCorrection(
        quesId: String,
        errorType: String,
        errorDescribe: String
    ): Single<BaseData<String>> {
        // Builds a JSON body instead of a parameter container. createJSONObject() is
        // force-unwrapped, so a null result throws NullPointerException before any request exists.
        val json = createJSONObject()!!
        // CourseClassID is read from the Ext companion, not from an argument, so the report is
        // tied to whatever course class Ext holds at this moment.
        json.put("CourseClassID", COURSE_CLASSID)
        json.put("QuesID", quesId)
        json.put("ErrorType", errorType)
        json.put("ErrorDescribe", errorDescribe)
        val jSONObject: JsonObject = Gson().fromJson(json.toString(), JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        // Logs the full body at error level under the tag jSONObject, including the free-text
        // ErrorDescribe.
        Log.e("jSONObject", "========提交纠错信息请求参数========$jsonStr")
        // The media type literal is well formed, so toMediaTypeOrNull returns a real type and the
        // string is encoded as UTF-8.
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        // The token and user ID are passed as separate service arguments and are not part of the
        // JSON body.
        return remote.addQuesErrorCorrection(CurrentUser.getToken(), CurrentUser.getUserID(), body)
    }

    /**
     * Takes JSON text that the caller has already built. Text that does not parse as a JSON object
     * makes Gson throw JsonSyntaxException in the line that calls fromJson, before the body is
     * created.
     */
    fun exportPaperInfo(postExportJsonString: String): Single<BaseData<String>> {
        val gb = GsonBuilder()
        val gson = gb.disableHtmlEscaping().create()
        val jsonObject = gson.fromJson(postExportJsonString, JsonObject::class.java)
        val jsonStr = gson.toJson(jsonObject)
        Log.e("jSONObject", "========导出试卷讲评========$jsonStr")
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.exportPaperInfo(CurrentUser.getToken(), CurrentUser.getUserID(), body)
    }

    /**
     * Starts from ParamasOne rather than createParamas. It adds the school from CurrentUser under
     * the key OuterSchoolID, together with the student and the layer.
     */
    fun getPaperInit(stuId: String, layer: Int): Single<BaseData<TempletPaperInit>> {
        val paramsMap = ParamasOne()
        paramsMap["StuID"] = stuId
        paramsMap["OuterSchoolID"] = CurrentUser.getSchoolID()
        paramsMap["Layer"] = layer
        return remote.getPaperInit(paramsMap)
    }

    /**
     * Takes no arguments, so only the ParamasOne base is sent.
     */
    fun getExceedList(): Single<BaseData<TempletExceedList>> {
        val paramsMap = ParamasOne()
        return remote.getExceedList(paramsMap)
    }

    @Throws(JSONException::class)
    fun getTopicList(stuId: String): Single<BaseData<TempletGrammarSpecificListInfor>> {
        val json = createJSONObjectOne()!!
        json.put("StuID", stuId)
        json.put("SchoolID", Ext.SCHOOLID)
        // IsSingleSubShow is the fixed value true on every call of this method.
        json.put("IsSingleSubShow", true)
        // Uses the same Gson round-trip as addQuesErrorCorrection, with the same default escaping
        // of HTML-sensitive characters.
        val jSONObject: JsonObject = Gson().fromJson(json.toString(), JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        Log.e("jSONObject", "========获取语法专项的专题列表请求参数========$jsonStr")
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.getTopicList(CurrentUser.getToken(), CurrentUser.getUserID(), body)
    }

    fun getTopicKlg(
        stuId: String,
        topicIds: String
    ): Single<BaseData<TopicGrammarKlgInfor>> {
        // Builds a plain HashMap and lets Gson serialize it. The field order in the body follows
        // HashMap iteration order, not the order of the puts.
        val paramsMap = HashMap<String, Any>()
        paramsMap["StuID"] = stuId
        paramsMap["SchoolID"] = SCHOOLID
        // topicIds is sent as a single string; it is not split or validated here.
        paramsMap["TopicIds"] = topicIds
        // Gson writes the map to text, parses the text into a JsonObject and writes it again. The
        // second pass leaves the content unchanged.
        val jSONObject: JsonObject =
            Gson().fromJson(Gson().toJson(paramsMap), JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        Log.e("jSONObject", "========获取语法专题的知识点信息========$jsonStr")
        val body =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.getTopicKlg(CurrentUser.getToken(), CurrentUser.getUserID(), body)
    }

    /**
     * ProvinceID and CityID are read from Ext, while CountyID comes from
     * CurrentUser.getCountyID(). The three location values therefore come from two separate
     * holders.
     */
    fun getTempletBriefList(templetType: Int): Single<BaseData<TempletPaperListInfor>> {
        val json = createJSONObjectOne()!!
        json.put("ProvinceID", Ext.PROVINCE_ID)
        json.put("CityID", Ext.CITY_ID)
        json.put("CountyID", CurrentUser.getCountyID())
        // templetType is an Int and becomes a JSON number in the body.
        json.put("TempletType", templetType)
        val jSONObject: JsonObject = Gson().fromJson(json.toString(), JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        Log.e("jSONObject", "========获取模板列表信息请求参数========$jsonStr")
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.getTempletBriefList(CurrentUser.getToken(), CurrentUser.getUserID(), body)
    }

    /**
     * Sends only the template ID on the ParamasOne base.
     */
    fun getTempletTypeList(templetId: String): Single<BaseData<TemplateTypeListInfor>> {
        val paramsMap = ParamasOne()
        paramsMap["TempletID"] = templetId
        return remote.getTempletTypeList(paramsMap)
    }

    /**
     * Builds the same four fields as getTempletBriefList. The two methods differ only in the
     * service method they call.
     */
    fun getSelectedTypeList(templetType: Int): Single<BaseData<TempletSelectedTypeListInfor>> {
        val json = createJSONObjectOne()!!
        json.put("ProvinceID", Ext.PROVINCE_ID)
        json.put("CityID", Ext.CITY_ID)
        json.put("CountyID", CurrentUser.getCountyID())
        json.put("TempletType", templetType)
        val jSONObject: JsonObject = Gson().fromJson(json.toString(), JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        Log.e("jSONObject", "========获取自定义模板适用题型========$jsonStr")
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.getSelectedTypeList(CurrentUser.getToken(), CurrentUser.getUserID(), body)
    }

    /**
     * Expects the complete template as JSON text from the caller. The text is re-serialized with
     * default Gson escaping and posted with the same fields.
     */
    fun saveCustomizeTemplet(strCustomtemplet: String): Single<BaseData<String>> {
        val jSONObject: JsonObject = Gson().fromJson(strCustomtemplet, JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        Log.e("jSONObject", "========获取自定义模板适用题型========$jsonStr")
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.saveCustomizeTemplet(CurrentUser.getToken(), CurrentUser.getUserID(), body)
    }

    /**
     * Uses the same ParamasOne base and TempletID key as getTempletTypeList, but calls the delete
     * endpoint.
     */
    fun delCustomizeTemplet(templetId: String): Single<BaseData<String>> {
        val paramsMap = ParamasOne()
        paramsMap["TempletID"] = templetId
        return remote.delCustomizeTemplet(paramsMap)
    }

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
        // Maps the student's grade onto the shared Ext.STAGE_NO before anything is sent: K6 to K9
        // give "B" and K10 to K12 give "C". For example, GLOBAL_GRADE_STU = "K8" sets "B" and
        // "K11" sets "C". A value outside both sets, such as "K5", leaves STAGE_NO unchanged, so
        // the previous value is sent and kept for later methods.
        if (GLOBAL_GRADE_STU == "K6" || GLOBAL_GRADE_STU == "K7" || GLOBAL_GRADE_STU == "K8" || GLOBAL_GRADE_STU == "K9") {
            STAGE_NO = "B"
        }
        // The two tests cannot both match, because each grade string belongs to exactly one set.
        // Their order therefore does not affect the result.
        if (GLOBAL_GRADE_STU == "K10" || GLOBAL_GRADE_STU == "K11" || GLOBAL_GRADE_STU == "K12") {
            STAGE_NO = "C"
        }
        // The token and UserID go inside the map here. Both the outer SchoolID from CurrentUser
        // and the InnerSchoolID from Ext.SCHOOLID are sent.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        // SubjectID is the fixed literal "C" in this method and in every other method of this
        // class that sends the key.
        paramsMap["SubjectID"] = "C"
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["UserID"] = CurrentUser.getUserID()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["InnerSchoolID"] = SCHOOLID
        paramsMap["PaperID"] = paperId
        paramsMap["StuID"] = stuId
        paramsMap["ProvinceID"] = Ext.PROVINCE_ID
        paramsMap["CityID"] = Ext.CITY_ID
        paramsMap["CountyID"] = CurrentUser.getCountyID()
        paramsMap["Level"] = level
        paramsMap["Layer"] = layer
        paramsMap["TempletID"] = templetId
        paramsMap["LangID"] = langId
        // The key is spelled TopicIDs here but TopicIds in getTopicKlg. Keys are sent exactly as
        // written, so each spelling stays as it is.
        paramsMap["TopicIDs"] = topicIds
        paramsMap["PaperName"] = paperName
        return remote.startSelected(paramsMap)
    }

    fun getSelectedProgress(
        paperId: String, stuId: String,
        layer: Int, templetId: String
    ): Single<BaseData<String>> {
        // Sends the same PaperID, StuID, Layer and TempletID keys as startSelected, but no stage,
        // subject, language or location fields.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["UserID"] = CurrentUser.getUserID()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["PaperID"] = paperId
        paramsMap["StuID"] = stuId
        paramsMap["Layer"] = layer
        paramsMap["TempletID"] = templetId
        return remote.getSelectedProgress(paramsMap)
    }

    fun generatePaper(
        paperId: String, paperName: String,
        stuId: String, layer: Int, templetId: String
    ): Single<BaseData<String>> {
        // Reads the token, user and school through CurrentUser's Token, UserID and SchoolID
        // members rather than through the getter calls used in startSelected. STAGE_NO is neither
        // read nor written here.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["UserID"] = CurrentUser.UserID
        paramsMap["PaperID"] = paperId
        paramsMap["PaperName"] = paperName
        paramsMap["StuID"] = stuId
        paramsMap["Layer"] = layer
        paramsMap["TempletID"] = templetId
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        return remote.generatePaper(paramsMap)
    }

    fun publishPaper(
        paperId: String,
        stuId: String,
        layer: Int
    ): Single<BaseData<Boolean>> {
        // GlobalGrade carries the raw GLOBAL_GRADE_STU string without the stage mapping. The
        // course class comes from Ext.COURSE_CLASSID.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["UserID"] = CurrentUser.UserID
        paramsMap["PaperID"] = paperId
        paramsMap["StuID"] = stuId
        paramsMap["Layer"] = layer
        paramsMap["InnerSchoolID"] = SCHOOLID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["GlobalGrade"] = GLOBAL_GRADE_STU
        return remote.publishPaper(paramsMap)
    }

    fun delPaper(
        paperId: String,
        stuId: String,
        layer: Int
    ): Single<BaseData<Boolean>> {
        // Identifies the paper by the same PaperID, StuID and Layer triple as publishPaper, but
        // sends no course class, inner school or grade.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["UserID"] = CurrentUser.UserID
        paramsMap["PaperID"] = paperId
        paramsMap["StuID"] = stuId
        paramsMap["Layer"] = layer
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        return remote.delPaper(paramsMap)
    }

    fun getAllAbilityBaseInfo(stuId: String): Single<BaseData<TempletLanguageSpecificListInfor>> {
        // Applies the same grade-to-stage mapping as startSelected, including leaving STAGE_NO
        // unchanged for grades outside K6 to K12.
        if (GLOBAL_GRADE_STU == "K6" || GLOBAL_GRADE_STU == "K7" || GLOBAL_GRADE_STU == "K8" || GLOBAL_GRADE_STU == "K9") {
            STAGE_NO = "B"
        }
        if (GLOBAL_GRADE_STU == "K10" || GLOBAL_GRADE_STU == "K11" || GLOBAL_GRADE_STU == "K12") {
            STAGE_NO = "C"
        }
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["UserID"] = CurrentUser.UserID
        // SchoolID here comes from Ext.SCHOOLID, the value other methods send as InnerSchoolID.
        // The location IDs come from CurrentUser members.
        paramsMap["SchoolID"] = Ext.SCHOOLID
        paramsMap["StuID"] = stuId
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["ProvinceID"] = CurrentUser.ProvinceID
        paramsMap["CityID"] = CurrentUser.CityID
        paramsMap["CountyID"] = CurrentUser.CountyID
        return remote.getAllAbilityBaseInfo(paramsMap)
    }

    fun getLangKlgList(
        stuId: String,
        langId: String
    ): Single<BaseData<TopicLanguageKlgInfor>> {
        // Applies the stage mapping first, because StageNo below reads the shared value after it
        // has been assigned.
        if (GLOBAL_GRADE_STU == "K6" || GLOBAL_GRADE_STU == "K7" || GLOBAL_GRADE_STU == "K8" || GLOBAL_GRADE_STU == "K9") {
            STAGE_NO = "B"
        }
        if (GLOBAL_GRADE_STU == "K10" || GLOBAL_GRADE_STU == "K11" || GLOBAL_GRADE_STU == "K12") {
            STAGE_NO = "C"
        }
        // This set of values goes out as a JSON body, not as a map-style call. The token and user
        // ID are passed as separate arguments on the service call below.
        val paramsMap = HashMap<String, Any>()
        paramsMap["StuID"] = stuId
        paramsMap["LangID"] = langId
        paramsMap["SchoolID"] = Ext.SCHOOLID
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["ProvinceID"] = CurrentUser.ProvinceID
        paramsMap["CityID"] = CurrentUser.CityID
        paramsMap["CountyID"] = CurrentUser.CountyID
        val jSONObject: JsonObject =
            Gson().fromJson(Gson().toJson(paramsMap), JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        Log.e("jSONObject", "========获取语法专题的知识点信息========$jsonStr")
        val body =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.getLangKlgList(CurrentUser.Token, CurrentUser.UserID, body)
    }

    fun getReviewPaperInfo_1v1(
        paperId: String,
        stuId: String
    ): Single<BaseData<TestPaperReviewInfor>> {
        // Applies the stage mapping again before the body is built, so StageNo reflects
        // GLOBAL_GRADE_STU when it is one of K6 to K12.
        if (GLOBAL_GRADE_STU == "K6" || GLOBAL_GRADE_STU == "K7" || GLOBAL_GRADE_STU == "K8" || GLOBAL_GRADE_STU == "K9") {
            STAGE_NO = "B"
        }
        if (GLOBAL_GRADE_STU == "K10" || GLOBAL_GRADE_STU == "K11" || GLOBAL_GRADE_STU == "K12") {
            STAGE_NO = "C"
        }
        // Starts from a new, empty org.json JSONObject rather than createJSONObjectOne. Only the
        // seven keys put below reach the body.
        val jsonObject = JSONObject()
        jsonObject.put("SchoolID", CurrentUser.SchoolID)
        jsonObject.put("PaperID", paperId)
        jsonObject.put("StageNo", STAGE_NO)
        jsonObject.put("SubjectID", "C")
        // IsReplace is the fixed value true for this request.
        jsonObject.put("IsReplace", true)
        jsonObject.put("StuID", stuId)
        jsonObject.put("InnerSchoolID", SCHOOLID)
        val jSONObject =
            Gson().fromJson(jsonObject.toString(), JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        Log.e("jSONObject", "========获取待审核试卷请求入参========$jsonStr")
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.getReviewPaperInfo_1v1(
            CurrentUser.Token,
            CurrentUser.UserID,
            body
        )
    }

    fun getPreviewPaperInfo_1v1(
        paperId: String, setId: String
    ): Single<BaseData<PaperPreviewInfor>> {
        // Applies the same stage mapping. The body carries IsReplace as true and, unlike
        // getReviewPaperInfo_1v1, sends SetID and no student or inner school ID.
        if (GLOBAL_GRADE_STU == "K6" || GLOBAL_GRADE_STU == "K7" || GLOBAL_GRADE_STU == "K8" || GLOBAL_GRADE_STU == "K9") {
            STAGE_NO = "B"
        }
        if (GLOBAL_GRADE_STU == "K10" || GLOBAL_GRADE_STU == "K11" || GLOBAL_GRADE_STU == "K12") {
            STAGE_NO = "C"
        }
        // Builds this payload as a HashMap. Its field order in the JSON therefore follows hash
        // order, not the order of the puts.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["PaperID"] = paperId
        paramsMap["SetID"] = setId
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["SubjectID"] = "C"
        paramsMap["IsReplace"] = true
        val jSONObject: JsonObject =
            Gson().fromJson(Gson().toJson(paramsMap), JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        // Logs through LogUtil instead of android.util.Log.
        LogUtil.e("jSONObject", "=====获取可替换试题请求入参======$jsonStr")
        val body =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.getPreviewPaperInfo_1v1(
            CurrentUser.Token,
            CurrentUser.UserID,
            body
        )
    }

    fun getPaperAnalysisInfor_1v1(
        paperId: String
    ): Single<BaseData<PaperPerAnalysisInfor>> {
        // Applies the stage mapping, then sends the result in a map-style call instead of a JSON
        // body.
        if (GLOBAL_GRADE_STU == "K6" || GLOBAL_GRADE_STU == "K7" || GLOBAL_GRADE_STU == "K8" || GLOBAL_GRADE_STU == "K9") {
            STAGE_NO = "B"
        }
        if (GLOBAL_GRADE_STU == "K10" || GLOBAL_GRADE_STU == "K11" || GLOBAL_GRADE_STU == "K12") {
            STAGE_NO = "C"
        }
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["UserID"] = CurrentUser.UserID
        // The user ID is sent twice, under UserID and under TID. The school goes under
        // OutsideSchoolID.
        paramsMap["TID"] = CurrentUser.UserID
        paramsMap["PaperID"] = paperId
        paramsMap["OutsideSchoolID"] = CurrentUser.SchoolID
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["SubjectID"] = "C"
        // StartIndex is fixed at 1, and IsSerial and IsReplace at true, so every call of this
        // method requests the same start position.
        paramsMap["StartIndex"] = 1
        paramsMap["IsSerial"] = true
        paramsMap["IsReplace"] = true
        return remote.getPaperAnalysisInfor_1v1(paramsMap)
    }

    fun getReplaceQuesInfo_1v1(
        stuId: String,
        typeNo: String,
        genreId: Int,
        specialFeature: String,
        itemNum: Int,
        mFilterID: String,
        sFilterID: String,
        importKlgList: ArrayList<String>,
        mainKlgList: ArrayList<String>,
        themeKlgList: ArrayList<String>,
        isTheme: Boolean,
        startIndex: Int
    ): Single<BaseData<TestPaperReplaceQuesInfor>> {
        // Applies the stage mapping before StageNo is read into the body further down.
        if (GLOBAL_GRADE_STU == "K6" || GLOBAL_GRADE_STU == "K7" || GLOBAL_GRADE_STU == "K8" || GLOBAL_GRADE_STU == "K9") {
            STAGE_NO = "B"
        }
        if (GLOBAL_GRADE_STU == "K10" || GLOBAL_GRADE_STU == "K11" || GLOBAL_GRADE_STU == "K12") {
            STAGE_NO = "C"
        }
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["InnerSchoolID"] = SCHOOLID
        paramsMap["StuID"] = stuId
        paramsMap["SubjectID"] = "C"
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["TypeNo"] = typeNo
        paramsMap["GenreID"] = genreId
        paramsMap["ProvinceID"] = CurrentUser.ProvinceID
        paramsMap["CityID"] = CurrentUser.CityID
        paramsMap["CountyID"] = CurrentUser.CountyID
        paramsMap["SpecialFeature"] = specialFeature
        paramsMap["ItemNum"] = itemNum
        paramsMap["MFilterID"] = mFilterID
        paramsMap["SFilterID"] = sFilterID
        // Gson serializes the three ArrayList arguments as JSON arrays. An empty list goes out as
        // [] and is not omitted. The argument importKlgList is sent under the key ImportKnList.
        paramsMap["ImportKnList"] = importKlgList
        paramsMap["MainList"] = mainKlgList
        paramsMap["ThemeList"] = themeKlgList
        // isTheme and startIndex keep their Boolean and Int types and become a JSON boolean and a
        // JSON number.
        paramsMap["IsTheme"] = isTheme
        paramsMap["StartIndex"] = startIndex
        // Uses the same map, Gson and JsonObject round-trip as getTopicKlg. Field order again
        // follows HashMap iteration.
        val jSONObject: JsonObject =
            Gson().fromJson(Gson().toJson(paramsMap), JsonObject::class.java)
        val jsonStr: String = Gson().toJson(jSONObject)
        LogUtil.e("jSONObject", "=====获取可替换试题请求入参======$jsonStr")
        val body: RequestBody =
            RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)
        return remote.getReplaceQuesInfo_1v1(
            CurrentUser.Token,
            CurrentUser.UserID,
            body
        )
    }

    fun saveReplacedQues(
        quesId: String,
        originalQuesId: String,
        paperId: String,
        paperType: Int
    ): Single<BaseData<Boolean>> {
        // Sends both the new quesId and the originalQuesId, plus an Int PaperType, on the
        // createParamas base.
        val paramsMap = createParamas()
        paramsMap["QuesID"] = quesId
        paramsMap["OriginalQuesID"] = originalQuesId
        paramsMap["PaperID"] = paperId
        paramsMap["PaperType"] = paperType
        return remote.saveReplacedQues(paramsMap)
    }

    fun getTypeThemeList(
        typeNo: String,
        genreId: Int
    ): Single<BaseData<TypeThemeInfor>> {
        // Applies the stage mapping first, because StageNo is one of only five keys sent.
        if (GLOBAL_GRADE_STU == "K6" || GLOBAL_GRADE_STU == "K7" || GLOBAL_GRADE_STU == "K8" || GLOBAL_GRADE_STU == "K9") {
            STAGE_NO = "B"
        }
        if (GLOBAL_GRADE_STU == "K10" || GLOBAL_GRADE_STU == "K11" || GLOBAL_GRADE_STU == "K12") {
            STAGE_NO = "C"
        }
        // Unlike getReplaceQuesInfo_1v1, this request carries no school or location fields, only
        // the token, user, stage and type pair.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["UserID"] = CurrentUser.UserID
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["TypeNo"] = typeNo
        paramsMap["GenreID"] = genreId
        return remote.getTypeThemeList(paramsMap)
    }

    fun getKlgCode(
        uniqueCode: String
    ): Single<BaseData<String>> {
        // Sends only the UniqueCode on the createParamas base.
        val paramsMap = createParamas()
        paramsMap["UniqueCode"] = uniqueCode
        return remote.getKlgCode(paramsMap)
    }

    fun exportPaperClassScore(
        paperId: String,
        setId: String
    ): Single<BaseData<String>> {
        // Builds the same seven keys as exportPaperGradeScore and exportStuPaperScores. The three
        // methods differ only in the service method that receives the map.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["UserID"] = CurrentUser.UserID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["PaperID"] = paperId
        paramsMap["SetID"] = setId
        // The course class ID and name are both read from Ext at call time, so they describe
        // whichever class Ext currently holds.
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["CourseClassName"] = COURSE_CLASSNAME
        return remote.exportPaperClassScore(paramsMap)
    }

    fun exportPaperGradeScore(
        paperId: String,
        setId: String
    ): Single<BaseData<String>> {
        // Uses the same parameters as exportPaperClassScore; only the export endpoint differs.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["UserID"] = CurrentUser.UserID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["PaperID"] = paperId
        paramsMap["SetID"] = setId
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["CourseClassName"] = COURSE_CLASSNAME
        return remote.exportPaperGradeScore(paramsMap)
    }

    fun exportStuPaperScores(
        paperId: String,
        setId: String
    ): Single<BaseData<String>> {
        // Uses the same parameters as exportPaperClassScore; only the export endpoint differs.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["UserID"] = CurrentUser.UserID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["PaperID"] = paperId
        paramsMap["SetID"] = setId
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["CourseClassName"] = COURSE_CLASSNAME
        return remote.exportStuPaperScores(paramsMap)
    }

    fun adjustAudioSpeed(
        audioSpeed: Double,
        paperId: String,
        quesId: String,
        layer: Int,
        setId: String
    ): Single<BaseData<String>> {
        // This method sends GLOBAL_GRADE rather than GLOBAL_GRADE_STU. It takes CityID and
        // ProvinceID from Ext, not from CurrentUser.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["SubjectID"] = "C"
        paramsMap["UserID"] = CurrentUser.UserID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["PaperID"] = paperId
        paramsMap["QuesID"] = quesId
        // audioSpeed is stored as a Double without any bounds check, so any value the caller
        // passes, including zero or a negative number, is sent.
        paramsMap["AudioSpeed"] = audioSpeed
        paramsMap["Layer"] = layer
        paramsMap["CityID"] = CITY_ID
        paramsMap["ProvinceID"] = PROVINCE_ID
        paramsMap["SetID"] = setId
        return remote.adjustAudioSpeed(paramsMap)
    }

    fun getIsOpenClassRZZD_App(): Single<BaseData<Boolean>> {
        // Sends only the school and the course class. The answer is a Boolean wrapped in BaseData.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        return remote.getIsOpenClassRZZD_App(paramsMap)
    }

    fun getIsChangeStu_App(): Single<BaseData<String>> {
        // Sends the teacher's user ID under TID, next to the token, school and course class.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.Token
        paramsMap["TID"] = CurrentUser.UserID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        return remote.getIsChangeStu_App(paramsMap)
    }

    fun getZsdArea_App(): Single<BaseData<ClassKnowledgeAreaInfor>> {
        // Takes no arguments, so only the createParamas base is sent.
        val paramsMap = createParamas()
        return remote.getZsdArea_App(paramsMap)
    }

    fun getClassTotalScore_App(): Single<BaseData<ClassEstimateGradeInfor>> {
        // Uses the same two-key map of school and course class as getStuNum_App and
        // getLanguageForClass_App.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        return remote.getClassTotalScore_App(paramsMap)
    }

    fun getClassCognitiveIndex_App(zsdArea: String): Single<BaseData<ClassCognitiveDiagnosisInfor>> {
        // ZsdArea comes from the argument here. The student-level methods further down read
        // Ext.ZSD_AREA instead.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getClassCognitiveIndex_App(paramsMap)
    }

    fun getScoreDistre_App(
        flag: Int
    ): Single<BaseData<ClassStuGradeDistributionInfor>> {
        // flag is forwarded as an Int under Flag without checking its value.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["Flag"] = flag
        return remote.getScoreDistre_App(paramsMap)
    }

    fun getStuNum_App(): Single<BaseData<ClassStuNumUpDownInfor>> {
        // Sends only the school and the course class.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        return remote.getStuNum_App(paramsMap)
    }

    fun getRangeClassTableInfo_App(
        flag: Int,
        zsdArea: String
    ): Single<BaseData<ClassStuCognitiveDiagnosisInfor>> {
        // Combines the caller's flag and area on the createParamas base.
        val paramsMap = createParamas()
        paramsMap["Flag"] = flag
        paramsMap["ZsdArea"] = zsdArea
        return remote.getRangeClassTableInfo_App(paramsMap)
    }

    fun getCognitiveIndexHonorRank_App(zsdArea: String): Single<BaseData<ClassStuCognitiveHonorRollListInfor>> {
        // Adds only ZsdArea to the createParamas base.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getCognitiveIndexHonorRank_App(paramsMap)
    }

    fun getClassVocablary_App(zsdArea: String): Single<BaseData<ClassVocablaryDiagnosisInfor>> {
        // Builds its own map instead of using createParamas: school, course class and the caller's
        // area.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["ZsdArea"] = zsdArea
        return remote.getClassVocablary_App(paramsMap)
    }

    fun getRangeClassVocabInfo_App(
        flag: Int,
        typeStr: String,
        zsdArea: String
    ): Single<BaseData<ClassVocabularyMasterDistribInfor>> {
        // Adds TypeStr to the same school, course class, flag and area keys that
        // getRangeClassGrammarInfo_App sends.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["Flag"] = flag
        paramsMap["TypeStr"] = typeStr
        paramsMap["ZsdArea"] = zsdArea
        return remote.getRangeClassVocabInfo_App(paramsMap)
    }

    fun getClassGrammar_App(zsdArea: String): Single<BaseData<ClassGrammarDiagnosisInfor>> {
        // Uses the same three keys as getClassVocablary_App; only the endpoint differs.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["ZsdArea"] = zsdArea
        return remote.getClassGrammar_App(paramsMap)
    }

    fun getRangeClassGrammarInfo_App(
        flag: Int,
        zsdArea: String
    ): Single<BaseData<ClassGrammarMasterDistribInfor>> {
        // Sends school, course class, flag and area, without the TypeStr used by the vocabulary
        // version.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["Flag"] = flag
        paramsMap["ZsdArea"] = zsdArea
        return remote.getRangeClassGrammarInfo_App(paramsMap)
    }

    fun getLanguageForClass_App(): Single<BaseData<ClassLanguageAbilityInfor>> {
        // Sends only the school and the course class.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        return remote.getLanguageForClass_App(paramsMap)
    }

    fun getAbilityForClass_App(abilityName: String): Single<BaseData<ClassStuLanguageAbilityInfor>> {
        // The argument is sent under the key AblilityName, spelled exactly as written here.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["AblilityName"] = abilityName
        return remote.getAbilityForClass_App(paramsMap)
    }

    fun getClassExerciseTrait_App(): Single<BaseData<ClassAnswertraitInfor>> {
        // Sends only the school and the course class.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        return remote.getClassExerciseTrait_App(paramsMap)
    }

    fun getStudyFeatureForClass_App(): Single<BaseData<ClassStudyFeature>> {
        // Adds GlobalGrade from Ext.GLOBAL_GRADE to the school and course class keys.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        return remote.getStudyFeatureForClass_App(paramsMap)
    }

    fun getClassStudyAdvice_App(zsdArea: String): Single<BaseData<ClassStudyAdviceInfor>> {
        // Adds ProvinceID and CityID from CurrentUser, together with the area, to the
        // createParamas base.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        paramsMap["ProvinceID"] = CurrentUser.ProvinceID
        paramsMap["CityID"] = CurrentUser.CityID
        return remote.getClassStudyAdvice_App(paramsMap)
    }

    fun getZSDCourseware(uniqueCode: String): Single<BaseData<String>> {
        // UseType is the fixed value 2 on every call of this method.
        val paramsMap = createParamas()
        paramsMap["UniqueCode"] = uniqueCode
        paramsMap["UseType"] = 2
        return remote.getZSDCourseware(paramsMap)
    }

    fun getStuInfoByClassApp(): Single<BaseData<ClassStudentInfor>> {
        // Takes no arguments, so only the createParamas base is sent.
        val paramsMap = createParamas()
        return remote.getStuInfoByClassApp(paramsMap)
    }

    fun getZsdArea(): Single<BaseData<ClassZsdAreaInfor>> {
        // Sends only the createParamas base, as getZsdArea_App does, but the reply is typed as
        // ClassZsdAreaInfor.
        val paramsMap = createParamas()
        return remote.getZsdArea(paramsMap)
    }

    fun getClassRzzdOverviewApp(zsdArea: String): Single<BaseData<ClassRzzdOverviewAppInfor>> {
        // Adds only the area argument to the createParamas base.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getClassRzzdOverviewApp(paramsMap)
    }

    fun getClassVocabularyApp(zsdArea: String): Single<BaseData<ClassVocabularyGrammarInfor>> {
        // Shares its reply type with getClassGrammerApp but sends no PageNum.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getClassVocabularyApp(paramsMap)
    }

    fun getClassGrammerApp(zsdArea: String): Single<BaseData<ClassVocabularyGrammarInfor>> {
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        // PageNum is the fixed value -1 here.
        paramsMap["PageNum"] = -1
        return remote.getClassGrammerApp(paramsMap)
    }

    fun getClassCognitiveTrajectoryChartApp(
        zsdArea: String
    ): Single<BaseData<ClassGradesTrendInfor>> {
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        // PageNum is the fixed value 5 here, unlike the -1 used by the neighbouring methods.
        paramsMap["PageNum"] = 5
        return remote.getClassCognitiveTrajectoryChartApp(paramsMap)
    }

    fun getClassIndexDistributeApp(zsdArea: String): Single<BaseData<ClassIndexDistributeInfor>> {
        // Adds only the area argument to the createParamas base.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getClassIndexDistributeApp(paramsMap)
    }

    fun getClassLanguageApp(zsdArea: String): Single<BaseData<ClassLanguageInfor>> {
        // Adds only the area argument to the createParamas base.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getClassLanguageApp(paramsMap)
    }

    fun getClassExerciseTraitApp(zsdArea: String): Single<BaseData<ClassExerciseTraitInfor>> {
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        // PageNum is the fixed value -1 on every call.
        paramsMap["PageNum"] = -1
        return remote.getClassExerciseTraitApp(paramsMap)
    }

    fun getClassStudyTimeApp(zsdArea: String): Single<BaseData<ClassStudyTimeSpeedInfor>> {
        // getClassStudyTimeApp and getClassZsdSpeedApp send identical parameters and share a reply
        // type; only the endpoint differs.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getClassStudyTimeApp(paramsMap)
    }

    fun getClassZsdSpeedApp(zsdArea: String): Single<BaseData<ClassStudyTimeSpeedInfor>> {
        // Sends the same parameters as getClassStudyTimeApp.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getClassZsdSpeedApp(paramsMap)
    }

    fun getClassVocabInfoListApp(zsdArea: String): Single<BaseData<ClassVocabularyListInfor>> {
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        // SearchText is always empty, and PageNum, PageSize and ZsdType are always -1.
        // getClassGrammerListApp sends the same fixed set.
        paramsMap["SearchText"] = ""
        paramsMap["PageNum"] = -1
        paramsMap["PageSize"] = -1
        paramsMap["ZsdType"] = -1
        return remote.getClassVocabInfoListApp(paramsMap)
    }

    fun getClassGrammerListApp(zsdArea: String): Single<BaseData<ClassGrammarListInfor>> {
        // Sends the same fixed search and paging values as getClassVocabInfoListApp, but calls the
        // grammar list endpoint.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        paramsMap["SearchText"] = ""
        paramsMap["PageNum"] = -1
        paramsMap["PageSize"] = -1
        paramsMap["ZsdType"] = -1
        return remote.getClassGrammerListApp(paramsMap)
    }

    fun getExportClassScoreReport(zsdArea: String): Single<BaseData<String>> {
        // The three export methods here share one parameter set, the createParamas base plus the
        // area, and differ only in the service call.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getExportClassScoreReport(paramsMap)
    }

    fun getExportClassVocabPlans(zsdArea: String): Single<BaseData<String>> {
        // Sends the same parameters as getExportClassScoreReport, but to the vocabulary plan
        // export.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getExportClassVocabPlans(paramsMap)
    }

    fun getExportClassGrammerPlans(zsdArea: String): Single<BaseData<String>> {
        // Sends the same parameters as getExportClassScoreReport, but to the grammar plan export.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        return remote.getExportClassGrammerPlans(paramsMap)
    }

    fun getClassSearchVocabInfoListApp(
        zsdArea: String,
        searchText: String
    ): Single<BaseData<ClassSearchVocabListInfor>> {
        // Only the search text and area vary. PageNum is fixed at -1, unlike
        // getStuSearchVocabInfoList, which takes pageNum from the caller.
        val paramsMap = createParamas()
        paramsMap["ZsdArea"] = zsdArea
        paramsMap["SearchText"] = searchText
        paramsMap["PageNum"] = -1
        return remote.getClassSearchVocabInfoListApp(paramsMap)
    }

    fun getStuRzzdOverview(): Single<BaseData<StuRzzdOverviewInfo>> {
        // From here on, the student-level requests read STU_ID, ZSD_AREA, GLOBAL_GRADE and
        // STAGE_NO from Ext when they run, so the student and area must be set there first.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        // STAGE_NO is not recomputed in this method. It carries whatever Ext holds, which may be
        // the value a stage-mapping method above last wrote.
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["StuID"] = STU_ID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["ZsdArea"] = ZSD_AREA
        return remote.getStuRzzdOverview(paramsMap)
    }

    fun getStuExerciseTrait(): Single<BaseData<StuExerciseTraitInfo>> {
        // Sends the token, stage and grade with PageNum fixed at -1. No area is included.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["StuID"] = STU_ID
        paramsMap["PageNum"] = -1
        return remote.getStuExerciseTrait(paramsMap)
    }

    fun getStuGrammer(): Single<BaseData<StuGrammarInfo>> {
        // PageNum is fixed at -1. The student and area come from Ext.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["StuID"] = STU_ID
        paramsMap["ZsdArea"] = ZSD_AREA
        paramsMap["PageNum"] = -1
        return remote.getStuGrammer(paramsMap)
    }

    fun getStuGrammerList(
        searchText: String,
        pageNum: Int,
        pageSize: Int,
        zsdType: Int
    ): Single<BaseData<StuStudyPlanGrammarInfo>> {
        // The four search and paging values come from the caller unchanged. The student and area
        // are read from Ext.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["ZsdArea"] = ZSD_AREA
        paramsMap["SearchText"] = searchText
        paramsMap["PageNum"] = pageNum
        paramsMap["PageSize"] = pageSize
        paramsMap["ZsdType"] = zsdType
        paramsMap["StuID"] = STU_ID
        return remote.getStuGrammerList(paramsMap)
    }

    fun getStuCognitiveTrajectoryChart(pageNum: Int): Single<BaseData<HistoryScoreTrailInfo>> {
        // pageNum is taken from the caller, unlike the class-level trajectory request, which fixes
        // it at 5.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["ZsdArea"] = ZSD_AREA
        paramsMap["PageNum"] = pageNum
        paramsMap["StuID"] = STU_ID
        return remote.getStuCognitiveTrajectoryChart(paramsMap)
    }

    fun getStuLanguage(): Single<BaseData<StuLanguageInfo>> {
        // Sends no area, only school, grade, course class and student.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["StuID"] = STU_ID
        return remote.getStuLanguage(paramsMap)
    }

    fun getStuVocabInfoList(
        searchText: String,
        pageNum: Int,
        pageSize: Int,
        zsdType: Int
    ): Single<BaseData<StuStudyPlanVocabInfo>> {
        // Uses the same caller-driven search and paging keys as getStuGrammerList, but calls the
        // vocabulary endpoint.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["ZsdArea"] = ZSD_AREA
        paramsMap["SearchText"] = searchText
        paramsMap["PageNum"] = pageNum
        paramsMap["PageSize"] = pageSize
        paramsMap["ZsdType"] = zsdType
        paramsMap["StuID"] = STU_ID
        return remote.getStuVocabInfoList(paramsMap)
    }

    fun getExportStuVocabPlans(): Single<BaseData<String>> {
        // Sends the teacher's user ID as TID, with the token, school, student and area.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["StuID"] = STU_ID
        paramsMap["ZsdArea"] = ZSD_AREA
        return remote.getExportStuVocabPlans(paramsMap)
    }

    fun getExportStuGrammerPlans(): Single<BaseData<String>> {
        // Sends the same keys as getExportStuVocabPlans; only the export endpoint differs.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["StuID"] = STU_ID
        paramsMap["ZsdArea"] = ZSD_AREA
        return remote.getExportStuGrammerPlans(paramsMap)
    }

    fun getStuStudySpeed(): Single<BaseData<StuKnowledgeSpeedInfo>> {
        // getStuStudySpeed and getStuStudyTime send the same three keys and differ only in the
        // endpoint and the reply type.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["StuID"] = STU_ID
        return remote.getStuStudySpeed(paramsMap)
    }

    fun getStuStudyTime(): Single<BaseData<StuStudyTimeInfo>> {
        // Sends the same keys as getStuStudySpeed.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["StuID"] = STU_ID
        return remote.getStuStudyTime(paramsMap)
    }

    fun getStuVocabulary(): Single<BaseData<StuVocabularyInfo>> {
        // Uses the same key set as getStuGrammer, minus the fixed PageNum.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.getSchoolID()
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["StuID"] = STU_ID
        paramsMap["ZsdArea"] = ZSD_AREA
        return remote.getStuVocabulary(paramsMap)
    }

    fun getStuSearchVocabInfoList(
        searchText: String,
        pageNum: Int
    ): Single<BaseData<List<FirstVocab>>> {
        // Reads the school through CurrentUser.SchoolID, while the student methods above call
        // getSchoolID(). The page number comes from the caller.
        val paramsMap = HashMap<String, Any>()
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["ZsdArea"] = ZSD_AREA
        paramsMap["SearchText"] = searchText
        paramsMap["PageNum"] = pageNum
        paramsMap["StuID"] = STU_ID
        return remote.getStuSearchVocabInfoList(paramsMap)
    }

    /**************************************************教师版3.0所有接口**************************************************************************/
    //获取班级的平均分和班级排名
    fun getTeacherHeaderInfoAPP_V3(): Single<BaseData<TeacherHeaderInforBean>> {
        // STAGE_NO and the county from Ext.COUNTY_ID are sent as they are. Neither is derived
        // here, so both reflect what Ext holds when this method runs.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["ZsdArea"] = ZSD_AREA
        paramsMap["CountyID"] = COUNTY_ID
        return remote.getTeacherHeaderInfoAPP_V3(paramsMap)
    }

    //获取班级关注的学生信息
    fun getClassSpecialFocusStudentsAPP_V3(): Single<BaseData<TopThreeBean>> {
        // Sends the same identity, class and area keys as getTeacherHeaderInfoAPP_V3, without the
        // county.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["ZsdArea"] = ZSD_AREA
        paramsMap["StageNo"] = STAGE_NO
        return remote.getClassSpecialFocusStudentsAPP_V3(paramsMap)
    }

    //获取班级成绩
    fun getClassScoreReport_V3(): Single<BaseData<CognitiveReportBean>> {
        // PageNum and PageSize are both fixed at -1, together with the area and STAGE_NO from Ext.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["ZsdArea"] = ZSD_AREA
        paramsMap["StageNo"] = STAGE_NO
        paramsMap["PageNum"] = -1
        paramsMap["PageSize"] = -1
        return remote.getClassScoreReport_V3(paramsMap)
    }

    //导出班级成绩
    fun getExportClassScoreReportAPP_V3(): Single<BaseData<String>> {
        // Sends the same keys as getClassScoreReport_V3 without the two fixed page fields.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["ZsdArea"] = ZSD_AREA
        paramsMap["StageNo"] = STAGE_NO
        return remote.getExportClassScoreReportAPP_V3(paramsMap)
    }

    //获取已发布试卷的成绩
    fun getPublishedPaperDailyAPP_V3(paperId: String): Single<BaseData<HistoryPaperAnswerBean>> {
        // Only the paper ID comes from the caller. The class and school come from Ext and
        // CurrentUser.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["PaperID"] = paperId
        return remote.getPublishedPaperDailyAPP_V3(paramsMap)
    }

    //导出试卷成绩单
    fun getExportClassPaperScoreReportAPP_V3(
        paperId: String,
        paperName: String
    ): Single<BaseData<String>> {
        // Sends the paper name next to its ID, with the same class and school keys as
        // getPublishedPaperDailyAPP_V3.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["PaperID"] = paperId
        paramsMap["PaperName"] = paperName
        return remote.getExportClassPaperScoreReportAPP_V3(paramsMap)
    }

    //导出试卷题型报告
    fun getExportClassPaperQTypeReportAPP_V3(
        paperId: String,
        paperName: String
    ): Single<BaseData<String>> {
        // SortType is the fixed value 1. GlobalGrade comes from Ext.GLOBAL_GRADE.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["PaperID"] = paperId
        paramsMap["PaperName"] = paperName
        paramsMap["SortType"] = 1
        return remote.getExportClassPaperQTypeReportAPP_V3(paramsMap)
    }

    //获取班级词汇
    fun getClassVocabularyAPP_V3(): Single<BaseData<CognitiveVocabularyBean>> {
        // getClassVocabularyAPP_V3 and getClassGrammerAPP_V3 send identical keys; only the
        // endpoint and the reply type differ.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["ZsdArea"] = ZSD_AREA
        return remote.getClassVocabularyAPP_V3(paramsMap)
    }

    //获取班级语法
    fun getClassGrammerAPP_V3(): Single<BaseData<CognitiveGrammarBean>> {
        // Sends the same keys as getClassVocabularyAPP_V3.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["ZsdArea"] = ZSD_AREA
        return remote.getClassGrammerAPP_V3(paramsMap)
    }

    //获取班级答题特征
    fun getClassExerciseTraitAPP_V3(): Single<BaseData<QuesTypeCorrectRateBean>> {
        // Sends STAGE_NO from Ext without mapping it first, so its value depends on earlier calls
        // that wrote it.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["StageNo"] = STAGE_NO
        return remote.getClassExerciseTraitAPP_V3(paramsMap)
    }

    //导出班级题型正确率排名
    fun getExportClassQtypeRateRankAPP_V3(): Single<BaseData<String>> {
        // Sends no stage or area, only the grade, identity, school and class.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        return remote.getExportClassQtypeRateRankAPP_V3(paramsMap)
    }

    //获取班级语言
    fun getClassLanguageAPP_V3(): Single<BaseData<LanguageAbilityBean>> {
        // Sends only the token, TID, course class and school.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["CourseClassID"] = COURSE_CLASSID
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        return remote.getClassLanguageAPP_V3(paramsMap)
    }

    //获取班级学习特征
    fun getClassStudyFeatureAPP_V3(): Single<BaseData<LearningFeatureBean>> {
        // Sends the same keys as getExportClassQtypeRateRankAPP_V3, but calls the study feature
        // endpoint.
        val paramsMap = HashMap<String, Any>()
        paramsMap["Token"] = CurrentUser.getToken()
        paramsMap["TID"] = CurrentUser.getUserID()
        paramsMap["GlobalGrade"] = GLOBAL_GRADE
        paramsMap["SchoolID"] = CurrentUser.SchoolID
        paramsMap["CourseClassID"] = COURSE_CLASSID
        return remote.getClassStudyFeatureAPP_V3(paramsMap)
    }
}
