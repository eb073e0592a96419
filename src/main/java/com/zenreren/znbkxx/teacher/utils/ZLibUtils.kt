/*
 * Inflates a whole byte array in one call, reading the Inflater's output 1 KB at a time.
 */
package com.zenreren.znbkxx.teacher.utils

import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Inflater

object ZLibUtils {

    /**
     * Inflates zlib-compressed data; null if it is not valid zlib data.
     */
    @JvmStatic
    fun decompress(data: ByteArray): ByteArray? {
        val inflater = Inflater()
        inflater.setInput(data)
        // The input size is only a starting capacity; the stream grows as needed.
        val out = ByteArrayOutputStream(data.size)
        val buffer = ByteArray(1024)
        return try {
            while (!inflater.finished()) {
                val count = inflater.inflate(buffer)
                // A zero count while the inflater wants more input or a dictionary means it cannot
                // continue. The loop then ends with what was inflated so far instead of spinning
                // forever.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                out.write(buffer, 0, count)
            }
            out.toByteArray()
        } catch (e: DataFormatException) {
            null
        } finally {
            // Frees the inflater's native memory whether inflation succeeded or threw.
            inflater.end()
        }
    }
}
