/*
 * Shared state for the result screens. initWordMsg reads the word from the intent. initDripSound
 * loads a bundled asset into a media manager that starts as soon as it is prepared, and onDestroy
 * releases that manager if one was made. Nothing here calls the two init methods, so each subclass
 * calls them itself.
 */
package com.zenreren.klgcourseware.ui.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.zenreren.klgcourseware.base.BaseKlgActivity;
import com.zenreren.klgcourseware.entity.bean.KlgCommonBean;
import com.zenreren.klgcourseware.manager.KlgLocalMediaManager;

import java.io.IOException;

/**
 * Base of the training result screens: the trained word (extra "klgCommonBean"), a click time for
 * debouncing, and the rain-drip sound of a failed result.
 */
public abstract class KlgResulstBaseAcitivy extends BaseKlgActivity {
    protected KlgCommonBean klgCommonBean;
    protected long time;
    private KlgLocalMediaManager dripMedia;

    protected void initWordMsg() {
        klgCommonBean = (KlgCommonBean) getIntent().getSerializableExtra("klgCommonBean");
    }

    /**
     * With play false no manager is created, so nothing plays and onDestroy has nothing to
     * release.
     */
    protected void initDripSound(boolean play) {
        if (!play) {
            return;
        }
        dripMedia = new KlgLocalMediaManager(this);
        try {
            // If the asset cannot be opened, the IOException is printed and the screen goes on
            // without sound. dripMedia is already set by then, so onDestroy still releases it.
            AssetFileDescriptor afd = getAssets().openFd("klg_drip_music.mp3");
            dripMedia.setUpMedia(afd, new KlgLocalMediaManager.OnPlayListener() {
                @Override
                public void onPrepare() {
                    // Playback starts on prepare, and every other playback callback is left empty.
                    dripMedia.start();
                }

                @Override
                public void onSourceError() {
                }

                @Override
                public void onStartError() {
                }

                @Override
                public void onComplete() {
                }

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
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dripMedia != null) {
            dripMedia.release();
        }
    }
}
