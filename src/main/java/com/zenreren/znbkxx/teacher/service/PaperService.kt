/*
 * Declares the teacher app's HTTP endpoints as Retrofit suspend functions, covering papers, paper
 * sets, homework status, hasten calls, score rates and analysis reports. Retrofit.create turns the
 * interface into an implementation. Each call joins its relative path to the base URL and appends
 * the @Query arguments as text. It sends any @Body unchanged and decodes the reply into a
 * ZnbkResponse of the declared type. The W_ZNBK_ paths take a Key parameter, and
 * getPaperForMobileSearch (the Key overload) and getPaperSetForMobileTerminal are the only calls
 * here without a Token parameter; the calls are independent, and the code imposes no order between
 * them.
 */
package com.zenreren.znbkxx.teacher.service

import com.zenreren.znbkxx.teacher.model.data.AnalysisInfo
import com.zenreren.znbkxx.teacher.model.data.ClassFlag
import com.zenreren.znbkxx.teacher.model.data.ClassScoreRateInfo
import com.zenreren.znbkxx.teacher.model.data.CompositionComment
import com.zenreren.znbkxx.teacher.model.data.HastenCallBean
import com.zenreren.znbkxx.teacher.model.data.HomeWorkAnalysis
import com.zenreren.znbkxx.teacher.model.data.NewTask
import com.zenreren.znbkxx.teacher.model.data.PaperBaseInfoList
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

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The methods return response bodies rather than Retrofit Response wrappers. A non-2xx status
 * therefore surfaces as an HttpException thrown from the suspend call, and a network failure also
 * arrives as a thrown exception; only a successful reply is handed back as a decoded ZnbkResponse.
 * Two pairs share a name: getPaperForMobileSearch targets two different paths, and
 * getPersonalPaperList targets one path with two parameter sets. Kotlin picks the overload by
 * argument list, and Retrofit parses each method separately. Layer is typed Int in some methods
 * and String in others, but query values are written with toString, so 3 and "3" both produce
 * Layer=3.
 */
interface PaperService {
    /**
     * 教师首页数据接口获取
     */
    @GET("Common/GetTeacherInfo")
    suspend fun getTeacherInfo(@Query("Token") token: String, @Query("UserID") userId: String): ZnbkResponse<TeacherInfo>
    /**
     * 添加发布日志
     */
    @POST("Paper/AddReleasedRecord")
    suspend fun addReleasedRecord(@Query("Token") token: String, @Query("UserID") userId: String, @Body body: RequestBody): ZnbkResponse<Boolean>
    //待办任务列表
    @GET("StuMainInterface/GetStuNewTask")
    suspend fun getStuNewTask(@Query("Token") token: String,
                              @Query("UserID") userId: String,
                              @Query("PageIndex") pageIndex: Int,
                              @Query("PageSize") pageSize: Int): ZnbkResponse<List<NewTask>>
    //待评阅,待讲评数据
    @GET("W_ZNBK_GetDataAnalyze")
    suspend fun getDataAnalyze(@Query("CourseClassID") classId: String,
                               @Query("Key") key: String,
                               @Query("SchoolID") schoolID: String,
                               @Query("Token") token: String,
                               @Query("UserID") userId: String): ZnbkResponse<AnalysisInfo>
    //催交
    @GET("Paper/DoHastenCall")
    suspend fun doHastenCall(@Query("Token") token: String,
                             @Query("UserID") userId: String,
                             @Query("PaperID") paperID: String,
                             @Query("SetID") setID: String,
                             @Query("CourseClassID") courseClassId: String,
                             @Query("PaperName") paperName: String,
                             @Query("SchoolID") schoolID: String): ZnbkResponse<Int>

