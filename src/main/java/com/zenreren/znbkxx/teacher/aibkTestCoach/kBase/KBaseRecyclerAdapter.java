package com.zenreren.znbkxx.teacher.aibkTestCoach.kBase;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses build the item view in getHolderView; the second argument is the view type, which
 * most subclasses set to the position.
 */
public abstract class KBaseRecyclerAdapter extends RecyclerView.Adapter<KBaseRecyclerViewHolder> {

    public abstract View getHolderView(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public KBaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new KBaseRecyclerViewHolder(getHolderView(parent, viewType));
    }
}
