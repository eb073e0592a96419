// Stand-in for the maker's bubble-dialog library: BubbleDialog, a Dialog whose window is placed
// below the clicked view (Position.BOTTOM, the only side the app asks for) and whose content sits
// in a BubbleLayout with the arrow pointing up at that view.
package com.zenreren.bubledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    public enum Position { LEFT, TOP, RIGHT, BOTTOM }

    private BubbleLayout bubble;
    private View clickedView;
    private View content;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /** Least distance kept from the screen's edges. */
    private int margin;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        bubble = new BubbleLayout(context);
    }

    public BubbleDialog setClickedView(View view) { clickedView = view; return this; }

    public BubbleDialog setLayout(int width, int height, int margin) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        return this;
    }

    /**
     * The stub ignores the position it is given: place always puts the bubble below the clicked
     * view, with the arrow on its top side, whatever side is asked for.
     */
    public BubbleDialog setPosition(Position position) { return this; }

    /** No dimming behind the bubble. */
    public BubbleDialog setTransParentBackground() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) { bubble = layout; return this; }

    public BubbleDialog addContentView(View view) { content = view; return this; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (content != null && content.getParent() == null) bubble.addView(content);
        setContentView(bubble);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show() {
        super.show();
        place();
    }

    private void place() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        lp.width = width;
        lp.height = height;
        if (clickedView != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            bubble.measure(spec(width, dm.widthPixels), spec(height, dm.heightPixels));
            int bw = bubble.getMeasuredWidth(), bh = bubble.getMeasuredHeight();
            int[] loc = new int[2];
            clickedView.getLocationOnScreen(loc);
            int vx = loc[0] + clickedView.getWidth() / 2;
            lp.x = Math.max(margin, Math.min(vx - bw / 2, dm.widthPixels - bw - margin));
            lp.y = Math.max(margin, Math.min(loc[1] + clickedView.getHeight(), dm.heightPixels - bh - margin));
            bubble.setLookPosition(vx - lp.x);
        }
        window.setAttributes(lp);
    }

    private static int spec(int size, int screen) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }
}
