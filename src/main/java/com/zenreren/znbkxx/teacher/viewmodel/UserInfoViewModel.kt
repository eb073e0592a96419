/*
 * Resolves and caches the service addresses a teacher session needs, and loads the class details
 * and reminder messages it shows. getSystemConfigInfo first asks a SOAP basic service, on an IO
 * context, for several subsystem addresses. It decrypts each one and writes it both into the
 * shared Ext fields and into MMKV. It then calls SystemRepository for system config, OBS info and
 * base info, which overwrite or add further Ext values. Results and errors reach the UI through
 * the MutableLiveData fields and reach the caller through the HandleCallback and InitDataListener
 * it passes in, while the two message methods are independent single requests.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zenreren.cpbase.authentication.base.HandleCallback
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.base.BaseViewModel
import com.zenreren.znbkxx.teacher.model.data.BaseInfo
import com.zenreren.znbkxx.teacher.model.data.CoursewareOBSInfo
import com.zenreren.znbkxx.teacher.model.data.HastenCallBean
import com.zenreren.znbkxx.teacher.model.data.SystemInfo
import com.zenreren.znbkxx.teacher.model.repository.SystemRepository
import com.zenreren.znbkxx.teacher.utils.EncryptUtil
import com.zenreren.znbkxx.teacher.utils.InitDataListener
import com.zenreren.znbkxx.teacher.utils.MkUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.ksoap2.serialization.SoapObject
import org.ksoap2.serialization.SoapSerializationEnvelope
import org.ksoap2.transport.HttpTransportSE

class UserInfoViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Used both as the request element name and, joined after NAMESPACE, as the SOAPAction in
         * getAddress.
         */
        const val METHOD_NAME = "WS_G_GetSubSystemServerInfo"
        const val NAMESPACE = "http://LGCPWS_Basic.org/"
    }

    /**
     * Shared by all three request flows, so it holds whatever failure was reported last.
     */
    val mErrorMsg = MutableLiveData<String>()
    val userName = MutableLiveData<String>()
    val photoPath = MutableLiveData<String>()
    val messageList = MutableLiveData<List<HastenCallBean>>()
    val isRead = MutableLiveData<Boolean>()

    /**
     * Created on first use, so a view model that never makes a request builds no repository.
     */
    private val repository by lazy { SystemRepository() }

    /**
     * Receives the same list that is stored in Ext.INFOLIST when base info loads.
     */
    val baseInfo = MutableLiveData<List<BaseInfo>>()

    /**
     * Works in two phases inside one coroutine: every required address lookup must succeed before
     * any repository call is made. The token, subject, user and school arguments are only used in
     * the second phase.
     */
    fun getSystemConfigInfo(
        listener: HandleCallback?,
        initDataListener: InitDataListener?,
        token: String,
        subjectId: String,
        userID: String,
        schoolID: String
    ) {
        // May be null; then each mk?.encode is skipped and the resolved values are held only in
        // Ext.
        val mk = MMKV.defaultMMKV()
        launch {
            // Evaluates to false as soon as a required lookup returns null, skipping the lookups
            // after it; addresses already written before that point stay written.
            val resolved = withContext(Dispatchers.IO) {
                //依次获取各子系统服务地址并缓存
                val secCode1 = EncryptUtil.reverseMD5("P10")
                val response1 = getAddress(Ext.BASE_ADDRESS, secCode1, "P10") ?: return@withContext false
                // Each reply is read the same way: its first child SoapObject, then that child's
                // property at index 3, whose string is decrypted into the address.
                val urlStr1 = (response1!!.getProperty(0) as SoapObject).getProperty(3).toString()
                val url1 = EncryptUtil.LgMgr_ParamDecrypt(urlStr1)
                Ext.PLATFORM_URL = url1
                mk?.encode("PLATFORM_URL", Ext.PLATFORM_URL)
                // Derived from the P10 address: if it decrypts to X/, BASE_URL becomes X/api/. A
                // successful system config call later replaces it with apiUrl plus api/.
                Ext.BASE_URL = Ext.PLATFORM_URL + "api/"
                mk?.encode("BASE_URL", Ext.BASE_URL)
                val secCode = EncryptUtil.reverseMD5("640")
                val response2 = getAddress(Ext.BASE_ADDRESS, secCode, "640") ?: return@withContext false
                val urlStr2 = (response2!!.getProperty(0) as SoapObject).getProperty(3).toString()
                val url2 = EncryptUtil.LgMgr_ParamDecrypt(urlStr2)
                Ext.COMMENT_URL = url2
                mk?.encode("COMMENT_URL", Ext.COMMENT_URL)
                // Both of these endpoints come from the single 640 address, each with its own path
                // suffix.
                Ext.BASE_URL_COMMON = Ext.COMMENT_URL + "api/Common/"
                mk?.encode("BASE_URL_COMMON", Ext.BASE_URL_COMMON)
                Ext.BASE_URL_COMMENT = Ext.COMMENT_URL + "api/Comment/"
                mk?.encode("BASE_URL_COMMENT", Ext.BASE_URL_COMMENT)
                val hidek = EncryptUtil.reverseMD5("p11")
                val response3 = getAddress(Ext.BASE_ADDRESS, hidek, "p11") ?: return@withContext false
                val urlStr3 = (response3!!.getProperty(0) as SoapObject).getProperty(3).toString()
                val url3 = EncryptUtil.LgMgr_ParamDecrypt(urlStr3)
                Ext.ANALYSIS_URL = url3
                mk?.encode("ANALYSIS_URL", Ext.ANALYSIS_URL)
                val hidek1 = EncryptUtil.reverseMD5("p12")
                val response4 = getAddress(Ext.BASE_ADDRESS, hidek1, "p12")
                // Only the p12 lookup may return null and still continue. When it does, ONEONONE_URL and its cached
                // entry keep whatever they held before.
                if (response4 != null) {
                    val urlStr4 =
                        (response4.getProperty(0) as SoapObject).getProperty(3).toString()
                    val url4 = EncryptUtil.LgMgr_ParamDecrypt(urlStr4)
                    Ext.ONEONONE_URL = url4 + "api/"
                    mk?.encode("ONEONONE_URL", Ext.ONEONONE_URL)
                }
                val hidek2 = EncryptUtil.reverseMD5("p13")
                val response5 = getAddress(Ext.BASE_ADDRESS, hidek2, "p13") ?: return@withContext false
                val urlStr5 = (response5!!.getProperty(0) as SoapObject).getProperty(3).toString()
                val url5 = EncryptUtil.LgMgr_ParamDecrypt(urlStr5)
                Ext.WORDS_URL = url5 + "api/"
                mk?.encode("WORDS_URL", Ext.WORDS_URL)
                val hidek3 = EncryptUtil.reverseMD5("831")
                val response6 = getAddress(Ext.BASE_ADDRESS, hidek3, "831") ?: return@withContext false
                val urlStr6 = (response6!!.getProperty(0) as SoapObject).getProperty(3).toString()
                val url6 = EncryptUtil.LgMgr_ParamDecrypt(urlStr6)
                Ext.RZZD_URL = url6
                mk?.encode("RZZD_URL", Ext.RZZD_URL)
                true
            }
            // Reached when any required lookup failed; the caller is told through both listeners
            // and none of the repository calls run.
            if (!resolved) {
                mErrorMsg.value = ""
                listener?.handleFail()
                initDataListener?.fail()
                return@launch
            }

            // The three repository calls below run one after another; no failure lambda returns
            // from launch, so each later call is made whatever the earlier one returned.
            val tempResponse = repository.getSystemConfigInfo(1, subjectId, token, userID)
            Ext.executeResponse(tempResponse, {
                Ext.KNOWLEDGEPOINT_URL =
                    (tempResponse.data as SystemInfo).knowledgePointHttpAddr
                mk?.encode("KNOWLEDGEPOINT_URL", Ext.KNOWLEDGEPOINT_URL)
                Ext.RESOURCE_URL = (tempResponse.data as SystemInfo).resourceHttpAddr
                mk?.encode("RESOURCE_URL", Ext.RESOURCE_URL)
                // The OBS details here and the region ids below go to Ext only and are not written
                // to MMKV.
                Ext.OBSINFO = (tempResponse.data as SystemInfo).OBSInfo
                Ext.CoursewareOBSInfo = (tempResponse.data as SystemInfo).coursewareOBS
                // Replaces the BASE_URL value, and its cached copy, that was set during the
                // address phase.
                Ext.BASE_URL = (tempResponse.data as SystemInfo).apiUrl + "api/"
                mk?.encode("BASE_URL", Ext.BASE_URL)
                Ext.SCHOOLPAPER_URL = (tempResponse.data as SystemInfo).paperLibraryApiUrl + "api/"
                mk?.encode("SCHOOLPAPER_URL", Ext.SCHOOLPAPER_URL)
                Ext.PROVINCE_ID = (tempResponse.data as SystemInfo).provinceID
                Ext.CITY_ID = (tempResponse.data as SystemInfo).cityID
                Ext.COUNTY_ID = (tempResponse.data as SystemInfo).countyID
            }, {
                mErrorMsg.value = ""
                listener?.handleFail()
                initDataListener?.fail()
            })
            val tempOBSResponse = repository.getObsInfo()
            Ext.executeResponse(tempOBSResponse, {
                Ext.CNTOBSINFO = tempOBSResponse.data as CoursewareOBSInfo
            }, {
                mErrorMsg.value = ""
                listener?.handleFail()
                initDataListener?.fail()
            })

            val tempResponse2 = repository.getBaseInfo("", token, userID, subjectId, schoolID)
            Ext.executeResponse(tempResponse2, {
                // The data is cast without checking element types; baseInfo and Ext.INFOLIST then
                // refer to the same list.
                baseInfo.value = tempResponse2.data as List<BaseInfo>?
                Ext.INFOLIST = tempResponse2.data as List<BaseInfo>?
                val list = Ext.INFOLIST
                // With a null or empty list, the grade, stage and class values keep their previous
                // Ext and cached values, yet handleSuccess is still called.
                if (!list.isNullOrEmpty()) {
                    Ext.GLOBAL_GRADE = list[0].globalGrade
                    MkUtils.encode("GLOBAL_GRADE", Ext.GLOBAL_GRADE)
                    // Grades K6 to K9 map to B; any other value, such as K10, maps to C.
                    Ext.STAGE_NO = when (Ext.GLOBAL_GRADE) {
                        "K6", "K7", "K8", "K9" -> "B"
                        else -> "C"
                    }
                    MkUtils.encode("STAGE_NO", Ext.STAGE_NO)
                    Ext.COURSE_CLASSID = list[0].courseClassID
                    MkUtils.encode("COURSE_CLASSID", Ext.COURSE_CLASSID)
                    Ext.COURSE_CLASSNAME = list[0].courseClassName
                    MkUtils.encode("COURSE_CLASSNAME", Ext.COURSE_CLASSNAME)
                }
                // This is the only place handleSuccess is called, so success is reported by the
                // base info call alone; initDataListener gets no success call here.
                listener?.handleSuccess()
            }, {
                // Unlike the earlier failure branches, this one forwards the response's own
                // message.
                mErrorMsg.value = tempResponse2.message
                listener?.handleFail()
                initDataListener?.fail()
            })
        }
    }

    /**
     * 通过地址获取对应服务地址
     *
     * @param sysID 子系统编号
     * @param secCode 子系统安全码
     * @param address  服务地址
     */
    private fun getAddress(address: String, secCode: String, sysID: String): SoapObject? {
        // Any exception from building, sending or reading the call is printed and turned into a
        // null result, which getSystemConfigInfo checks for.
        try {
            val request = SoapObject(NAMESPACE, METHOD_NAME)
            request.addProperty("sysID", sysID)
            request.addProperty("subjectID", "")
            request.addProperty("secCode", secCode)
            val envelope = SoapSerializationEnvelope(110)
            envelope.bodyOut = request
            envelope.dotNet = true
            envelope.setOutputSoapObject(request)
            val ht =
                HttpTransportSE("${address}Base/WS/Service_Basic.asmx")
            ht.debug = true
            ht.call("$NAMESPACE$METHOD_NAME", envelope)
            // A non-null response means a reply was parsed; the whole body is returned and callers
            // pick the nested value out of it. The cast sits inside the try, so a body of another
            // type also ends as null.
            if (envelope.response != null) {
                return envelope.bodyIn as SoapObject
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * Loads reminder messages into messageList; on failure only mErrorMsg is set.
     */
    fun getRandomEvalMessage() {
        this@UserInfoViewModel.launch {
            val response = repository.getRandomEvalMessage()
            Ext.executeResponse(response, {
                messageList.value = response.data as List<HastenCallBean>
            }, {
                mErrorMsg.value = response.message
            })
        }
    }

    /**
     * Passes the paper and set ids to the repository and publishes the Boolean it returns,
     * possibly null, to isRead.
     */
    fun readRandomEvalMessage(PaperID: String, SetID: String) {
        this@UserInfoViewModel.launch {
            val response = repository.readRandomEvalMessage(PaperID, SetID)
            Ext.executeResponse(response, {
                isRead.value = response.data as Boolean?
            }, {
                mErrorMsg.value = response.message
            })
        }
    }

}