    //单个学生催交
    @GET("HastenCall/DoHastenCall")
    suspend fun doHastenCallOneOnOne(@Query("Token") token: String,
                             @Query("UserID") userId: String,
                             @Query("StuID") stuId: String,
                             @Query("PaperID") paperID: String,
                             @Query("SchoolID") schoolID: String): ZnbkResponse<Int>
    /**
     * 获取未交、已交、已阅名单
     */
    @GET("PaperInfo/PreviewStuHomeworkInfo")
    suspend fun previewStuHomeworkInfo(@Query("Token") token: String,
                                       @Query("UserID") userId: String,
                                       @Query("StuID") stuId: String,
                                       @Query("SchoolID") schoolID: String,
                                       @Query("Layer") layer: Int): ZnbkResponse<PreviewStuHomeworkInfo>
    /**
     * 获取作业分析页数据
     */
    @GET("PaperInfo/GetHomeworkStatisticAnalysis")
    suspend fun getHomeworkStatisticAnalysis(@Query("Token") token: String, @Query("UserID") userId: String, @Query("StuID") stuId: String, @Query("SchoolID") schoolID: String): ZnbkResponse<List<HomeWorkAnalysis>?>
    /**
     * 获取学生个体认知分析
     */
    @GET("StuInfo/GetStuRZInfo")
    suspend fun getStuRZInfo(@Query("Token") token: String, @Query("UserID") userId: String, @Query("StuID") stuId: String, @Query("SchoolID") schoolID: String): ZnbkResponse<RZInfo>
    /**
     * 获取班级得分率
     */
    @GET("Paper/GetClassScoreRate")
    suspend fun getClassScoreRate(
            @Query("Token") token: String,
            @Query("UserID") userId: String,
            @Query("CourseClassID") classId: String,
            @Query("SchoolID") schoolID: String,
            @Query("Layer")  layer: Int): ZnbkResponse<ClassScoreRateInfo>
    /**
     * 获取试卷得分率
     */
    @GET("Paper/GetPaperScoreRate")
    suspend fun getPaperScoreRate(@Query("Token") token: String,
                                  @Query("UserID") userId: String,
                                  @Query("CourseClassID") classId: String,
                                  @Query("SchoolID") schoolID: String,
                                  @Query("Layer") layer: Int): ZnbkResponse<PaperScoreRateInfo>
    /**
     * 查询未完成人数
     */
    @GET("Paper/GetStuProgress")
    suspend fun getStuProgress(
            @Query("PaperID") paperId: String,
            @Query("CourseClassID") classId: String,
            @Query("SchoolID") schooId: String,
            @Query("Token") token: String,
            @Query("UserId") userId: String): ZnbkResponse<List<StuProgressInfo>>
    /**
     * 获取发布时候的审核信息
     */
    @POST("Paper/GetReleaseEffective")
    suspend fun releaseAuditPaper(@Query("Token") token: String,
                                  @Query("UserID") userId: String,
                                  @Body body: RequestBody): ZnbkResponse<ReleaseInfo>

    /**
     * 获取微助教随堂评价默认信息
     */
    @GET("RandomEval/GetRandomEvalMessage")
    suspend fun getRandomEvalMessage(@Query("Token") token: String, @Query("UserID") userId: String): ZnbkResponse<List<HastenCallBean>>

    /**
     * 随堂评价读取提醒
     */
    @GET("RandomEval/ReadRandomEvalMessage")
    suspend fun readRandomEvalMessage(@Query("Token") token: String,
                              @Query("UserID") userId: String,
                              @Query("PaperID") paperId: String,
                              @Query("SetID") setId: String): ZnbkResponse<Boolean>
    /**
     * 获取试卷列表
     * Layer String"1":试卷，"2":整卷，"3":分层卷，"4":调查问卷
     */
    @GET("W_ZNBK_GetPaperForMobileSearch")
    suspend fun getPaperForMobileSearch(@Query("Key") key: String,
                                        @Query("SubjectID") subjectId: String,
                                        @Query("GlobalGrade") globalGrade: String,
                                        @Query("CourseClassID") classId: String,
                                        @Query("TID") tId: String,
                                        @Query("SchoolID") schooId: String,
                                        @Query("Layer") layer: String,
                                        @Query("SearchInfo") searchInfo: String,
                                        @Query("State") state: String,
                                        @Query("DateField") dateField: String,
                                        @Query("PageNumber") pageNumber: Int,
                                        @Query("PageSize") pageSize: Int): ZnbkResponse<SearchPaperList>

    /**按班级获取试卷列表 */
    @GET("Paper/GetPaperForMobileSearch")
    suspend fun getPaperForMobileSearch(@Query("UserID") userId: String,
                                        @Query("Token") token: String,
                                        @Query("SchoolID") schooId: String,
                                        @Query("CourseClassID") classId: String,
                                        @Query("Layer") layerType: String,//"1": 试卷，"2": 整卷，"3": 分层作业，"4": 调查问卷
                                        @Query("SearchInfo") searchInfo: String,
                                        @Query("LowDateTime") lowDate: Long,
                                        @Query("HighDateTime") highDate: Long,
                                        @Query("State") state: String,  //0:表示全部  1:表示待发布  2：表示单元练习
                                        @Query("PageNumber") pageNumber: Int,
                                        @Query("PageSize") pageSize: Int): ZnbkResponse<SearchPaperList>

