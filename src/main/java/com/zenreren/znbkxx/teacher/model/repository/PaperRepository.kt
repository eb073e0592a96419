/*
 * Wraps the teacher-side paper, task, statistics and catalog endpoints as suspend functions, each
 * of which builds a Retrofit service for one host (BASE_URL, ONEONONE_URL or SCHOOLPAPER_URL) and
 * runs a single call inside the inherited request block, returning its ZnbkResponse. The class
 * holds no fields, and every method fetches its service through getService again on each call.
 * releaseAuditPaper and addReleasedRecord first turn a map into a JSON body with Gson. The other
 * methods pass their values as separate call arguments. Some methods take token, user and school
 * from the caller, while others read them from CurrentUser and Ext at the moment they run, so
 * their results follow whatever those hold then.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.google.gson.Gson
import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.BaseRepository
import com.zenreren.znbkxx.teacher.model.api.ZnbkRetrofitClient
import com.zenreren.znbkxx.teacher.model.data.AnalysisInfo
import com.zenreren.znbkxx.teacher.model.data.ClassFlag
import com.zenreren.znbkxx.teacher.model.data.ClassScoreRateInfo
import com.zenreren.znbkxx.teacher.model.data.CompositionComment
import com.zenreren.znbkxx.teacher.model.data.HomeWorkAnalysis
import com.zenreren.znbkxx.teacher.model.data.NewTask
import com.zenreren.znbkxx.teacher.model.data.PaperBaseInfoList
import com.zenreren.znbkxx.teacher.model.data.PaperCatlog
import com.zenreren.znbkxx.teacher.model.data.PaperEffectiveInfo
import com.zenreren.znbkxx.teacher.model.data.PaperLayerInfo
import com.zenreren.znbkxx.teacher.model.data.PaperLibrary
import com.zenreren.znbkxx.teacher.model.data.PaperList
import com.zenreren.znbkxx.teacher.model.data.PaperScoreRateInfo
import com.zenreren.znbkxx.teacher.model.data.PaperSetList
import com.zenreren.znbkxx.teacher.model.data.PaperTrailInfo
import com.zenreren.znbkxx.teacher.model.data.PreviewStuHomeworkInfo
import com.zenreren.znbkxx.teacher.model.data.RZInfo
import com.zenreren.znbkxx.teacher.model.data.ReleaseInfo
import com.zenreren.znbkxx.teacher.model.data.SearchPaperList
import com.zenreren.znbkxx.teacher.model.data.StuProgressInfo
import com.zenreren.znbkxx.teacher.model.data.TeacherInfo
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.service.PaperService
import com.zenreren.znbkxx.teacher.service.SystemService

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class PaperRepository : BaseRepository() {

    /**
     * Both overloads start with String IDs, but not the same ones in the same order. Swapped
     * positional arguments still compile.
     */
    suspend fun getPaperForMobileSearch(
        userID: String,
        token: String,
        schoolID: String,
        courseClassID: String,
        layer: String,
        searchInfo: String,
        lowDateTime: Long,
        highDateTime: Long,
        state: String,
        pageNumber: Int,
        pageSize: Int
    ): ZnbkResponse<SearchPaperList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // With service as the first argument, this call cannot match either public overload,
            // since neither takes a PaperService. It therefore resolves to another
            // getPaperForMobileSearch visible inside the request block rather than calling itself.
            getPaperForMobileSearch(
                service,
                userID,
                token,
                schoolID,
                courseClassID,
                layer,
                searchInfo,
                lowDateTime,
                highDateTime,
                state,
                pageNumber,
                pageSize
            )
        }
    }


    /**
     * Unlike the search, layer is an Int here and there is no text or date filter. The seven
     * arguments go to the service in declared order.
     */
    suspend fun getPaperSetListForMobile(
        userID: String,
        token: String,
        schoolID: String,
        courseClassID: String,
        layer: Int,
        pageNumber: Int,
        pageSize: Int
    ): ZnbkResponse<PaperList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getPaperSetListForMobile(
                userID,
                token,
                schoolID,
                courseClassID,
                layer,
                pageNumber,
                pageSize
            )
        }
    }

    /**
     * Forwards all twelve arguments in declared order. Layer is an Int here, while the search
     * overload with the same leading parameters takes layer as a String.
     */
    suspend fun getPaperSetForMobileTerminal(
        key: String,
        subjectID: String,
        globalGrade: String,
        courseClassID: String,
        tid: String,
        schoolID: String,
        layer: Int,
        searchInfo: String,
        state: String,
        dateField: String,
        pageNumber: Int,
        pageSize: Int
    ): ZnbkResponse<PaperList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getPaperSetForMobileTerminal(
                key,
                subjectID,
                globalGrade,
                courseClassID,
                tid,
                schoolID,
                layer,
                searchInfo,
                state,
                dateField,
                pageNumber,
                pageSize
            )
        }
    }

    /**
     * This overload has twelve parameters, ten Strings then two Ints, with dateField in place of
     * the Long bounds of the first overload. A call with eleven arguments that include two Longs
     * selects the other overload.
     */
    suspend fun getPaperForMobileSearch(
        key: String,
        subjectID: String,
        globalGrade: String,
        courseClassID: String,
        tid: String,
        schoolID: String,
        layer: String,
        searchInfo: String,
        state: String,
        dateField: String,
        pageNumber: Int,
        pageSize: Int
    ): ZnbkResponse<SearchPaperList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Parameters are passed to the service in the same order they are declared, key
            // first.
            getPaperForMobileSearch(
                service,
                key,
                subjectID,
                globalGrade,
                courseClassID,
                tid,
                schoolID,
                layer,
                searchInfo,
                state,
                dateField,
                pageNumber,
                pageSize
            )
        }
    }


    /**
     * 发布任务
     *
     *  @param setID String 套卷ID
     *  @param globalGrade String 年级ID GlobalGrade
     *  @param paperIDs List<String>   试卷ID列表
     *  @param startTime String 开始时间
     *   @param endTime String 结束时间
     *   @param classList List<ClassFlag> 班级列表
     */
    suspend fun releaseAuditPaper(
        setID: String,
        globalGrade: String,
        token: String,
        paperIDs: List<String>,
        startTime: String,
        endTime: String,
        classList: List<ClassFlag>,
        userID: String,
        schoolID: String,
        layer: Int,
        paperLibraryType: Int,
        teacherName: String,
    ): ZnbkResponse<ReleaseInfo> {
        // Values are typed Any? so that Int, String and List entries can share one map.
        // mutableMapOf keeps insertion order, so Gson writes the keys in the order they are
        // assigned below.
        val maps = mutableMapOf<String, Any?>()
        maps["SetID"] = setID
        maps["GlobalGrade"] = globalGrade
        // Gson writes each List as a JSON array, so paperIDs becomes an array of strings under
        // PaperList, and classList becomes an array of objects built from ClassFlag's fields.
        maps["PaperList"] = paperIDs
        maps["StartTime"] = startTime
        maps["EndTime"] = endTime
        maps["ClassList"] = classList
        maps["SchoolID"] = schoolID
        maps["Layer"] = layer
        // ProvinceID and CityID are not parameters; they are read from Ext each time this runs.
        maps["ProvinceID"] = Ext.PROVINCE_ID
        maps["CityID"] = Ext.CITY_ID
        // Only layer 5 adds the two library keys, so the body has 12 keys for layer 5 and 10 for
        // any other layer. For example, layer 3 sends no PaperLibraryType or TeacherName even when
        // both are passed in.
        if (layer == 5) {
            maps["PaperLibraryType"] = paperLibraryType
            maps["TeacherName"] = teacherName
        }

        // The body is labelled as JSON with UTF-8, and toRequestBody encodes the string with the
        // charset taken from this media type.
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val json = Gson().toJson(maps)
        val requestBody = json.toRequestBody(mediaType)
        // token and userID are not placed in the JSON; they go to the service as separate
        // arguments next to the body.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.releaseAuditPaper(
                token,
                userID,
                requestBody
            )
        }
    }

    /**
     * 试卷结果分析
     *
     */
    suspend fun getDataAnalyze(
        courseClassID: String,
        key: String,
        schoolID: String,
        token: String,
        userID: String
    ): ZnbkResponse<AnalysisInfo> {
        // Uses the base host, with the three IDs ahead of token and userID, matching the declared
        // parameter order.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // courseClassID, key and schoolID are passed through unchanged. Empty strings are sent
            // as they are.
            service.getDataAnalyze(
                courseClassID,
                key,
                schoolID,
                token,
                userID
            )
        }
    }

    /**
     * 设置试卷答题时长
     *
     */
    suspend fun setPaperAnswerDuration(
        paperID: String,
        courseClassID: String,
        startTime: String,
        endTime: String,
        token: String,
        schoolID: String,
        setID: String,
        globalGrade: String,
        userID: String
    ): ZnbkResponse<Boolean> {
        // The result is only a Boolean inside ZnbkResponse. All nine Strings are forwarded in
        // declared order, with both paperID and setID sent.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Start and end time are Strings and are forwarded without parsing or validation.
            service.setPaperAnswerDuration(
                paperID,
                courseClassID,
                startTime,
                endTime,
                token,
                schoolID,
                setID,
                globalGrade,
                userID
            )
        }
    }

    /**
     * 获取试卷答题进度
     *
     */
    suspend fun getStuProgress(
        paperID: String,
        courseClassID: String,
        schoolID: String,
        token: String,
        userID: String
    ): ZnbkResponse<List<StuProgressInfo>> {
        // Five Strings go to the base-host service in declared order, and the result is a list of
        // StuProgressInfo.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getStuProgress(
                paperID,
                courseClassID,
                schoolID,
                token,
                userID
            )
        }
    }

    /**
     * 获取组套班级列表完成状态
     */
    suspend fun getGradeClassWithPaperState(
        globalGrade: String,
        schoolID: String,
        setID: String,
        paperID: String,
        token: String,
        userID: String
    ): ZnbkResponse<List<ClassFlag>> {
        // Sends both setID and paperID along with grade and school. The response reuses ClassFlag,
        // the same type that releaseAuditPaper sends under ClassList.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getGradeClassWithPaperState(
                globalGrade,
                schoolID,
                setID,
                paperID,
                token,
                userID
            )
        }
    }

    /**
     * 获取预览人数及相关信息
     */
    suspend fun previewStuHomeworkInfo(
        token: String,
        userID: String,
        stuID: String,
        schoolID: String,
        layer: Int
    ): ZnbkResponse<PreviewStuHomeworkInfo> {
        // Uses ONEONONE_URL, as do getPaperBaseInfoList, getTeacherInfo,
        // getHomeworkStatisticAnalysis, getStuRZInfo and doHastenCallOneOnOne. getStuNewTask,
        // which sits between them, uses BASE_URL instead.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            service.previewStuHomeworkInfo(
                token,
                userID,
                stuID,
                schoolID,
                layer
            )
        }
    }

    /**
     * 获取新任务列表
     */
    suspend fun getStuNewTask(
        token: String,
        userID: String,
        pageIndex: Int,
        pageSize: Int
    ): ZnbkResponse<List<NewTask>> {
        // Paged by pageIndex and pageSize. No school or student ID is sent, only the caller's
        // token and userID.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getStuNewTask(
                token,
                userID,
                pageIndex,
                pageSize
            )
        }
    }

    /**
     * 获取试卷列表
     */
    suspend fun getPaperBaseInfoList(
        token: String,
        userID: String,
        stuID: String,
        schoolID: String,
        layer: Int,
        pageIndex: Int,
        pageSize: Int,
        state: Int
    ): ZnbkResponse<PaperBaseInfoList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            // As in the search, service is handed to a same-named helper. This public method takes
            // no PaperService, so the call resolves to that helper, with the eight remaining
            // arguments in declared order.
            getPaperBaseInfoList(
                service,
                token,
                userID,
                stuID,
                schoolID,
                layer,
                pageIndex,
                pageSize,
                state
            )
        }
    }

    /**
     * 获取教师信息
     */
    suspend fun getTeacherInfo(
        token: String,
        userID: String
    ): ZnbkResponse<TeacherInfo> {
        // Only token and userID are sent, so the returned TeacherInfo is selected by those two
        // values alone.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            service.getTeacherInfo(
                token,
                userID
            )
        }
    }


    /**
     * 获取作业统计分析
     */
    suspend fun getHomeworkStatisticAnalysis(
        token: String,
        userID: String,
        stuID: String,
        schoolID: String
    ): ZnbkResponse<List<HomeWorkAnalysis>?> {
        // The data type is a nullable list, so callers must handle a null list as well as an empty
        // one.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            service.getHomeworkStatisticAnalysis(
                token,
                userID,
                stuID,
                schoolID
            )
        }
    }

    /**
     * 获取R再批改信息
     * stuID 学生ID
     * schoolID 学校ID
     */
    suspend fun getStuRZInfo(
        token: String,
        userID: String,
        stuID: String,
        schoolID: String
    ): ZnbkResponse<RZInfo> {
        // Uses the same four arguments and the same host as getHomeworkStatisticAnalysis; only the
        // endpoint and the result type differ.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            service.getStuRZInfo(
                token,
                userID,
                stuID,
                schoolID
            )
        }
    }

    /**
     * 任务催交-云教学地址
     */
    suspend fun doHastenCallOneOnOne(
        token: String,
        userID: String,
        stuID: String,
        paperID: String,
        schoolID: String
    ): ZnbkResponse<Int> {
        // This reminder uses the one-on-one host and identifies the target by stuID.
        // doHastenCall below uses the base host and identifies it by courseClassID, paperName and
        // schoolID.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            service.doHastenCallOneOnOne(
                token,
                userID,
                stuID,
                paperID,
                schoolID
            )
        }
    }

    /**
     * 任务催交-高效云地址
     */
    suspend fun doHastenCall(
        token: String,
        userID: String,
        paperID: String,
        setID: String,
        courseClassID: String,
        paperName: String,
        schoolID: String
    ): ZnbkResponse<Int> {
        // The seven arguments go in declared order. paperName is sent as given, alongside paperID
        // and setID.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.doHastenCall(
                token,
                userID,
                paperID,
                setID,
                courseClassID,
                paperName,
                schoolID
            )
        }
    }

    /**
     * 获取试卷有效性评估结果
     */
    suspend fun getEffectivenessEvaluation(
        token: String,
        userID: String,
        courseClassID: String,
        globalGrade: String
    ): ZnbkResponse<PaperEffectiveInfo> {
        // Keyed by courseClassID and globalGrade only, with no paper or set ID sent.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getEffectivenessEvaluation(
                token,
                userID,
                courseClassID,
                globalGrade
            )
        }
    }

    /**
     * 获取移动端试卷列表
     */
    suspend fun getMobilePaperList(
        courseClassID: String,
        isRelease: Int,
        isCompleted: Int,
        layer: Int,
        pageNumber: Int,
        pageSize: Int,
        schoolID: String,
        token: String,
        userID: String,
        searchInfo: String
    ): ZnbkResponse<PaperTrailInfo> {
        // Ten arguments go in declared order. The two flags, isRelease and isCompleted, are Ints
        // passed through as given.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getMobilePaperList(
                courseClassID,
                isRelease,
                isCompleted,
                layer,
                pageNumber,
                pageSize,
                schoolID,
                token,
                userID,
                searchInfo
            )
        }
    }

    /**
     * 获取目录
     */
    suspend fun getCatalog(
        token: String,
        userID: String,
        schoolID: String
    ): ZnbkResponse<List<PaperCatlog>> {
        // This is the only call on SystemService. It uses SCHOOLPAPER_URL with the token, userID
        // and schoolID supplied by the caller.
        val service = ZnbkRetrofitClient.getService(SystemService::class.java, Ext.SCHOOLPAPER_URL)
        return request {
            service.getCatalog(
                token,
                userID,
                schoolID
            )
        }
    }

    /**
     * 获取配卷试卷
     */
    suspend fun getPaperList(
        pageIndex: Int,
        pageSize: Int,
        paperType: String,
        searchText: String
    ): ZnbkResponse<PaperLibrary> {
        // Uses the SCHOOLPAPER_URL host and sends no token, user or school ID.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.SCHOOLPAPER_URL)
        return request {
            // The argument order differs from the declaration: after service, paperType moves
            // ahead of pageIndex and pageSize.
            getPaperList(
                service,
                paperType,
                pageIndex,
                pageSize,
                searchText
            )
        }
    }

    /**
     * 获取个人文件库下试卷（年级）
     */
    suspend fun getPersonalPaperList(
        pageIndex: Int,
        pageSize: Int,
        paperType: String,
        searchText: String
    ): ZnbkResponse<PaperLibrary> {
        // This four-argument overload is chosen when paperType is given; the three-argument
        // overload below takes keyword instead.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Identity comes from CurrentUser at call time. paperType is placed between userID and
            // schoolID, and STAGE_NO and GLOBAL_GRADE from Ext are appended.
            service.getPersonalPaperList(
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                paperType,
                CurrentUser.getSchoolID(),
                pageIndex,
                pageSize,
                searchText,
                Ext.STAGE_NO,
                Ext.GLOBAL_GRADE
            )
        }
    }

    /**
     * 获取个人文件库下试卷（按关键字搜索）
     */
    suspend fun getPersonalPaperList(
        pageIndex: Int,
        pageSize: Int,
        keyword: String
    ): ZnbkResponse<PaperLibrary> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Differs from the overload above by sending no paperType and no STAGE_NO. keyword
            // sits where searchText was, and GLOBAL_GRADE is still sent.
            service.getPersonalPaperList(
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                CurrentUser.getSchoolID(),
                pageIndex,
                pageSize,
                keyword,
                Ext.GLOBAL_GRADE
            )
        }
    }

    /**
     * 获取班级学案，试卷套数
     */
    suspend fun getClassLayerPaperCount(
        layer: Int
    ): ZnbkResponse<PaperLayerInfo> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        // These class and paper statistics calls take only a numeric layer; token, user, school
        // and class come from CurrentUser and Ext.
        return request {
            service.getClassLayerPaperCount(
                layer
            )
        }
    }

    /**
     * 获取班级分数段
     */
    suspend fun getClassScoreRate(
        layer: Int
    ): ZnbkResponse<ClassScoreRateInfo> {
        // Same shape as getClassLayerPaperCount: the layer Int is the only argument.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getClassScoreRate(
                layer
            )
        }
    }

    /**
     * 获取试卷批改分数
     */
    suspend fun getPaperScoreRate(
        layer: Int
    ): ZnbkResponse<PaperScoreRateInfo> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Goes through a same-named helper that receives service first, as the paper search
            // does.
            getPaperScoreRate(
                service,
                layer
            )
        }
    }

    /**
     *  获取套卷列表
     */
    suspend fun getSetList(
        isCompleted: Int,
        layer: Int,
        pageIndex: Int,
        pageSize: Int,
        searchInfo: String,
        timeSlot: Int
    ): ZnbkResponse<PaperSetList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // The course class comes from Ext.COURSE_CLASSID and the school, token and user from
            // CurrentUser. The final argument is always the literal true.
            service.getSetList(
                Ext.COURSE_CLASSID,
                isCompleted,
                layer,
                pageIndex,
                pageSize,
                CurrentUser.getSchoolID(),
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                searchInfo,
                timeSlot,
                true
            )
        }
    }

    /**
     * 发布试卷后添加试卷流转记录
     */
    suspend fun addReleasedRecord(
        paperIDList: List<String>,
        paperNameList: List<String>,
        classList: List<ClassFlag>
    ): ZnbkResponse<Boolean> {
        // Map values are non-null Any, unlike the Any? map in releaseAuditPaper, and the keys are
        // written in insertion order.
        val map = mutableMapOf<String, Any>()
        map["PaperIDList"] = paperIDList
        map["PaperNameList"] = paperNameList
        // SchoolID is read from CurrentUser here, while token and userID go to the service
        // separately from the body.
        map["SchoolID"] = CurrentUser.getSchoolID()
        map["ClassList"] = classList
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val json = Gson().toJson(map)
        val requestBody = json.toRequestBody(mediaType)

        // Posts to SCHOOLPAPER_URL, not the BASE_URL that releaseAuditPaper uses. The two calls
        // are independent, and nothing in this class runs this one after a release.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.SCHOOLPAPER_URL)
        return request {
            service.addReleasedRecord(
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                requestBody
            )
        }
    }

    /**
     * 获取评语
     */
    suspend fun getDetailComment(
        paperID: String,
        quesID: String,
        stuID: String
    ): ZnbkResponse<CompositionComment> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Only paperID, quesID and stuID are sent; no token or userID is passed, either from
            // the caller or from CurrentUser.
            service.getDetailComment(
                paperID,
                quesID,
                stuID
            )
        }
    }
}
