/*
 * Gathers the paper, homework and statistics requests of the teacher and student screens and keeps
 * their results in public MutableLiveData fields that the UI observes. Most request methods start
 * a block with launch, which comes from BaseViewModel. That block either calls PaperRepository and
 * routes the response through Ext.executeResponse, or passes this view model to a handler object
 * or top-level function that fills the fields. Failures in the blocks written here post to the
 * single mErrorMsg, so one observer sees the errors of every request in arrival order.
 * getDataAnalyze, getClassScoreRate and getDetailComment call their handlers directly, without
 * launch.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.base.BaseViewModel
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
import com.zenreren.znbkxx.teacher.model.repository.PaperRepository
// the split-out handlers named like the members they serve
import com.zenreren.znbkxx.teacher.viewmodel.getClassScoreRate as loadClassScoreRate
import com.zenreren.znbkxx.teacher.viewmodel.getDataAnalyze as loadDataAnalyze
import com.zenreren.znbkxx.teacher.viewmodel.getDetailComment as loadDetailComment
import com.zenreren.znbkxx.teacher.viewmodel.getSetList as fetchSetList
import com.zenreren.znbkxx.teacher.viewmodel.getStuNewTask as fetchStuNewTask
import com.zenreren.znbkxx.teacher.viewmodel.getStuProgress as fetchStuProgress
import com.zenreren.znbkxx.teacher.viewmodel.previewStuHomeworkInfo as loadPreviewStuHomeworkInfo
import com.zenreren.znbkxx.teacher.viewmodel.setPaperAnswerDuration as saveAnswerDuration

/**
 * Exposes paper and homework requests to the UI. Each request method runs in launch and hands
 * the answer to its handler (the Task/Fetch/Load classes and extension files of this package),
 * which puts the data in its LiveData or the message in mErrorMsg.
 */
class PaperViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Nothing in this class body assigns these four fields. Like every MutableLiveData here
     * created without a value, they start as null.
     */
    val answerTime = MutableLiveData<String>()
    val startTime = MutableLiveData<String>()
    val endTime = MutableLiveData<String>()
    val searchInfo = MutableLiveData<String>()
    /**
     * pageNo and pageSize share names with parameters of several request methods. Inside those
     * methods the parameter wins, so the Int argument is what gets sent and these fields stay
     * untouched.
     */
    val pageSize = MutableLiveData<Int>()
    val pageNo = MutableLiveData<Int>()
    val mPaperList = MutableLiveData<PaperList>() //BKT 作业列表
    val mSearchPaperList = MutableLiveData<SearchPaperList>() //BKT 搜索列表
    val mAnalysisInfo = MutableLiveData<AnalysisInfo>() //我的作业->点击所有年级
    val mEditDurationInfo = MutableLiveData<Boolean>()
    val mSubmittedInfo = MutableLiveData<List<StuProgressInfo>>() //学生当前年级，未交清单
    val mClassFlag = MutableLiveData<List<ClassFlag>>() //错题统计的班级列表
    val mPreviewStuHomeworkInfo = MutableLiveData<PreviewStuHomeworkInfo>() //查看已完成卷子
    val mNewTask = MutableLiveData<List<NewTask>>() //学生端获取页面最新的1份作业接口
    val mPaperBaseInfoList = MutableLiveData<PaperBaseInfoList>() //学生端获取作业列表接口
    val mTeacherInfo = MutableLiveData<TeacherInfo>()
    val mHomeWorkAnalysis = MutableLiveData<List<HomeWorkAnalysis>>() //获取年级/班级/科目/学生内容覆盖分析
    val mRZInfo = MutableLiveData<RZInfo>() //获取作业诊断列表<嵌套-作业诊断-作业诊断报告>
    /**
     * One error channel for every request, so a later failure overwrites an earlier message.
     * getPaperSetForMobileTerminal and the DateField overload of getPaperForMobileSearch post an
     * empty string rather than the response message, so here an empty string still marks a
     * failure.
     */
    val mErrorMsg = MutableLiveData<String>() //讲错误信息返回给ui层，细化ui提示语 bkt/zsk
    /**
     * The RepositoryFactory initializer builds the repository on first access. Every direct
     * repository call in this class then reuses that one instance.
     */
    val repository: PaperRepository by lazy(RepositoryFactory)

    /**
     * This overload takes Long start and end times, and the overload further down takes a
     * DateField string instead. The startTime, endTime, pageNo and pageSize parameters shadow the
     * LiveData fields of the same names, so the arguments, not the fields, go to the repository.
     */
    fun getPaperForMobileSearch(
        UserID: String,  //老师或学生的账号
        Token: String,  //老师或学生的token
        SchoolID: String,  //学校的id
        CourseClassID: String,  //课程的id
        Layer: String,  //知识点层级
        SearchInfo: String,  //搜索的信息
        startTime: Long,  //开始时间
        endTime: Long,  //结束时间
        State: String,  //学生作业的状态
        pageNo: Int,  //页码
        pageSize: Int
    ) {  //页面尺寸
        launch {
            val result = repository.getPaperForMobileSearch(
                UserID,
                Token,
                SchoolID,
                CourseClassID,
                Layer,
                SearchInfo,
                startTime,
                endTime,
                State,
                pageNo,
                pageSize
            )
            // On success PaperForMobileSearchSuccess is built from this view model and the
            // response, then invoked at once as a function. On failure the response's own message
            // is posted, unlike in the other overload.
            Ext.executeResponse(result, { PaperForMobileSearchSuccess(this@PaperViewModel, result)() }, {
                mErrorMsg.value = result.message
            })
        }

    }

    /**
     * Layer is an Int here, while both search overloads take it as a String.
     */
    fun getPaperSetListForMobile(
        UserID: String,  //老师或学生的账号
        Token: String,  //老师或学生的token
        SchoolID: String,  //学校的id
        CourseClassID: String,  //课程的id
        Layer: Int,
        pageNo: Int,  //页码
        pageSize: Int  //页面尺寸
    ) {
        launch {
            // PaperSetListForMobileCall holds the whole request and its response handling. It
            // receives this view model so it can write the fields directly.
            PaperSetListForMobileCall(this@PaperViewModel, UserID, Token, SchoolID, CourseClassID, Layer, pageNo, pageSize).run()
        }
    }

    fun getPaperSetForMobileTerminal(
        Key: String,
        SubjectID: String,
        GlobalGrade: String,
        CourseClassID: String,
        TID: String,
        SchoolID: String,
        Layer: Int,
        SearchInfo: String,
        State: String,
        DateField: String,
        PageNumber: Int,
        PageSize: Int
    ) {
        // On success the response data replaces mPaperList outright, so fetching another page
        // overwrites the earlier one instead of appending to it.
        launch {
            val response = repository.getPaperSetForMobileTerminal(
                Key,
                SubjectID,
                GlobalGrade,
                CourseClassID,
                TID,
                SchoolID,
                Layer,
                SearchInfo,
                State,
                DateField,
                PageNumber,
                PageSize
            )
            // 失败时清空错误信息
            Ext.executeResponse(response, { mPaperList.value = response.data }, { mErrorMsg.value = "" })
        }
    }

    /**
     * This is the Key-based overload. Kotlin picks it by its parameter list: twelve arguments with
     * a String DateField, instead of eleven with Long times.
     */
    fun getPaperForMobileSearch(
        Key: String,
        SubjectID: String,
        GlobalGrade: String,
        CourseClassID: String,
        TID: String,
        SchoolID: String,
        Layer: String,  //知识点层级
        SearchInfo: String,  //搜索的信息
        State: String,  //学生作业的状态
        DateField: String,
        pageNo: Int,  //页码
        pageSize: Int
    ) {  //页面尺寸
        launch {
            val result = repository.getPaperForMobileSearch(
                Key,
                SubjectID,
                GlobalGrade,
                CourseClassID,
                TID,
                SchoolID,
                Layer,
                SearchInfo,
                State,
                DateField,
                pageNo,
                pageSize
            )
            // This overload uses the same success handler as the other one, but on failure it
            // posts an empty string.
            Ext.executeResponse(result, { PaperForMobileSearchSuccess(this@PaperViewModel, result)() }, { mErrorMsg.value = "" })
        }
    }

    /**
     * Hands the arguments to the releaseAuditPaper handler, which sends all but isSchoolPaper and
     * PaperNameList. PaperList and PaperNameList are two separate lists, and this method does not
     * check that their lengths match.
     */
    fun releaseAuditPaper(
        isSchoolPaper: Boolean,
        SetID: String,
        GlobalGrade: String,
        Token: String,
        PaperList: List<String>,
        PaperNameList: List<String>,
        StartTime: String,
        EndTime: String,
        ClassList: List<ClassFlag>,
        UserID: String,  //老师或学生的账号
        SchoolID: String,  //学校的id
        Layer: Int,
        PaperLibraryType: Int,
        TeacherName: String
    ) {  //页面尺寸
        launch {
            // This call resolves to the top-level releaseAuditPaper, not to this member, because
            // its first argument is a String and the member expects a Boolean first. isSchoolPaper
            // and PaperNameList move to the end. Swapping any two String arguments here would
            // still compile and send the wrong values.
            releaseAuditPaper(
                SetID,
                GlobalGrade,
                Token,
                PaperList,
                StartTime,
                EndTime,
                ClassList,
                UserID,
                SchoolID,
                Layer,
                PaperLibraryType,
                TeacherName,
                isSchoolPaper,
                PaperNameList
            )
        }
    }

    /**
     * Holds the release result for the classes (set by releaseAuditPaper's handler).
     */
    val success = MutableLiveData<ReleaseInfo>() //记录发布班级信息
    /**
     * An Int, unlike the Boolean fields nearby; the two hasten-call handlers set it.
     */
    val mHastenCall = MutableLiveData<Int>()
    fun addReleasedRecord(PaperList: List<String>, PaperNameList: List<String>, ClassList: List<ClassFlag>) {
        // addReleasedRecordBlock receives the three lists unchanged, inside launch.
        launch { addReleasedRecordBlock(PaperList, PaperNameList, ClassList) }
    }

    fun getDataAnalyze(
        CourseClassID: String,  //课程的id
        Key: String,  //作业集的id
        SchoolID: String,  //学校的id
        token: String,  //老师或学生的token
        userID: String
    ) {  //老师或学生的账号
        // The handler imported as loadDataAnalyze runs without launch. The alias matters: inside
        // this class, a call spelled getDataAnalyze with these arguments would resolve to this
        // member and recurse forever.
        loadDataAnalyze(CourseClassID, Key, SchoolID, token, userID)

    }

    fun setPaperAnswerDuration(
        PaperID: String,
        CourseClassID: String,
        StartTime: String,
        EndTime: String,
        Token: String,
        SchoolID: String,
        SetID: String,
        GlobalGrade: String,
        UserID: String,
    ) {
        launch {
            // saveAnswerDuration is the aliased top-level setPaperAnswerDuration. The alias keeps
            // this call from resolving back to the member.
            saveAnswerDuration(
                PaperID,
                CourseClassID,
                StartTime,
                EndTime,
                Token,
                SchoolID,
                SetID,
                GlobalGrade,
                UserID
            )
        }

    }

    fun getStuProgress(PaperID: String, CourseClassID: String, SchoolID: String, Token: String, UserID: String) {
        // Same aliasing as above, here for the top-level getStuProgress.
        launch { fetchStuProgress(PaperID, CourseClassID, SchoolID, Token, UserID) }
    }


    fun getGradeClassWithPaperState(GlobalGrade: String, SchoolID: String, SetID: String, PaperID: String, Token: String, UserID: String) {
        // GradeClassWithPaperStateLoad is started through load(), while other handler objects here
        // use run() or are invoked as functions. Each handler has its own entry point, and the
        // call must match it.
        launch { GradeClassWithPaperStateLoad(this@PaperViewModel, GlobalGrade, SchoolID, SetID, PaperID, Token, UserID).load() }
    }

    fun previewStuHomeworkInfo(
        Token: String,  //老师或学生的token
        UserID: String,  //老师或学生的账号
        StuID: String,
        SchoolID: String,  //学校的id
        layer: Int
    ) {
        // The alias is needed because this member has the same name and parameter list as the
        // top-level function.
        launch { loadPreviewStuHomeworkInfo(Token, UserID, StuID, SchoolID, layer) }
    }


    fun getStuNewTask(
        Token: String,  //老师或学生的token
        UserID: String,  //老师或学生的账号
        pageIndex: Int,
        pageSize: Int
    ) {
        // pageIndex and pageSize are passed through without any bounds check.
        launch { fetchStuNewTask(Token, UserID, pageIndex, pageSize) }
    }

    fun getPaperBaseInfoList(
        Token: String,  //老师或学生的token
        UserID: String,  //老师或学生的账号
        StuID: String,
        SchoolID: String,  //学校的id
        layer: Int,
        pageIndex: Int,  //页码
        pageSize: Int,
        state: Int
    ) {
        // PaperBaseInfoListFetch is invoked as a function right after it is built, with state as
        // the last argument.
        launch { PaperBaseInfoListFetch(this@PaperViewModel, Token, UserID, StuID, SchoolID, layer, pageIndex, pageSize, state)() }
    }


    fun getTeacherInfo(
        Token: String,  //老师或学生的token
        UserID: String
    ) {
        // loadTeacherInfo has a different name from this member, so it needs no alias.
        launch { loadTeacherInfo(Token, UserID) }
    }


    fun getHomeworkStatisticAnalysis(
        Token: String,  //老师或学生的token
        UserID: String,  //老师或学生的账号
        StuID: String,
        SchoolID: String,  //学校的id
    ) {
        launch { HomeworkStatisticAnalysisFetch(this@PaperViewModel, Token, UserID, StuID, SchoolID)() }
    }

    fun getStuRZInfo(
        Token: String,  //老师或学生的token
        UserID: String,  //老师或学生的账号
        StuID: String,
        SchoolID: String,  //学校的id
    ) {
        // Same pattern as getHomeworkStatisticAnalysis, but through the top-level loadStuRZInfo
        // instead of a handler object.
        launch { loadStuRZInfo(Token, UserID, StuID, SchoolID) }

    }

    fun doHastenCallOneOnOne(Token: String, UserID: String, StuID: String, PaperID: String, SchoolID: String) {
        // This takes a StuID for a single student, while doHastenCall below takes SetID,
        // CourseClassID and PaperName instead.
        launch { DoHastenCallOneOnOneTask(this@PaperViewModel, Token, UserID, StuID, PaperID, SchoolID).run() }

    }

    fun doHastenCall(Token: String, UserID: String, PaperID: String, SetID: String, CourseClassID: String, PaperName: String, SchoolID: String) {
        launch { doHastenCallBlock(Token, UserID, PaperID, SetID, CourseClassID, PaperName, SchoolID) }

    }

    fun getMobilePaperList(
        CourseClassID: String,
        IsRelease: Int,
        IsCompleted: Int,
        Layer: Int,
        pageNo: Int,
        pageSize: Int,
        SchoolID: String,
        Token: String,  //老师或学生的token
        UserID: String,  //老师或学生的账号
        SearchInfo: String
    ) {
        launch {
            // Ten arguments go by position into MobilePaperListFetch, with IsRelease and
            // IsCompleted as Int flags. Their order must stay in step with its constructor,
            // because several neighbours share the same type.
            MobilePaperListFetch(
                this@PaperViewModel,
                CourseClassID,
                IsRelease,
                IsCompleted,
                Layer,
                pageNo,
                pageSize,
                SchoolID,
                Token,
                UserID,
                SearchInfo
            )()
        }
    }

    fun getEffectivenessEvaluation(Token: String, UserID: String, CourseClassID: String, GlobalGrade: String) {
        launch { EffectivenessEvaluationLoad(this@PaperViewModel, Token, UserID, CourseClassID, GlobalGrade).load() }
    }

    /**
     * Holds the PaperEffectiveInfo that getEffectivenessEvaluation loads; it stays null until set,
     * like every other field here.
     */
    val mEffectiveInfo = MutableLiveData<PaperEffectiveInfo>() //获取年级内所有科目的效率评估（成就值）
    /**
     * No method of this class writes this Float.
     */
    val mProgressValue = MutableLiveData<Float>() //获取当前学生所选科目的掌握度

    fun getCatalog(token: String, userID: String, schoolID: String) {
        // GetCatalogTask receives the lowercase token, userID and schoolID in that order.
        launch { GetCatalogTask(this@PaperViewModel, token, userID, schoolID).run() }
    }

    fun getPaperList(pageNo: Int, pageSize: Int, PaperType: String, SearchText: String) {
        launch {
            // This is the only repository call here with no user, token or school argument. The
            // paging and filter values go straight through.
            val result = repository.getPaperList(pageNo, pageSize, PaperType, SearchText)
            // paperLibrary is declared near the end of the class, but property initializers run
            // during construction, so it exists before any request can start. Assigning value is
            // LiveData's setValue, which must be called on the main thread, so this block has to
            // run there.
            Ext.executeResponse(result, { paperLibrary.value = result.data }, { mErrorMsg.value = result.message })
        }
    }

    fun getPersonalPaperList(pageNo: Int, pageSize: Int, PaperType: String, SearchText: String) {
        // Kotlin picks this overload by argument count. With PaperType the request goes to
        // PersonalPaperListCall, and without it to PersonalPaperSearchCall below.
        launch { PersonalPaperListCall(this@PaperViewModel, pageNo, pageSize, PaperType, SearchText).run() }

    }

    fun getPersonalPaperList(pageNo: Int, pageSize: Int, SearchText: String) {
        launch { PersonalPaperSearchCall(this@PaperViewModel, pageNo, pageSize, SearchText).run() }

    }

    fun getClassLayerPaperCount(layer: Int) {
        launch { ClassLayerPaperCountTask(this@PaperViewModel, layer).run() }
    }

    fun getClassScoreRate(layer: Int) {
        // This runs without launch, like getDataAnalyze. The alias prevents this member from
        // calling itself.
        loadClassScoreRate(layer)
    }

    fun getPaperScoreRate(Layer: Int) {
        launch {
            val response = repository.getPaperScoreRate(Layer)
            // A failure leaves the earlier paperScoreRate value in place, so observers keep the
            // old data alongside the new error message.
            Ext.executeResponse(response, { paperScoreRate.value = response.data }, { mErrorMsg.value = response.message })
        }

    }

    fun getSetList(IsCompleted: Int, Layer: Int, PageNumber: Int, PageSize: Int, SearchInfo: String, TimeSlot: Int) {
        // fetchSetList is the aliased top-level getSetList, passed the six paging and filter
        // values unchanged.
        launch { fetchSetList(IsCompleted, Layer, PageNumber, PageSize, SearchInfo, TimeSlot) }
    }

    fun getDetailComment(PaperID: String, QuesID: String, StuID: String) {
        // This runs without launch, and the alias again prevents the member from calling itself.
        loadDetailComment(PaperID, QuesID, StuID)

    }

    /**
     * No method of this class writes mPaperTrailInfo or paperLayerInfo.
     */
    val mPaperTrailInfo = MutableLiveData<PaperTrailInfo>() //管理员-作业统计-轨迹-作业轨迹列表

    val paperLayerInfo = MutableLiveData<PaperLayerInfo>()
    val classScoreRateInfo = MutableLiveData<ClassScoreRateInfo>() //管理员-作业统计-班级掌握率
    val paperScoreRate = MutableLiveData<PaperScoreRateInfo>() //管理员-作业统计-作业掌握率
    val schoolConfig = MutableLiveData<List<PaperCatlog>>() //作业目录(提供给班级的接口)
    val paperLibrary = MutableLiveData<PaperLibrary>() //作业模板列表
    val paperSetList = MutableLiveData<PaperSetList>() //试卷集列表
    /**
     * This String holder has no writer in this class. It is separate from the StuID arguments that
     * the request methods take.
     */
    val stuID = MutableLiveData<String>()

    val publishRecord = MutableLiveData<Boolean>() //是和否发布过的
    val commentDetail = MutableLiveData<CompositionComment>() //作文批阅数据
}
