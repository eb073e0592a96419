package com.zenreren.znbkxx.teacher.aibkTestCoach.kBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioPlayer;
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.AudioTracker;
import com.zenreren.znbkxx.teacher.aibkTestCoach.auidoPlayer.ChildAudioPlayer;
import com.zenreren.znbkxx.teacher.widget.LoadingDialog;

/**
 * Base page: subclasses supply the layout and set up the inflated view. It holds the page's
 * players (question audio, a child question's audio, a recorded answer) so hosts can pause them
 * when the page is left, and a loading dialog.
 */
public abstract class KBaseFragment extends Fragment {

    private AudioPlayer audioPlayer;
    private ChildAudioPlayer childAudioPlayer;
    private AudioTracker audioTracker;
    private LoadingDialog loadingDialog;

    protected abstract int createLayout();//返回当前页面需要显示的布局

    protected abstract void initView(View view);//初始化控件

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(createLayout(), container, false);
        // initView may look its views up through requireView(), before the view is returned
        creatingView = view;
        initView(view);
        creatingView = null;
        return view;
    }

    private View creatingView;

    @Nullable
    @Override
    public View getView() {
        return creatingView != null ? creatingView : super.getView();
    }

    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    public void setAudioPlayer(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    public ChildAudioPlayer getChildAudioPlayer() {
        return childAudioPlayer;
    }

    public void setChildAudioPlayer(ChildAudioPlayer childAudioPlayer) {
        this.childAudioPlayer = childAudioPlayer;
    }

    public AudioTracker getAudioTracker() {
        return audioTracker;
    }

    public void setAudioTracker(AudioTracker audioTracker) {
        this.audioTracker = audioTracker;
    }

    //暂停题目音频
    public void pauseAudio() {
        if (audioPlayer != null) {
            audioPlayer.pauseAudio();
        }
    }

    //暂停小题音频
    public void pauseChildAudio() {
        if (childAudioPlayer != null) {
            childAudioPlayer.pauseChildAudio();
        }
    }

    //停止录音播放
    public void audioTrackerStop() {
        if (audioTracker != null) {
            audioTracker.stop();
        }
    }

    public void startLoad() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireContext());
        }
        loadingDialog.show();
    }

    public void stopLoad() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
