/*
 * Binds a list of LocalMedia photos to a grid, loading each with Glide from its compressed path
 * when one exists and from its original path otherwise. The list passed to setList is kept as is,
 * so a delete tap also removes the photo from the caller's list, and getList returns that same
 * list. Every setter redraws all rows. Taps on a photo go to onItemClick, for subclasses to
 * handle.
 */
package com.zenreren.znbkxx.teacher.aibkTestCoach.questionToMark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenreren.znbkxx.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of a student's answer photos (at most selectMax shown). With the delete icon shown, a tap on
 * it removes that photo from the list.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private List<LocalMedia> list = new ArrayList<>();
    private boolean showDelectIcon = true;
    private int selectMax = 9;

    public PhotoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setShowDelectIcon(boolean showDelectIcon) {
        this.showDelectIcon = showDelectIcon;
        notifyDataSetChanged();
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        notifyDataSetChanged();
    }

    /** Called when a photo is tapped; the subclasses pass it on to their listener. */
    protected void onItemClick(int position, View v) {
    }

    @Override
    public int getItemCount() {
        // This caps the number of rows shown. For example, 12 photos with the default of 9 show 9
        // rows, and the other 3 stay in the list.
        return Math.min(list.size(), selectMax);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.aibk_item_photo_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalMedia media = list.get(position);
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        Glide.with(holder.itemView.getContext()).load(path).centerCrop().into(holder.ivPhoto);
        // The icon's visibility is set on every bind because holders are recycled between rows.
        holder.ivDel.setVisibility(showDelectIcon ? View.VISIBLE : View.GONE);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read at tap time, not bind time, because earlier removals shift the
            // rows. NO_POSITION means the row is already leaving the layout, and the tap is
            // dropped.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                list.remove(index);
                notifyItemRemoved(index);
            }
        });
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition(), v));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto;
        final ImageView ivDel;

        public ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.fiv);
            ivDel = view.findViewById(R.id.iv_del);
        }
    }
}
