/*
 * Base fragment whose subclasses supply a layout and initView, then drive training through
 * protected helpers. Host calls go to the activity only when it is a KlgBaseTrainActivity and are
 * dropped otherwise. The three timers share one main-thread Handler, and all their callbacks are
 * removed when the view is destroyed. Each timer re-posts itself from inside its own run, so every
 * start method first removes a pending tick to keep a single chain running.
 */
package com.zenreren.klgcourseware.ui.fragment.basicTrain;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrato.entity.LgEvaluateObj;
import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.ui.activity.KlgBaseTrainActivity;

/**
 * Base of the basic training pages hosted by a KlgBaseTrainActivity. The start countdown, drip
 * sound, speech evaluation and module order belong to the host and are asked of it here; the
 * page's own timers run on the main thread:
 * - count-time timer: recording progress, recorderProgress += 20 every 20 ms -> upDateRecordProgress;
 * - second timer: the result countdown of secondCountTime s in 100 ms steps -> upDateResultCountTime
 *   (upDateSecondCountTime on each whole second); it resumes where it was paused and starts over
 *   once it has run out;
 * - media progress timer: every 100 ms -> updateMediaPlayerProgress.
 * Subclasses fill in the empty hooks.
 */
public abstract class BasicTrainBaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Tick of the recording timer in ms, which is also the amount added to recorderProgress per
     * tick, so recorderProgress tracks elapsed ms.
     */
    private static final int COUNT_STEP = 20;
    private static final int SECOND_STEP = 100;

    protected String currentTrainTag;
    protected int recorderProgress;
    /**
     * Length of the result countdown in whole seconds; a subclass may change it, and each tick and
     * start reads it afresh.
     */
    protected int secondCountTime = 2;
    protected View convertView;
    protected long time;

    /**
     * Bound to the main looper, so every tick and every hook runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondProgress;

    private final Runnable countTimeTick = new Runnable() {
        @Override
        public void run() {
            // Nothing in this class resets recorderProgress, so it keeps counting across stops and
            // restarts unless a subclass sets it.
            recorderProgress += COUNT_STEP;
            // The next tick is posted before the hook runs, so a hook that calls
            // destroyCountTimeTimer still stops the chain.
            handler.postDelayed(this, COUNT_STEP);
            upDateRecordProgress();
        }
    };

    private final Runnable secondTick = new Runnable() {
        @Override
        public void run() {
            int total = secondCountTime * 1000;
            // Progress is capped at the total. For the default 2 s the total is 2000 and the ticks
            // report 100, 200, ... 2000, and no tick is posted after 2000.
            secondProgress = Math.min(secondProgress + SECOND_STEP, total);
            if (secondProgress < total) {
                handler.postDelayed(this, SECOND_STEP);
            }
            // For the default this fires at 1000 and 2000. The last run passes currentTime equal
            // to totalTime, which a subclass can take as the end of the countdown.
            if (secondProgress % 1000 == 0) {
                upDateSecondCountTime();
            }
            upDateResultCountTime(secondProgress, total);
        }
    };

    private final Runnable mediaTick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, SECOND_STEP);
            updateMediaPlayerProgress();
        }
    };

    protected abstract int getContentViewId();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        convertView = inflater.inflate(getContentViewId(), container, false);
        return convertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending tick of all three timers, so no hook runs against a destroyed view.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
    }

    /*************************** hooks ***************************/
    protected void startTrain() {
    }

    protected void continueTrain() {
    }

    protected void pauseCurrentSubTrain(boolean isReset) {
    }

    protected void onSuccessSpeechEvaluation(int score, String recordId, LgEvaluateObj lgEvaluateObj) {
    }

    protected void upDateRecordProgress() {
    }

    protected void updateCountTime(int surplusTime, int totalTime) {
    }

    protected void upDateResultCountTime(int currentTime, int totalTime) {
    }

    protected void upDateSecondCountTime() {
    }

    protected void updateMediaPlayerProgress() {
    }

    protected void quesResultMuiscPlayer(boolean isRightAnswer) {
    }

    protected void playDemonstrationMusic(int playIndex) {
    }

    protected void startNextUsageQuesTrain() {
    }

    protected void resetUsageTrain() {
    }

    /*************************** host ***************************/
    private KlgBaseTrainActivity host() {
        // Null when the fragment is detached or hosted by another activity; each host call below
        // then does nothing.
        return getActivity() instanceof KlgBaseTrainActivity ? (KlgBaseTrainActivity) getActivity() : null;
    }

    /** Starts the host's countdown when this page's module may train now. */
    protected void enableStartTrain(int trainCount) {
        KlgBaseTrainActivity host = host();
        // The host decides from currentTrainTag whether this module may train now; when it
        // refuses, no countdown starts.
        if (host != null && host.enableStartTrain(currentTrainTag)) {
            host.startTrainCountTime(trainCount);
        }
    }

    protected void startTrainDialogCountTime(int trainCount) {
        if (host() != null) {
            host().startTrainCountTime(trainCount);
        }
    }

    protected void pauseThreeSecondTimer() {
        if (host() != null) {
            host().pauseThreeSecondTimer();
        }
    }

    protected void startSpeechEvaluation(String referenceText, String audioFileName) {
        if (host() != null) {
            host().startSpeechEvaluationEngine(referenceText, audioFileName);
        }
    }

    protected void stopSpeechEvaluation(boolean showWaitDialog) {
        if (host() != null) {
            host().stopSpeechEvaluationEngine(showWaitDialog);
        }
    }

    protected void updateTrainResult(boolean isQuality) {
        if (host() != null) {
            host().upDateTrainRecordResult(isQuality);
        }
    }

    protected void enterNextTrainModel() {
        if (host() != null) {
            host().startNextTrainModel();
        }
    }

    protected void startDripMusic() {
        if (host() != null) {
            host().playDripMusic();
        }
    }

    protected void playDripSoundMusic() {
        startDripMusic();
    }

    protected void pauseDripSoundPlay() {
        if (host() != null) {
            host().pauseDripMusicPlay();
        }
    }

    /*************************** page ***************************/
    protected void showEmptyLayout() {
        // The message is added only when the inflated root is a ViewGroup. It goes after the
        // existing children, and each call adds another TextView.
        if (convertView instanceof ViewGroup) {
            TextView textView = new TextView(getContext());
            textView.setText(R.string.klg_no_train_data);
            ((ViewGroup) convertView).addView(textView);
        }
    }

    protected void startCountTimeTimer() {
        // Removing first keeps a single tick chain when start is called while the timer is
        // running; the first tick comes 20 ms later.
        handler.removeCallbacks(countTimeTick);
        handler.postDelayed(countTimeTick, COUNT_STEP);
    }

    protected void destroyCountTimeTimer() {
        handler.removeCallbacks(countTimeTick);
    }

    protected void startSecondTimer() {
        // A countdown paused at 1300 of 2000 keeps that value, and its next tick reports 1400. One
        // that reached 2000 restarts, and its next tick reports 100.
        if (secondProgress >= secondCountTime * 1000) {
            secondProgress = 0;
        }
        handler.removeCallbacks(secondTick);
        handler.postDelayed(secondTick, SECOND_STEP);
    }

    protected void pauseSecondTimer() {
        handler.removeCallbacks(secondTick);
    }

    /** Pauses the recording and result timers. */
    protected void pauseTimer() {
        destroyCountTimeTimer();
        pauseSecondTimer();
    }

    protected void startMeidaProgressTimer() {
        handler.removeCallbacks(mediaTick);
        // Unlike the other timers, the first media tick is posted at once, so progress updates
        // right after starting.
        handler.post(mediaTick);
    }

    protected void pauseMeidaProgressTimer() {
        handler.removeCallbacks(mediaTick);
    }

    /** Brings item index (of a list of length items) into view. */
    protected void scrollIndex(RecyclerView recyclerView, int index, int length, boolean smooth) {
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        // last is the smaller of length and the adapter's count, minus one, and index is clamped
        // to 0..last. Length 5 with 3 items and index 7 gives last 2 and position 2; an empty
        // adapter gives last -1 and position 0.
        int last = Math.min(length, recyclerView.getAdapter().getItemCount()) - 1;
        int position = Math.max(0, Math.min(index, last));
        if (smooth) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
