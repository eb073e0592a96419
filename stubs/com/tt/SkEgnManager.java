// Stand-in for the cloud speech-evaluation SDK (com.tt): SkEgnManager. There is no evaluation
// service here: init reports success, startRecord reports the start, and stopRecord ends the
// recording with an empty result ({"result":{"overall":0,"words":[]}}) and an empty audio file at
// getPath(), delivered on the main thread as the engine would later; cancelRecord drops it.
package com.tt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tt.listener.OnInitEngineListener;
import com.tt.listener.OnRecordListener;
import com.tt.setting.EngineSetting;

import java.io.File;
import java.io.IOException;

public class SkEgnManager {
    static final String EMPTY_RESULT = "{\"result\":{\"overall\":0,\"words\":[]}}";
    private static SkEgnManager instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnRecordListener listener;
    private String path = "";

    private SkEgnManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) instance = new SkEgnManager(context);
        return instance;
    }

    public void initCloudEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        OnInitEngineListener l = setting.getOnInitEngineListener();
        if (l != null) {
            l.onStartInitEngine();
            l.onInitEngineSuccess();
        }
    }

    public void startRecord(String coreType, String refText, int mode, OnRecordListener listener) {
        this.listener = listener;
        File file = new File(context.getCacheDir(), "skegn/" + System.currentTimeMillis() + ".wav");
        try {
            file.getParentFile().mkdirs();
            path = file.createNewFile() || file.exists() ? file.getAbsolutePath() : "";
        } catch (IOException e) {
            path = "";
        }
        listener.onRecordStart();
    }

    public void stopRecord() {
        final OnRecordListener l = listener;
        if (l != null) main.post(() -> {
            if (listener == l) {
                listener = null;
                l.onRecordEnd(EMPTY_RESULT);
            }
        });
    }

    public void cancelRecord() {
        listener = null;
    }

    public String getPath() {
        return path;
    }

    public float getVolume() {
        return 0f;
    }
}
