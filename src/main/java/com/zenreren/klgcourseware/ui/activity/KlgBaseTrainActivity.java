/*
 * Runs the shared machinery for training screens: a 3.5-second countdown with a timer sound, a
 * study-time counter in seconds, a drip sound whose completion starts the actual training, speech
 * evaluation through the recording engine, and the pause, error and first-time hint dialogs.
 * Subclasses do the real work by overriding the many empty hook methods, and they drive this class
 * through public entry points such as startTrainCountTime, startSpeechEvaluationEngine and
 * enterUsageTrainResultActivity. The usual path is as follows. startTrainCountTime starts the
 * countdown, which ticks every 20 ms on a Timer thread and posts its work to the UI thread. At
 * 3500 ms it starts the study timer and the drip sound, and when the drip finishes it calls
 * startTrainAfterCountTime. Lifecycle callbacks pause both timers and the evaluation on pause,
 * show the pause dialog on resume unless flags suppress it, and release timers and audio on
 * destroy.
 */
package com.zenreren.klgcourseware.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.tu.loadingdialog.LoadingDialog;
import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.base.BaseKlgActivity;
import com.zenreren.klgcourseware.entity.ExpressPracticeModel;
import com.zenreren.klgcourseware.entity.MoreSlideMenuModel;
import com.zenreren.klgcourseware.entity.WordArticulation;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.manager.KlgLocalMediaManager;
import com.zenreren.klgcourseware.ui.fragment.pronounceTrain.PronounceBaseFragment;
import com.zenreren.klgcourseware.utils.EyeHealthUtil;
import com.ralrato.entity.LgEvaluateObj;
import com.tt.ZenrerenSkEgnManager;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Abstract so each training screen extends it; the empty protected methods do nothing unless a
 * subclass overrides them.
 */
public abstract class KlgBaseTrainActivity extends BaseKlgActivity {
    private static final String TAG = "KlgBaseTrainActivity";
    public static final int REQUEST_TO_MORE = 112;

