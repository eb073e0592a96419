/*
 * Declares the question-system endpoints as Retrofit suspend functions returning ZnbkResponse
 * wrappers: hard-item solutions, classical example cases, weak knowledge points, answer skills,
 * word cards and wrong-answer comments. Reads are GET calls whose arguments become query
 * parameters. Saves and some lookups are POST calls carrying a RequestBody the caller has already
 * serialized; any Token and UserID they take still travel in the query string. Paths without a
 * leading slash resolve under the base URL's path, while paths starting with "/" resolve from the
 * host root. With a base path of /a/b/, "GetHardsolution" becomes /a/b/GetHardsolution, but
 * "/CNTFX/api/CNT/GetAnswerSkillList" stays /CNTFX/api/CNT/GetAnswerSkillList.
 */
package com.zenreren.znbkxx.teacher.service

import com.zenreren.znbkxx.teacher.model.data.AnswerDetail
import com.zenreren.znbkxx.teacher.model.data.AnsweringSkill
import com.zenreren.znbkxx.teacher.model.data.ClassicWrongQue
import com.zenreren.znbkxx.teacher.model.data.Classical
import com.zenreren.znbkxx.teacher.model.data.ClassicalInfo
import com.zenreren.znbkxx.teacher.model.data.HardItemSolution
import com.zenreren.znbkxx.teacher.model.data.HardSolution
import com.zenreren.znbkxx.teacher.model.data.KnowledgeInfo
import com.zenreren.znbkxx.teacher.model.data.RecQuesID
import com.zenreren.znbkxx.teacher.model.data.ResultInfo
import com.zenreren.znbkxx.teacher.model.data.ReviewedDetail
import com.zenreren.znbkxx.teacher.model.data.SkillCommentInfoBean
import com.zenreren.znbkxx.teacher.model.data.SkillListBean
import com.zenreren.znbkxx.teacher.model.data.TkModel
import com.zenreren.znbkxx.teacher.model.data.WrongCommentInfo
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.model.data.ZsdCodeInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Many parameters are nullable String?, and Retrofit leaves out any query parameter whose value is
 * null. A null classId, for example, sends no CourseClassID key at all, whereas the non-null
 * String parameters always emit their key. getQTypeComments, getChangeClassicWrongQues and
 * getChangeExpandPracticeQues fill their TypeNo key from a parameter named quesStage.
 * getResourceQuesInfo takes QuesIDs as one String, so several ids must already be joined into a
 * single value before the call.
 */
interface ProblemService {//试题系统

    //开始解答接口
    @GET("GetHardsolution")
    suspend fun getHardItemSolution(@Query("UserID") userId: String?,
                                    @Query("CourseClassID") classId: String?,
                                    @Query("SchoolID") schoolID: String?,
                                    @Query("Token") token: String?,
                                    @Query("QuesID") quesID: String?,
                                    @Query("PaperID") paperId: String?): ZnbkResponse<HardItemSolution>
    //保存解答过程接口
    @POST("SaveHardSolution")
    suspend fun saveHardItemSolution(@Query("UserID") userId: String?,
                                     @Query("Token") token: String?,
                                     @Body body: RequestBody): ZnbkResponse<Boolean>
    //查看解答过程
    @GET("W_ZNBK_GetHardItemSolutionList")
    suspend fun getHardItemSolutionList(@Query("Token") token: String?,
                                @Query("TID") term_id: String?,
                                @Query("CourseClassID") classId: String?,
                                @Query("SchoolID") schoolID: String?,
                                @Query("StageNo") stageCode: String?): ZnbkResponse<HardSolution>

