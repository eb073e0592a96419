package com.zenreren.klgcourseware.api;

import com.zenreren.klgcourseware.entity.passTrain.PassTrainResponce;
import com.zenreren.klgcourseware.entity.passTrain.WordBookRequestBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Pass-train (word book) server: whether a knowledge point is already in the learner's word book.
 */
public interface PassTrainApi {

    @POST("api/WordBook/IsInWordBook")
    Observable<PassTrainResponce> isInWorkBook(@Body WordBookRequestBean requestBean);
}
