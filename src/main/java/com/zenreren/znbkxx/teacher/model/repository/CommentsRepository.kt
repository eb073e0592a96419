/*
 * Wraps the teacher-side comment and solution endpoints of ProblemService as suspend functions
 * that each return a ZnbkResponse. Every method follows the same path. It gathers its arguments,
 * sometimes adds session values from CurrentUser and settings from Ext, and builds a Gson JSON
 * body when the endpoint takes one. It then gets a ProblemService bound to one of several base
 * URLs and runs the call inside BaseRepository's request block. No state is kept between calls, so
 * the methods can run in any order, but those that read Ext expect its values to be set first.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.BaseRepository
import com.zenreren.znbkxx.teacher.model.api.ZnbkRetrofitClient
import com.zenreren.znbkxx.teacher.model.data.AnswerDetail
import com.zenreren.znbkxx.teacher.model.data.AnsweringSkill
import com.zenreren.znbkxx.teacher.model.data.ClassicWrongQue
import com.zenreren.znbkxx.teacher.model.data.Classical
import com.zenreren.znbkxx.teacher.model.data.ClassicalInfo
import com.zenreren.znbkxx.teacher.model.data.HardItemSolution
import com.zenreren.znbkxx.teacher.model.data.HardSolution
import com.zenreren.znbkxx.teacher.model.data.ImportKlg
import com.zenreren.znbkxx.teacher.model.data.KnowledgeInfo
import com.zenreren.znbkxx.teacher.model.data.QuesInfo
import com.zenreren.znbkxx.teacher.model.data.RecQuesID
import com.zenreren.znbkxx.teacher.model.data.ResultInfo
import com.zenreren.znbkxx.teacher.model.data.ReviewedDetail
import com.zenreren.znbkxx.teacher.model.data.SkillCommentInfoBean
import com.zenreren.znbkxx.teacher.model.data.SkillListBean
import com.zenreren.znbkxx.teacher.model.data.TeaClassicCase
import com.zenreren.znbkxx.teacher.model.data.TkModel
import com.zenreren.znbkxx.teacher.model.data.WrongCommentInfo
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.model.data.ZsdCodeInfo
import com.zenreren.znbkxx.teacher.service.ProblemService
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds no fields. The base URL is chosen inside each method, so related endpoints can go to
 * different hosts, and moving an endpoint means changing its Ext constant in that method.
 */
class CommentsRepository : BaseRepository() {