    //查看通过该题的学生
    @GET("W_ZNBK_GetHardQuesPassedOrFailedStu")
    suspend fun getHardQuesPassedOrFailedStu(@Query("CourseClassID") classId: String?,
                                             @Query("Key") key: String?,
                                             @Query("QueID") quesId: String?,
                                             @Query("SchoolID") schoolID: String?,
                                             @Query("SubjectID") subjectID: String?,
                                             @Query("Token") token: String?,
                                             @Query("UserID") userId: String?
    ): ZnbkResponse<ReviewedDetail>
    //分类典例(FX和TK共用)
    @GET("GetNewClassicalCase")
    suspend fun getNewClassicalCase(@Query("TeacherID") teaId: String?,
                            @Query("Token") token: String?,
                            @Query("UserID") userId: String?,
                            @Query("StageNo") stageCode: String?,
                            @Query("QuesID") quesId: String?,
                            @Query("CourseClassID") classId: String?,
                            @Query("SchoolID") schoolID: String?): ZnbkResponse<ClassicalInfo>
    /**
     * Shares the relative path GetNewClassicalCase with getNewClassicalCase, but it uses POST and
     * sends no query parameters, only the caller's body. It also decodes the data as a mutable
     * list of Classical rather than a ClassicalInfo. The RequestBody goes out as-is, so its media
     * type becomes the Content-Type header, and the caller decides how the server reads it.
     */
    @POST("GetNewClassicalCase")
    suspend fun getClassicalList(@Body body: RequestBody): ZnbkResponse<MutableList<Classical>>

    /**
     * Follows the same body-only POST form as getClassicalList and returns a mutable list of
     * Classical. Its path has no leading slash, so it resolves under the base URL's path, unlike
     * the "/api/Comment/" paths that follow it, which resolve from the host root.
     */
    @POST("W_ZNBK_GetSelectedClassicalList")
    suspend fun getSelectedClassicalList(@Body body: RequestBody): ZnbkResponse<MutableList<Classical>>
    //选择典例
    @POST("/api/Comment/SaveClassicalCase")
    suspend fun saveClassicalCase(
            @Query("UserID") userId: String?,
            @Query("Token") token: String?,
            @Body body: RequestBody
    ): ZnbkResponse<Boolean>
    //交由我来讲接口
    @POST("/api/Comment/SaveTeacherWeakZsd")
    suspend fun saveTeacherWeakZsd(@Query("UserID") userId: String?,
                                   @Query("Token") token: String?,
                                   @Body body: RequestBody): ZnbkResponse<Boolean>
    //根据知识id获取推荐典例
    @POST("GetQuesWeakKnowledge")
    suspend fun getZSDCourseware(@Query("UserID") userId: String?,
                                 @Query("Token") token: String?,
                                 @Body body: RequestBody): ZnbkResponse<KnowledgeInfo>
    //根据典例获取学生作答情况
    @GET("api/mobile/W_ZNBK_GetStuAnswerList")
    suspend fun getStuAnswerList(@Query("StageNo") stageCode: String?,
                         @Query("UserID") userId: String?,
                         @Query("CourseClassID") classId: String?,
                         @Query("SchoolID") schoolID: String?,
                         @Query("Token") token: String?,
                         @Query("QuesID") quesId: String?): ZnbkResponse<MutableList<AnswerDetail>>
    /**
     * 获取语法点学案
     */
    @GET("api/Comment/GetZsdWordCard")
    suspend fun getZsdWordCard(@Query("UserID") userId: String,
                               @Query("Token") token: String,
                               @Query("UniqueCode") code: String,
                               @Query("StageNo") stageCode: String): ZnbkResponse<ZsdCodeInfo>

    /**
     * 获取学段返回学科代码
     */
    @GET("/WordTrain/GetKlgCode")
    suspend fun getKlgCode(@Query("Token") token: String,
                           @Query("UserID") userId: String,
                           @Query("StageNo") stageCode: String,
                           @Query("UniqueCode") code: String): ZnbkResponse<String>

    /**
     * 获取试题资源信息
     */
    @GET("/CNTFX/api/CNT/GetResourceQuesInfo")
    suspend fun getResourceQuesInfo(@Query("QuesIDs") quesIds: String,
                                    @Query("StageNo") stageCode: String,
                                    @Query("StartIndex") startIndex: Int,
                                    @Query("IsSerial") isSerial: Boolean,
                                    @Query("IsReplace") isReplace: Boolean,
                                    @Query("PlatForm") platForm: Int): ZnbkResponse<MutableList<TkModel>>

    /**
     * typeNo String 题型 1:"选择题", 2:"填空题",3:"解答题",15:"（选做题）作文58", 4:"实词42", 16:"（选做题）评语28", 5:"改病句", 6:"修辞", 7:"主观题", 8:"语法点映射"
     */

