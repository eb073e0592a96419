/*
 * Holds one question's score and quality flag and shows them in a status text and a progress bar
 * that exist only after onCreateView. Every display helper checks its view for null, so the owner
 * may score or advance an off-screen page, and onCreateView then shows the kept result through
 * showResult. Playback, countdown, second timer and recording all share the one progress bar. The
 * timers also reset its max, while playback and recording set only the value.
 */
package com.zenreren.klgcourseware.ui.fragment.usage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrato.entity.LgEvaluateObj;
import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.bean.KlgConstant;

/**
 * One question page of UsageTrainFragment (arguments: quesIndex, quesTotal, alert). It keeps the
 * question's score (quality from KlgConstant.SCORE_QUALITY up) and shows the question number, a
 * progress bar for the demonstration, countdown and recording, and the result with the next-step
 * hint. Calls may come before the view exists (off-screen pages); the state is kept then.
 */
public abstract class UsageSubBaseFragment extends Fragment {
    /**
     * The last score passed to speechEvaluationCallBack. It is 0 both before any evaluation and
     * after clearSubUsageTrainResult.
     */
    private int score;
    private boolean isQuality;
    private TextView tv_state;
    private ProgressBar pb_progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.klg_fragment_usage_sub, container, false);
        tv_state = view.findViewById(R.id.tv_usage_state);
        pb_progress = view.findViewById(R.id.pb_usage_progress);
        TextView tv_index = view.findViewById(R.id.tv_usage_index);
        // quesIndex is zero-based: quesIndex 2 with quesTotal 5 shows "3/5". The arguments must be
        // set before the view is created.
        tv_index.setText((getArguments().getInt("quesIndex") + 1) + "/" + getArguments().getInt("quesTotal"));
        showResult();
        return view;
    }

    private void showProgress(int current, int total) {
        if (pb_progress != null) {
            // The max is clamped to at least 1, so a total of 0 still gives a usable bar: (0, 0)
            // sets max 1 and progress 0.
            pb_progress.setMax(Math.max(total, 1));
            pb_progress.setProgress(current);
        }
    }

    private void showState(String text) {
        if (tv_state != null) {
            tv_state.setText(text);
        }
    }

    private void showResult() {
        // Score 0 with the quality flag off means nothing has been evaluated yet, or the result
        // was cleared, and the text is blanked.
        if (score > 0 || isQuality) {
            // The "alert" argument is a string resource id, shown as the next-step hint under the
            // score.
            showState(getString(R.string.klg_usage_score, score) + "\n" + getString(getArguments().getInt("alert")));
        } else {
            showState("");
        }
    }

    public void startSentenceRecord() {
        showState(getString(R.string.klg_usage_recording));
    }

    /**
     * With reset false the score is kept, so a later resumeTrain shows it again.
     */
    public void pauseTrain(boolean reset) {
        if (reset) {
            clearSubUsageTrainResult();
        }
    }

    public void resumeTrain() {
        showResult();
    }

    public void clearSubUsageTrainResult() {
        score = 0;
        isQuality = false;
        showProgress(0, 1);
        showResult();
    }

    public int getSubUsaeTrainScore() {
        return score;
    }

    public boolean getIsQuality() {
        return isQuality;
    }

    public void speechEvaluationCallBack(int score, String recordId, LgEvaluateObj lgEvaluateObj) {
        this.score = score;
        // A score equal to the threshold already counts as quality.
        this.isQuality = score >= KlgConstant.SCORE_QUALITY;
        showResult();
    }

    /**
     * Sets only the value, so it is read against whatever max the last showProgress call left.
     */
    public void recordProgressUpDate(int recorderProgress) {
        if (pb_progress != null) {
            pb_progress.setProgress(recorderProgress);
        }
    }

    public void updateCountTimeProgress(int currentTime, int totalTime) {
        showProgress(currentTime, totalTime);
    }

    public void upDateSecondTimerProgress(int currentTime, int totalTime) {
        showProgress(currentTime, totalTime);
    }

    public void updateMediaPlayProgress(int playedMills) {
        if (pb_progress != null) {
            pb_progress.setProgress(playedMills);
        }
    }

    /** The question text fades while its demonstration plays. */
    public void imgAninationStateChange(boolean isPlaying) {
        if (tv_state != null) {
            tv_state.setAlpha(isPlaying ? 0.5f : 1f);
        }
    }
}
