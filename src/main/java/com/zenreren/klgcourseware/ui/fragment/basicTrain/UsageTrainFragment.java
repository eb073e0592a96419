/*
 * Runs a usage-training step: a pager with one child question fragment per model taken from the
 * arguments, answered one page at a time. The hosting base class drives timers, recording and
 * speech evaluation through overridden hooks, and this class forwards each hook to the child at
 * currentUsageIndex. Demonstration clips for the current sentence play in a chain, with their
 * summed duration feeding the progress display. When the last page finishes, the children's scores
 * are averaged and the next training model is entered. One media manager plays the demonstration
 * audio and another plays the right or wrong result sound.
 */
package com.zenreren.klgcourseware.ui.fragment.basicTrain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.ExpressPracticeModel;
import com.zenreren.klgcourseware.entity.WordPracticeModel;
import com.zenreren.klgcourseware.entity.bean.KlgDbConstant;
import com.zenreren.klgcourseware.manager.KlgLocalMediaManager;
import com.zenreren.klgcourseware.ui.adapter.ViewPagerFragmentAdapter;
import com.zenreren.klgcourseware.ui.fragment.usage.SceneFragment;
import com.zenreren.klgcourseware.ui.fragment.usage.SentenceFragment;
import com.zenreren.klgcourseware.ui.fragment.usage.UsageSubBaseFragment;
import com.zenreren.klgcourseware.ui.widget.NoScrollViewPager;
import com.zenreren.klgcourseware.utils.klog.KLog;
import com.ralrato.entity.LgEvaluateObj;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 用法训练
 */
public class UsageTrainFragment extends BasicTrainBaseFragment implements ViewPager.OnPageChangeListener, KlgLocalMediaManager.OnPlayListener {

    private final static String TAG = "UsageTrainFragment";
    private NoScrollViewPager viewPager;
    /**
     * Holds one child per entry of expressPracticeModelList, in the same order, so one index
     * addresses both lists.
     */
    private List<UsageSubBaseFragment> usageSubBaseFragmentList; //不同的用法模式对应的 用法子Fragment布局
    private List<ExpressPracticeModel> expressPracticeModelList;

    /**
     * Position of the page being answered; it selects the child that every forwarded hook targets.
     */
    private int currentUsageIndex;

    private TextView tv_quesIndex;
    private TextView tv_quesTotal;

    private KlgLocalMediaManager resultMediaManager;

    /**
     * Read from shared preferences in initData, defaulting to 1 when nothing is stored.
     */
    private int speedState;
    private KlgLocalMediaManager demonstrationMediaManager;     //用于处理示范音的播放逻辑
    /**
     * Index of the next clip in the current sentence's chain, advanced in each onComplete.
     */
    private int demonstrationMusicIndex;
    /**
     * Sum of the durations of clips already finished in the current chain, in the units returned
     * by getDuring.
     */
    private int totalMediaLength;
    protected boolean isAutoStudy = true;


    @Override
    protected int getContentViewId() {
        return R.layout.klg_fragment_usage_train;
    }

    @Override
    protected void initView(View rootView) {
        // A null list shows the empty layout and skips initData, so the pager, children and media
        // managers stay null; most hooks below check for that before using them.
        expressPracticeModelList = getArguments().getParcelableArrayList("usageTrain");
        Log.e(TAG, "initView");
        currentTrainTag = "read_sentence_fill";
        KLog.json(new Gson().toJson(expressPracticeModelList));
        if (expressPracticeModelList == null) {
            showEmptyLayout();
        } else {
            enableStartTrain(0);
            initData(rootView);
        }
    }

    @Override
    protected void startTrain() {
        Log.e("John1", "onTrainStart()");
        Log.e(TAG, "onTrainStart");
        isAutoStudy = true;
        if (usageSubBaseFragmentList == null) return;
        recorderProgress = 0;
        // Recording starts on the child of the page now shown, with progress reset so the child's
        // bar starts from empty.
        usageSubBaseFragmentList.get(currentUsageIndex).startSentenceRecord();
    }

