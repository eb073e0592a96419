/*
 * Reads the whole response body, decodes it with the charset from its Content-Type (falling back
 * to UTF-8), and returns a copy of the response whose body is that string typed as text/plain. A
 * response with no body gets an empty text/plain body. If rebuilding throws, the original response
 * is returned instead.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.networkRequest

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource

class AiInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        //若该响应包含body
        val responseBody = originalResponse.body
        //获取body字符串
        var resp = ""
        responseBody?.let {
            val source: BufferedSource = it.source()
            // Asking for Long.MAX_VALUE bytes pulls the entire body into the source buffer.
            // Reading a clone afterwards leaves that buffer's bytes in place.
            source.request(Long.Companion.MAX_VALUE) // Buffer the entire body.

            val buffer: Buffer = source.buffer

            var charset = Charset.forName("UTF-8")

            val contentType = it.contentType()

            // An unsupported charset name is caught, and the UTF-8 default stays.
            contentType?.let {
                try {
                    charset = it.charset(Charset.forName("UTF-8"))
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
            }
            resp = buffer.clone().readString(charset)
        }


        try {
            // The new body always declares text/plain, whatever the original media type was.
            return originalResponse.newBuilder().body(ResponseBody.create("text/plain".toMediaType(), resp)).build()
        }catch (e : Exception){
            e.printStackTrace()
        }

        return originalResponse
    }
}
