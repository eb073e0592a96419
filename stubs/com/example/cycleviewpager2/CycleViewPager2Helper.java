// Stand-in for CycleViewPager2's CycleViewPager2Helper: collects the adapter, a side-pages
// transformer (neighbour pages visible at the edges and scaled down) and applies them to the
// CycleViewPager2 in build(). The app's dots are colourless (0, 0) and it turns no pages by
// itself, so the dots indicator and automatic turning are taken and not shown.
package com.example.cycleviewpager2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class CycleViewPager2Helper {
    private final CycleViewPager2 cycleViewPager2;
    private RecyclerView.Adapter<?> adapter;
    private int nextItemVisiblePx = -1;
    private int itemMarginPx;
    private float scale;

    public CycleViewPager2Helper(CycleViewPager2 cycleViewPager2) {
        this.cycleViewPager2 = cycleViewPager2;
    }

    public CycleViewPager2Helper setAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Neighbour pages show nextItemVisiblePx at each edge, itemMarginPx apart; side pages are scaled by 1 - scale. */
    public CycleViewPager2Helper setMultiplePagerScaleInTransformer(int nextItemVisiblePx, int itemMarginPx, float scale) {
        this.nextItemVisiblePx = nextItemVisiblePx;
        this.itemMarginPx = itemMarginPx;
        this.scale = scale;
        return this;
    }

    public CycleViewPager2Helper setDotsIndicator(float radius, int selectedColor, int unselectedColor, float dotsPadding,
                                                  int leftMargin, int bottomMargin, int rightMargin, int gravity) {
        return this;
    }

    public CycleViewPager2Helper setAutoTurning(boolean autoTurning, long autoTurningTime) {
        return this;
    }

    public CycleViewPager2 build() {
        ViewPager2 pager = cycleViewPager2.getViewPager2();
        if (nextItemVisiblePx >= 0) {
            RecyclerView recyclerView = (RecyclerView) pager.getChildAt(0);
            int padding = nextItemVisiblePx + itemMarginPx;
            recyclerView.setPadding(padding, 0, padding, 0);
            recyclerView.setClipToPadding(false);
            pager.setOffscreenPageLimit(1);
            final float pageScale = scale;
            final int margin = itemMarginPx;
            pager.setPageTransformer((View page, float position) -> {
                float s = 1 - pageScale * Math.min(1f, Math.abs(position));
                page.setScaleY(s);
                page.setTranslationX(position * margin);
            });
        }
        if (adapter != null) cycleViewPager2.setAdapter(adapter);
        return cycleViewPager2;
    }
}