    /**
     * 获取试卷列表
     */
    @GET("Paper/GetMobilePaperList")
    suspend fun getMobilePaperList(@Query("CourseClassID") classId: String,
                                   @Query("IsRelease") isRelease: Int,
                                   @Query("IsCompleted") isCompleted: Int,
                                   @Query("Layer") layer: Int,
                                   @Query("PageNumber") pageNumber: Int,
                                   @Query("PageSize") pageSize: Int,
                                   @Query("SchoolID") schoolId: String,
                                   @Query("Token") token: String,
                                   @Query("UserID") userId: String,
                                   @Query("SearchInfo") searchInfo: String): ZnbkResponse<PaperTrailInfo>

    /**
     * 获取试卷套列表
     * layer Int "1":试卷，"2":整卷，"3":分层卷，"4":调查问卷
     */
    @GET("W_ZNBK_GetPaperSetForMobileTerminal")
    suspend fun getPaperSetForMobileTerminal(@Query("Key") key: String,
                                             @Query("SubjectID") subjectId: String,
                                             @Query("GlobalGrade") globalGrade: String,
                                             @Query("CourseClassID") classId: String,
                                             @Query("TID") tId: String,
                                             @Query("SchoolID") schooId: String,
                                             @Query("Layer") layer: Int,
                                             @Query("SearchInfo") searchInfo: String,
                                             @Query("State") state: String,
                                             @Query("DateField") dateField: String,
                                             @Query("PageNumber") pageNumber: Int,
                                             @Query("PageSize") pageSize: Int): ZnbkResponse<PaperList>


    /**
     * 获取试卷套列表
     */
    @GET("Paper/GetPaperSetListForMobile")
    suspend fun getPaperSetListForMobile(@Query("UserID") userId: String,
                                         @Query("Token") token: String,
                                         @Query("SchoolID") schooId: String,
                                         @Query("CourseClassID") classId: String,
                                         @Query("Layer") layer: Int,
                                         @Query("PageNumber") pageNumber: Int,
                                         @Query("PageSize") pageSize: Int): ZnbkResponse<PaperList>

    /**
     * Lists paper sets for one course class, filtered by the IsCompleted code noted beside it and
     * by Layer, and paged by PageIndex and PageSize. Every parameter is non-null, so all eleven
     * query keys are sent on every call. Int and Boolean values are written with toString, so
     * timeSlot = 0 and isMobile = true become TimeSlot=0 and IsMobile=true in the query string.
     */
    @GET("PaperSet/GetSetList")
    suspend fun getSetList(@Query("CourseClassID") classId: String,
                           @Query("IsCompleted") isCompleted: Int,  //0表示全部 1表示待批阅 2 待讲评  3讲评完成 4未完成
                           @Query("Layer") layer: Int,
                           @Query("PageIndex") pageIndex: Int,
                           @Query("PageSize") pageSize: Int,
                           @Query("SchoolID") schooId: String,
                           @Query("Token") token: String,
                           @Query("UserID") userId: String,
                           @Query("Search") search: String,
                           @Query("TimeSlot") timeSlot: Int,
                           @Query("IsMobile") isMobile: Boolean): ZnbkResponse<PaperSetList>

    /**
     * 获取学生作业基本信息列表
     */
    @GET("PaperInfo/GetPaperBaseInfoList")
    suspend fun getPaperBaseInfoList(@Query("Token") token: String,
                                     @Query("UserID") userId: String,
                                     @Query("StuID") stuId: String,
                                     @Query("SchoolID") schoolID: String,
                                     @Query("Layer") layer: Int,
                                     @Query("PageIndex") pageIndex: Int,
                                     @Query("PageSize") pageSize: Int,
                                     @Query("State") state: Int,
                                     @Query("SearchType") searchType: Boolean): ZnbkResponse<PaperBaseInfoList>

    /**
     * 发布试卷
     */
    @GET("PaperInfo/PublishPaper")
    suspend fun publishPaper(@Query("Token") token: String,
                             @Query("UserID") userId: String,
                             @Query("PaperID") paperId: String,
                             @Query("SchoolID") schoolID: String): ZnbkResponse<Boolean>

    /**
     * 个人试卷列表
     */
    @GET("Paper/GetPersonalPaperList")
    suspend fun getPersonalPaperList(@Query("Token") token: String,
                                     @Query("UserID") userId: String,
                                     @Query("SchoolID") schoolId: String,
                                     @Query("PageIndex") pageIndex: Int,
                                     @Query("PageSize") pageSize: Int,
                                     @Query("Search") search: String,
                                     @Query("GlobalGrade") grade: String): ZnbkResponse<PaperLibrary>

