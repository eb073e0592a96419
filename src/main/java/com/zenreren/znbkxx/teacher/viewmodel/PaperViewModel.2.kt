package com.zenreren.znbkxx.teacher.viewmodel

import androidx.lifecycle.viewModelScope
import com.zenreren.znbkxx.teacher.Ext
import kotlinx.coroutines.launch

/**
 * Calls are never deduplicated, so repeated requests may finish out of order.
 */
class PaperViewModel : BaseViewModel() {

	/**
	 * 获取得分率
	 */
    fun getPaperScoreRate(Layer: Int) {
        // viewModelScope runs on the main thread, so values are assigned directly; the job is
        // cancelled when the ViewModel is cleared, dropping late responses.
        viewModelScope.launch {
            val response = repository.getPaperScoreRate(Layer)
            Ext.executeResponse(response, { paperScoreRate.value = response.data }, { mErrorMsg.value = response.message })
        }
    }

	/**
	 * 获取试卷列表
	 */
    fun getPaperSetForMobileTerminal(
        Key: String,
        SubjectID: String,
        GlobalGrade: String,
        CourseClassID: String,
        TID: String,
        SchoolID: String,
        Layer: Int,
        SearchInfo: String?,
        State: String?,
        DateField: String?,
        PageNumber: Int,
        PageSize: Int
    ) {
        viewModelScope.launch {
            val response =
                repository.getPaperSetForMobileTerminal(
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
	 * 获取试卷列表
	 */
	fun getPaperSetListForMobile(globalKey: String, state: String) {
		// This fills the same mPaperList as getPaperSetForMobileTerminal, so if both run at once,
		// the response handled last replaces the list.
		viewModelScope.launch {
			val response = repository.getPaperSetListForMobile(globalKey, state)
			Ext.executeResponse(response, { mPaperList.value = response.data }, { mErrorMsg.value = response.message })
		}
	}


}
