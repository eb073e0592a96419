// Stand-in for CycleViewPager2: a ViewPager2 in a frame that wraps around (on settling in the
// extra pages of its CyclePagerAdapter it jumps to the same real page). setCurrentItem takes
// adapter positions.
package com.example.cycleviewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.cycleviewpager2.adapter.CyclePagerAdapter;

public class CycleViewPager2 extends FrameLayout {
    private final ViewPager2 viewPager2;

    public CycleViewPager2(Context context) {
        this(context, null);
    }

    public CycleViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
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

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        viewPager2.setAdapter(adapter);
        if (adapter instanceof CyclePagerAdapter && ((CyclePagerAdapter<?>) adapter).getRealItemCount() > 1) {
            viewPager2.setCurrentItem(CyclePagerAdapter.EXTRA, false);
        }
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager2.setCurrentItem(item, smoothScroll);
    }
}
