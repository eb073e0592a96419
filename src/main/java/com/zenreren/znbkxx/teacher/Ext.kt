package com.zenreren.znbkxx.teacher

import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.PaperEvaluationInfor
import com.zenreren.znbkxx.teacher.model.data.BaseInfo
import com.zenreren.znbkxx.teacher.model.data.CoursewareOBSInfo
import com.zenreren.znbkxx.teacher.model.data.OBSInfo
import com.zenreren.znbkxx.teacher.model.data.ZnbkResponse
import com.zenreren.znbkxx.teacher.utils.MkUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * App-wide session state and server addresses, filled at sign-in (SplashActivity, UserInfoViewModel,
 * MainActivity) and read by every layer. The addresses and class choices that the start caches in
 * MMKV are read back from there while the field is still empty (e.g. after the process restarts).
 */
class Ext {
    companion object {
        var BASE_ADDRESS = ""
        var PLATFORM_URL = ""
            get() = MkUtils.getFromMk(field, "PLATFORM_URL")
        var BASE_URL = ""
            get() = MkUtils.getFromMk(field, "BASE_URL")
        var COMMENT_URL = ""
            get() = MkUtils.getFromMk(field, "COMMENT_URL")
        var BASE_URL_COMMON = ""
            get() = MkUtils.getFromMk(field, "BASE_URL_COMMON")
        var BASE_URL_COMMENT = ""
            get() = MkUtils.getFromMk(field, "BASE_URL_COMMENT")
        var ANALYSIS_URL = ""
            get() = MkUtils.getFromMk(field, "ANALYSIS_URL")
        var ONEONONE_URL = ""
            get() = MkUtils.getFromMk(field, "ONEONONE_URL")
        var WORDS_URL = ""
            get() = MkUtils.getFromMk(field, "WORDS_URL")
        var RZZD_URL = ""
            get() = MkUtils.getFromMk(field, "RZZD_URL")
        var KNOWLEDGEPOINT_URL = ""
            get() = MkUtils.getFromMk(field, "KNOWLEDGEPOINT_URL")
        var RESOURCE_URL = ""
            get() = MkUtils.getFromMk(field, "RESOURCE_URL")
        var SCHOOLPAPER_URL = ""
            get() = MkUtils.getFromMk(field, "SCHOOLPAPER_URL")

        /** No server answer names this page's host; the platform serves it. */
        val PREDICTION_URL get() = PLATFORM_URL

        var OBSINFO: OBSInfo? = null
        var CoursewareOBSInfo: CoursewareOBSInfo? = null
        var CNTOBSINFO: CoursewareOBSInfo? = null
        var PROVINCE_ID = ""
        var CITY_ID = ""
        var COUNTY_ID = ""
        var SCHOOLID = ""
        var KEY = ""
            get() = MkUtils.getFromMk(field, "KEY")

        var INFOLIST: List<BaseInfo>? = null
        var GLOBAL_GRADE = ""
            get() = MkUtils.getFromMk(field, "GLOBAL_GRADE")
        /** "B" for grades K6-K9 (junior), "C" for K10-K12. */
        var STAGE_NO = ""
            get() = MkUtils.getFromMk(field, "STAGE_NO")
        var COURSE_CLASSID = ""
            get() = MkUtils.getFromMk(field, "COURSE_CLASSID")
        var COURSE_CLASSNAME = ""
            get() = MkUtils.getFromMk(field, "COURSE_CLASSNAME")
        /** The exam the stage prepares for: 中考 (junior, stage B) or 高考. */
        val TESTNAME get() = if (STAGE_NO == "B") "中考" else "高考"

        var GLOBAL_GRADE_STU = ""
        var STU_ID = ""
        var STU_NAME = ""
        var ZSD_AREA = "A"
        var PAPER_ID = ""
        var LAYER = 0
        var MESSAGE_NUM = 0
        var PAPER_EVALUATION_INFOR: PaperEvaluationInfor? = null
        var INDEX_A = 0
        var INDEX_B = 0

        /** Runs successBlock when the server answered Code 1, errorBlock otherwise. */
        suspend fun executeResponse(
            response: ZnbkResponse<Any?>?,
            successBlock: suspend CoroutineScope.() -> Unit,
            errorBlock: suspend CoroutineScope.() -> Unit
        ) = coroutineScope { if (response?.code == 1) successBlock() else errorBlock() }
    }
}
