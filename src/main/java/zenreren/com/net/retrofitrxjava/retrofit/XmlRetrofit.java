package zenreren.com.net.retrofitrxjava.retrofit;

import zenreren.com.net.retrofitrxjava.okhttp.Okhttp;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 功能描述: 返回值为xml格式的Retrofit: the answer comes back as its XML text, for the caller to parse.
 */
public class XmlRetrofit {
    public static Retrofit.Builder getBuilder(){
        return new Retrofit.Builder()
                .client(Okhttp.okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }
}
