// Stand-in for CycleViewPager2: a ViewPager2 in a frame that wraps around (on settling in the
// extra pages of its CyclePagerAdapter it jumps to the same real page), with an optional dots
// indicator and optional automatic turning. setCurrentItem takes adapter positions.
package com.example.cycleviewpager2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.cycleviewpager2.adapter.CyclePagerAdapter;

public class CycleViewPager2 extends FrameLayout {
    private final ViewPager2 viewPager2;
    private DotsView dots;
    private boolean autoTurning;
    private long autoTurningTime;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            if (!autoTurning || adapter == null || adapter.getItemCount() < 2) return;
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
            postDelayed(this, autoTurningTime);
        }
    };

    public CycleViewPager2(Context context) {
        this(context, null);
    }

    public CycleViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (dots != null) dots.setSelected(realPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager2.SCROLL_STATE_IDLE) return;
                if (!(viewPager2.getAdapter() instanceof CyclePagerAdapter)) return;
                int real = ((CyclePagerAdapter<?>) viewPager2.getAdapter()).getRealItemCount();
                int current = viewPager2.getCurrentItem();
                if (real <= 1) return;
                if (current < CyclePagerAdapter.EXTRA) viewPager2.setCurrentItem(current + real, false);
                else if (current >= real + CyclePagerAdapter.EXTRA) viewPager2.setCurrentItem(current - real, false);
            }
        });
    }

    private int realPosition(int position) {
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        return adapter instanceof CyclePagerAdapter ? ((CyclePagerAdapter<?>) adapter).getRealPosition(position) : position;
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager2.setAdapter(adapter);
        if (adapter instanceof CyclePagerAdapter && ((CyclePagerAdapter<?>) adapter).getRealItemCount() > 1) {
            viewPager2.setCurrentItem(CyclePagerAdapter.EXTRA, false);
        }
        if (dots != null) {
            dots.count = adapter instanceof CyclePagerAdapter ? ((CyclePagerAdapter<?>) adapter).getRealItemCount()
                    : adapter.getItemCount();
            dots.setSelected(realPosition(viewPager2.getCurrentItem()));
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager2.setCurrentItem(item, smoothScroll);
    }

    public void setAutoTurning(boolean autoTurning, long autoTurningTime) {
        this.autoTurning = autoTurning;
        this.autoTurningTime = autoTurningTime;
        removeCallbacks(turn);
        if (autoTurning) postDelayed(turn, autoTurningTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    /** Adds the dots (one per real page) at the given gravity and margins. */
    public void setIndicator(float radius, int selectedColor, int unselectedColor, float dotsPadding,
                             int leftMargin, int bottomMargin, int rightMargin, int gravity) {
        if (dots != null) removeView(dots);
        dots = new DotsView(getContext(), radius, selectedColor, unselectedColor, dotsPadding);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | android.view.Gravity.BOTTOM);
        lp.setMargins(leftMargin, 0, rightMargin, bottomMargin);
        addView(dots, lp);
    }

    private static final class DotsView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private final float padding;
        private final int selectedColor;
        private final int unselectedColor;
        int count;
        private int selected;

        DotsView(Context context, float radius, int selectedColor, int unselectedColor, float padding) {
            super(context);
            this.radius = radius;
            this.padding = padding;
            this.selectedColor = selectedColor;
            this.unselectedColor = unselectedColor;
        }

        void setSelected(int index) {
            selected = index;
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * padding);
            setMeasuredDimension(width, (int) Math.ceil(2 * radius));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int i = 0; i < count; i++) {
                paint.setColor(i == selected ? selectedColor : unselectedColor);
                canvas.drawCircle(radius + i * (2 * radius + padding), radius, radius, paint);
            }
        }
    }
}