    //获取答题技巧列表
    @GET("/CNTFX/api/CNT/GetAnswerSkillList")
    suspend fun getAnswerSkillList(
        @Query("Token") token: String,
        @Query("UserID") userId: String,
        @Query("StageNo") stageCode: String,
        @Query("TypeNo") typeNo: String,
        @Query("GenreID") genreID: String
    ): ZnbkResponse<MutableList<AnsweringSkill>>

    //获取范围类试题
    @GET("/CNTFX/api/CNT/GetWrongSolutionDetail")
    suspend fun getWrongSolutionDetail(@Query("TID") term_id: String,
                               @Query("UserID") userId: String,
                               @Query("StuID") stuId: String,
                               @Query("CourseClassID") classId: String,
                               @Query("SchoolID") schoolID: String,
                               @Query("Token") token: String,
                               @Query("QuesID") quesID: String,
                               @Query("StageNo") stageCode: String): ZnbkResponse<HardItemSolution>
    //获取自然语言点评
    @GET("/CNTFX/api/CNT/GetQTypeCommentsForTeacher")
    suspend fun getQTypeComments(@Query("Token") token: String,
                         @Query("UserID") userId: String,
                         @Query("StageNo") stageCode: String,
                         @Query("SchoolID") schoolID: String,
                         @Query("StuID") stuId: String,
                         @Query("TypeNo") quesStage: String,
                         @Query("GenreID") genreID: String): ZnbkResponse<SkillCommentInfoBean>
    //保存答题技巧批阅
    @POST("/CNTFX/api/CNT/SaveAnswerSkillSolution")
    suspend fun saveAnswerSkillSolution(@Query("UserID") userId: String,
                                @Query("Token") token: String,
                                @Body body: RequestBody): ZnbkResponse<ResultInfo>

    //保存解答
    @POST("/CNTFX/api/CNT/SaveHardSolution")
    suspend fun saveWrongSolution(@Query("UserID") userId: String,
                          @Query("Token") token: String,
                          @Body body: RequestBody): ZnbkResponse<ResultInfo>
    /**
     * 更换分类典例
     */
    @GET("/CNTFX/api/CNT/GetChangeClassicWrongQues")
    suspend fun getChangeClassicWrongQues(@Query("Token") token: String,
                                 @Query("UserID") userId: String,
                                 @Query("StageNo") stageCode: String,
                                 @Query("SchoolID") schooId: String,
                                 @Query("StuID") stuId: String,
                                 @Query("TypeNo") quesStage: String,
                                 @Query("GenreID") genreID: String): ZnbkResponse<MutableList<ClassicWrongQue>>
    /**
     * 更换题目解答
     */
    @GET("/CNTFX/api/CNT/GetChangeExpandPracticeQues")
    suspend fun getChangeExpandPracticeQues(@Query("Token") token: String,
                                   @Query("UserID") userId: String,
                                   @Query("StageNo") stageCode: String,
                                   @Query("SchoolID") schooId: String,
                                   @Query("StuID") stuId: String,
                                   @Query("TypeNo") quesStage: String,
                                   @Query("GenreID") genreID: String): ZnbkResponse<MutableList<RecQuesID>>
    /**
     * 范围类非测查分析接口
     */
    @GET("/CNTFX/api/CNT/GetWrongCommentForMobile")
    suspend fun getWrongComment(@Query("Token") token: String?,
                        @Query("TID") term_id: String?,
                        @Query("UserID") userId: String?,
                        @Query("StuID") stuId: String?,
                        @Query("StageNo") stageCode: String?,
                        @Query("SchoolID") schoolID: String?,
                        @Query("PageIndex") pageIndex: Int,
                        @Query("PageNum") pageNum: Int): ZnbkResponse<WrongCommentInfo>
    //答题技巧列表接口
    @GET("/CNTFX/api/CNT/GetAnswerSkillForMobile")
    suspend fun getAnswerSkill(@Query("Token") token: String?,
                       @Query("UserID") userId: String?,
                       @Query("StageNo") stageCode: String?,
                       @Query("SchoolID") schoolID: String?,
                       @Query("StuID") stuId: String?,
                       @Query("PageIndex") pageIndex: Int,
                       @Query("PageNum") pageNum: Int): ZnbkResponse<SkillListBean>

}
