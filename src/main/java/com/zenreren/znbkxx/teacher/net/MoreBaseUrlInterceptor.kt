/*
 * Lets a request pick its server through an "urlname" header. When the header is present, it is
 * removed, and the URL takes its scheme, host and port from baseUrl while keeping its path and
 * query. Requests without the header go on unchanged.
 */
package com.zenreren.znbkxx.teacher.net

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class MoreBaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        //获取原始的originalRequest
        val originalRequest: Request = chain.request()
        //获取老的url
        val oldUrl = originalRequest.url
        //获取originalRequest的创建者builder
        val builder = originalRequest.newBuilder()
        //获取头信息urlname的集合
        val urlnameList = originalRequest.headers("urlname")
        // Only the first urlname value is looked at, but removeHeader drops every value of that
        // header, so none of them reach the server.
        if (urlnameList.isNotEmpty()) {
            //删除原有配置中的值,就是namesAndValues集合里的值
            builder.removeHeader("urlname")
            //获取头信息中配置的value,如：platform或者base
            val urlname = urlnameList[0]
            var baseUrl:HttpUrl? = null
            if("platform" == urlname){
            } else if ("base" == urlname) {
            }
            //重建新的HttpUrl，需要重新设置的url部分
            val newHttpUrl: HttpUrl = oldUrl.newBuilder()
                .scheme(baseUrl!!.scheme)//http协议如：http或者https
                .host(baseUrl.host) //主机地址
                .port(baseUrl.port) //端口
                .build()
            //获取处理后的新newRequest
            val newRequest: Request = builder.url(newHttpUrl).build()
            return chain.proceed(newRequest)
        } else {
            return chain.proceed(originalRequest)
        }
    }
}
