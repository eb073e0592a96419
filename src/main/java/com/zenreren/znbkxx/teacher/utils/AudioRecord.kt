package com.zenreren.znbkxx.teacher.utils

import android.content.Context
import android.media.MediaRecorder
import java.io.File

/**
 * Records the microphone to a new AAC file per take; path is the file of the last take.
 */
class AudioRecord(private val context: Context) {

    private var recorder: MediaRecorder? = null

    var path: String = ""
        private set

    fun startRecord() {
        stopRecord()
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "record")
        dir.mkdirs()
        path = File(dir, "${System.currentTimeMillis()}.aac").absolutePath
        val mediaRecorder = MediaRecorder()
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setOutputFile(path)
            mediaRecorder.prepare()
            mediaRecorder.start()
            recorder = mediaRecorder
        } catch (e: Exception) {
            mediaRecorder.release()
            path = ""
        }
    }

    /**
     * Ends the take; nothing happens when no take is running.
     */
    fun stopRecord() {
        val current = recorder ?: return
        recorder = null
        try {
            current.stop()
        } catch (e: RuntimeException) {
            // a take stopped right after its start has no data
        }
        current.release()
    }
}
