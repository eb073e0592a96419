package zenreren.com.net.retrofitrxjava.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import zenreren.com.net.retrofitrxjava.UrlInterceptor;
import zenreren.com.net.retrofitrxjava.interceptor.RequestEncryptInterceptor;

/**
 * 功能描述: the one OkHttpClient of the json and xml Retrofits, with the header and the
 * encryption interceptors.
 */
public class Okhttp {
    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addInterceptor(new UrlInterceptor())
            .addInterceptor(new RequestEncryptInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
}
