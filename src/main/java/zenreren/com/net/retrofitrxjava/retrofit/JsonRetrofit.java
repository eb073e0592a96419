/*
 * Returns a new Retrofit builder on the shared OkHttp client, with Gson conversion and an RxJava 2
 * call adapter so service methods can return RxJava types; callers still set baseUrl before
 * calling build.
 */
package zenreren.com.net.retrofitrxjava.retrofit;

import zenreren.com.net.retrofitrxjava.okhttp.Okhttp;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能描述: 返回值为json格式的Retrofit
 */
public class JsonRetrofit {
    public static Retrofit.Builder getBuilder(){
        return new Retrofit.Builder()
                .client(Okhttp.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
