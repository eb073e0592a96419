/*
 * Makes a text view play the BamAnim press and release animations as it is touched. On touch down
 * the value from BamAnim.startAnimDown is kept in pivot and handed back to BamAnim.startAnimUp on
 * lift or cancel, and each event then goes on to the normal text view handling.
 */
package com.zenreren.znbkxx.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that plays BamAnim press animations on touch, like BamButton.
 */
public class BamTextView extends AppCompatTextView {

    private int pivot = 0;

    public BamTextView(Context context) {
        super(context);
        // Clickable so that super.onTouchEvent claims the gesture and the up and cancel events
        // still arrive, even with no click listener set.
        setClickable(true);
    }

    public BamTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public BamTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pivot = BamAnim.startAnimDown(this, false, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel are handled alike, so the release animation runs even when the
                // gesture is taken away.
                BamAnim.startAnimUp(this, pivot);
                break;
        }
        return super.onTouchEvent(event);
    }
}
