// Stand-in for the cloud speech-evaluation SDK the app reaches as com.tt: the engine's init callbacks.
package com.tt.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed();
}
