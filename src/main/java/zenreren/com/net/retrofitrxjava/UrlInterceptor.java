/*
 * Adds headers to each outgoing request from two static maps: a lasting set that setAllHeadMessage
 * replaces, and a one-shot set from setSingleHeadMessage. The flag isAddTempHead lets the one-shot
 * headers survive exactly one intercept call, and the next call made without a new set clears
 * them. All instances share this state, and the setters and intercept all lock the same
 * UrlInterceptor.class monitor.
 */
package zenreren.com.net.retrofitrxjava;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description：请求头部拦截器
 */
public class UrlInterceptor implements Interceptor {
    /**
     * 用于永久添加头部
     */
    private static Map<String,String> foreverMap=new HashMap<>();
    /**
     * 用于临时添加头部变量
     */
    private static Map<String,String>tempMap=new HashMap<>();
    /**
     * 是否设置了临时头部，如果设置了本次生效后变为false
     */
    private static boolean isAddTempHead=false;
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        synchronized (UrlInterceptor.class) {
        //如果没有新设置临时头部，此后默认是需要清空临时头部的
        if(!isAddTempHead){
            tempMap.clear();
        }
        //此后是否使用需要根据设置的时候决定
        isAddTempHead=false;
        // addHeader appends rather than replaces, so a name present in both maps is sent twice,
        // once with each value.
        for (Map.Entry<String, String> entry : foreverMap.entrySet()) {
            request=request.newBuilder().addHeader(entry.getKey(),entry.getValue()).build();
        }
        for (Map.Entry<String, String> entry : tempMap.entrySet()) {
            request=request.newBuilder().addHeader(entry.getKey(),entry.getValue()).build();
        }
        }
        return chain.proceed(request);

    }

    /**
     * 用于替换全部的Head常量
     * @param map 存储全部head key=value
     */
    public static synchronized void setAllHeadMessage(Map<String,String> map){
        foreverMap.clear();
        foreverMap.putAll(map);
    }

    /**
     * 设置单个Head，用于一些临时要使用的头部变量，这个设置完成后会在请求结束后删除
     * @param map 这个head用来设置你当前需要进行设置的单个头部
     */
    public static synchronized void setSingleHeadMessage(Map<String,String> map){
        isAddTempHead=true;
        tempMap.clear();
        tempMap.putAll(map);
    }
}
