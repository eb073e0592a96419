package com.zenreren.znbkxx.teacher.widget;

import android.view.View;

/**
 * Press animation of the Bam views: on touch down the view shrinks and tilts away from the touched
 * edge (more with superb); on up or cancel it springs back.
 */
public class BamAnim {

    private static final int CENTER = 0;
    private static final int LEFT = 1;
    private static final int RIGHT = 2;
    private static final int TOP = 3;
    private static final int BOTTOM = 4;

    private static final int DURATION = 100;

    /**
     * @return the touched region, to hand back to startAnimUp
     */
    public static int startAnimDown(View view, boolean superb, float x, float y) {
        int w = view.getWidth();
        int h = view.getHeight();
        int pivot = CENTER;
        if (x < w / 3f) {
            pivot = LEFT;
        } else if (x > w * 2 / 3f) {
            pivot = RIGHT;
        } else if (y < h / 3f) {
            pivot = TOP;
        } else if (y > h * 2 / 3f) {
            pivot = BOTTOM;
        }
        float scale = superb ? 0.9f : 0.95f;
        float angle = superb ? 8f : 4f;
        float rotationX = 0f;
        float rotationY = 0f;
        switch (pivot) {
            case LEFT:
                rotationY = -angle;
                break;
            case RIGHT:
                rotationY = angle;
                break;
            case TOP:
                rotationX = angle;
                break;
            case BOTTOM:
                rotationX = -angle;
                break;
            default:
                break;
        }
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale).rotationX(rotationX).rotationY(rotationY)
                .setDuration(DURATION).start();
        return pivot;
    }

    public static void startAnimUp(View view, int pivot) {
        view.animate().cancel();
        view.animate().scaleX(1f).scaleY(1f).rotationX(0f).rotationY(0f)
                .setDuration(DURATION).start();
    }
}
