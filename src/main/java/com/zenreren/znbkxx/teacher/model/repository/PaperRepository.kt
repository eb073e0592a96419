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

/**
 * Every method builds its service for the host that endpoint lives on, either Ext.BASE_URL,
 * Ext.ONEONONE_URL or Ext.SCHOOLPAPER_URL, and hands the call to request from BaseRepository. When
 * moving an endpoint, change the URL and the service method together.
 */
class PaperRepository : BaseRepository() {

    /**
     * Both overloads start with String IDs, but here subjectID comes before gradeID and in the
     * other overload gradeID comes first. Swapped positional arguments still compile.
     */
    suspend fun getPaperForMobileSearch(
        subjectID: String,
        gradeID: String,
        termID: String,
        paperType: String,
        stageID: String,
        schoolID: String,
        beginTime: Long,
        endTime: Long,
        keyword: String,
        pageIndex: Int,
        pageSize: Int
    ): ZnbkResponse<SearchPaperList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getPaperForMobileSearch(
                subjectID,
                gradeID,
                termID,
                paperType,
                stageID,
                schoolID,
                beginTime,
                endTime,
                keyword,
                pageIndex,
                pageSize
            )
        }
    }


    suspend fun getPaperSetListForMobile(
        gradeID: String,
        subjectID: String,
        termID: String,
        keyword: String,
        setType: Int,
        pageIndex: Int,
        pageSize: Int
    ): ZnbkResponse<PaperList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getPaperSetListForMobile(
                gradeID,
                subjectID,
                termID,
                keyword,
                setType,
                pageIndex,
                pageSize
            )
        }
    }

    suspend fun getPaperSetForMobileTerminal(
        gradeID: String,
        subjectID: String,
        termID: String,
        schoolID: String,
        teacherID: String,
        classID: String,
        setType: Int,
        beginDate: String,
        endDate: String,
        keyword: String,
        pageIndex: Int,
        pageSize: Int
    ): ZnbkResponse<PaperList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Dates here are Strings, unlike the Long times in the first getPaperForMobileSearch.
            service.getPaperSetForMobileTerminal(
                gradeID,
                subjectID,
                termID,
                schoolID,
                teacherID,
                classID,
                setType,
                beginDate,
                endDate,
                keyword,
                pageIndex,
                pageSize
            )
        }
    }

    suspend fun getPaperForMobileSearch(
        gradeID: String,
        subjectID: String,
        termID: String,
        schoolID: String,
        teacherID: String,
        classID: String,
        paperType: String,
        beginDate: String,
        endDate: String,
        keyword: String,
        pageIndex: Int,
        pageSize: Int
    ): ZnbkResponse<SearchPaperList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Parameters are passed to the service in the same order they are declared, gradeID
            // first.
            service.getPaperForMobileSearch(
                gradeID,
                subjectID,
                termID,
                schoolID,
                teacherID,
                classID,
                paperType,
                beginDate,
                endDate,
                keyword,
                pageIndex,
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
        // The JSON body is built by hand from a map, so each key string is the exact field name
        // the endpoint receives. Renaming a key changes the request.
        val maps = mutableMapOf<String, Any?>()
        maps["SetID"] = setID
        maps["GlobalGrade"] = globalGrade
        maps["PaperList"] = paperIDs
        maps["StartTime"] = startTime
        maps["EndTime"] = endTime
        maps["ClassList"] = classList
        maps["SchoolID"] = schoolID
        maps["Layer"] = layer
        // Province and city come from Ext, not from the caller, so every release carries the same
        // region values.
        maps["ProvinceID"] = Ext.PROVINCE_ID
        maps["CityID"] = Ext.CITY_ID
        // PaperLibraryType and TeacherName go into the body only when layer is 5. For any other
        // layer both keys are absent from the JSON, not sent as defaults, and paperLibraryType and
        // teacherName are ignored.
        if (layer == 5) {
            maps["PaperLibraryType"] = paperLibraryType
            maps["TeacherName"] = teacherName
        }

        // The media type string is a fixed, well-formed literal, so toMediaTypeOrNull yields a
        // value here rather than null.
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // Gson serializes ClassFlag objects through reflection, so renaming a ClassFlag field also
        // renames it in the request JSON.
        val json = Gson().toJson(maps)
        val requestBody = json.toRequestBody(mediaType)
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Token and userID travel as separate arguments beside the body. They are never put
            // inside the JSON map.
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
        setID: String,
        paperID: String,
        classID: String,
        token: String,
        userID: String
    ): ZnbkResponse<AnalysisInfo> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // setID, paperID and classID are passed through unchanged. Empty strings are sent as
            // they are.
            service.getDataAnalyze(
                setID,
                paperID,
                classID,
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
        token: String,
        userID: String,
        paperID: String,
        setID: String,
        classID: String,
        studentID: String,
        beginTime: String,
        endTime: String,
        duration: String
    ): ZnbkResponse<Boolean> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Begin time, end time and duration are all Strings and are forwarded without parsing
            // or validation.
            service.setPaperAnswerDuration(
                token,
                userID,
                paperID,
                setID,
                classID,
                studentID,
                beginTime,
                endTime,
                duration
            )
        }
    }

    /**
     * 获取试卷答题进度
     *
     */
    suspend fun getStuProgress(
        token: String,
        userID: String,
        setID: String,
        paperID: String,
        classID: String
    ): ZnbkResponse<List<StuProgressInfo>> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getStuProgress(
                token,
                userID,
                setID,
                paperID,
                classID
            )
        }
    }

    /**
     * 获取组套班级列表完成状态
     */
    suspend fun getGradeClassWithPaperState(
        token: String,
        userID: String,
        gradeID: String,
        setID: String,
        paperID: String,
        schoolID: String
    ): ZnbkResponse<List<ClassFlag>> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getGradeClassWithPaperState(
                token,
                userID,
                gradeID,
                setID,
                paperID,
                schoolID
            )
        }
    }

    /**
     * 获取预览人数及相关信息
     */
    suspend fun previewStuHomeworkInfo(
        token: String,
        userID: String,
        paperID: String,
        studentID: String,
        pageIndex: Int
    ): ZnbkResponse<PreviewStuHomeworkInfo> {
        // Preview data is served from Ext.ONEONONE_URL, not the base host that serves dataAnalyze
        // and stuProgress.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            service.previewStuHomeworkInfo(
                token,
                userID,
                paperID,
                studentID,
                pageIndex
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
        schoolID: String,
        keyword: String,
        pageIndex: Int,
        pageSize: Int,
        gradeID: Int,
        subjectID: Int
    ): ZnbkResponse<PaperBaseInfoList> {
        // gradeID and subjectID are Ints here, while most other lookups in this class take them as
        // Strings.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            getPaperBaseInfoList(
                service,
                token,
                userID,
                schoolID,
                keyword,
                pageIndex,
                pageSize,
                gradeID,
                subjectID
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
        setID: String,
        classID: String
    ): ZnbkResponse<List<HomeWorkAnalysis>?> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            service.getHomeworkStatisticAnalysis(
                token,
                userID,
                setID,
                classID
            )
        }
    }

    /**
     * 获取R再批改信息
     * paperID 试卷ID
     * studentID 学生ID
     */
    suspend fun getStuRZInfo(
        token: String,
        userID: String,
        paperID: String,
        studentID: String
    ): ZnbkResponse<RZInfo> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            service.getStuRZInfo(
                token,
                userID,
                paperID,
                studentID
            )
        }
    }

    /**
     * 任务催交-云教学地址
     */
    suspend fun doHastenCallOneOnOne(
        token: String,
        userID: String,
        paperID: String,
        setID: String,
        studentID: String
    ): ZnbkResponse<Int> {
        // This reminder uses the one-on-one host and identifies the target by studentID.
        // doHastenCall below uses the base host and identifies it by courseClassID, paperName and
        // schoolID.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.ONEONONE_URL)
        return request {
            service.doHastenCallOneOnOne(
                token,
                userID,
                paperID,
                setID,
                studentID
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
        // Same reminder action as doHastenCallOneOnOne, but with a different host and argument
        // set. Pick the one that matches where the task was published.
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
        paperID: String,
        setID: String
    ): ZnbkResponse<PaperEffectiveInfo> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getEffectivenessEvaluation(
                token,
                userID,
                paperID,
                setID
            )
        }
    }

    /**
     * 获取移动端试卷列表
     */
    suspend fun getMobilePaperList(
        token: String,
        pageIndex: Int,
        pageSize: Int,
        gradeID: Int,
        subjectID: Int,
        termID: Int,
        userID: String,
        schoolID: String,
        keyword: String,
        paperType: String
    ): ZnbkResponse<PaperTrailInfo> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getMobilePaperList(
                token,
                pageIndex,
                pageSize,
                gradeID,
                subjectID,
                termID,
                userID,
                schoolID,
                keyword,
                paperType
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
        // The catalog is the only call in this class that goes through SystemService instead of
        // PaperService.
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
        keyword: String,
        subjectID: String
    ): ZnbkResponse<PaperLibrary> {
        // The paper library search uses the school-paper host, while both personal library lookups
        // below use Ext.BASE_URL.
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.SCHOOLPAPER_URL)
        return request {
            getPaperList(
                service,
                keyword,
                pageIndex,
                pageSize,
                subjectID
            )
        }
    }

    /**
     * 获取个人文件库下试卷（年级）
     */
    suspend fun getPersonalPaperList(
        pageIndex: Int,
        pageSize: Int,
        keyword: String,
        gradeID: String
    ): ZnbkResponse<PaperLibrary> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getPersonalPaperList(
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                keyword,
                CurrentUser.getSchoolID(),
                pageIndex,
                pageSize,
                gradeID,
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
        classID: Int
    ): ZnbkResponse<PaperLayerInfo> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        // These class and paper statistics calls take only a numeric layer; token, user, school
        // and class come from CurrentUser and Ext.
        return request {
            service.getClassLayerPaperCount(
                classID
            )
        }
    }

    /**
     * 获取班级分数段
     */
    suspend fun getClassScoreRate(
        classID: Int
    ): ZnbkResponse<ClassScoreRateInfo> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getClassScoreRate(
                classID
            )
        }
    }

    /**
     * 获取试卷批改分数
     */
    suspend fun getPaperScoreRate(
        paperID: Int
    ): ZnbkResponse<PaperScoreRateInfo> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            getPaperScoreRate(
                service,
                paperID
            )
        }
    }

    /**
     *  获取套卷列表
     */
    suspend fun getSetList(
        gradeID: Int,
        subjectID: Int,
        termID: Int,
        setType: Int,
        keyword: String,
        pageIndex: Int
    ): ZnbkResponse<PaperSetList> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getSetList(
                Ext.COURSE_CLASSID,
                gradeID,
                subjectID,
                termID,
                setType,
                CurrentUser.getSchoolID(),
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                keyword,
                pageIndex,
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
        // Unlike releaseAuditPaper, this method takes token, userID and schoolID from CurrentUser
        // rather than from the caller. The record is always filed under the signed-in user.
        val map = mutableMapOf<String, Any>()
        // Paper IDs and names are sent as two separate lists. Nothing here checks that they have
        // the same length.
        map["PaperIDList"] = paperIDList
        map["PaperNameList"] = paperNameList
        map["SchoolID"] = CurrentUser.getSchoolID()
        map["ClassList"] = classList
        val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        val json = Gson().toJson(map)
        val requestBody = json.toRequestBody(mediaType)

        // This record goes to Ext.SCHOOLPAPER_URL, while the release itself in releaseAuditPaper
        // goes to Ext.BASE_URL.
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
        token: String,
        userID: String,
        compositionID: String
    ): ZnbkResponse<CompositionComment> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            service.getDetailComment(
                token,
                userID,
                compositionID
            )
        }
    }
}
