/*
 * Lazily created singleton that wraps one SoundPool and a map from caller keys to loaded sound
 * ids. The first getInstance builds the pool and loads the single sound under key 0. playSound
 * plays a sound by key, and release frees the pool and clears the singleton, so the next
 * getInstance builds everything again.
 */
package com.zenreren.znbkxx.teacher.utils;

import android.content.Context;
import android.media.SoundPool;

import com.zenreren.znbkxx.teacher.R;

import java.util.HashMap;

public class ScoreSoundUtil {
    private Context mContext;

    /**
     * Only the context given to the first getInstance is kept. Later calls ignore their argument
     * until release clears the instance.
     */
    private ScoreSoundUtil(Context context) {
        mContext = context;
    }

    private static ScoreSoundUtil instance;

    public static ScoreSoundUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ScoreSoundUtil(context);
            instance.init();
        }
        return instance;
    }

    public static SoundPool mSoundPool;
    private HashMap<Integer, Integer> soundPoolMap;

    public void init() {
        mSoundPool=new SoundPool.Builder().build();
        soundPoolMap = new HashMap<Integer, Integer>();
        putSound(0, R.raw.numadd);
    }

    private void putSound(int key,int raw){
        // SoundPool.load returns a sound id at once, and the map stores that id under the caller's
        // key. Key 0 is the only entry that init creates.
        soundPoolMap.put(key, mSoundPool.load(mContext, raw, 0));
    }

    public void playSound(int key){
        // Plays at full left and right volume, priority 0, no loop, normal rate. The sound id
        // comes from the key map and is not a stream id.
        mSoundPool.play(soundPoolMap.get(key), 1, 1, 0, 0, 1);
    }

    public void release(){
        if(mSoundPool!=null){
            mSoundPool.release();
            mSoundPool=null;
        }

        // Clearing the instance means a later getInstance calls init again and builds a new pool,
        // instead of handing out one that has been released.
        instance = null;
    }

    public void stopSoundPool(int streamId){
        if(mSoundPool != null){
            mSoundPool.stop(streamId);
        }
    }

    public  void autoResume(){
        mSoundPool.autoResume();
    }
}
