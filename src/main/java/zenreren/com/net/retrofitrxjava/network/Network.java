/*
 * Holds the backend base URL and a pair of server and local clock readings, and hands out Retrofit
 * service proxies for JSON or XML responses, either at baseUrl or at a given URL. Each call builds
 * a new Retrofit from a fresh builder, so a change to baseUrl applies from the next call onward.
 */
package zenreren.com.net.retrofitrxjava.network;

import zenreren.com.net.retrofitrxjava.retrofit.JsonRetrofit;
import zenreren.com.net.retrofitrxjava.retrofit.XmlRetrofit;

import retrofit2.Retrofit;

/**
 * 功能描述:网络标准
 */
public class Network {

    /**
     * Read from the zenreren.backend.url system property when the class loads; Retrofit requires a
     * base URL that ends in '/'.
     */
    public static String baseUrl=System.getProperty("zenreren.backend.url", "http://172.16.42.251:7001/");// 系统属性 zenreren.backend.url 可替换
    public static String flag="defalt";//切换项目标志
    /**
     * Used with localTime by RequestEncryptInterceptor to estimate server time as serverTime +
     * (now − localTime), so both values should be recorded at the same moment.
     */
    public static long serverTime;// 服务器时间
    public static long localTime;// 本地时间

    private static Retrofit getInnerRetrofitJson() {
        return JsonRetrofit.getBuilder().baseUrl(baseUrl).build();
    }

    private static Retrofit getInnerRetrofitXml() {
        return XmlRetrofit.getBuilder().baseUrl(baseUrl).build();
    }

    private static Retrofit getInnerRetrofitJson(String newUrl) {
        return JsonRetrofit.getBuilder().baseUrl(newUrl).build();
    }

    private static Retrofit getInnerRetrofitXml(String newUrl) {
        return XmlRetrofit.getBuilder().baseUrl(newUrl).build();
    }

    /**
     * 进行默认URL的json请求
     * @param serviceClass 相应的服务类
     */
    public static <T> T getJsonData(Class<T> serviceClass) {
        return getInnerRetrofitJson().create(serviceClass);
    }

    /**
     * 进行默认URL的XML请求
     * @param serviceClass 相应的服务类
     */
    public static <T> T getXmlData(Class<T> serviceClass) {
        return getInnerRetrofitXml().create(serviceClass);
    }

    /**
     * 进行指定的URL的json请求
     * @param serviceClass 相应的服务类
     */
    public static <T> T getJsonData(Class<T> serviceClass, String url) {
        return getInnerRetrofitJson(url).create(serviceClass);
    }

    /**
     * 进行指定URL的XML请求
     * @param serviceClass 相应的服务类
     */
    public static <T> T getXmlData(Class<T> serviceClass, String url) {
        return getInnerRetrofitXml(url).create(serviceClass);
    }
}
