package com.zenreren.znbkxx.teacher.aibkTestCoach.kBase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the item view; adapters look their views up in it.
 */
public class KBaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    private final View convertView;

    public KBaseRecyclerViewHolder(View convertView) {
        super(convertView);
        this.convertView = convertView;
    }

    public View getConvertView() {
        return convertView;
    }
}