    suspend fun getHardItemSolutionList(
        token: String,
        tid: String,
        courseClassId: String,
        schoolId: String
    ): ZnbkResponse<HardSolution> {
        // The list read uses BASE_URL_COMMON while the single-item read and save below use
        // BASE_URL_COMMENT. The function inside request takes the service as its first argument
        // rather than being called on it.
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.BASE_URL_COMMON)
        return request { getHardItemSolutionList(service, token, tid, courseClassId, schoolId) }
    }

    suspend fun getHardItemSolution(
        tid: String,
        courseClassId: String,
        schoolId: String,
        token: String,
        quesId: String,
        paperId: String
    ): ZnbkResponse<HardItemSolution> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.BASE_URL_COMMENT)
        // Arguments are forwarded by position. This method takes token fourth while
        // getHardItemSolutionList takes it first, so callers must keep the order straight.
        return request { service.getHardItemSolution(tid, courseClassId, schoolId, token, quesId, paperId) }
    }

    suspend fun saveHardItemSolution(
        token: String,
        userId: String,
        quesId: String,
        courseId: String,
        schoolId: String,
        solutionContent: String,
        imagePath: String,
        paperId: String,
        state: Int,
        layer: Int
    ): ZnbkResponse<Boolean> {
        // Keys are the server's PascalCase field names. The parameter courseId fills
        // CourseClassID.
        val data = mutableMapOf<String, Any>()
        data["QuesID"] = quesId
        data["CourseClassID"] = courseId
        data["SchoolID"] = schoolId
        data["SolutionContent"] = solutionContent
        data["ImagePath"] = imagePath
        data["PaperID"] = paperId
        // The server reads these keys, so renaming either one changes what gets stored.
        data["State"] = state
        data["Layer"] = layer
        // toMediaTypeOrNull returns null only for a malformed string, and this fixed value parses,
        // so the body is tagged as UTF-8 JSON.
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // token and userId are not in the JSON body. They go to the service call as separate
        // arguments.
        val body = (Gson().toJson(data)).toRequestBody(mediaType)
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.BASE_URL_COMMENT)
        return request { service.saveHardItemSolution(userId, token, body) }
    }

    suspend fun getHardQuesPassedOrFailedStu(
        courseClassId: String,
        key: String,
        quesId: String,
        schoolId: String,
        subjectId: String,
        token: String,
        userId: String
    ): ZnbkResponse<ReviewedDetail> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.BASE_URL_COMMON)
        return request {
            service.getHardQuesPassedOrFailedStu(
                courseClassId,
                key,
                quesId,
                schoolId,
                subjectId,
                token,
                userId
            )
        }
    }

    suspend fun getClassicalList(
        token: String,
        schoolId: String,
        quesId: String,
        stageNo: String,
        selectedList: List<Classical>,
        tId: String
    ): ZnbkResponse<MutableList<Classical>> {
        // Unlike the save calls, this body carries Token itself. Gson writes selectedList as a
        // nested array of Classical objects, and an empty list becomes [].
        val data = mutableMapOf<String, Any>()
        data["Token"] = token
        data["SchoolID"] = schoolId
        data["QuesID"] = quesId
        data["StageNo"] = stageNo
        data["SelectedList"] = selectedList
        data["TID"] = tId
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = (Gson().toJson(data)).toRequestBody(mediaType)
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.BASE_URL_COMMON)
        return request { service.getClassicalList(body) }
    }

    /**返回已选的经典*/
    suspend fun getSelectedClassicalList(
        token: String,
        schoolId: String,
        quesId: String,
        stageNo: String,
        selectedList: List<Classical>,
        tId: String
    ): ZnbkResponse<MutableList<Classical>> {
        // Builds exactly the same body as getClassicalList and differs only in the endpoint
        // called. Editing the keys in one leaves the two out of step unless both are changed.
        val data = mutableMapOf<String, Any>()
        data["Token"] = token
        data["SchoolID"] = schoolId
        data["QuesID"] = quesId
        data["StageNo"] = stageNo
        data["SelectedList"] = selectedList
        data["TID"] = tId
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = (Gson().toJson(data)).toRequestBody(mediaType)
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.BASE_URL_COMMON)
        return request { service.getSelectedClassicalList(body) }
    }

    /**
     * School and teacher come from CurrentUser, and stage, course class and paper come from Ext,
     * so those must be set before calling. The single QuesInfo is wrapped in a one-element list so
     * it goes out as an array, as in {"QuesInfo":[{...}]}.
     */
    suspend fun getZSDCourseware(info: QuesInfo): ZnbkResponse<KnowledgeInfo> {
        val data = mutableMapOf<String, Any>()
        data["SchoolID"] = CurrentUser.getSchoolID()
        data["TeacherID"] = CurrentUser.getUserID()
        data["StageNo"] = Ext.STAGE_NO
        data["CourseClassID"] = Ext.COURSE_CLASSID
        data["PaperID"] = Ext.PAPER_ID
        val list = mutableListOf<QuesInfo>()
        list.add(info)
        data["QuesInfo"] = list
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = (Gson().toJson(data)).toRequestBody(mediaType)
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.BASE_URL_COMMENT)
        return request { getZSDCourseware(service, body) }
    }

    suspend fun getStuAnswerList(quesId: String): ZnbkResponse<MutableList<AnswerDetail>> {
        // This call and the skill and wrong-question calls below use Ext.COMMENT_URL, a different
        // constant from BASE_URL_COMMENT.
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request { getStuAnswerList(service, quesId) }
    }

    suspend fun getKlgCode(klgId: String): ZnbkResponse<String> {
        // The only call in this class that uses Ext.WORDS_URL.
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.WORDS_URL)
        return request { getKlgCode(service, klgId) }
    }

    suspend fun getAnswerSkill(
        StuID: String,
        PageIndex: Int,
        PageNum: Int
    ): ZnbkResponse<SkillListBean> {
        // Token, user id, stage and school are read from CurrentUser and Ext at call time. Only
        // the student id and the paging values come from the caller, and they are passed on
        // unchanged.
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request {
            service.getAnswerSkill(
                CurrentUser.Token,
                CurrentUser.UserID,
                Ext.STAGE_NO,
                Ext.SCHOOLID,
                StuID,
                PageIndex,
                PageNum
            )
        }
    }

    suspend fun getQTypeComments(
        stuId: String,
        typeNo: String,
        genreId: String
    ): ZnbkResponse<SkillCommentInfoBean> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request {
            getQTypeComments(service, stuId, typeNo, genreId)
        }
    }

    suspend fun getChangeExpandPracticeQues(
        stuId: String,
        typeNo: String,
        genreId: String
    ): ZnbkResponse<MutableList<RecQuesID>> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request {
            getChangeExpandPracticeQues(service, stuId, typeNo, genreId)
        }
    }

    /**
     * quesIds is one string forwarded as is. startIndex, isSerial and isReplace also pass through
     * with no checks.
     */
    suspend fun getResourceQuesInfo(quesIds: String, startIndex: Int, isSerial: Boolean, isReplace: Boolean):
            ZnbkResponse<MutableList<TkModel>> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request {
            getResourceQuesInfo(service, quesIds, startIndex, isSerial, isReplace)
        }
    }

    suspend fun getChangeClassicWrongQues(
        stuId: String,
        typeNo: String,
        genreId: String
    ): ZnbkResponse<MutableList<ClassicWrongQue>> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request {
            getChangeClassicWrongQues(service, stuId, typeNo, genreId)
        }
    }

    suspend fun getAnswerSkillList(
        typeNo: String,
        genreId: String
    ): ZnbkResponse<MutableList<AnsweringSkill>> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request {
            getAnswerSkillList(service, typeNo, genreId)
        }
    }

    suspend fun saveAnswerSkillSolution(
        skillCommentInfoBean: SkillCommentInfoBean,
        stuId: String,
        flag: Int
    ): ZnbkResponse<ResultInfo> {
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // These four assignments change the caller's bean before serialization. The caller sees
        // the new flag, stuID, TID and schoolID even if the request later fails.
        skillCommentInfoBean.flag = flag
        skillCommentInfoBean.stuID = stuId
        skillCommentInfoBean.TID = CurrentUser.UserID
        skillCommentInfoBean.schoolID = Ext.SCHOOLID
        val body =
            (GsonBuilder().disableHtmlEscaping().create().toJson(skillCommentInfoBean)).toRequestBody(mediaType)

        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request {
            saveAnswerSkillSolution(service, body)
        }
    }

    suspend fun getWrongComment(
        stuId: String,
        pIndex: Int,
        pageNum: Int
    ): ZnbkResponse<WrongCommentInfo> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request {
            getWrongComment(service, stuId, pIndex, pageNum)
        }
    }

    suspend fun getWrongSolutionDetail(quesId: String): ZnbkResponse<HardItemSolution> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request {
            getWrongSolutionDetail(service, quesId)
        }
    }

    suspend fun saveWrongSolution(
        token: String,
        userId: String,
        stuId: String,
        quesId: String,
        courseId: String,
        schoolId: String,
        solutionContent: String,
        audioPath: String,
        videoPath: String,
        imagePath: String,
        ClassicalInfo: MutableList<Classical>,
        paperName: String,
        state: Int,
        ZSDList: MutableList<ImportKlg>
    ): ZnbkResponse<ResultInfo> {
        val data = mutableMapOf<String, Any>()
        data["TID"] = userId
        data["StuID"] = stuId
        data["QuesID"] = quesId
        data["CourseClassID"] = courseId
        data["SchoolID"] = schoolId
        data["SolutionContent"] = solutionContent
        data["AudioPath"] = audioPath
        data["VideoPath"] = videoPath
        data["ImagePath"] = imagePath
        // ClassicalInfo is turned into a JSON string first, so this key holds a quoted string such
        // as "[{...}]" rather than a nested array. ZSDList below is added as a JsonElement tree
        // and stays a real array.
        data["ClassicalInfo"] = Gson().toJson(ClassicalInfo)
        data["PaperName"] = paperName
        data["State"] = state

        // The TypeToken gives toJsonTree the full generic type MutableList<ImportKlg>. The runtime
        // list class loses its element type to erasure.
        val element = Gson().toJsonTree(
            ZSDList,
            (object : TypeToken<MutableList<ImportKlg>>() {}).type
        )

        data["ZSDList"] = element


        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

        val body = (Gson().toJson(data)).toRequestBody(mediaType)
        // Saving a wrong-question solution goes to BASE_URL_COMMON, while saveHardItemSolution
        // saves to BASE_URL_COMMENT.
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.BASE_URL_COMMON)
        // token travels only as a service argument and never appears in the body. userId is sent
        // both as an argument and as TID in the body.
        return request { service.saveWrongSolution(userId, token, body) }
    }

    suspend fun saveClassicalCase(
        quesId: String,
        quesType: String,
        genreId: Int,
        selectedList: MutableList<TeaClassicCase>
    ): ZnbkResponse<Boolean> {
        // Teacher and school come from CurrentUser and course class from Ext. quesType is sent as
        // TypeNo, and genreId goes out as a JSON number, not a string.
        val data = mutableMapOf<String, Any>()
        data["TID"] = CurrentUser.getUserID()
        data["QuesID"] = quesId
        data["CourseClassID"] = Ext.COURSE_CLASSID
        data["SchoolID"] = CurrentUser.getSchoolID()
        data["TypeNo"] = quesType
        data["GenreID"] = genreId
        val selected = Gson().toJsonTree(
            selectedList,
            (object : TypeToken<MutableList<TeaClassicCase>>() {}).type
        )
        // ClassicCase is added as a tree, so it nests as an array of TeaClassicCase objects. An
        // empty selectedList sends [].
        data["ClassicCase"] = selected
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = (Gson().toJson(data)).toRequestBody(
            mediaType
        )
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        // Unlike saveHardItemSolution, user id and token are read from CurrentUser here rather
        // than passed in by the caller.
        return request { service.saveClassicalCase(CurrentUser.UserID, CurrentUser.Token, body) }
    }

    suspend fun getNewClassicalCase(quesId: String): ZnbkResponse<ClassicalInfo> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.BASE_URL_COMMENT)
        return request { getNewClassicalCase(service, quesId) }
    }

    /*老师给学生的薄弱考点打标 改变学生考点层级*/
    suspend fun saveTeacherWeakZsd(quesId: String, paperId: String, layer: Int, zsdList: MutableList<ImportKlg>):
            ZnbkResponse<Boolean> {
        // The body has no TID, so the teacher is identified only by the user id and token
        // arguments. Layer is sent as given, next to the knowledge points in ZSDList.
        val data = mutableMapOf<String, Any>()
        data["QuesID"] = quesId
        data["CourseClassID"] = Ext.COURSE_CLASSID
        data["SchoolID"] = CurrentUser.getSchoolID()
        data["PaperID"] = paperId
        data["Layer"] = layer
        // Same tree conversion as in saveWrongSolution, so ZSDList nests as a real array here too.
        val element = Gson().toJsonTree(
            zsdList,
            (object : TypeToken<MutableList<ImportKlg>>() {}).type
        )
        data["ZSDList"] = element
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body = (Gson().toJson(data)).toRequestBody(mediaType)
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        return request { service.saveTeacherWeakZsd(CurrentUser.UserID, CurrentUser.Token, body) }
    }

    suspend fun getZsdWordCard(zsdId: String):
            ZnbkResponse<ZsdCodeInfo> {
        val service = ZnbkRetrofitClient.getService(ProblemService::class.java, Ext.COMMENT_URL)
        // Like the other read calls with few parameters, this one sends no body and passes zsdId
        // straight through with the COMMENT_URL service.
        return request { getZsdWordCard(service, zsdId) }
    }
}
