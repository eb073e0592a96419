/*
 * Holds the observable state for one teacher-side screen. Each public method starts a coroutine
 * through the base class's launch, hands its arguments to the repository or to a helper, and
 * publishes the outcome into one of the LiveData fields below. Successful repository results are
 * routed by checkResponse or dealResponse into the matching field, and failures are posted to the
 * shared error field. Save and upload methods copy the caller's lists into fresh mutable lists
 * before passing them on. Single-file uploads end in upLoad2Server, which posts one file as a
 * multipart form and appends the server's returned path to a JSON array.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.base.BaseViewModel
import com.zenreren.znbkxx.teacher.model.data.AnswerDetail
import com.zenreren.znbkxx.teacher.model.data.AnsweringSkill
import com.zenreren.znbkxx.teacher.model.data.ClassicWrongQue
import com.zenreren.znbkxx.teacher.model.data.Classical
import com.zenreren.znbkxx.teacher.model.data.ClassicalInfo
import com.zenreren.znbkxx.teacher.model.data.HardItemSolution
import com.zenreren.znbkxx.teacher.model.data.ImportKlg
import com.zenreren.znbkxx.teacher.model.data.KnowledgeInfo
import com.zenreren.znbkxx.teacher.model.data.QuesInfo
import com.zenreren.znbkxx.teacher.model.data.RecQuesID
import com.zenreren.znbkxx.teacher.model.data.ResultInfo
import com.zenreren.znbkxx.teacher.model.data.SkillCommentInfoBean
import com.zenreren.znbkxx.teacher.model.data.SkillListBean
import com.zenreren.znbkxx.teacher.model.data.TeaClassicCase
import com.zenreren.znbkxx.teacher.model.data.TkModel
import com.zenreren.znbkxx.teacher.model.data.WrongCommentInfo
import com.zenreren.znbkxx.teacher.model.data.ZsdCodeInfo
import com.zenreren.znbkxx.teacher.model.repository.CommentsRepository
import com.luck.picture.lib.entity.LocalMedia
import com.obs.services.ObsClient

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All calls share one repository and one LiveData per kind of result, so when two requests of the
 * same kind overlap, whichever finishes last decides what observers see.
 */
class HardSolutionViewModel(application: Application) : BaseViewModel(application) {

    val success = MutableLiveData<Boolean>()

    val mediaList = MutableLiveData<List<LocalMedia>>()

    val hardSolution = MutableLiveData<HardItemSolution>()

    val answerDetail = MutableLiveData<List<AnswerDetail>>()

    val classicalInfo = MutableLiveData<ClassicalInfo>()

    val classicalList = MutableLiveData<List<Classical>>()

    val knowledgeInfo = MutableLiveData<KnowledgeInfo>()
    val audioPath = MutableLiveData<String>()
    val klgCode = MutableLiveData<String>()

    /**
     * Shared error channel: each method here that handles a repository result itself posts the
     * failure message to this field, whatever kind of request failed.
     */
    val mErrorMsg = MutableLiveData<String>()

    val videoMap = MutableLiveData<HashMap<String, Any>>()

    val answerSkill = MutableLiveData<SkillListBean>()

    val answerSkillComment = MutableLiveData<SkillCommentInfoBean>()

    val skillList = MutableLiveData<List<AnsweringSkill>>()

    val expandQues = MutableLiveData<List<RecQuesID>>()
    val classicWrongQue = MutableLiveData<List<ClassicWrongQue>>()

    val answerSkillList = MutableLiveData<List<AnsweringSkill>>()

    val wrongCommentInfo = MutableLiveData<WrongCommentInfo>()
    val resultInfo = MutableLiveData<ResultInfo>()
    val successClassical = MutableLiveData<Boolean>()

    /**
     * getZsdWordCard's sibling saveTeacherWeakZsd only ever posts true here on success; nothing in
     * this class posts false, so a failure shows up only through mErrorMsg.
     */
    val successZsd = MutableLiveData<Boolean>()

    val zsdCodeInfo = MutableLiveData<ZsdCodeInfo>()

    val tkModels = MutableLiveData<List<TkModel>>()


    /**
     * Created on first access and then reused by every request this ViewModel makes.
     */
    internal val repository by lazy { CommentsRepository() }
    /**
     * Built on first access. The endpoint is read from the system property when it is set, and
     * otherwise falls back to the literal default.
     */
    internal val obs by lazy { ObsClient("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", System.getProperty("zenreren.backend.url", "https://obs.example")) }

