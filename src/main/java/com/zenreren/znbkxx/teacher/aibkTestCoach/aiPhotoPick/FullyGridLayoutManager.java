package com.zenreren.znbkxx.teacher.aibkTestCoach.aiPhotoPick;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for the photo answers shown inside a scrolling page. A wrap_content RecyclerView measures
 * all its rows with this manager, so the grid is shown at full height.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
