/*
 * Shrinks ViewPager2 pages as they move off centre. Scale falls linearly from full size at
 * position 0 to mMinScale at position -1 or 1, and stays at mMinScale beyond that. The pivot moves
 * so that each side page shrinks toward the edge that faces the current page.
 */
package com.zenreren.znbkxx.teacher.utils;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ScaleInTransformer implements ViewPager2.PageTransformer {
    private static final float DEFAULT_CENTER = 0.5f;

    private float mMinScale = 0.85f;

    public ScaleInTransformer() {}

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();

        // The pivot starts at the page centre; each branch below then moves pivotX to the edge
        // that faces the centred page.
        page.setPivotY(page.getHeight() >> 1);
        page.setPivotX(pageWidth >> 1);

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);

            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]

            if (position < 0) { // [-1,0)
                // With the default 0.85, position -0.5 gives 0.5 * 0.15 + 0.85 = 0.925, and pivotX
                // moves to 0.75 of the width. At -1 the pivot reaches the right edge, so a page
                // leaving to the left shrinks toward its neighbour.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (DEFAULT_CENTER + (DEFAULT_CENTER * -position)));
            } else { // [0,1]
                // This mirrors the left branch: position 0.5 also gives 0.925, with the pivot at
                // 0.25 of the width, and it reaches the left edge at position 1.
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * ((DEFAULT_CENTER * (1 - position))));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
