/*
 * Performs a blocking HTTP GET on the outer path with 5-second timeouts and, only on status 200,
 * copies the body into outer.fileName under the app's external audio directory. A copy failure
 * deletes the file and rethrows; streams close in finally, and an opened connection is always
 * disconnected.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.os.Environment
import com.zenreren.znbkxx.teacher.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadAudioFileBlock(val outer:DownloadAudioCoroutine) {
    fun execute() {
        val connection= URL(outer.path).openConnection() as HttpURLConnection
        try {

        connection.readTimeout=5000
        connection.connectTimeout=5000
        connection.setRequestProperty("Charset","UTF-8")
        connection.requestMethod = "GET"
        // Any other status writes nothing and returns without an error.
        if(connection.responseCode == 200){
            val input= connection.inputStream
            //写入到文件中
            var output : FileOutputStream? = null
            var file : File? = null
            try {
            if(input!=null){
                val utils = FileUtils(Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.zenreren.znbkxx.teacher/files/audio/")
                file = utils.createFile(Environment.getExternalStorageDirectory().absolutePath + "/Android/data/com.zenreren.znbkxx.teacher/files/audio/",outer.fileName)
                output = FileOutputStream(file)
                val buffer=ByteArray(1024)
                var len =-1
                // apply stores the byte count into len before the -1 end-of-stream check.
                while ((input.read(buffer).apply { len =this }!=-1)){
                    // Only len bytes are written, so a 2500-byte body arrives as 1024, 1024 and
                    // 452.
                    output.write(buffer, 0, len)
                }
            }

            output?.flush()
            } catch (e: Exception) {
                // A broken copy leaves no partial file that would later count as downloaded.
                file?.delete()
                throw e
            } finally {
                // The nested try still closes input if closing output throws.
                try { output?.close() } finally { input?.close() }
            }
        }
        } finally {
            connection.disconnect()
        }
    }
}