    private void initData(View rootView) {
        ViewStub viewStub = rootView.findViewById(R.id.viewstub_main_data);
        if (viewStub != null) {
            // The stub is only inflated once, because after inflation findViewById no longer
            // returns it.
            viewStub.inflate();
        }
        resultMediaManager = new KlgLocalMediaManager();
        demonstrationMediaManager = new KlgLocalMediaManager(getContext());
        tv_quesIndex = rootView.findViewById(R.id.tv_ques_index);
        tv_quesTotal = rootView.findViewById(R.id.tv_ques_total);
        //更新题号
        upDateCurrentTrainIndex();
        viewPager = rootView.findViewById(R.id.viewpager);
        usageSubBaseFragmentList = new ArrayList<>();
        UsageSubBaseFragment usageSubBaseFragment;
        int quesIndex = 0;
        //根据是否情景对话，创建不同的子fragment
        for (ExpressPracticeModel model : expressPracticeModelList) {
            // The same argument is read on every pass, so all children are of one kind: every one
            // is a SceneFragment or every one is a SentenceFragment.
            if (getArguments().getBoolean("isScene")) {
                Log.e("aaaa", "情景对话");
                usageSubBaseFragment = new SceneFragment();
            } else {
                Log.e("aaaa", "读句填空");
                usageSubBaseFragment = new SentenceFragment();
            }
            usageSubBaseFragmentList.add(usageSubBaseFragment);

            Bundle quesBundle = new Bundle();
            quesBundle.putParcelable("expressPractice", model);
            quesBundle.putInt("quesIndex", quesIndex);
            int alertMessage;
            // Every page but the last gets the next-question prompt; with 3 models, indices 0 and
            // 1 get it, and index 2 gets a closing prompt chosen by is_more_enter, then by
            // isLastTrainModel.
            if (quesIndex < expressPracticeModelList.size() - 1) {
                alertMessage = R.string.klg_next_question;
            } else {
                if (this.getArguments().getBoolean("is_more_enter")) {
                    alertMessage = R.string.klg_result_exit_train_for_sentence_fill;
                } else {
                    alertMessage = getArguments().getBoolean("isLastTrainModel") ? R.string.klg_train_result_page : R.string.klg_listen_repeat_page;
                }
            }
            quesBundle.putInt("alert", alertMessage);
            quesBundle.putInt("quesTotal", expressPracticeModelList.size());
            quesBundle.putString("klgType", getArguments().getString("klgType"));
            quesBundle.putBoolean("is_alert",getArguments().getBoolean("is_alert"));
            usageSubBaseFragment.setArguments(quesBundle);
            quesIndex++;
        }
        //用法训练适配器
        ViewPagerFragmentAdapter viewPagerFragmentAdapter = new ViewPagerFragmentAdapter(getChildFragmentManager(), usageSubBaseFragmentList);
        viewPager.setAdapter(viewPagerFragmentAdapter);
        // enable_train defaults to true, so paging and the question counters are on unless the
        // argument is explicitly false.
        viewPager.setScroll(getArguments().getBoolean("enable_train", true));
        tv_quesIndex.setVisibility(getArguments().getBoolean("enable_train", true) ? View.VISIBLE : View.INVISIBLE);
        tv_quesTotal.setVisibility(getArguments().getBoolean("enable_train", true) ? View.VISIBLE : View.INVISIBLE);
        // Keeping every page off screen alive means a child keeps its answer state when the user
        // pages away and back.
        viewPager.setOffscreenPageLimit(usageSubBaseFragmentList.size());
        viewPager.addOnPageChangeListener(this);

        SharedPreferences sharedPreferences = getContext().getSharedPreferences("zenreren_sp_klg_course", Context.MODE_PRIVATE);
        speedState = sharedPreferences.getInt("klg_usage_train_speed", 1);
    }

    private void upDateCurrentTrainIndex() {
        if (tv_quesIndex == null || expressPracticeModelList == null) return;
        // Shows a 1-based number, so index 0 displays as 1.
        tv_quesIndex.setText(String.format(getString(R.string.klg_usage_ques_index), currentUsageIndex + 1));
        tv_quesTotal.setText(String.format(getString(R.string.klg_usage_ques_total), expressPracticeModelList.size()));
    }

