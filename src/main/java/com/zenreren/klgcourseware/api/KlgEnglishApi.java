/*
 * Retrofit interface of the courseware server: each GET returns an RxJava Observable of the parsed
 * reply. The card and practice lookups send the knowledge-point code as the KlgCode query
 * parameter.
 */
package com.zenreren.klgcourseware.api;

import com.zenreren.klgcourseware.entity.ESPCardSource;
import com.zenreren.klgcourseware.entity.EnglishCardSource;
import com.zenreren.klgcourseware.entity.EnglishCardUsageTrain;
import com.zenreren.klgcourseware.entity.KlgApiResponse;
import com.zenreren.klgcourseware.entity.ObsConfigMsgBean;
import com.zenreren.klgcourseware.entity.ResourcePlatFormConfigure;
import com.zenreren.klgcourseware.entity.WordCodeResponce;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Courseware server (KlgDbConstant.klg_baseUrl; the word-code lookup on klgPublicUrl).
 */
public interface KlgEnglishApi {

    /**
     * Maps a word, sent as the Word query parameter, to the list of knowledge-point codes in
     * WordCodeResponce.
     */
    @GET("api/Klg/GetWordCode")
    Observable<WordCodeResponce> getWordCode(@Query("Word") String word);

    /** "v5.4" for servers whose media sit on the resource platform; others use OBS. */
    @GET("api/Klg/GetVersion")
    Observable<String> getKlgVersion();

    /**
     * Wrapped in KlgApiResponse, so a caller checks State before reading Data.
     */
    @GET("api/Klg/GetPlatFormConfigure")
    Observable<KlgApiResponse<ResourcePlatFormConfigure>> getPlatFormConfigure();

    @GET("api/Klg/GetObsConfig")
    Observable<ObsConfigMsgBean> getObsConfig();

    @GET("api/Klg/GetEnglishCard")
    Observable<KlgApiResponse<EnglishCardSource>> getEnglishCardByCode(@Query("KlgCode") String klgCode);

    /**
     * Same reply type as getEnglishCardByCode, from the old-card endpoint.
     */
    @GET("api/Klg/GetEnglishOldCard")
    Observable<KlgApiResponse<EnglishCardSource>> getEnglishOldCardByCode(@Query("KlgCode") String klgCode);

    @GET("api/Klg/GetESPMaterialCard")
    Observable<KlgApiResponse<ESPCardSource>> getESPMaterialCardByCode(@Query("KlgCode") String klgCode);

    /**
     * The practice sentences come back in three lists: word, expression and sentence pattern.
     */
    @GET("api/Klg/GetEnglishPractice")
    Observable<KlgApiResponse<EnglishCardUsageTrain>> getEnglishPractice(@Query("KlgCode") String klgCode);
}