    /**
     * 试卷库筛选条件
     */
    @GET("Paper/GetPaperList")
    suspend fun getPaperList(@Query("Token") token: String,
                             @Query("UserID") userId: String,
                             @Query("PaperType") paperType: String, //"4": "调查问卷" - "3": "分层卷" - "2": "整卷" - "11": "个人试卷58"
                             @Query("SchoolID") schoolId: String,
                             @Query("PageIndex") pageIndex: Int,
                             @Query("PageSize") pageSize: Int,
                             @Query("SearchText") search: String,
                             @Query("StageNo") grade: String): ZnbkResponse<PaperLibrary>

    /**
     * Overloads the seven-argument getPersonalPaperList on the same path but sends a different set
     * of keys. It adds PaperType and StageNo, and it sends the search text as SearchText instead
     * of Search. The parameter named grade fills StageNo, and the one named Key fills GlobalGrade.
     * A positional caller must therefore pass these two in that order, or the two values land
     * under each other's keys.
     */
    @GET("Paper/GetPersonalPaperList")
    suspend fun getPersonalPaperList(@Query("Token") token: String,
                                     @Query("UserID") userId: String,
                                     @Query("PaperType") paperType: String, //"4": "调查问卷" - "3": "分层卷" - "2": "整卷"
                                     @Query("SchoolID") schoolId: String,
                                     @Query("PageIndex") pageIndex: Int,
                                     @Query("PageSize") pageSize: Int,
                                     @Query("SearchText") search: String,
                                     @Query("StageNo") grade: String,
                                     @Query("GlobalGrade") Key: String): ZnbkResponse<PaperLibrary>

    /**
     * 设置作答时间
     */
    @GET("Paper/SetPaperAnswerDuration")
    suspend fun setPaperAnswerDuration(@Query("PaperID") paperId: String,
                                       @Query("CourseClassID") classId: String,
                                       @Query("StartTime") startTime: String,
                                       @Query("EndTime") endTime: String,
                                       @Query("Token") token: String,
                                       @Query("SchoolID") schoolId: String,
                                       @Query("SetID") setId: String,
                                       @Query("GlobalGrade") key: String,
                                       @Query("UserID") userId: String): ZnbkResponse<Boolean>

    /**
     * 获取单个班级的各级别试卷数
     */
    @GET("PaperSet/GetClassLayerPaperCount")
    suspend fun getClassLayerPaperCount(@Query("Token") token: String,
                                        @Query("UserID") userId: String,
                                        @Query("CourseClassID") classId: String,
                                        @Query("SchoolID") schoolId: String,
                                        @Query("Layer") layer: Int): ZnbkResponse<PaperLayerInfo>

    /**
     * 单个班级 试卷发布状态
     */
    @GET("W_ZNBK_GetPaperFlagForClass")
    suspend fun getPaperFlagForClass(@Query("GlobalGrade") globalGrade: String,
                                     @Query("Key") key: String,
                                     @Query("Layer") layer: String, //"1":表示试卷、"2":表示整卷、"3"分层作业
                                     @Query("SchoolID") schoolId: String,
                                     @Query("SetID") setId: String,
                                     @Query("PaperID") paperId: String,
                                     @Query("Token") token: String,
                                     @Query("UserID") userId: String): ZnbkResponse<List<ClassFlag>>

    /**
     * 试卷是否被多班级同时发布
     */
    @GET("CourseClass/GetGradeClassWithPaperState")
    suspend fun getGradeClassWithPaperState(@Query("GlobalGrade") globalGrade: String,
                                             @Query("SchoolID") schoolId: String,
                                             @Query("SetID") setId: String,
                                             @Query("PaperID") paperId: String,
                                             @Query("Token") token: String,
                                             @Query("UserID") userId: String): ZnbkResponse<List<ClassFlag>>

    /**
     *「分析报告」-「班级整体分析」-「作业效果评价」
     */
    @GET("CourseClassAnalyze/GetEffectivenessEvaluation")
    suspend fun getEffectivenessEvaluation(@Query("Token") token: String,
                                           @Query("UserID") userId: String,
                                           @Query("CourseClassID") classId: String,
                                           @Query("GlobalGrade") key: String): ZnbkResponse<PaperEffectiveInfo>
    /**
     * 作文点评列表接口
     */
    @GET("PaperEval/GetDetailComment")
    suspend fun getDetailComment(@Query("Token") token: String,
                         @Query("UserID") userId: String,
                         @Query("PaperID") paperId: String,
                         @Query("SchoolID") schoolId: String,
                         @Query("QuesID") quesID: String,
                         @Query("StuID") stuId: String): ZnbkResponse<CompositionComment>

}
