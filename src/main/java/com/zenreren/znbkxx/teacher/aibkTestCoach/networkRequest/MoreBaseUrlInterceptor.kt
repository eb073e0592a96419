/*
 * Redirects a request to another server based on its "urlName" header, and removes that header
 * before the request is sent. The values sc, base, comment, oneOnOne and rzzd each pick a base URL
 * from Ext. For most of them only the scheme, host and port are swapped, and the original path and
 * query are kept. For rzzd, a base URL that has its own path gets that path put in front of the
 * request path. Requests without the header pass through unchanged.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest

import com.zenreren.znbkxx.teacher.Ext

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class MoreBaseUrlInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val oldHttpUrl = oldRequest.url
        val builder = oldRequest.newBuilder()
        // Only the first value of the header is used.
        val headerValues = oldRequest.headers("urlName")
        // newHttpUrl is only assigned inside the five branches below, so any accepted header value
        // must be one of those names.
        lateinit var newHttpUrl: HttpUrl
        if (headerValues.isNotEmpty()) {
            //如果有这个header，先将配置的header删除
            builder.removeHeader("urlName")
            //匹配获得新的BaseUrl
            val headerValue = headerValues[0]
            //动态修改BaseUrl
            if ("sc" == headerValue) {
                // The !! throws if the configured URL string does not parse as an HttpUrl.
                val baseURL = Ext.WORDS_URL.toHttpUrlOrNull()!!
                newHttpUrl = setUrl(baseURL, oldHttpUrl)
            } else if ("base" == headerValue) {
                val baseURL = Ext.PLATFORM_URL.toHttpUrlOrNull()!!
                newHttpUrl = setUrl(baseURL, oldHttpUrl)
            } else if ("comment" == headerValue) {
                val baseURL = Ext.COMMENT_URL.toHttpUrlOrNull()!!
                newHttpUrl = setUrl(baseURL, oldHttpUrl)
            } else if ("oneOnOne" == headerValue) {
                val baseURL = Ext.ONEONONE_URL.toHttpUrlOrNull()!!
                newHttpUrl = setUrl(baseURL, oldHttpUrl)
            } else if ("rzzd" == headerValue) {
                val baseURL = Ext.RZZD_URL.toHttpUrlOrNull()!!
                // 基础地址带路径时，把基础路径和原路径拼接起来
                if (baseURL.pathSegments[0] != "") {
                    // The two builders differ only in whether the old encoded query is copied.
                    if (oldHttpUrl.encodedQuery.isNullOrEmpty()) {
                        newHttpUrl = HttpUrl.Builder()
                            .scheme(baseURL.scheme)
                            .host(baseURL.host)
                            .port(baseURL.port)
                            .addPathSegments(baseURL.encodedPath.substring(1))
                            .addPathSegments(oldHttpUrl.encodedPath.substring(1))
                            .build()
                    } else {
                        newHttpUrl = HttpUrl.Builder()
                            .scheme(baseURL.scheme)
                            .host(baseURL.host)
                            .port(baseURL.port)
                            .addPathSegments(baseURL.encodedPath.substring(1))
                            .addPathSegments(oldHttpUrl.encodedPath.substring(1))
                            .encodedQuery(oldHttpUrl.encodedQuery)
                            .build()
                    }
                } else {
                    newHttpUrl = setUrl(baseURL, oldHttpUrl)
                }
            }
            val newRequest = builder
                .url(newHttpUrl)
                .build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(oldRequest)
    }

    private fun setUrl(baseURL: HttpUrl, oldUrl: HttpUrl): HttpUrl {
        return oldUrl.newBuilder()
            .scheme(baseURL.scheme)
            .host(baseURL.host)
            .port(baseURL.port)
            .build()
    }
}
