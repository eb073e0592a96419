/*
 * Rewrites requests whose URL contains "Decrypt". It pulls their parameters from the query string
 * or the body, adds platform and timestamp headers, and resends the parameters as a JSON body or
 * as a rebuilt query. Other requests pass through unchanged apart from a URL log.
 */
package zenreren.com.net.retrofitrxjava.interceptor;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.Charset;

import zenreren.com.net.retrofitrxjava.network.Network;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 功能描述: 加密拦截器
 */
public class RequestEncryptInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        String url = chain.request().url().toString();
        android.util.Log.e("url",url);
        Request request = chain.request();
        //只处理地址中含有"Decrypt"的接口
        if (!url.contains("Decrypt")) {
            return chain.proceed(request);
        }
        String params = "";
        String method = request.method();
        if (TextUtils.equals("GET", method)) {
            int i = url.indexOf("?");
            // i > 0 keeps everything after the first '?', so a URL ending in a?x=1 gives params
            // x=1; with no '?', params stays empty.
            if (i > 0) {
                params = url.substring(i + 1);
            }
        } else {
            RequestBody requestBody = request.body();
            if (requestBody != null) {
                Buffer requestBuffer = new Buffer();
                requestBody.writeTo(requestBuffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    // The content type's charset is used when it names one; otherwise the body is
                    // decoded as UTF-8.
                    charset = contentType.charset(charset);
                }
                params = requestBuffer.readString(charset);
            }
        }
        try {
            Log.e("aaa","加密后的paramsStr:" + params);
        } catch (Exception e) {
            Log.e("network error", e.toString());
        }

        // Estimates the server clock by adding the local time elapsed since the stored pair of
        // readings: serverTime 1000, localTime 400 and a current time of 500 give "1100".
        String timestamp = Network.serverTime + System.currentTimeMillis() - Network.localTime + "";
        Log.e("salt",timestamp);
        Log.e("appKey", "123");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.header("platform", "123").header("timestamp", timestamp);
        // A request with a non-null body has that body replaced by the params as JSON and is sent
        // with POST; otherwise the URL is rebuilt from the part before '?', plus "?", plus params.
        if (request.body() != null) {
            request = requestBuilder.post(body).build();
        } else {
            int i = url.indexOf("?");
            if (i > 0) {
                url = url.substring(0, i);
            }
            requestBuilder.url(url + "?" + params);
            request = requestBuilder.build();
        }
        return chain.proceed(request);
    }
}
