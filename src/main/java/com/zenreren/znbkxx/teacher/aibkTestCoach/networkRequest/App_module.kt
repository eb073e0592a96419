/*
 * Registers with Koin how the coaching screens get their network stack: each view model is built
 * with a repo, each repo with a Retrofit service, and each service comes from one shared Retrofit
 * instance. The HTTP client and its interceptors are built once, when the remote module is
 * declared, so every service shares them.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest

import android.util.Log
import com.zenreren.znbkxx.teacher.Ext
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.EvalService
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.MarkService
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.remote.StudyAnalysisService
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.EvalRepo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.MarkRepo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.repo.StudyAnalysisRepo
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.EvalViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.MarkViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StuStudyAnalysisViewModel
import com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest.viewModel.StudyAnalysisViewModel
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

val viewModelModule = module {
    // Each get() resolves the constructor argument from the repo factories below.
    viewModel { MarkViewModel(get()) }
    viewModel { EvalViewModel(get()) }
    viewModel { StudyAnalysisViewModel(get()) }
    viewModel { StuStudyAnalysisViewModel(get()) }
}

val repoModule = module {
    // factory creates a new repo on every injection, while the service it receives is a singleton.
    factory { EvalRepo(get()) }
    factory { MarkRepo(get()) }
    factory { StudyAnalysisRepo(get()) }
}

val remoteModule = module {
    // Added below as a network interceptor, so it logs after both application interceptors have
    // run; BODY level writes headers and full bodies.
    val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Log.e("==HTTP==", "拦截器骚操作message:$message")
        }
    })
    logging.level = HttpLoggingInterceptor.Level.BODY
    // Application interceptors run in the order added, so MoreBaseUrlInterceptor runs before
    // AiInterceptor.
    val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(MoreBaseUrlInterceptor())
        .addNetworkInterceptor(logging)
        .addInterceptor(AiInterceptor())
        .connectTimeout(120, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .build()

    single {
        Retrofit.Builder()
            .baseUrl(Ext.PLATFORM_URL)
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    single { get<Retrofit>().create(MarkService::class.java) }
    single { get<Retrofit>().create(EvalService::class.java) }
    single { get<Retrofit>().create(StudyAnalysisService::class.java) }
}

/**
 * All three modules are loaded together because view models need repos and repos need services.
 */
val appModule = listOf(viewModelModule, repoModule, remoteModule)