    /**
     * 暂停播放，包括示范音与结果音
     */
    private void pauseMeidaPlayer() {
        if (resultMediaManager != null) {
            resultMediaManager.pause();
        }
        if (demonstrationMediaManager != null) {
            demonstrationMediaManager.pause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseMeidaPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resultMediaManager != null) {
            resultMediaManager.release();
        }
        if (demonstrationMediaManager != null) {
            demonstrationMediaManager.release();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Stops everything tied to the page being left before currentUsageIndex changes, so timers
        // and media of the old question do not keep firing into the new one.
        pauseThreeSecondTimer();
        stopSpeechEvaluation(false);
        pauseTimer();
        pauseMeidaPlayer();
        pauseDripSoundPlay();
        pauseMeidaProgressTimer();
        // Runs while currentUsageIndex still points at the old page, so it is the departing child
        // that gets paused.
        pauseCurrentSubUsageTrain();
        currentUsageIndex = position;
        upDateCurrentTrainIndex();

        // A child already marked as quality was answered before, so it resumes and shows its
        // result again; otherwise the start countdown runs from zero.
        if (usageSubBaseFragmentList.get(currentUsageIndex).getIsQuality()) {
            //说明之前作答过，需要回显
            continueTrain();
        } else {
            //未作答，开始倒计时
            startTrainDialogCountTime(0);
        }
    }

    private void upDateSpeedAdjustState(int speed) {
        if (this.speedState == speed) return;

    }

    @Override
    protected void playDemonstrationMusic(int playIndex) {
        if (expressPracticeModelList == null || demonstrationMediaManager == null) {
            return;
        }
        // Index 0 begins a new chain: the accumulated length is reset and the progress timer
        // started; later indices come from onComplete and keep the running total.
        if (playIndex == 0) {
            totalMediaLength = 0;
            startMeidaProgressTimer();
        }
        demonstrationMusicIndex = playIndex;
        List<WordPracticeModel> wordPracticeModelList = expressPracticeModelList.get(currentUsageIndex).getOneSentenceList();

        if (playIndex < wordPracticeModelList.size()) {
            // The clip path is the shared media URL prefix joined to the sentence's voice value.
            demonstrationMediaManager.setUpMedia(KlgDbConstant.mediaUrl + wordPracticeModelList.get(playIndex).getSenvoice(), new KlgLocalMediaManager.OnPlayListener() {
                @Override
                public void onPausePlay() {

                }

                @Override
                public void onResumePlay() {

                }

                @Override
                public void onStopPlay() {

                }

                @Override
                public void onComplete() {
                    demonstrationMusicIndex++;
                    //累加已播放完的示范音时长
                    totalMediaLength += demonstrationMediaManager.getDuring();
                    playDemonstrationMusic(demonstrationMusicIndex);
                }

                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {

                }

                @Override
                public void onStartError() {
                    // A failed start turns the child's animation off so it does not keep showing
                    // playback.
                    usageSubBaseFragmentList.get(currentUsageIndex).imgAninationStateChange(false);
                }

                @Override
                public void onSourceError() {
                    usageSubBaseFragmentList.get(currentUsageIndex).imgAninationStateChange(false);
                }

                @Override
                public void onPrepare() {
                    // Playback starts only once the source is prepared, and the animation turns on
                    // at the same moment.
                    demonstrationMediaManager.start();
                    usageSubBaseFragmentList.get(currentUsageIndex).imgAninationStateChange(true);
                }
            });

        } else {
            // Reached once playIndex equals the clip count: animation off, progress timer stopped,
            // then the drip sound cues the user to answer.
            Log.e("aaa", "提示音播放完毕...");
            usageSubBaseFragmentList.get(currentUsageIndex).imgAninationStateChange(false);
            pauseMeidaProgressTimer();
            playDripSoundMusic();
        }

    }

    @Override
    protected void pauseCurrentSubTrain(boolean reset) {
        pauseMeidaPlayer();
        if (usageSubBaseFragmentList != null) {
            usageSubBaseFragmentList.get(currentUsageIndex).pauseTrain(reset);
            if (reset) {
                // A reset also switches off auto study, clears every child's result and jumps back
                // to the first page without animation.
                isAutoStudy = false;
                //重新答题，清空所有子题结果
                for (UsageSubBaseFragment usageSubBaseFragment : usageSubBaseFragmentList) {
                    usageSubBaseFragment.clearSubUsageTrainResult();
                }
                viewPager.setCurrentItem(0, false);

            }
        }
    }

    private void pauseCurrentSubUsageTrain() {
        if (usageSubBaseFragmentList == null) return;
        // Passes true as the reset flag only when the current child's score is below 70.
        usageSubBaseFragmentList.get(currentUsageIndex).pauseTrain(usageSubBaseFragmentList.get(currentUsageIndex).getSubUsaeTrainScore() < 70);
    }

    /**
     * 将评测结果交给当前子Fragment
     */
    @Override
    protected void onSuccessSpeechEvaluation(int score, String recordId, LgEvaluateObj lgEvaluateObj) {
        // Restores the 3-second countdown value before the child handles the evaluation result.
        secondCountTime = 3;
        if (usageSubBaseFragmentList == null) return;
        usageSubBaseFragmentList.get(currentUsageIndex).speechEvaluationCallBack(score, recordId, lgEvaluateObj);

    }


    @Override
    protected void upDateRecordProgress() {
        if (usageSubBaseFragmentList == null) return;
        usageSubBaseFragmentList.get(currentUsageIndex).recordProgressUpDate(recorderProgress);

    }

    @Override
    protected void upDateResultCountTime(int currentSecodeTime, int secondTimer) {
        // The second timer stops once it reaches its limit, and the child still receives the final
        // progress value.
        if (currentSecodeTime == secondTimer) {
            pauseSecondTimer();
        }
        if (usageSubBaseFragmentList != null) {
            usageSubBaseFragmentList.get(currentUsageIndex).upDateSecondTimerProgress(currentSecodeTime, secondTimer);
        }
    }

    /**
     * 进入下一题
     */
    @Override
    protected void startNextUsageQuesTrain() {
        if (usageSubBaseFragmentList != null) {
            // Moving the pager triggers onPageSelected, which stops the current page's activity
            // and starts the next one.
            if (currentUsageIndex < usageSubBaseFragmentList.size() - 1) {
                viewPager.setCurrentItem(currentUsageIndex + 1, false);
            } else {
                Log.e("aaaa", "完成用法训练作答");
                int score = 0;
                //计算分数
                for (UsageSubBaseFragment usageSubBaseFragment : usageSubBaseFragmentList) {
                    score += usageSubBaseFragment.getSubUsaeTrainScore();
                }
                // Integer average of every child's score: 80, 75 and 90 give 245 / 3 = 81.
                usageScore = score / usageSubBaseFragmentList.size();
                //说明遍历答题完了，进入下一个模块
                enterNextTrainModel();
            }
        }
    }

    /**
     * Set only when the final question is finished, in startNextUsageQuesTrain.
     */
    private int usageScore;

    @Override
    protected void quesResultMuiscPlayer(boolean isRightAnswer) {
        int qualityScore = 0;
        // Counts the children marked as quality across all pages, not just the current one.
        for (int i = 0; i < usageSubBaseFragmentList.size(); i++) {
            if (usageSubBaseFragmentList.get(i).getIsQuality()) {
                qualityScore++;
            }
        }
        //一半即可算优质
        updateTrainResult(qualityScore * 2 >= usageSubBaseFragmentList.size());

        if (resultMediaManager == null) return;
        try {
            // The asset name is chosen by the answer: the correct sound for a right answer, the
            // error sound otherwise.
            AssetFileDescriptor fileDescriptor = getContext().getAssets().openFd(isRightAnswer ? "klg_record_correct.mp3" : "klg_record_error.mp3");
            // This fragment is the listener, so the sound actually starts in onPrepare below.
            resultMediaManager.setUpMedia(fileDescriptor,this);
        } catch (IOException e) {
            // If the asset cannot be opened, the trace is printed and no result sound plays, but
            // the result update above has already happened.
            e.printStackTrace();
        }
    }

    @Override
    protected void continueTrain() {
        Log.e("aaaa", "UsageTrainFragment,继续训练");
        if (usageSubBaseFragmentList != null) {
            usageSubBaseFragmentList.get(currentUsageIndex).resumeTrain();
        }
    }

    @Override
    protected void resetUsageTrain() {
        if (viewPager == null) return;
        // Like a reset in pauseCurrentSubTrain, except that afterwards the start-train entry is
        // enabled again so the user must start manually.
        isAutoStudy=false;
        //重新答题，清空所有子题结果
        for (UsageSubBaseFragment usageSubBaseFragment : usageSubBaseFragmentList) {
            usageSubBaseFragment.clearSubUsageTrainResult();
        }
        viewPager.setCurrentItem(0, false);
        enableStartTrain(0);
    }

    @Override
    protected void updateCountTime(int currentTime, int totalCount) {
        // Ignores ticks that arrive before the root view exists.
        if (convertView == null) return;
        if (usageSubBaseFragmentList != null) {
            usageSubBaseFragmentList.get(currentUsageIndex).updateCountTimeProgress(currentTime, totalCount);
        }
    }

    @Override
    protected void upDateSecondCountTime() {
    }

    @Override
    protected void updateMediaPlayerProgress() {
        if (usageSubBaseFragmentList == null || demonstrationMediaManager == null)
            return;
        //已播放完的时长加上当前播放位置
        usageSubBaseFragmentList.get(currentUsageIndex).updateMediaPlayProgress(totalMediaLength + (demonstrationMediaManager.isPrepared() ? demonstrationMediaManager.getCurrentPosition() : 0));
    }

    /**
     * Only preparation matters for the result sound; the other playback callbacks do nothing.
     */
    @Override
    public void onStartError() {

    }

    @Override
    public void onSourceError() {

    }

    @Override
    public void onPrepare() {
        // Starts the result sound once it is ready; the manager is set up in
        // quesResultMuiscPlayer.
        if (resultMediaManager!=null){
            resultMediaManager.start();
        }
    }

    @Override
    public void onPausePlay() {

    }

    @Override
    public void onResumePlay() {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {

    }

    @Override
    public void onStopPlay() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
