/*
 * SystemRepository groups suspending calls for system configuration, class lists, OBS info and
 * random evaluation messages. Each method gets a Retrofit service from ZnbkRetrofitClient for
 * either Ext.BASE_URL or Ext.BASE_URL_COMMON. It then runs the call inside the request helper
 * inherited from BaseRepository and returns that ZnbkResponse. The class keeps no state between
 * calls. The last two methods read the token and user ID from CurrentUser instead of taking them
 * as parameters.
 */
package com.zenreren.znbkxx.teacher.model.repository

import com.zenreren.cpbase.authentication.base.CurrentUser
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.BaseRepository
import com.zenreren.znbkxx.teacher.model.api.ZnbkRetrofitClient
import com.zenreren.znbkxx.teacher.model.data.BaseInfo
import com.zenreren.znbkxx.teacher.model.data.CoursewareOBSInfo
import com.zenreren.znbkxx.teacher.model.data.HastenCallBean
import com.zenreren.znbkxx.teacher.model.data.SystemInfo
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.service.PaperService
import com.zenreren.znbkxx.teacher.service.SystemService

class SystemRepository : BaseRepository() {

    suspend fun getSystemConfigInfo(
        platform: Int,
        subjectId: String,
        token: String,
        userID: String
    ): ZnbkResponse<SystemInfo> {
        val service = ZnbkRetrofitClient.getService(SystemService::class.java, Ext.BASE_URL)
        return request {
            service.getSystemConfigInfo(platform,subjectId,token,userID)
        }
    }

    suspend fun getSystemConfigInfoComment(platform: Int, subjectId: String, token: String, userID: String): ZnbkResponse<SystemInfo> {
        // Takes the same parameters as getSystemConfigInfo, but this service targets
        // Ext.BASE_URL_COMMON and calls the comment endpoint.
        val service = ZnbkRetrofitClient.getService(SystemService::class.java, Ext.BASE_URL_COMMON)
        return request {
            service.getSystemConfigInfoComment(platform,subjectId,token,userID)
        }
    }

    /**
     * 获取基础班级列表
     */
    suspend fun getBaseInfo(
        courseNo: String,
        token: String,
        userID: String,
        subjectID: String,
        schoolID: String
    ): ZnbkResponse<List<BaseInfo>> {
        val service = ZnbkRetrofitClient.getService(SystemService::class.java, Ext.BASE_URL)
        return request {
            // Arguments are passed by position, so their order must match
            // SystemService.getCourseClassList.
            service.getCourseClassList(
                courseNo,
                token,
                userID,
                subjectID,
                schoolID
            )
        }
    }

    suspend fun getObsInfo(): ZnbkResponse<CoursewareOBSInfo> {
        // This call takes no credentials and goes to Ext.BASE_URL_COMMON.
        val service = ZnbkRetrofitClient.getService(SystemService::class.java, Ext.BASE_URL_COMMON)
        return request {
            service.getObsInfo()
        }
    }

    suspend fun getRandomEvalMessage(): ZnbkResponse<List<HastenCallBean>> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // Credentials are read from CurrentUser each time this runs, so the result follows
            // whichever user CurrentUser reports at that moment.
            service.getRandomEvalMessage(
                CurrentUser.getToken(),
                CurrentUser.getUserID()
            )
        }
    }


    suspend fun readRandomEvalMessage(PaperID: String, SetID: String): ZnbkResponse<Boolean> {
        val service = ZnbkRetrofitClient.getService(PaperService::class.java, Ext.BASE_URL)
        return request {
            // PaperID and SetID follow the CurrentUser token and user ID in the argument order.
            service.readRandomEvalMessage(
                CurrentUser.getToken(),
                CurrentUser.getUserID(),
                PaperID,
                SetID
            )
        }
    }
}