    fun getHardItemSolution(TID: String, CourseClassID: String, SchoolID: String, Token: String, QuesID: String, PaperID: String) {
        launch {
            val result = repository.getHardItemSolution(TID, CourseClassID, SchoolID, Token, QuesID, PaperID)
            // The success branch uses setValue, which LiveData allows only on the main thread, so
            // this callback must run there. The error branch uses postValue, which is valid from
            // any thread.
            result.checkResponse({ hardSolution.value = it }, { mErrorMsg.postValue(it) })
        }
    }

    fun saveHardSolution(quesID: String, list: List<LocalMedia>, tempList: List<LocalMedia>, content: String, paperID: String, state: Int, layer: Int) {
        launch {
            // toMutableList always builds a new list, so the overload called here can change its
            // lists without touching the caller's. Overload resolution picks it because its first
            // two parameters are the copied lists.
            saveHardSolution(list.toMutableList(), tempList.toMutableList(), quesID, content, paperID, state, layer)
        }
    }

    fun upLoadOneOnOne(zsdList: List<ImportKlg>,classicalList: List<Classical>, list: List<LocalMedia>, tempList: List<LocalMedia>, content: String,PaperName: String,state: Int) {
        launch {
            // The helper takes the arguments in a different order than this method: the two media
            // lists first, then content, the classical list, the name, the state, and last the
            // knowledge-point list.
            upLoadOneOnOne(list.toMutableList(), tempList.toMutableList(), content, classicalList.toMutableList(), PaperName, state, zsdList.toMutableList())
        }
    }

    fun saveClassical(QuesID: String, TypeNo: String, GenreID: Int, ClassicCase: List<TeaClassicCase>) {
        launch {
            saveClassical(ClassicCase.toMutableList(), QuesID, TypeNo, GenreID)
        }
    }

    fun saveAnswerSkillSolution(content: String, list: List<LocalMedia>, tempList: List<LocalMedia>, StuID: String, flag: Int) {
        launch {
            // this@HardSolutionViewModel is needed because inside launch the bare `this` is the
            // coroutine scope, not the ViewModel.
            SaveAnswerSkillSolutionTask(this@HardSolutionViewModel, list.toMutableList(), tempList.toMutableList(), content, StuID, flag).run()
        }
    }

    fun getClassicalList(Token: String, SchoolID: String, QuesID: String, StageNo: String, SelectedList: List<Classical>, TID: String) {
        launch {
            val result = repository.getClassicalList(Token, SchoolID, QuesID, StageNo, SelectedList, TID)
            result.checkResponse({ classicalList.value = it }, { mErrorMsg.postValue(it) })
        }
    }

    fun getSelectedClassicalList(Token: String, SchoolID: String, QuesID: String, StageNo: String, SelectedList: List<Classical>, TID: String) {
        launch {
            fetchSelectedClassicalList(Token, SchoolID, QuesID, StageNo, SelectedList, TID)
        }
    }

    fun getZSDCourseware(QuesInfo: QuesInfo) {
        launch {
            loadZsdCourseware(QuesInfo)
        }
    }

    fun getStuAnswerList(QuesID: String) {
        launch {
            fetchStuAnswerList(QuesID)
        }
    }

    fun getKlgCode(UniqueCode: String) {
        launch {
            val result = repository.getKlgCode(UniqueCode)
            result.checkResponse({ klgCode.value = it }, { mErrorMsg.postValue(it) })
        }
    }

    fun downLoadAudio(path: String, fileName: String) {
        launch {
            DownloadAudioCoroutine(this@HardSolutionViewModel, path, fileName).execute()
        }
    }

    fun saveVideoInfo(path: String) {
        launch {
            loadVideoInfo(path)
        }
    }

    fun getAnswerSkill(StuID: String, page: Int, pageSize: Int) {
        launch {
            val result = repository.getAnswerSkill(StuID, page, pageSize)
            result.checkResponse({ answerSkill.value = it }, { mErrorMsg.postValue(it) })
        }
    }

    fun getQTypeComments(StuID: String, TypeNo: String, GenreID: String) {
        launch {
            loadQTypeComments(StuID, TypeNo, GenreID)
        }
    }

    fun getResourceQuesInfo(QuesIDs: String, startIndex: Int, isSerial: Boolean, isReplace: Boolean) {
        launch {
            val result = repository.getResourceQuesInfo(QuesIDs, startIndex, isSerial, isReplace)
            result.checkResponse({ tkModels.value = it }, { mErrorMsg.postValue(it) })
        }
    }

