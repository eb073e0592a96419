package com.zenreren.znbkxx.teacher.utils

import java.io.File

/**
 * Files in a download directory, which is created when missing.
 */
class FileUtils(dirPath: String) {

    init {
        File(dirPath).mkdirs()
    }

    /**
     * Creates (or reuses) the file name in dir.
     */
    fun createFile(dir: String, fileName: String): File {
        val folder = File(dir)
        folder.mkdirs()
        val file = File(folder, fileName)
        if (!file.exists()) file.createNewFile()
        return file
    }
}
