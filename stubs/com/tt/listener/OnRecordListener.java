// Stand-in for the cloud speech-evaluation SDK (com.tt): the recording callbacks; onRecordEnd gets the
// evaluation result as JSON text.
package com.tt.listener;

public interface OnRecordListener {
    void onRecordStart();

    void onRecording(int voiceValue, int time);

    void onRecordEnd(String result);
}
