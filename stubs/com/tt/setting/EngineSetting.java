// Stand-in for the cloud speech-evaluation SDK (com.tt): EngineSetting, the engine's settings; here
// only the init listener, which SkEgnManager.initCloudEngine tells.
package com.tt.setting;

import android.content.Context;

import com.tt.listener.OnInitEngineListener;

public class EngineSetting {
    private static EngineSetting instance;
    private OnInitEngineListener onInitEngineListener;

    public static synchronized EngineSetting getInstance(Context context) {
        if (instance == null) instance = new EngineSetting();
        return instance;
    }

    public void setOnInitEngineListener(OnInitEngineListener listener) {
        onInitEngineListener = listener;
    }

    public OnInitEngineListener getOnInitEngineListener() {
        return onInitEngineListener;
    }
}
