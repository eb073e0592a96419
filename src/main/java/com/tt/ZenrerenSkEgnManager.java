/*
 * Wraps the SkEgnManager singleton to record speech, score it as a sentence evaluation and pass
 * the outcome to one OnZenrerenRecordListener. initSkegn registers init callbacks on
 * EngineSetting, then starts the cloud engine on a new thread. startRecord stores the listener and
 * arms isEnableScore and isShowScore. stopRecord either cancels outright or stops and arms a
 * 15-second timeout on mHandler. mOnRecordListener's onRecordEnd clears that timeout and parses
 * the JSON result once. If no result arrives in time, the handler reports an error, cancels and
 * re-initialises the engine.
 */
package com.tt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ralrato.entity.LgEvaluateObj;
import com.tt.listener.OnInitEngineListener;
import com.tt.listener.OnRecordListener;
import com.tt.setting.EngineSetting;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程打分功能处理类
 */

public class ZenrerenSkEgnManager {
    /**
     *上下文
     */
    private Context mContext;
    /**
     * What code of the timeout message: stopRecord(true) posts it, and startRecord,
     * stopRecord(false) and onRecordEnd remove it.
     */
    private final int MST_OUTTIME=100;
    /**
     * Set by startRecord and cleared by the first onRecordEnd, so any later result for the same
     * recording is ignored.
     */
    private boolean isEnableScore;
    public static ZenrerenSkEgnManager zenrerenSkEgnManager;
    /**
     * When stopRecord(false) sets this to false, onRecordEnd drops the result without calling the
     * listener.
     */
    private boolean isShowScore;
    /**
     * The first context passed is kept; later calls return the same instance whatever context they
     * pass.
     */
    public static ZenrerenSkEgnManager getInstance(Context context){
        if (zenrerenSkEgnManager==null){
            zenrerenSkEgnManager=new ZenrerenSkEgnManager(context);
        }
        return zenrerenSkEgnManager;
    }
    OnRecordListener mOnRecordListener=new OnRecordListener() {
        @Override
        public void onRecordStart() {
            if (onZenrerenRecordListener!=null){
                onZenrerenRecordListener.onRecordStart();
            }
        }

        @Override
        public void onRecording(int voiceValue, int time) {
            if (onZenrerenRecordListener!=null){
                onZenrerenRecordListener.onRecording(voiceValue,time);
            }
        }

        @Override
        public void onRecordEnd(String str) {
            // Removed first so that a result arriving before the 15 s limit does not also produce
            // an "out time!" error.
            mHandler.removeMessages(MST_OUTTIME);
            if (isEnableScore){
                isEnableScore=false;
                try {
                    if (isShowScore){
                        // Expects a "result" object holding an int "overall":
                        // {"result":{"overall":85}} gives 85. A missing key throws JSONException
                        // and is reported through onRecordError.
                        int overall = new JSONObject(str).getJSONObject("result").getInt("overall");
                        String path=SkEgnManager.getInstance(mContext).getPath();
                        LgEvaluateObj lgEvaluateObj=new Gson().fromJson(str, LgEvaluateObj.class);
                        // TextUtils.isEmpty treats both null and "" as empty, so either case sends
                        // "path is empty!" instead of a score.
                        if (onZenrerenRecordListener!=null&&!TextUtils.isEmpty(path)){
                            onZenrerenRecordListener.onRecordEnd(overall,path,lgEvaluateObj);
                        }else if (onZenrerenRecordListener!=null){
                            onZenrerenRecordListener.onRecordError("path is empty!");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (onZenrerenRecordListener!=null&&isShowScore){
                        onZenrerenRecordListener.onRecordError(e.toString());
                    }
                }
            }

        }
    };
    private OnZenrerenRecordListener onZenrerenRecordListener;
    /**
     * Handler(Callback) binds to the Looper of the constructing thread, so getInstance must first
     * run on a thread that has one. The timeout also fires on that thread.
     */
    private Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what==MST_OUTTIME){
                if (onZenrerenRecordListener!=null){
                    onZenrerenRecordListener.onRecordError("out time!");
                }
                if (mContext!=null){
                    SkEgnManager.getInstance(mContext).cancelRecord();//取消
                    // Re-initialises with a null listener, so init callbacks from this reset reach
                    // no one.
                    initSkegn(mContext,null);
                }
            }
            return false;
        }
    });

    private ZenrerenSkEgnManager(Context context){
        this.mContext=context;
    }

    /**
     * 初始化打分引擎
     * @param mContext
     * @param listener
     */
    public void initSkegn(Context mContext, final OnSkEgnInitListener listener){
        EngineSetting setting= EngineSetting.getInstance(mContext);
        //初始化引擎监听
        setting.setOnInitEngineListener(new OnInitEngineListener() {
            @Override
            public void onStartInitEngine() {
                if (listener!=null){
                    listener.onStartInitEngine();
                }
            }

            @Override
            public void onInitEngineSuccess() {
                Log.e("aaaaaaa","打分引擎初始化成功!");
                if (listener!=null){
                    listener.onInitEngineSuccess();
                }
            }

            @Override
            public void onInitEngineFailed() {
                if (listener!=null){
                    listener.onInitEngineFailed();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                // mContext here is the method parameter, which shadows the field. The listener is
                // registered above before this thread starts, so it is in place when
                // initialisation runs.
                SkEgnManager.getInstance(mContext).initCloudEngine("YOUR_APP_KEY","YOUR_SECRET_KEY","userId",setting);
            }
        }).start();
    }
    /**
     * 打分引擎接口（sent.eval）
     * @param text 评测文本
     * @param fileName 未使用
     */
    public void startRecord(final String text,final String fileName,OnZenrerenRecordListener onZenrerenRecordListener){
        // Replaces any earlier listener, so a result still pending from a previous recording goes
        // to this one.
        this.onZenrerenRecordListener=onZenrerenRecordListener;
        isEnableScore=true;
        // Both flags are reset, so a recording started after stopRecord(false) is scored and
        // reported again.
        isShowScore=true;
        mHandler.removeMessages(MST_OUTTIME);//移除之前的15后自动取消录音定时器
        SkEgnManager.getInstance(mContext).startRecord("sent.eval",text,0,mOnRecordListener);
    }
    /**
     * 打分引擎接口（sent.eval）
     * @param text 评测文本
     */
    public void startRecord(final String text,OnZenrerenRecordListener onZenrerenRecordListener){
        // Same steps as the three-argument overload; keep the two in step when changing either.
        this.onZenrerenRecordListener=onZenrerenRecordListener;
        isEnableScore=true;
        isShowScore=true;
        mHandler.removeMessages(MST_OUTTIME);//移除之前的15后自动取消录音定时器
        SkEgnManager.getInstance(mContext).startRecord("sent.eval",text,0,mOnRecordListener);
    }

    /**
     * 停止录音
     * @param isShowScore false 取消接收并取消打分
     *                    true 不取消接收打分结果
     */
    public void stopRecord(boolean isShowScore){
        this.isShowScore=isShowScore;
        if (!isShowScore){
            // Stop, then cancel; no timeout is armed because no result is expected.
            SkEgnManager.getInstance(mContext).stopRecord();
            SkEgnManager.getInstance(mContext).cancelRecord();
            mHandler.removeMessages(MST_OUTTIME);//移除之前的15后自动取消录音定时器
        }else {
            SkEgnManager.getInstance(mContext).stopRecord();
            // 15*1000 = 15000 ms; if onRecordEnd has not arrived by then, the handler reports "out
            // time!" and resets the engine.
            mHandler.sendEmptyMessageDelayed(MST_OUTTIME,15*1000);//录音结束后15s后自动取消录音，防止回调接口未接收到结果
        }

    }
    public interface OnSkEgnInitListener{
        void onStartInitEngine();
        void onInitEngineSuccess();
        void onInitEngineFailed();
    }
    public interface OnZenrerenRecordListener {
        void onRecordStart();

        void onRecording(final int per, final int time_second);

        void onRecordEnd(int overall,String path, LgEvaluateObj evaluation);//录音结束。

        /**
         * Receives "path is empty!", "out time!" or the text of a JSONException.
         */
        void onRecordError(String err_msg);
    }

    public float getVolume(){
        return SkEgnManager.getInstance(mContext).getVolume();
    }
}
