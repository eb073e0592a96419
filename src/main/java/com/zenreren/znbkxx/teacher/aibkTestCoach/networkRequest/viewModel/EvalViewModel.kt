/*
 * Exposes paper-evaluation requests as a ViewModel. Each method passes its arguments unchanged to
 * the injected EvalRepo and returns that call's Single after the project's async() extension. The
 * ViewModel keeps no state of its own beyond the repository. Paper-level calls yield
 * QuesMarkInfor, question-level calls yield QuesMarkDeatil, and saving yields BaseData<Any>.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel

import androidx.lifecycle.ViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.async
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkDeatil
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.entity.QuesMarkInfor
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.BaseData
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.EvalRepo
import io.reactivex.Single
import okhttp3.RequestBody

/**
 * The repository is supplied through the constructor, so whoever creates this ViewModel must
 * provide an EvalRepo.
 */
class EvalViewModel(private val repo: EvalRepo) : ViewModel() {
    fun getPaperForEval(
        paperId: String,
        setId: String,
        isOnlyRandomTypes: Boolean
    ): Single<BaseData<QuesMarkInfor>> =
        repo.getPaperForEval(paperId, setId, isOnlyRandomTypes).async()
            .doOnSuccess { }

    /**
     * Unlike getPaperForEval, this variant is keyed by student id and paper id, with no set id or
     * random-type flag.
     */
    fun getPaperForEval_1v1(
        stuId: String,
        paperId: String
    ): Single<BaseData<QuesMarkInfor>> =
        repo.getPaperForEval_1v1(stuId, paperId).async()
            .doOnSuccess { }

    /**
     * Forwards all seven arguments in the same order to the repository, so their positions must
     * match EvalRepo.getQuesForEval.
     */
    fun getQuesForEval(
        setId: String,
        paperId: String,
        quesID: String,
        startIndex: String,
        genreID: Int,
        typeNo: String,
        isRandomEval: Boolean
    ): Single<BaseData<QuesMarkDeatil>> =
        repo.getQuesForEval(
            setId,
            paperId,
            quesID,
            startIndex,
            genreID,
            typeNo,
            isRandomEval
        ).async()
            .doOnSuccess { }

    /**
     * Takes a student id instead of setId, genreID, typeNo and isRandomEval.
     */
    fun getQuesForEval_1v1(
        stuId: String,
        paperId: String,
        quesID: String,
        startIndex: String
    ): Single<BaseData<QuesMarkDeatil>> =
        repo.getQuesForEval_1v1(stuId, paperId, quesID, startIndex).async()
            .doOnSuccess { }

    /**
     * The caller builds the evaluation RequestBody, and this method sends it to the repository as
     * given.
     */
    fun savePaperEval(
        evalBody: RequestBody
    ): Single<BaseData<Any>> =
        repo.savePaperEval(evalBody).async()
            .doOnSuccess { }

}
