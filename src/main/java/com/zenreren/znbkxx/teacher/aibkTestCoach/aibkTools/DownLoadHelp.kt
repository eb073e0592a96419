/*
 * Downloads a file over HTTP into a folder under the external storage root, then shares the saved
 * file through ExportUtil.shareFile. It checks the storage first and creates the folder if needed.
 * The target file takes its name from the last path segment of the URL, and the response body is
 * streamed to it in 1024-byte chunks. The progress dialog is dismissed on both the non-OK path and
 * the success path. The result is true only when the whole body was written.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aibkTools

import android.app.Dialog
import android.content.Context
import android.os.Environment
import android.util.Log

import com.zenreren.znbkxx.teacher.utils.ExportUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

object DownLoadHelp {
    //下载文件方法，下载的文件放置到外部存储的 localPath 目录下，下载成功后分享
    fun downLoadShareZip(context: Context, dialog: Dialog, downLoadPath: String, localPath: String): Boolean {
        val sdcardExist = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()// 判断sd卡是否存在
        if (!sdcardExist) {
            Log.i("下载Audio压缩文件", " 未安装 SD 卡")
            return false
        }
        val storageDir = Environment.getExternalStorageDirectory()
        val filePath = storageDir.absolutePath + File.separator + localPath
        val fileDir = File(filePath)
        Log.i("下载Audio压缩文件", "文件保存的真正目录： $fileDir")
        val shareZipFilePath = fileDir.toString() + "/" + downLoadPath.substring(downLoadPath.lastIndexOf("/"))

        var conn: HttpURLConnection? = null
        var inputStream: InputStream? = null
        var os: FileOutputStream? = null
        if (!fileDir.exists()) {// 判断文件夹是否存在
            Log.i("下载Audio压缩文件", "创建 存储文件夹")
            fileDir.mkdirs()// 创建文件夹
        }
        val fileName = downLoadPath.substring(downLoadPath.lastIndexOf("/") + 1)
        val file = File(fileDir, fileName)
        Log.i("下载Audio压缩文件", "file: $file")
        if (!file.exists()) {// 判断文件是否存在
            try {
                Log.i("下载Audio压缩文件", "创建文件")
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        try {
            val url = URL(downLoadPath)
            conn = url.openConnection() as HttpURLConnection
            conn!!.connect()
            val responseCode = conn!!.getResponseCode()
            // Any status other than 200 ends here, and the empty file created above stays on disk.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                MyToast.showToast("网络异常，导出试卷失败")
                dialog.dismiss()
                return false
            }

            val fileLength = conn!!.contentLength
            Log.i("下载Audio压缩文件", "文件大小： $fileLength")
            inputStream = conn!!.inputStream

            os = FileOutputStream(file)
            val buffer = ByteArray(1024)
            while (true) {
                val readLenght = inputStream!!.read(buffer)
                if (readLenght == -1) {
                    break
                }
                os.write(buffer, 0, readLenght)

                Log.i("下载Audio压缩文件", "文件下载进度=======" + 1024)
            }

            Log.i("下载Audio压缩文件", "文件下载 成功")
            // Sharing depends on the dialog still being open. If it was closed during the
            // download, the method still returns true but nothing is shared.
            if (dialog.isShowing) {
                dialog.dismiss()
                ExportUtil.shareFile(context, shareZipFilePath)
            }
            return true
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        } finally {
            // This runs on every exit, including the early false return, so the stream, file and
            // connection are released.
            try {
                inputStream?.close()
                os?.close()
                conn?.disconnect()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