    fun getChangeExpandPracticeQues(StuID: String, TypeNo: String, GenreID: String) {
        launch {
            ChangeExpandPracticeQuesLoader(this@HardSolutionViewModel, StuID, TypeNo, GenreID).load()
        }
    }

    fun getChangeClassicWrongQues(StuID: String, TypeNo: String, GenreID: String) {
        launch {
            ChangeClassicWrongQuesLoader(this@HardSolutionViewModel, StuID, TypeNo, GenreID).load()
        }
    }

    fun getAnswerSkillList(TypeNo: String, GenreID: String) {
        launch {
            val result = repository.getAnswerSkillList(TypeNo, GenreID)
            result.checkResponse({ answerSkillList.value = it }, { mErrorMsg.postValue(it) })
        }
    }

    fun getWrongComment(StuID: String, page: Int, pageSize: Int) {
        launch {
            loadWrongComment(StuID, page, pageSize)
        }
    }

    fun getWrongSolutionDetail(QuesID: String) {
        launch {
            loadWrongSolutionDetail(QuesID)
        }
    }

    fun getNewClassicalCase(QuesID: String) {
        launch {
            loadNewClassicalCase(QuesID)
        }
    }

    fun saveTeacherWeakZsd(QuesID: String, PaperID: String, state: Int, ZSDList: List<ImportKlg>) {
        launch {
            // The list is copied before it is passed on, so later changes by the caller do not
            // reach the saved request.
            val result = repository.saveTeacherWeakZsd(QuesID,PaperID,state,ZSDList.toMutableList())
            // postValue is used in both branches, so these callbacks may run on any thread.
            dealResponse(result, {
                successZsd.postValue(true) }, { mErrorMsg.postValue(it) })
        }
    }

    fun getZsdWordCard(UniqueCode: String) {
        launch {
            val result = repository.getZsdWordCard(UniqueCode)
            dealResponse(result, { zsdCodeInfo.postValue(it) }, { mErrorMsg.postValue(it) })
        }
    }

    suspend fun uploadImage(arrayImg: JSONArray, list: List<LocalMedia>, tempList: List<LocalMedia>) {
        // With an empty list, no dispatcher switch happens and arrayImg is returned exactly as the
        // caller passed it.
        if (list.size > 0) {
            // Runs on Dispatchers.Default and appends to the caller's arrayImg in place, so the
            // caller reads it after this suspend call returns.
            withContext(Dispatchers.Default) {
                // Fresh copies are passed so the background work never iterates a list the caller
                // may still be changing.
                uploadImageWork(this@HardSolutionViewModel, list.toMutableList(), tempList.toMutableList(), arrayImg)
            }
        }
    }

    /**
     * Uploads the file (1 = image, 2 = video, otherwise audio) and appends
     * [jsonObject] with the returned relative path as "src" to [jsonArray].
     */
    @Throws(IOException::class, JSONException::class)
    private fun upLoad2Server(type: Int, file: File?, jsonObject: JSONObject, jsonArray: JSONArray) {
        // A new client is built on every call. The request does not reuse a connection pool from
        // earlier uploads.
        val client = OkHttpClient()
        var url: String? = null
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        if (file != null) {
            url = "/W_ZNBK_ImgUpLoadAudio"
            val body = if (type != 1) {
                if (type != 2) file.asRequestBody("audio/*".toMediaTypeOrNull())
                else file.asRequestBody("video/*".toMediaTypeOrNull())
            } else {
                url = "/W_ZNBK_ImgUploadImage"
                file.asRequestBody("image/*".toMediaTypeOrNull())
            }
            // The server reads the file from the form field named "file", using the file's own
            // name as the filename.
            builder.addFormDataPart("file", file.name, body)
        }
        // The path from the branch above is appended to the shared common base URL.
        val request = Request.Builder().url(Ext.BASE_URL_COMMON + url)
                .post(builder.build()).build()
        // execute() blocks until the response arrives, with a 5000 ms read timeout. Android
        // rejects network calls on the main thread, so this method must run off it, as uploadImage
        // arranges with Dispatchers.Default.
        val body = client.newBuilder().readTimeout(5000L, TimeUnit.MILLISECONDS).build().newCall(request)
                .execute().body
        val json = body?.string()
        // The response must be a JSON array whose first object has a RelativePath string. An empty
        // body, an empty array or a missing key throws JSONException, which is declared to the
        // caller.
        jsonObject.put("src", JSONArray(json).getJSONObject(0).getString("RelativePath"))
        // The object is appended only after "src" has been set, so a failed upload or parse leaves
        // jsonArray unchanged.
        jsonArray.put(jsonObject)
    }

}