    /*****************************本节课训练的难易程度**********************************/
    /**
     * 初级
     */
    public static final int TRAIN_LEVEL_JUNIOR = 0;
    /**
     * 中级
     */
    public static final int TRAIN_LEVEL_MIDDLE = 1;
    /**
     * 高级
     */
    public static final int TRAIN_LEVEL_HIGH = 2;
    /**
     * 难易程度
     */
    public static final int TRAIN_LEVEL = 0;
    /**
     * 单项进行训练的时的 ：由哪个模块进行训练
     */
    public static final String KEY_TRAINTAG = "trainTag";
    /**
     * Until true, onResume returns early, so no pause dialog appears while the screen is still
     * loading.
     */
    protected boolean isLoadSuccess;
    /**
     * When false, onResume skips the pause dialog. It is cleared by showEvaluationErrorDialog and
     * by changeEnableShowPauseTrainDialogState(false). It is set again by onActivityResult and by
     * each isCurrentTrainModel call that gets past the empty-tag check.
     */
    protected boolean enableShowPauseDialog = true;
    /**
     * Set by startDripMusic and cleared by pauseDripMusic; the drip completion listener calls
     * startTrainAfterCountTime only while it is true, so a pause drops the pending start.
     */
    protected boolean enableDripContinue;
    /**
     * Read on the UI thread by each countdown tick and by the sound-load listener; while true,
     * queued ticks do nothing and the load listener will not start a countdown.
     */
    protected boolean isCountTimePause;
    /**
     * Set true when a countdown starts and false whenever isCurrentTrainModel shows a first-time
     * hint dialog.
     */
    protected boolean haiTrainRecord;
    /**
     * Matched against the trainModel argument in isCurrentTrainModel; defaults to the spell
     * module.
     */
    protected String currentTrainTag = "spell";
    /**
     * Seconds counted by the study timer on its own thread; restarting the timer does not reset
     * it, and enterUsageTrainResultActivity passes it to the result screen.
     */
    protected int studyTime;
    /**
     * Elapsed countdown milliseconds in steps of 20; reaching 3500 ends the countdown.
     */
    protected int countTimeMills;
    /**
     * Set by startTrainCountTime so the sound-load listener knows a countdown was requested before
     * the sound was ready.
     */
    protected boolean isStartTrain;
    /**
     * Set once the timer sound finishes loading; showCountTimeDialog does nothing until then.
     */
    protected boolean isSoundPoolLoad;
    /**
     * Reset to 3 by showCountTimeDialog and decremented by each tick on the timer thread.
     */
    protected int countTime = 3;
    /**
     * One-shot flag set by onActivityResult and consumed by the following onResume, so returning
     * from another screen does not raise the pause dialog.
     */
    protected boolean isActiviyBackForReuslt;
    /**
     * Sample id from SoundPool.load, used to play the timer sound.
     */
    private int voiceId;
    /**
     * Stream id from the last play call; SoundPool.pause works on streams, not samples, so it must
     * be kept.
     */
    private int playId;
    /**
     * Created once by initDripSound and released in onDestroy.
     */
    private KlgLocalMediaManager dripMedia;
    /**
     * Each countdown or study run gets a fresh Timer and TimerTask because a cancelled
     * java.util.Timer cannot schedule again; the destroy methods cancel and null them, the pause
     * methods only cancel.
     */
    private Timer timer_countTime;
    private TimerTask timerTask_countTime;
    private Timer timer_studyTime;
    private TimerTask timerTask_studyTime;
    /**
     * Non-cancelable wait dialog, built lazily by stopSpeechEvaluation(true) and reused; several
     * paths dismiss it.
     */
    private LoadingDialog evaluationDialog;
    private AlertDialog evaluationErrorDialog;
    private SoundPool soundPool;
    private AlertDialog restAlertDialog;
    private AlertDialog countTimeDialog;
    private TextView tv_countTime;
    private TextView tv_countTimeDescription;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Both buttons belong to the pause dialog, which registers this activity as their
        // listener; dialogs are dismissed before the subclass hook runs.
        if (viewId == R.id.tv_dialog_continue_retrain) {
            dismissDialog();
            continueTrain();
        } else if (viewId == R.id.tv_dialog_retrain) {
            dismissDialog();
            reTrainStart();
        }
        // Runs after every click, including clicks that match neither pause button.
        EyeHealthUtil.Companion.handleEye(this);
    }

    /**
     * Returns null unless a subclass overrides it; enterUsageTrainResultActivity hands the value
     * to TrainResultActivity.launch.
     */
    protected KlgCommonBean getKlgCommonBean() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses rather than destroys the timers. The next startCountTimeTimer restarts the
        // countdown from zero, while a restarted study timer keeps adding to the current
        // studyTime. pauseStudyTimeTimer also silences both sounds.
        pauseCountTimeTimer();
        pauseStudyTimeTimer();
        // Stops the recorder with the wait dialog hidden, so no modal stays over the paused
        // screen.
        stopSpeechEvaluation(false);
        dismissDialog();
    }

    /*************************评测完成后的回调方法**********************************/
    protected void onEvaluationSuccessCallBack(int code, String result, LgEvaluateObj obj) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both Timer threads so no tick reaches a destroyed activity, then releases the
        // drip player and the SoundPool.
        destroyCountTimeTimer();
        destroyStudyTimeTimer();
        //释放媒体资源
        if (dripMedia != null) {
            dripMedia.release();
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("aaaaa", "onResume:" + enableShowPauseDialog);
        // The three early returns keep the pause dialog away while loading, while
        // enableShowPauseDialog is false, and on the first resume after a result returns. In every
        // other case resuming pauses progress and shows the dialog.
        if (!isLoadSuccess) {
            Log.e("aaaaa", "onResume," + isLoadSuccess);
            return;
        }
        //录音中，不显示弹框
        if (!enableShowPauseDialog) {
            Log.e("aaaaa", "onResume," + enableShowPauseDialog);
            return;
        }
        //刚刚从其他界面返回
        if (isActiviyBackForReuslt) {
            isActiviyBackForReuslt = false;
            Log.e("aaaaa", "onResume," + isActiviyBackForReuslt);
            return;
        }
        showTrainPauseDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult,requestCode:" + requestCode + ",resultCode:" + resultCode);
        isActiviyBackForReuslt = true;
        // Re-enables the pause dialog, so only this one resume is skipped and later resumes show
        // it again.
        enableShowPauseDialog = true;
        Log.e("aaaaa", "onActivityResult:" + enableShowPauseDialog);
    }

    protected void initCountTimeTimer() {
        // The task runs on the Timer's background thread, so all UI and state work is posted to
        // the UI thread. The pause flag is checked there, so ticks already queued before a pause
        // are dropped.
        timerTask_countTime = new TimerTask() {
            @Override
            public void run() {
                countTime--;
                runOnUiThread(() -> {
                    if (isCountTimePause) {
                        return;
                    }
                    // Starting from 0, the value hits 3500 exactly after 175 ticks (175 × 20), so
                    // the equality test below fires; the min keeps the reported progress within
                    // max.
                    countTimeMills += 20;
                    updateCountTimeProgress(Math.min(countTimeMills, 3500), 3500);

                    // End of countdown: start counting study seconds, stop the countdown timer,
                    // hide dialogs and start the drip sound, whose completion later calls
                    // startTrainAfterCountTime.
                    if (countTimeMills == 3500) {
                        startStudyTimeTimer();
                        destroyCountTimeTimer();
                        dismissDialog();
                        startDripMusic();
                    }
                });
            }
        };
        // Only creates the Timer; startCountTimeTimer does the scheduling.
        timer_countTime = new Timer();

    }

    protected void startTrainAfterCountTime() {
    }

    protected void updateCurrentTrainResult(boolean result) {
    }

    protected void destroyCountTimeTimer() {
        if (timer_countTime != null) {
            // Cancels and nulls both the Timer and its task so the next init builds fresh ones.
            timer_countTime.cancel();
            timer_countTime = null;
        }
        if (timerTask_countTime != null) {
            timerTask_countTime.cancel();
            timerTask_countTime = null;
        }
    }

    /**
     * Called on the UI thread each tick with elapsed milliseconds capped at 3500, and 3500 as max.
     */
    protected void updateCountTimeProgress(int progressMills, int max) {
        //子类实现
    }

    protected void startCountTimeTimer() {
        Log.e("aaaaa", "启动3s倒计时");
        // Resets progress and the pause flag, then replaces any old timer. Scheduling a cancelled
        // Timer throws IllegalStateException, so destroy and init must come before schedule. The
        // timer sound starts together with the countdown.
        countTimeMills = 0;
        isCountTimePause = false;
        destroyCountTimeTimer();
        initCountTimeTimer();
        timer_countTime.schedule(timerTask_countTime, 20, 20);
        startTimerMusic();
    }

    protected void pauseCountTimeTimer() {
        // Only cancels, so the objects stay non-null until destroyCountTimeTimer. countTimeMills
        // is kept, but the next startCountTimeTimer resets it to 0, so a paused countdown restarts
        // from the beginning.
        isCountTimePause = true;
        if (timer_countTime != null) {
            timer_countTime.cancel();
        }
        if (timerTask_countTime != null) {
            timerTask_countTime.cancel();
        }
    }

    protected void initStudyTimeTimer() {
        timerTask_studyTime = new TimerTask() {
            @Override
            public void run() {
                // One increment per tick, on the Timer thread.
                studyTime++;
            }
        };
        timer_studyTime = new Timer();
    }

    protected void destroyStudyTimeTimer() {
        if (timer_studyTime != null) {
            timer_studyTime.cancel();
            timer_studyTime = null;
        }
        if (timerTask_studyTime != null) {
            timerTask_studyTime.cancel();
            timerTask_studyTime = null;
        }
    }

    protected void startStudyTimeTimer() {
        // Same replace-before-schedule order as the countdown, since a cancelled Timer cannot be
        // reused.
        destroyStudyTimeTimer();
        initStudyTimeTimer();
        // First increment after one second and then every second, so a run shorter than a second
        // adds nothing.
        timer_studyTime.schedule(timerTask_studyTime, 1000, 1000);
    }

    protected void pauseStudyTimeTimer() {
        // Cancels without nulling, then pauses both sounds, so onPause silences all audio through
        // this method.
        if (timer_studyTime != null) {
            timer_studyTime.cancel();
        }
        pauseDripMusic();
        pauseTimerMusic();
    }

    /**
     * 加载水滴声音
     */
    protected void initDripSound() {
        // Builds the player only once; later calls reuse it.
        if (dripMedia == null) {
            dripMedia = new KlgLocalMediaManager(this);
            try {
                // Plays an asset bundled with the app; an IOException is only logged.
                AssetFileDescriptor afd = getAssets().openFd("klg_drip_music.mp3");
                dripMedia.setUpMedia(afd, new KlgLocalMediaManager.OnPlayListener() {

                    @Override
                    public void onSourceError() {

                    }

                    @Override
                    public void onStartError() {

                    }

                    @Override
                    public void onStopPlay() {

                    }

                    @Override
                    public void onPausePlay() {

                    }

                    @Override
                    public void onResumePlay() {

                    }

                    @Override
                    public void onPrepare() {

                    }

                    @Override
                    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {

                    }

                    @Override
                    public void onComplete() {
                        // Training starts here through startTrainAfterCountTime, unless
                        // pauseDripMusic ran after the drip started.
                        if (!enableDripContinue) {
                            return;
                        }

                        startTrainAfterCountTime();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    protected void initTimerMusic() {
        // SoundPool.Builder exists from API 21; older devices use the legacy constructor. Both
        // allow one stream on the music stream type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder builder = new SoundPool.Builder();
            builder.setMaxStreams(1);
            AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
            //设置音频流的合适的属性
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder.setAudioAttributes(attrBuilder.build());
            soundPool = builder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

        //获取音频Id
        voiceId = soundPool.load(this, R.raw.klg_timer_music, 1);

        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                Log.e("aaaa", "soundPool 加载完毕");
                // Sets the ready flag, then retries a countdown that startTrainCountTime requested
                // earlier but showCountTimeDialog refused because the sound was not loaded. It
                // skips the retry if the activity is finishing, the countdown is paused, or no
                // start was requested.
                isSoundPoolLoad = true;
                if (isFinishing()) {
                    return;
                }

                if (isCountTimePause) {
                    return;
                }

                if (!isStartTrain) {

                    return;
                }

                startTrainCountTime(0);
            }
        });
    }

    private void startDripMusic() {
        Log.e(TAG, "startDripMusic: ");
        enableDripContinue = true;
        if (dripMedia != null) {
            dripMedia.start();
        }
    }

    private void pauseDripMusic() {
        enableDripContinue = false;
        if (dripMedia != null) {
            dripMedia.pause();
        }
    }

    private void startTimerMusic() {
        if (soundPool != null) {
            // Plays at full volume on both channels, priority 1, normal rate, with loop 2:
            // SoundPool plays once and repeats twice, three plays in all. The returned stream id
            // is kept for pauseTimerMusic.
            playId = soundPool.play(voiceId,
                    1,
                    1,
                    1,
                    2,
                    1);
        }
    }

    protected void pauseTimerMusic() {
        Log.e("aaaa", "暂停3s音频");
        if (soundPool != null) {
            soundPool.pause(playId);
        }
    }

    /***********开始语音评测*****************/
    private void startSpeechEvaluation(String referenceText, String audioFileName) {
        Log.e("aaaaaaaaaa", "开始音频评测，" + referenceText);
        // Starts recording against the reference text through the engine singleton; the start and
        // recording-progress callbacks are left empty.
        ZenrerenSkEgnManager.getInstance(this).startRecord(referenceText, audioFileName, new ZenrerenSkEgnManager.OnZenrerenRecordListener() {
            @Override
            public void onRecordStart() {

            }

            @Override
            public void onRecording(int volumeLevel, int showTimeSecond) {

            }

            @Override
            public void onRecordEnd(int score, String audioPath, LgEvaluateObj lgEvaluateObj) {
                // Hides the wait dialog shown by stopSpeechEvaluation(true), then passes the score
                // as code and the audio path as result to the subclass hook.
                if (evaluationDialog != null && evaluationDialog.isShowing()) {
                    evaluationDialog.dismiss();
                }
                onEvaluationSuccessCallBack(score, audioPath, lgEvaluateObj);
            }

            @Override
            public void onRecordError(String message) {
                // Any engine error goes to the error dialog, which pauses progress and offers only
                // ending the screen.
                showEvaluationErrorDialog();
            }
        });
    }

    protected void stopSpeechEvaluation(boolean showWaitDialog) {
        // true means a result is still expected, so a non-cancelable loading dialog stays up until
        // onRecordEnd or another dismiss path hides it; false just hides it.
        ZenrerenSkEgnManager.getInstance(this).stopRecord(showWaitDialog);
        if (!showWaitDialog) {
            if (evaluationDialog != null && evaluationDialog.isShowing()) {
                evaluationDialog.dismiss();
            }
        } else {
            //创建等待评测结果Dialog
            if (evaluationDialog == null) {
                LoadingDialog.Builder loadingBuilder = new LoadingDialog.Builder(this);
                loadingBuilder.setCancelable(false);
                loadingBuilder.setMessage(getString(R.string.klg_evaluation_wait));
                evaluationDialog = loadingBuilder.create();
            }
            if (!evaluationDialog.isShowing()) {
                evaluationDialog.show();
            }
        }
    }

    /**
     * 子类重写这个方法
     */
    protected void showRepeatTrainOperateAlertDialog() {
    }

    protected void continueTrain() {

    }

    protected void reTrainStart() {
        //重新开始训练
    }

    /**
     * 子类重写该方法
     */
    protected void showPhoneticTrainOperateAlertDialog() {

    }

    /**
     * 子类重写这个方法
     */
    protected void showSpellFillTrainOperateAlertDialog(boolean showAlertDialog) {

    }

    /**
     * 子类重写这个方法
     */
    protected void showSpellMemoryWriteTrainOperateAlertDialog(boolean showAlertDialog) {

    }

    /**
     * 子类重写这个方法
     */
    protected void showSpellTrainOperateAlertDialog(boolean isClickMore) {

    }

    /**
     * 子类重写这个方法
     */
    protected void resetUsageTrain() {

    }

    /**
     * 子类重写该方法
     */
    protected void showUsageTrainOperateAlertDialog() {

    }

    protected void showTrainPauseDialog() {
        // Pauses the subclass's progress first, so training stays frozen until the user picks
        // continue or retrain.
        pauseCurrentTrainProgress();


        // Built once and reused. It cannot be cancelled, so one of its two buttons, handled in
        // onClick, must close it.
        if (restAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.klg_NoBgColorStyle);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.klg_dialog_pause_train, null);
            builder.setView(view);
            builder.setCancelable(false);
            restAlertDialog = builder.create();

            view.findViewById(R.id.tv_dialog_continue_retrain)
                    .setOnClickListener(this);
            view.findViewById(R.id.tv_dialog_retrain).setOnClickListener(this);
        }

        if (!restAlertDialog.isShowing()) {
            restAlertDialog.show();
        }
    }

    private void showCountTimeDialog() {
        // Does nothing until the timer sound is loaded; once it is, the load listener calls
        // startTrainCountTime again if isStartTrain is set.
        if (!isSoundPoolLoad) {
            return;
        }

        // Builds no dialog itself. It marks haiTrainRecord, prepares the drip player so it exists
        // when the countdown ends, resets both counters and starts the countdown.
        haiTrainRecord = true;
        initDripSound();

        countTime = 3;
        countTimeMills = 0;

        startCountTimeTimer();
    }

    protected void dismissEvaluationDialog() {
        if (evaluationDialog != null) {
            if (evaluationDialog.isShowing()) {
                evaluationDialog.dismiss();
            }
        }
    }

    /**
     * 子类重写该方法，暂停当前训练进度
     */
    protected void pauseCurrentTrainProgress() {

    }

    protected void showEvaluationErrorDialog() {
        // A finishing screen gets no dialog.
        if (isFinishing()) {
            return;
        }
        if (evaluationDialog != null && evaluationDialog.isShowing()) {
            evaluationDialog.dismiss();
        }
        //暂停训练进度
        pauseCurrentTrainProgress();

        //评测异常时，不再弹出暂停训练弹框
        enableShowPauseDialog = false;
        Log.e("aaaaa", "showEvaluationErrorDialog:" + enableShowPauseDialog);

        // Built once; its only button dismisses it and finishes the activity, so ending the screen
        // is the only way out offered.
        if (evaluationErrorDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.klg_dialog_evaluation_error, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.klg_NoBgColorStyle);
            builder.setCancelable(false);
            builder.setView(dialogView);
            evaluationErrorDialog = builder.create();

            dialogView.findViewById(R.id.tv_end_train).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    evaluationErrorDialog.dismiss();
                    finish();
                }
            });

        }

        if (!evaluationErrorDialog.isShowing()) {
            evaluationErrorDialog.show();
        }
    }

    private void dismissDialog() {
        // Each of the three dialogs is hidden only if it was created and is showing.
        if (restAlertDialog != null && restAlertDialog.isShowing()) {
            restAlertDialog.dismiss();
        }
        if (countTimeDialog != null && countTimeDialog.isShowing()) {
            countTimeDialog.dismiss();
        }
        if (evaluationDialog != null && evaluationDialog.isShowing()) {
            evaluationDialog.dismiss();
        }
    }

    /**
     * 子类重写该方法，进入下一个训练模块
     */
    protected void enterNextTrainModel() {

    }

    /**
     * 子类重写该方法
     *
     * @param state
     */
    protected void enterPronounceSubTrainModel(PronounceBaseFragment.PronounceState state) {
    }

    /**
     * 判断当前训练模块是否可以开始，首次进入某个训练模块时显示操作提示
     */
    protected boolean isCurrentTrainModel(String trainModel, boolean isClickMore) {
        //点击实我的训练跳转过来的，不显示悬浮框
        if (!TextUtils.isEmpty(getIntent().getStringExtra(KEY_TRAINTAG))) {
            // A non-empty trainTag extra means the screen was opened for a single module, so every
            // module may start and no hint is shown.
            return true;
        }


        // If either tag is empty, no module may start.
        if (TextUtils.isEmpty(currentTrainTag) || TextUtils.isEmpty(trainModel)) {

            Log.e("aaaa", "isCurrentTrainModel。。。直接返回了。。。" + currentTrainTag);
            return false;
        }
        Log.e("aaaa", "isCurrentTrainModel。。。进来了。。。" + currentTrainTag);

        Log.e("aaaaa", "isCurrentTrainModel:" + enableShowPauseDialog);
        enableShowPauseDialog = true;//弹出弹框前，恢复允许先弹框的状态


        // Each branch handles one known module that is also the current one. It reads that
        // module's first-time flag from the course preferences. If the flag is unset or
        // isClickMore is true, it clears haiTrainRecord, stores true and shows the module's hint.
        // It returns the value read before the write. Example: the first call for spell reads
        // false, writes true, shows the hint and returns false; the next call returns true; a
        // later call with isClickMore shows the hint again and returns true.
        if (TextUtils.equals(trainModel, "spell")
                && TextUtils.equals(trainModel, currentTrainTag)) {
            SharedPreferences sharedPreferences = getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
            boolean showAlertFlag = sharedPreferences.getBoolean("klg_spell_train_alert", false);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (!showAlertFlag || isClickMore) {
                //重新存储数据
                haiTrainRecord = false;
                editor.putBoolean("klg_spell_train_alert", true);
                editor.commit();

                showSpellTrainOperateAlertDialog(isClickMore);
            }

            return showAlertFlag;

        } else if (TextUtils.equals(trainModel, "read_sentence_fill")
                && TextUtils.equals(trainModel, currentTrainTag)) {
            SharedPreferences sharedPreferences = getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
            boolean showAlertFlag = sharedPreferences.getBoolean("klg_usage_train_alert", false);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (!showAlertFlag || isClickMore) {
                //重新存储数据
                haiTrainRecord = false;
                editor.putBoolean("klg_usage_train_alert", true);
                editor.commit();

                showUsageTrainOperateAlertDialog();
            }

            return showAlertFlag;

        } else if (TextUtils.equals(trainModel, "listen_repeat")
                && TextUtils.equals(trainModel, currentTrainTag)) {
            SharedPreferences sharedPreferences = getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
            boolean showAlertFlag = sharedPreferences.getBoolean("klg_repeat_train_alert", false);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (!showAlertFlag || isClickMore) {
                //重新存储数据
                haiTrainRecord = false;
                editor.putBoolean("klg_repeat_train_alert", true);
                // apply updates the in-memory value at once, so the next read already sees true;
                // only the disk write is deferred.
                editor.apply();

                showRepeatTrainOperateAlertDialog();
            }

            return showAlertFlag;
        } else if (TextUtils.equals(trainModel, "phonetic")
                && TextUtils.equals(trainModel, currentTrainTag)) {
            SharedPreferences sharedPreferences = getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
            boolean showAlertFlag = sharedPreferences.getBoolean("klg_phonetic_train_alert", false);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (!showAlertFlag || isClickMore) {
                //重新存储数据
                haiTrainRecord = false;
                editor.putBoolean("klg_phonetic_train_alert", true);
                editor.commit();

                showPhoneticTrainOperateAlertDialog();
            }

            return showAlertFlag;

        } else if (TextUtils.equals(trainModel, "phonetic_phase")
                && TextUtils.equals(trainModel, currentTrainTag)) {
            SharedPreferences sharedPreferences = getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
            boolean showAlertFlag = sharedPreferences.getBoolean("klg_phonetic_phrase_train_alert", false);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (!showAlertFlag || isClickMore) {
                //重新存储数据
                haiTrainRecord = false;
                editor.putBoolean("klg_phonetic_phrase_train_alert", true);
                editor.commit();

                // phonetic and phonetic_phase share this hint dialog but keep separate flags.
                showPhoneticTrainOperateAlertDialog();
            }

            return showAlertFlag;

        } else if (TextUtils.equals(trainModel, "spell_memory_write")
                && TextUtils.equals(trainModel, currentTrainTag)) {
            SharedPreferences sharedPreferences = getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
            boolean showAlertFlag = sharedPreferences.getBoolean("klg_spell_memory_write_train_alert", false);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (!showAlertFlag || isClickMore) {
                //重新存储数据
                haiTrainRecord = false;
                editor.putBoolean("klg_spell_memory_write_train_alert", true);
                editor.commit();

                showSpellMemoryWriteTrainOperateAlertDialog(isClickMore);
            }

            return showAlertFlag;

        } else if (TextUtils.equals(trainModel, "spell_fill")
                && TextUtils.equals(trainModel, currentTrainTag)) {
            SharedPreferences sharedPreferences = getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
            boolean showAlertFlag = sharedPreferences.getBoolean("klg_spell_fill_train_alert", false);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            if (!showAlertFlag || isClickMore) {
                //重新存储数据
                haiTrainRecord = false;

                // Here the hint is shown before the flag is stored; the return value is the
                // earlier read either way.
                showSpellFillTrainOperateAlertDialog(isClickMore);

                editor.putBoolean("klg_spell_fill_train_alert", true);
                editor.commit();
            }

            return showAlertFlag;
        }
        // Any other module may start only when it equals currentTrainTag, and it gets no hint.
        return TextUtils.equals(trainModel, currentTrainTag);
    }

    protected int getTrainLevel(String courseCodeForParseTrainLevel) {
        SharedPreferences sharedPreferences = getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
        // A stored train_level wins; the default -1 means none is stored.
        int level = sharedPreferences.getInt("train_level", -1);

        //没有存储训练难易程度，就用courseCode解析出该课程的训练难易程度
        if (level != -1) {
            return level;
        } else {
            if (TextUtils.isEmpty(courseCodeForParseTrainLevel)) {
                return TRAIN_LEVEL_JUNIOR;
            }
            //从code倒数第四位解析出训练的难易程度
            if (courseCodeForParseTrainLevel.length() > 3) {
                Log.e("aaaaa", "getTrainLevel:" + courseCodeForParseTrainLevel + "..." + courseCodeForParseTrainLevel.substring(
                        courseCodeForParseTrainLevel.length() - 4, courseCodeForParseTrainLevel.length() - 3));
                switch (courseCodeForParseTrainLevel.substring(courseCodeForParseTrainLevel.length() - 4,
                        courseCodeForParseTrainLevel.length() - 3)) {
                    case "H":
                    case "F":
                    case "J":
                        return TRAIN_LEVEL_HIGH;
                    case "C":
                    case "E":
                        return TRAIN_LEVEL_MIDDLE;
                    default:
                        return TRAIN_LEVEL_JUNIOR;
                }
            }
            return TRAIN_LEVEL_JUNIOR;
        }
    }

    public boolean enableStartTrain(String trainModel) {
        // isClickMore is false, so a hint appears only on a module's first visit.
        return isCurrentTrainModel(trainModel, false);
    }

    public void startTrainCountTime(int trainCount) {
        // Set before the sound check so the load listener can start the countdown later if the
        // timer sound is still loading.
        isStartTrain = true;

        showCountTimeDialog();
    }

    public void startSpeechEvaluationEngine(String referenceText, String audioFileName) {
        startSpeechEvaluation(referenceText, audioFileName);
    }

    public void stopSpeechEvaluationEngine(boolean showWaitDialog) {
        stopSpeechEvaluation(showWaitDialog);
    }

    public void startNextTrainModel() {
        enterNextTrainModel();
    }

    public void changeEnableShowPauseTrainDialogState(boolean enable) {
        Log.e("aaaaa", "changeEnableShowPauseTrainDialogState:" + enable);
        this.enableShowPauseDialog = enable;
    }

    /**
     * 继续播放水滴音频
     */
    public void playDripMusic() {
        startDripMusic();
    }

    /**
     * 暂停播放水滴音频
     */
    public void pauseDripMusicPlay() {
        pauseDripMusic();
    }

    public void enterPronounceTrainResultActivity(int trainModel, List<String> unfamiliarWords, String unFamiliarWordId) {
        //停止计时
        destroyStudyTimeTimer();

        // Study counting stops before the subclass moves to the next module.
        enterNextTrainModel();
    }

    public void enterUsageTrainResultActivity(WordArticulation wordArticulation, List<MoreSlideMenuModel> moreSlideMenuModelsWrongExpress, List<ExpressPracticeModel> express) {
        //停止计时
        destroyStudyTimeTimer();

        // studyTime no longer changes because its timer is destroyed; it goes to the result screen
        // along with getKlgCommonBean().
        TrainResultActivity.launch(this, getKlgCommonBean(), wordArticulation, express, moreSlideMenuModelsWrongExpress,
                studyTime);
    }

    /**
     * 三秒倒计时的时候，暂停3秒内容
     */
    public void pauseThreeSecondTimer() {
        // Silences and halts the countdown but leaves the study timer untouched; a later
        // startCountTimeTimer restarts the countdown from zero.
        pauseDripMusic();
        pauseCountTimeTimer();
        pauseTimerMusic();
    }

    public void upDateTrainRecordResult(boolean isSuccess) {
        // Forwards to the updateCurrentTrainResult hook.
        updateCurrentTrainResult(isSuccess);
    }

    public void giveUpTrain() {
        // Goes through the activity's back handling, including any subclass override.
        onBackPressed();
    }


}
