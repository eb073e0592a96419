// Stand-in for the maker's bubble-dialog library: BubbleDialog, a Dialog whose window is placed
// beside the clicked view (Position says on which side) and whose content sits in a BubbleLayout
// with the arrow pointing at that view.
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
    private Position position = Position.TOP;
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

    public BubbleDialog setPosition(Position position) { this.position = position; return this; }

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
        boolean vertical = position == Position.TOP || position == Position.BOTTOM;
        bubble.setLook(position == Position.BOTTOM ? BubbleLayout.Look.TOP : position == Position.TOP
                ? BubbleLayout.Look.BOTTOM : position == Position.LEFT ? BubbleLayout.Look.RIGHT : BubbleLayout.Look.LEFT);
        if (clickedView != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            bubble.measure(spec(width, dm.widthPixels), spec(height, dm.heightPixels));
            int bw = bubble.getMeasuredWidth(), bh = bubble.getMeasuredHeight();
            int[] loc = new int[2];
            clickedView.getLocationOnScreen(loc);
            int vx = loc[0] + clickedView.getWidth() / 2, vy = loc[1] + clickedView.getHeight() / 2;
            int x = position == Position.LEFT ? loc[0] - bw : position == Position.RIGHT
                    ? loc[0] + clickedView.getWidth() : vx - bw / 2;
            int y = position == Position.TOP ? loc[1] - bh : position == Position.BOTTOM
                    ? loc[1] + clickedView.getHeight() : vy - bh / 2;
            lp.x = Math.max(margin, Math.min(x, dm.widthPixels - bw - margin));
            lp.y = Math.max(margin, Math.min(y, dm.heightPixels - bh - margin));
            bubble.setLookPosition(vertical ? vx - lp.x : vy - lp.y);
        }
        window.setAttributes(lp);
    }

    private static int spec(int size, int screen) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }
}
