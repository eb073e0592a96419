package com.zenreren.znbkxx.teacher.model;

import com.zenreren.znbkxx.teacher.model.repository.SavePyScoreEntity;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface; the returned Call sends nothing until executed or enqueued.
 */
public interface ApiService {
    /**
     * 评阅单个学生
     */
    @POST("W_ZNBK_SaveStuReview")
    Call<SavePyScoreEntity> saveStuQuesTeacherScore(@Body RequestBody body);
}
