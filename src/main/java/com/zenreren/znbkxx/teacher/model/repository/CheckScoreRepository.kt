/*
 * Fetches score-checking data for a teacher (paper detail, paper analysis, export download paths
 * and a class flag) through Retrofit. Each suspend method gets a CheckScoreService from
 * ZnbkRetrofitClient for a base URL. It passes that call to request, inherited from
 * BaseRepository, and returns what request yields. The class holds no fields, so its methods need
 * no call order among themselves. Only openClassRzzd takes its arguments from global state rather
 * than from parameters.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.base.BaseResponse
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.BaseRepository
import com.zenreren.znbkxx.teacher.model.api.ZnbkRetrofitClient
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.service.CheckScoreService
import brideZa.data.CheckScoreInfo
import brideZa.data.PaperAnalysisInfo

/**数据仓库
 */
class CheckScoreRepository:BaseRepository() {

    /**
     * Arguments are handed to the service in declaration order, and all but layer are Strings, so
     * a swapped pair would still compile and would send wrong values without any error.
     */
    suspend fun getPaperDetail(
        token: String,
        schoolID: String,
        courseClassID: String,
        globalGrade: String,
        paperID: String,
        layer: Int,
        userId: String,
        key: String

    ):ZnbkResponse<CheckScoreInfo?>{
        //动态获取Service
        val checkScoreService=
            ZnbkRetrofitClient.getService(CheckScoreService::class.java,Ext.BASE_URL)

        // The service call runs inside request, and its result, typed as ZnbkResponse with a
        // nullable CheckScoreInfo payload, is returned unchanged.
        val data= request {
            checkScoreService.getPaperDetail(token,schoolID,courseClassID,globalGrade,paperID,layer,userId,key)
        }

        return data
    }

    /**
     * This call is built against Ext.BASE_URL, and its declared payload type PaperAnalysisInfo is
     * non-nullable, unlike the paper-detail call.
     */
    suspend fun getPaperAnalysis(
        userID: String,
        token: String,
        setID: String,
        paperID: String,
        schoolID: String,
        courseClassID: String
    ):ZnbkResponse<PaperAnalysisInfo>{
        val rzzdService=
            ZnbkRetrofitClient.getService(CheckScoreService::class.java,Ext.BASE_URL)
        val data=request{
            rzzdService.getPaperAnalysis(userID,token,setID,paperID,schoolID,courseClassID)
        }
        return data
     }

    /**
     * 获取导出评语的路径
     */
    suspend fun getExportCommentPath(
         templetID: String,//评语模板id
         setName: String,//试卷集名称
         paperName: String, //试卷名称
         schoolId: String,// 学校id
         tid: String, // 教师id
         courseClassId: String,// 教学班 id
         globalGrade: String, //全局年级信息
         paperId: String,//试卷id
         setId: String,// paperSetId
         subjectId: String,// 科目id
         layer: Int,// 层级
         answerAnalysis: Int,//是否导出试卷解析
         zsd: Int,//是否导出知识点
         listenVideo: Int,// 是否导出听评课视频链接
         listenText: Int //是否导出听评课文件链接
    ): BaseResponse<String?> {

        // This export method and the next return BaseResponse rather than ZnbkResponse, with a
        // nullable String payload. The four Int export flags are forwarded as given, and the code
        // puts no range on them.
        val checkScoreService = ZnbkRetrofitClient.getService(CheckScoreService::class.java, Ext.BASE_URL)

       val exportCommentInfo= request {
            checkScoreService.getExportCommentPath(
                templetID,
                setName,
                paperName,
                schoolId,
                tid,
                courseClassId,
                globalGrade,
                paperId,
                setId,
                subjectId,
                layer,
                answerAnalysis,
                zsd,
                listenVideo,
                listenText
            )
       }
             return exportCommentInfo
    }

    /**
     * 获取查分数据导出下载地址
     */
    suspend fun getExportPaperScorePath(
        token: String,
        schoolId: String,
        paperId: String,
        courseClassId: String,
        globalGrade: String,
        layer: Int,
        courseClassName: String,
        key: String,
        userId: String
    ): BaseResponse<String?> {

        val checkScoreService =
            ZnbkRetrofitClient.getService(CheckScoreService::class.java, Ext.BASE_URL)

        val exportCommentInfo= request {
            checkScoreService.getExportPaperScorePath(
                token,
                schoolId,
                paperId,
                courseClassId,
                globalGrade,
                layer,
                courseClassName,
                key,
                userId
            )
        }
      return exportCommentInfo
    }

    /**
     * 是否为乐教乐学用户
     */
    suspend fun openClassRzzd(): ZnbkResponse<Boolean> {

        // Unlike the other methods, the service is built against Ext.RZZD_URL, so this request
        // goes to a different base URL than BASE_URL.
        val checkScoreService  = ZnbkRetrofitClient.getService(CheckScoreService::class.java, Ext.RZZD_URL)
        val response= request {
            // The school ID and course class ID are read when the call runs, from CurrentUser and
            // Ext.COURSE_CLASSID, so both must be set beforehand. Whatever they hold at that
            // moment is sent.
            checkScoreService.openClassRZZD(
                CurrentUser.getSchoolID(),
                Ext.COURSE_CLASSID
            )
        }

        return response
    }
}
