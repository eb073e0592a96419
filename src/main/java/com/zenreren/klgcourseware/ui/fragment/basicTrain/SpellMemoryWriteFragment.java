/*
 * Runs one spell-and-say drill for a single word. The syllable string passed in the arguments is
 * split into letter beans, which are shown in a horizontal list. A recording then runs for 700 ms
 * per letter plus one extra second, while the list highlights each letter in turn. The fragment
 * moves through three states: the THREESOCOND lead-in, TRAINING while recording, and RESULT after
 * scoring. The overridden hooks upDateRecordProgress and upDateResultCountTime advance these
 * states as the inherited timers tick. The evaluation result scores each letter and chooses a
 * prompt and a correct or error sound. After the result countdown, the fragment either moves on to
 * the next drill or restarts this one.
 */
package com.zenreren.klgcourseware.ui.fragment.basicTrain;

import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.gson.Gson;
import com.zenreren.klgcourseware.R;
import com.zenreren.klgcourseware.entity.WordArticulation;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.entity.bean.KlgConstant;
import com.zenreren.klgcourseware.entity.bean.SpellCharacterBean;
import com.zenreren.klgcourseware.manager.KlgLocalMediaManager;
import com.zenreren.klgcourseware.ui.adapter.SpellMemoryCharacterAdapter;
import com.zenreren.klgcourseware.ui.widget.CountTimeView;
import com.zenreren.klgcourseware.utils.KlgTrainUtils;
import com.zenreren.klgcourseware.utils.klog.KLog;
import com.ralrato.entity.LgEvaluateObj;
import com.tt.ZenrerenSkEgnManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SpellMemoryWriteFragment extends BasicTrainBaseFragment implements KlgLocalMediaManager.OnPlayListener {
    private static final String TAG = "SpellMemoryWriteFragmen";
    private KlgCommonBean commonBean;
    /**
     * Length of the recording session in ms, which also serves as the donut maximum. The 3000
     * default holds only until splitSpellData replaces it with 700 ms per letter plus 1000.
     */
    private int totalTime = 3000;
    /**
     * Milliseconds given to each letter. Both the letter start times and the highlight position
     * are multiples of this value.
     */
    private final int splitTime = 700;

    /**
     * continueTrain reads this state to decide how to resume. Only startTrain,
     * onSuccessSpeechEvaluation and resetSpellTrainStyle change it.
     */
    private SpellMemoryState spellState = SpellMemoryState.THREESOCOND;
    private enum SpellMemoryState {
        THREESOCOND,
        TRAINING,
        RESULT
    }

    //控件
    private RecyclerView mRecyclerView;
    private SpellMemoryCharacterAdapter mAdapter;
    private CountTimeView countTimeView;
    private DonutProgress donutProgress;
    private TextView tv_trainAgain,tv_enterPhoneticTrain,tv_alert,tv_giveUpTrain;
    private ImageView img_pause,img_completeLogo;
    private RelativeLayout rl_spell,rl_recorder,rl_result;

    //数据
    protected List<SpellCharacterBean> spellCharacterBeans;  //单词拼写字母集合


    private KlgLocalMediaManager resultMediaManager;

    /**
     * Stays true only while every scored letter reaches KlgConstant.SCORE_QUALITY. It decides
     * whether the countdown leads to the next drill or to a retry.
     */
    private boolean isQuality;
    /**
     * Set on each progress tick and cleared in the final second, so changeRepeat(-2) runs once per
     * session instead of on every remaining tick.
     */
    private boolean showRecord;
    /**
     * Text sent to speech evaluation, built by splitSpellData as the letters separated by spaces,
     * then a comma and the word's name.
     */
    private String evaluationContent;

    @Override
    protected int getContentViewId() {
        return R.layout.klg_fragment_spell_train;
    }

    @Override
    protected void initView(View view) {

        // Without a bean the empty layout is shown and no view is bound, which is why later
        // methods check for null views before using them.
        commonBean = (KlgCommonBean) getArguments().getSerializable("klgCommonBean");
        currentTrainTag = "spell_memory_write";
        if (commonBean == null) {
            showEmptyLayout();
        } else {
            showData(view);
            // Training waits for the list's first layout pass so that scrolling and highlighting
            // have laid-out children. The listener removes itself, so training starts only once.
            mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mRecyclerView != null) {
                        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        enableStartTrain(0);
                    }
                }
            });
        }
    }

    protected void showData(View view) {

        // The stub is inflated only while it is still found in the hierarchy. Every findViewById
        // below depends on the inflated layout.
        ViewStub viewStub = (ViewStub) view.findViewById(R.id.viewstub_main_data);
        if (viewStub != null) {
            viewStub.inflate();
        }
        // Must run before the adapter and the donut are set up, because it fills
        // spellCharacterBeans and recomputes totalTime, which becomes the donut maximum.
        splitSpellData();
        resultMediaManager = new KlgLocalMediaManager();
        mRecyclerView = view.findViewById(R.id.recycler_view_spell);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        mAdapter = new SpellMemoryCharacterAdapter(getContext(),spellCharacterBeans);
        mAdapter.setTrainModel(true,false);
        mRecyclerView.setAdapter(mAdapter);

        TextView tv_phretic = view.findViewById(R.id.tv_us_phonetic);
        tv_phretic.setText(commonBean.getUs_phonetic());
        try {
            // If the font asset cannot be loaded, the error is swallowed and the default typeface
            // is kept.
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"klg_droid_sans_bold.ttf");
            tv_phretic.setTypeface(typeface);
        }catch (Exception e){}

        TextView tv_meaning= view.findViewById(R.id.tv_meaning);
        tv_meaning.setText(commonBean.getExplain());
        tv_meaning.setMovementMethod(new ScrollingMovementMethod());
        donutProgress = view.findViewById(R.id.donut_progress);

        img_pause = view.findViewById(R.id.img_pause);
        rl_spell = view.findViewById(R.id.rl_spell);
        rl_recorder = view.findViewById(R.id.rl_recorder);
        rl_result=view.findViewById(R.id.rl_spell_result);
        img_pause.setOnClickListener(this);

        donutProgress.setProgress(0);
        donutProgress.setMax(totalTime);
        rl_recorder.setVisibility(View.GONE);
        tv_trainAgain = view.findViewById(R.id.tv_train_again);
        tv_enterPhoneticTrain = view.findViewById(R.id.tv_enter_phonetic_train);
        tv_trainAgain.setText(R.string.klg_read_again);
        countTimeView = view.findViewById(R.id.counttime_view);
        tv_alert = view.findViewById(R.id.tv_spell_memory_write_alert);
        tv_giveUpTrain = view.findViewById(R.id.tv_pass_train);
        tv_giveUpTrain.setVisibility(View.INVISIBLE);
        tv_giveUpTrain.setOnClickListener(this);
        img_completeLogo = view.findViewById(R.id.img_complete_logo);
        ImageView img_more_tip = view.findViewById(R.id.img_alert);
        img_more_tip.setVisibility(getArguments().getBoolean("is_alert") ? View.VISIBLE : View.GONE);
        img_more_tip.setImageResource(R.mipmap.klg_more_spelldictate);

    }

    @Override
    protected void updateCountTime(int surplusTime, int totalTime) {
        if (convertView == null) return;
        // The count ring stays hidden while no time has elapsed, that is, while surplusTime still
        // equals totalTime.
        convertView.findViewById(R.id.rl_count_time).setVisibility(surplusTime == totalTime ? View.GONE : View.VISIBLE);
        countTimeView.setAngle(surplusTime, totalTime);
    }

    /**
     * "·" and "-" set flags that attach to the next letter. An apostrophe or "." marks the
     * previous letter and is dropped if no letter has come yet. Each other character becomes a
     * bean ending at index times 700 ms. Example: "ab·c" gives a=700, b=1400, c=2100 with
     * hasPoint, totalTime=2100+1000=3100, and evaluation text "a b c ,name".
     */
    private void splitSpellData() {
        spellCharacterBeans = new ArrayList<>();
        totalTime = 0;
        StringBuilder evaluationString = new StringBuilder();
        WordArticulation wordArticulation = (WordArticulation) getArguments().getSerializable("spellArticulation");
        String spellCode = wordArticulation.getSyllable();
        SpellCharacterBean characterBean = null;
        int index = 1;
        boolean isPoint = false;
        boolean isLine = false;
        for (int i = 0 ; i < spellCode.length() ; i++) {
            if (TextUtils.equals("·","" + spellCode.charAt(i))) {
                isPoint = true;
                continue;
            }
            if (TextUtils.equals("-","" + spellCode.charAt(i))) {
                isLine = true;
                continue;
            }
            if (TextUtils.equals("\'","" + spellCode.charAt(i))) {
                if (characterBean != null) {
                    characterBean.setSpecialChar("" + spellCode.charAt(i));
                    characterBean.setHasSpecialChar(true);
                }
                continue;
            }
            if (TextUtils.equals(".","" + spellCode.charAt(i))) {
                if (characterBean != null) {
                    characterBean.setSpecialChar("" + spellCode.charAt(i));
                    characterBean.setHasSpecialChar(true);
                }
                continue;
            }
            characterBean = new SpellCharacterBean();
            characterBean.setCharacter("" + spellCode.charAt(i));
            characterBean.setTimeLength(index * splitTime);
            characterBean.setHasPoint(isPoint);
            characterBean.setHasLine(isLine);
            spellCharacterBeans.add(characterBean);
            totalTime += splitTime;
            evaluationString.append(spellCode.charAt(i)+ " ");
            index++;

            isPoint = false;
            isLine = false;
        }
        // One extra second after the last letter's slot, which is the window upDateRecordProgress
        // treats as the final phase.
        totalTime += 1000;
        evaluationString.append("," + wordArticulation.getKlgName());
        evaluationContent = evaluationString.toString();
    }


    @Override
    protected void startTrain() {
        Log.e(TAG ,"startTrain");
        spellState = SpellMemoryState.TRAINING;
        // The state is set first, but without bound views (empty layout) nothing else starts.
        if(rl_recorder == null) return;
        recorderProgress = 0;
        rl_recorder.setVisibility(View.VISIBLE);
        upDateRecordProgress();
        startCountTimeTimer();
        startSpeechEvaluation(evaluationContent,"");
    }

    @Override
    protected void upDateRecordProgress() {
        if(donutProgress != null) {
            donutProgress.setProgress(recorderProgress);
            // Advances the highlight once progress passes the end of the shown letter's slot.
            // Example: with showIndex 0 and progress 750, 750 > 700, so the highlight moves to
            // index 750/700 = 1.
            if(recorderProgress > splitTime * (mAdapter.getShowIndex() + 1)) {
                mAdapter.changeRepeat(recorderProgress / splitTime);
                scrollIndex(mRecyclerView,recorderProgress / splitTime,commonBean.getKlgName().length(),true);
            }
            showRecord = true;
        }
        // Entering the last second of the session triggers the adapter's -2 mode once, guarded by
        // showRecord.
        if(recorderProgress + 1000 >=totalTime && showRecord) {
            showRecord = false;

            Log.e("aaaa","作答结束");

            mAdapter.changeRepeat(-2);
        }

        // Reaching totalTime ends the session by stopping both the tick timer and the speech
        // evaluation.
        if(recorderProgress >= totalTime) {
            Log.e("aaaa","作答结束");

            destroyCountTimeTimer();
            stopSpeechEvaluation(true);
        }
        // The engine's current volume drives the recording wave on every tick.
        audioAnimation((int)ZenrerenSkEgnManager.getInstance(getContext()).getVolume());
    }

    @Override
    protected void onSuccessSpeechEvaluation(int score, String groupId, LgEvaluateObj lgEvaluateObj) {
        Log.e("aaaa","得分："+score);
        spellState = SpellMemoryState.RESULT;
        KLog.json(new Gson().toJson(lgEvaluateObj));

        int wordIndex = 0;
        int errorSoundRes = 0;
        isQuality = true;

        for (int i = 0 ; i < lgEvaluateObj.getResult().getWords().size() ; i++) {

            // Once wordIndex is past the last letter, the result entry at that position is checked
            // against SCORE_QUALITY for pronunciation, and the walk ends.
            if(wordIndex > spellCharacterBeans.size() - 1) {
                Log.e("aaaa","最后一个单词 ："+lgEvaluateObj.getResult().getWords().get(wordIndex).getWord());
                if(isQuality && lgEvaluateObj.getResult().getWords().get(wordIndex).getScores().getOverall() < KlgConstant.SCORE_QUALITY){
                    isQuality = false;
                    errorSoundRes = R.string.klg_pronounce_unstandard;
                }
                break;
            }

            // A "-" bean is given a full 100 and skipped, so the next score lands on the following
            // letter.
            if(spellCharacterBeans.get(i).getCharacter().equals("-")) {

                if(wordIndex >= spellCharacterBeans.size()) {
                    break;
                }
                spellCharacterBeans.get(wordIndex).setScores(100);
                wordIndex++;
            }

            if(wordIndex < spellCharacterBeans.size()) {
                spellCharacterBeans.get(wordIndex).setScores(lgEvaluateObj.getResult().getWords().get(i).getScores().getOverall());
                int evaluateScore = spellCharacterBeans.get(wordIndex).getScores();
                wordIndex++;

                if(isQuality && evaluateScore < KlgConstant.SCORE_QUALITY){
                    errorSoundRes = R.string.klg_spell_error;
                    isQuality = false;

                }

            }else {
                break;
            }

        }

        // Order matters here. The result is recorded, the adapter switches to result mode so the
        // scores show, and then the prompt, the result countdown and the result sound follow.
        updateTrainResult(isQuality);
        mAdapter.setTrainModel(false,true);
        // A yellow background marks a failed attempt.
        rl_spell.setBackgroundResource(isQuality ? R.mipmap.klg_icon_articulate_bg : R.mipmap.klg_icon_articulate_yellow_bg);

        showSpellTrainResult(errorSoundRes);
        startSecondTimer();
        quesResultMuiscPlayer(isQuality);


    }

    /**
     * Returns every view to the lead-in look and resets the state to THREESOCOND and progress to
     * zero. It does nothing when the views were never bound.
     */
    private void resetSpellTrainStyle(){
        if(rl_recorder == null) return;
        spellState = SpellMemoryState.THREESOCOND;
        img_pause.setVisibility(View.GONE);
        mAdapter.setTrainModel(true,false);
        rl_recorder.setVisibility(View.GONE);
        rl_result.setVisibility(View.GONE);
        rl_spell.setBackgroundResource(R.mipmap.klg_icon_articulate_bg);
        donutProgress.setVisibility(View.VISIBLE);
        recorderProgress = 0;
        donutProgress.setProgress(0);
        tv_alert.setText(R.string.klg_start_spell_memory_write_train_alert);
        tv_giveUpTrain.setVisibility(View.INVISIBLE);
        rl_result.setVisibility(View.GONE);
        countTimeView.setVisibility(View.VISIBLE);
        img_completeLogo.setVisibility(View.GONE);
        countTimeView.setVisibility(View.VISIBLE);
    }

    private void showSpellTrainResult(int errorSoundRes){

        if(rl_recorder == null) return;
        rl_recorder.setVisibility(View.GONE);
        convertView.findViewById(R.id.rl_count_time).setVisibility(View.VISIBLE);
        // Starts the result ring at zero of 2000.
        countTimeView.setAngle(0,2000);
        // A non-zero prompt id means a letter failed, so the error text and the give-up button are
        // shown. For a passing attempt the text is replaced below.
        if(errorSoundRes != 0){
            tv_alert.setText(errorSoundRes);
            tv_giveUpTrain.setVisibility(View.VISIBLE);
        }

        if(isQuality){
            img_completeLogo.setVisibility(View.VISIBLE);
            countTimeView.setVisibility(View.GONE);
            // The is_more_enter argument selects the passing message.
            if(getArguments().getBoolean("is_more_enter")){
                tv_alert.setText(R.string.klg_result_exit_train_for_spell_fill);
            }else{
                tv_alert.setText(R.string.klg_spell_memory_correct);
            }
        }else{
            img_completeLogo.setVisibility(View.GONE);
            countTimeView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void continueTrain() {
        Log.e("aaaa","continueTrain："+spellState);
        // In the lead-in the fragment simply starts again. During TRAINING the partial recording
        // is discarded and the drip music is replayed. In RESULT only the countdown resumes.
        if(spellState == SpellMemoryState.THREESOCOND) {
            resetSpellTrainStyle();
            enableStartTrain(0);
        }else if(spellState == SpellMemoryState.TRAINING){
            resetSpellTrainStyle();
            startDripMusic();
        }else{
            startSecondTimer();
        }
    }

    @Override
    protected void pauseCurrentSubTrain(boolean isReset) {
        // A reset pause restores the lead-in look. Otherwise the pause icon replaces the donut and
        // the count ring.
        if (isReset) {
            resetSpellTrainStyle();
        } else {
            if(img_pause == null) return;
            img_pause.setVisibility(View.VISIBLE);
            donutProgress.setVisibility(View.INVISIBLE);
            convertView.findViewById(R.id.rl_count_time).setVisibility(View.GONE);
        }
    }

    @Override
    protected void upDateResultCountTime(int curretTime, int totalTime) {
        countTimeView.setAngle(curretTime,totalTime);
        // When the countdown completes it stops. A passing attempt moves to the next drill, and a
        // failing one resets and restarts this drill.
        if(curretTime == totalTime) {
            pauseSecondTimer();
            Log.e("aaaa","暂停。。。。" + isQuality);

            if(isQuality) {
                //正确跳转
                enterNextTrainModel();
            }else{
               //错误重新开始本训练
                resetSpellTrainStyle();
                enableStartTrain(0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // time holds the last accepted click. A click within 500 ms of it returns without updating
        // the timestamp.
        if(System.currentTimeMillis() - time < 500) return;
        time = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the button labels and pauses any result sound. The null check covers the
        // empty-layout case where no views were bound.
        if(tv_enterPhoneticTrain != null){
            tv_trainAgain.setText(R.string.klg_read_again);
            tv_enterPhoneticTrain.setText(R.string.klg_enter_phonetic_train);
        }
        pauseMeidaPlayer();

    }

    @Override
    public void onDestroy() {
        // Releases the result player's resources. The player exists only when showData ran.
        super.onDestroy();
        if(resultMediaManager != null) {
            resultMediaManager.release();
        }
    }

    /**
     * 控制录音波纹放大动画
     */
    private void audioAnimation(int volume) {
        try {
            // Layer 1 of the recorder image's LayerDrawable is the wave, and its level comes from
            // the volume. A missing view or a different drawable type is logged and ignored.
            LayerDrawable mDrawable = (LayerDrawable) ((ImageView) convertView.findViewById(R.id.img_recorder)).getDrawable();
            Drawable mAudioDrawable = mDrawable.getDrawable(1);
            mAudioDrawable.setLevel(KlgTrainUtils.getAudioDBLevel(volume));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pauseMeidaPlayer() {
        if(resultMediaManager != null){
            resultMediaManager.pause();
        }
    }


    @Override
    protected void quesResultMuiscPlayer(boolean isTrue) {
        if(resultMediaManager == null){
            return;
        }
        try {
            // Picks the correct or error asset and registers this fragment as the listener.
            // Playback begins only when onPrepare is called.
            AssetFileDescriptor afd = getContext().getAssets().openFd(isTrue ? "klg_record_correct.mp3" : "klg_record_error.mp3");
            resultMediaManager.setUpMedia(afd, this);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * No action is taken on stop, on errors, on completion, on buffering, or on pause and resume
     * of the result sound.
     */
    @Override
    public void onStopPlay() {

    }

    @Override
    public void onStartError() {

    }

    @Override
    public void onSourceError() {

    }

    @Override
    public void onPrepare() {
        if(resultMediaManager != null){
            resultMediaManager.start();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }


    @Override
    public void onPausePlay() {

    }

    @Override
    public void onResumePlay() {

    }


}
