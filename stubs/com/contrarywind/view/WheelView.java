// Stand-in for Android-PickerView's WheelView: a vertical wheel of its adapter's items (text of
// IPickerViewData items, else toString) with the selected one in the centre between two lines.
// Dragging or flinging scrolls it, tapping a row scrolls to that row; when it settles on a new
// item the OnItemSelectedListener is called. setCurrentItem selects without calling it.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    /**
     * The wheel always shows seven rows and nothing can change that, whereas the library's
     * WheelView lets setItemsVisibleCount set how many items are visible.
     */
    private static final int VISIBLE_ITEMS = 7;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();
    private final float density;
    private final int touchSlop;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int currentItem;
    /** Scroll away from currentItem, in px (positive = towards later items). */
    private float offset;
    private float lastY;
    private float downY;
    private boolean moved;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintLine.setColor(0xFFD5D5D5);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenter.setColor(color);
        invalidate();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        paintOuter.setTextSize(size * density);
        paintCenter.setTextSize(size * density);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int currentItem) {
        if (animator != null) animator.cancel();
        this.currentItem = Math.max(0, currentItem);
        offset = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return paintCenter.getTextSize() * 2.2f;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        if (item instanceof IPickerViewData) return ((IPickerViewData) item).getPickerViewText();
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec);
        int width = resolveSize((int) (paintCenter.getTextSize() * 8), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintLine);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintLine);
        if (count == 0) return;
        int shift = Math.round(offset / h);
        float rest = offset - shift * h;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + shift + i;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            // Rows sit flat at equal spacing and only switch between two paints, whereas the
            // library's WheelView draws them on a curved wheel, shrinking and squeezing rows away
            // from the centre.
            float y = centerY + i * h - rest;
            Paint paint = Math.abs(y - centerY) < h / 2 ? paintCenter : paintOuter;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(textAt(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                downY = lastY = event.getY();
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) moved = true;
                offset = clampOffset(offset + lastY - event.getY());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float h = itemHeight();
                float target;
                if (moved) {
                    velocityTracker.computeCurrentVelocity(1000);
                    // A fling travels a quarter second's worth of release velocity and then snaps
                    // in one 200 ms animation, whereas the library runs its own timer-driven
                    // inertia and smooth-scroll tasks.
                    target = offset - velocityTracker.getYVelocity() * 0.25f;
                } else {
                    target = offset + (event.getY() - getHeight() / 2f);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                settleTo(Math.round(clampOffset(target) / h) * h);
                return true;
        }
        return true;
    }

    /** Keeps a non-cyclic wheel between its first and last item. */
    private float clampOffset(float value) {
        if (cyclic) return value;
        float h = itemHeight();
        return Math.max(-currentItem * h, Math.min((count() - 1 - currentItem) * h, value));
    }

    private void settleTo(float targetOffset) {
        animator = ValueAnimator.ofFloat(offset, targetOffset);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) select(Math.round(targetOffset / itemHeight()));
            }
        });
        animator.start();
    }

    private void select(int steps) {
        int count = count();
        int previous = currentItem;
        int index = currentItem + steps;
        currentItem = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        offset = 0;
        invalidate();
        if (listener != null && currentItem != previous) listener.onItemSelected(currentItem);
    }
}
