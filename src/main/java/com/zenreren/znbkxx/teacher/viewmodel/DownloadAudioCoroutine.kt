/*
 * Downloads an audio file on the IO dispatcher, then publishes its local path under the app's
 * external audio directory to the view model's audioPath.
 */
package com.zenreren.znbkxx.teacher.viewmodel

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadAudioCoroutine(val viewModel:HardSolutionViewModel,val path:String,val fileName:String) {

    suspend fun execute() {
        withContext(Dispatchers.IO) {
            DownloadAudioFileBlock(this@DownloadAudioCoroutine).execute()
        }
        // Never reached if the download throws.
        viewModel.audioPath.value = Environment.getExternalStorageDirectory().absolutePath +
                "/Android/data/com.zenreren.znbkxx.teacher/files/audio/"+fileName
    }
}
