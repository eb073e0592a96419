/*
 * Passes a tap on a picture in the inherited PhotoAdapter grid to a listener set from outside, as
 * the view and the picture's position. getData exposes the adapter's media list.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.aiPhotoPick;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter.PhotoAdapter;

import java.util.List;

/**
 * Grid of a student's photo answers in the paper analysis; a tap reports the picture's position.
 */
public class photoAnalysisGridImageAdapter extends PhotoAdapter {

    private OnItemClickListener onItemClickListener;

    public photoAnalysisGridImageAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<LocalMedia> getData() {
        return getList();
    }

    /**
     * Without a listener the tap is ignored. The listener takes the view first, while this
     * override receives the position first.
     */
    @Override
    protected void onItemClick(int position, View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, position);
        }
    }
}
