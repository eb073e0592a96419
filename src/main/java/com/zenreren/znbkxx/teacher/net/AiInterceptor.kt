/*
 * Replaces each response body with text decoded from Base64 and then zlib-decompressed. If any
 * step of that decoding fails, the unchanged response is returned instead. The body is read from a
 * cloned buffer, so the original response still holds its bytes for that fallback.
 */
package com.zenreren.znbkxx.teacher.net

import android.util.Base64

import com.zenreren.znbkxx.teacher.utils.ZLibUtils

import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.UnsupportedCharsetException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 将Base64编码并经zlib压缩的返回数据解压为文本的拦截器
 */
class AiInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val resp = chain.proceed(chain.request())
        val body = resp.body
        //得到返回数据字符串
        var respStr: String = ""
        if (body != null) {
            val source = body.source()
            // Asking for Long.MAX_VALUE bytes loads the whole body into the buffer, so the clone
            // below holds every byte rather than only the first chunk.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer
            var charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (contentType != null) {
                try {
                    // UTF-8 stays in use when the content type names no charset or names one this
                    // runtime does not support.
                    charset = contentType.charset(Charset.forName("UTF-8"))
                } catch (e: UnsupportedCharsetException) {
                    e.printStackTrace()
                }
            }
            // Reading from a clone leaves the source buffer unconsumed, so the response returned
            // in the fallback still carries its full body.
            respStr = buffer.clone().readString(charset!!)
        }
        try {
            // Invalid Base64, bad zlib data or a null decompress result all throw here, and the
            // catch below then returns the original response.
            val decoded: ByteArray? = ZLibUtils.decompress(Base64.decode(respStr, Base64.DEFAULT))
            val text = String(decoded!!, Charsets.UTF_8)
            // The new body is labelled text/plain whatever content type the server sent; the other
            // response headers are kept by newBuilder.
            val responsebody = ResponseBody.create("text/plain".toMediaType(), text)
            return resp.newBuilder().body(responsebody).build()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resp
    }
}
