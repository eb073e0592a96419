// Stand-in for Android Simple Tooltip's SimpleTooltip: a popup with the given content layout (the
// text set on its text view) and an arrow pointing at the anchor view, shown below (gravity
// BOTTOM) or above (TOP) the anchor at the given margin; a touch outside closes it.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class SimpleTooltip {
    private final PopupWindow popup;
    private final View anchor;
    private final View content;
    private final boolean above;
    private final int margin;

    private SimpleTooltip(Builder b) {
        anchor = b.anchorView;
        above = b.gravity == Gravity.TOP;
        margin = (int) b.margin;
        Context context = b.context;
        View body = LayoutInflater.from(context).inflate(b.contentLayout, null, false);
        TextView text = body.findViewById(b.textViewId);
        if (text != null) text.setText(b.text);
        ArrowView arrow = new ArrowView(context, b.arrowColor, !above);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams((int) b.arrowWidth, (int) b.arrowHeight);
        if (above) {
            layout.addView(body);
            layout.addView(arrow, arrowParams);
        } else {
            layout.addView(arrow, arrowParams);
            layout.addView(body);
        }
        content = layout;
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        if (b.animated) popup.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    /** Shows the tooltip centred on the anchor. */
    public void show() {
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        int y = above ? -(anchor.getHeight() + content.getMeasuredHeight() + margin) : margin;
        popup.showAsDropDown(anchor, x, y);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean pointsUp;

        ArrowView(Context context, int color, boolean pointsUp) {
            super(context);
            paint.setColor(color);
            this.pointsUp = pointsUp;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            float w = getWidth(), h = getHeight();
            if (pointsUp) {
                path.moveTo(w / 2, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2, h);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private int contentLayout;
        private int textViewId;
        private CharSequence text;
        private int arrowColor = Color.BLACK;
        private float arrowWidth;
        private float arrowHeight;
        private int gravity = Gravity.BOTTOM;
        private boolean animated;
        private float margin;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder contentView(int layoutRes, int textViewId) {
            this.contentLayout = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        /** Arrow width in px. */
        public Builder arrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        /** Arrow height in px. */
        public Builder arrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        /** Gravity.BOTTOM shows the tooltip below the anchor, Gravity.TOP above it. */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** Gap between the anchor and the arrow, in px. */
        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
