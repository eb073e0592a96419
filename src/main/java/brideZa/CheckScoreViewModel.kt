/*
 * Fetches one paper's score analysis and exposes the result for the UI. getPaperAnalysis starts a
 * coroutine through BaseViewModel's launch and calls the repository. Ext.executeResponse then
 * routes success to paperAnalysisInfo and failure to mErrorMsg. The ObservableField strings are
 * data-binding slots for summary figures.
 */
package brideZa

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.base.BaseViewModel
import com.zenreren.znbkxx.teacher.model.repository.CheckScoreRepository

import brideZa.data.PaperAnalysisInfo

class CheckScoreViewModel(application: Application) : BaseViewModel(application) {
    val title = ObservableField<String>()
    val submitNum = ObservableField<String>()
    val unSubmitNum = ObservableField<String>()
    val finishNum = ObservableField<String>()
    val avgNum = ObservableField<String>()
    val topNum = ObservableField<String>()
    val goodNum = ObservableField<String>()
    val passNum = ObservableField<String>()

    val paperAnalysisInfo = MutableLiveData<PaperAnalysisInfo>()
    val mErrorMsg = MutableLiveData<String>()

    /**
     * Created on first use, so the repository is only built once a request is made.
     */
    private val repository by lazy { CheckScoreRepository() }

    fun getPaperAnalysis(userId: String, token: String, setID: String, paperID: String, schoolID: String, courseClassID: String) {
        launch {
            repository.getPaperAnalysis(userId, token, setID, paperID, schoolID, courseClassID).also {
                // The first lambda takes the response data; the second takes the error message, so
                // observers need to watch both LiveData fields.
                Ext.executeResponse(it, {
                    paperAnalysisInfo.value = it.data
                }, {
                    mErrorMsg.value = it.message
                })

            }
        }
    }
}
