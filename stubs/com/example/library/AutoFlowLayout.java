// Stand-in for AutoFlowLayout (com.example.library): a layout that places its children left to
// right and wraps to a new row when the width is used up (flexbox's FlexboxLayout with wrapping
// rows, items at the top of their row); setAdapter() fills it with the adapter's views in order.
package com.example.library;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

public class AutoFlowLayout extends FlexboxLayout {
    private FlowAdapter<?> adapter;

    public AutoFlowLayout(Context context) {
        this(context, null);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
        setAlignItems(AlignItems.FLEX_START);
    }

    public FlowAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) addView(adapter.getView(i));
    }
}
