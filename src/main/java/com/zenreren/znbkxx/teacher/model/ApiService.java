package com.zenreren.znbkxx.teacher.model;

import com.zenreren.znbkxx.teacher.base.BaseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface; the returned Call sends nothing until executed or enqueued. The answer is
 * the W_ZNBK_* envelope, as in BkApiService.saveStuQuesTeacherScore.
 */
public interface ApiService {
    /**
     * 评阅单个学生
     */
    @POST("W_ZNBK_SaveStuReview")
    Call<BaseResponse> saveStuQuesTeacherScore(@Body RequestBody body);
}
