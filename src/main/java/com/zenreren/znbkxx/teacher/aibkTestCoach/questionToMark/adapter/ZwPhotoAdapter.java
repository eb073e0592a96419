/*
 * Reports photo taps to a listener set by setOnItemClickListener, on top of PhotoAdapter's display
 * and delete behaviour.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter;

import android.content.Context;
import android.view.View;

/**
 * Grid of a composition's answer photos in marking; a tap reports the photo's position.
 */
public class ZwPhotoAdapter extends PhotoAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private OnItemClickListener onItemClickListener;

    public ZwPhotoAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onItemClick(int position, View v) {
        // With no listener set, taps on a photo are ignored.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(position, v);
        }
    }
}
