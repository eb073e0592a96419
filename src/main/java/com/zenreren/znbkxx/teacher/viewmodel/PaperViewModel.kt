package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.model.data.PageListBean
import com.zenreren.znbkxx.teacher.model.data.PaperListResult
import com.zenreren.znbkxx.teacher.model.data.PaperTest
import com.zenreren.znbkxx.teacher.model.repository.PaperRepository
import org.kodein.di.generic.instance

/**
 * 试题
 */
class PaperViewModel : BaseViewModel() {
    /**
     * Resolved through Kodein's lazy delegate, so the repository is looked up on first use, not
     * when the view model is built.
     */
    val repository by instance<PaperRepository>()

    //试题列表
    var mSearchPaperList = MutableLiveData<PaperListResult>()

    //试题库列表
    var paperLibrary = MutableLiveData<PageListBean<PaperTest>>()

    /**
     * 获取手机版试卷列表
     */
    fun getPaperForMobileSearch(
        UserID: String?,
        Token: String?,
        SchoolID: String?,
        CourseClassID: String?,
        Layer: String?,
        SearchInfo: String?,
        LowDateTime: Long,
        HighDateTime: Long,
        State: String?,
        PageNumber: Int,
        PageSize: Int
    ) {
        launch {
            val result = repository.getPaperForMobileSearch(
                UserID,
                Token,
                SchoolID,
                CourseClassID,
                Layer,
                SearchInfo,
                LowDateTime,
                HighDateTime,
                State,
                PageNumber,
                PageSize
            )
            // The failure branch never touches mSearchPaperList, so observers keep the last list
            // that loaded.
            Ext.executeResponse(result, {
                // Setting LiveData.value is only allowed on the main thread, so this depends on
                // launch resuming there.
                mSearchPaperList.value = result.data
            }, {
                mErrorMsg.value = result.message
            })
        }
    }

    /**
     * 获取手机版试卷列表
     */
    fun getPaperForMobileSearch(
        Key: String?,
        SubjectID: String?,
        GlobalGrade: String?,
        CourseClassID: String?,
        TID: String?,
        SchoolID: String?,
        Layer: String?,
        SearchInfo: String?,
        State: String?,
        DateField: String?,
        PageNumber: Int,
        PageSize: Int
    ) {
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
                PageNumber,
                PageSize
            )
            Ext.executeResponse(result, {
                // Both overloads write to the same mSearchPaperList, so if two searches overlap,
                // whichever response arrives last is the one shown.
                mSearchPaperList.value = result.data
            }, {
                mErrorMsg.value = ""
            })
        }
    }


    /**
     * 获取试题库信息
     */
    fun getPaperList(
        PageIndex: Int,
        PageSize: Int,
        PaperType: String,
        SearchText: String
    ) {
        launch {
            val result = repository.getPaperList(
                PageIndex,
                PageSize,
                PaperType,
                SearchText
            )
            Ext.executeResponse(result, {
                // The failure branch leaves paperLibrary unchanged, so the previous page stays
                // visible.
                paperLibrary.value = result.data
            }, {
                mErrorMsg.value = result.message
            })
        }


    }

}
