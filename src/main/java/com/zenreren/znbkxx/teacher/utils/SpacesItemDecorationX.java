/*
 * RecyclerView decoration that gives every item the same inset on its left and right and leaves
 * top and bottom at zero. Two adjacent items in a row therefore end up 2 * space apart.
 */
package com.zenreren.znbkxx.teacher.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 为recyclerview的每个条目设置左右间距
 */

public class SpacesItemDecorationX extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecorationX(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
    }

}
