/*
 * Makes a button that is always clickable and drives a press animation from its own touch events.
 * On ACTION_DOWN it passes the superb flag and the touch point to BamAnim.startAnimDown and keeps
 * the returned int. On ACTION_UP or ACTION_CANCEL it hands that int back to BamAnim.startAnimUp.
 */
package com.zenreren.znbkxx.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class BamButton extends AppCompatButton {

    /**
     * Read on each ACTION_DOWN, so toggling it only affects the next press.
     */
    private boolean superb = false;
    /**
     * Set on down and passed back on up or cancel, so each release pairs with the value its press
     * produced.
     */
    private int pivot = 0;

    public BamButton(Context context) {
        super(context);
        setClickable(true);
    }

    public BamButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public BamButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public void openSuperb() {
        this.superb = true;
    }

    public void closeSuperb() {
        this.superb = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pivot = BamAnim.startAnimDown(this, superb, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                BamAnim.startAnimUp(this, pivot);
                break;
        }
        // Always delegates after the animation calls so the normal click and press handling still
        // runs.
        return super.onTouchEvent(event);
    }
}
