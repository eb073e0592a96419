// Stand-in for Android Simple Tooltip's SimpleTooltip: a popup with the given content layout (the
// text set on its text view) and an arrow pointing up at the anchor view, shown below it (gravity
// BOTTOM, the only one the app gives) at the given margin; a touch outside closes it.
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
    private final int margin;

    private SimpleTooltip(Builder b) {
        anchor = b.anchorView;
        margin = (int) b.margin;
        Context context = b.context;
        View body = LayoutInflater.from(context).inflate(b.contentLayout, null, false);
        TextView text = body.findViewById(b.textViewId);
        if (text != null) text.setText(b.text);
        ArrowView arrow = new ArrowView(context, b.arrowColor);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams((int) b.arrowWidth, (int) b.arrowHeight);
        layout.addView(arrow, arrowParams);
        layout.addView(body);
        content = layout;
        popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // Here animated only sets the dialog window animation, unlike Android Simple Tooltip,
        // where it keeps the shown tooltip moving to and fro.
        if (b.animated) popup.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    /** Shows the tooltip centred on the anchor. */
    public void show() {
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        popup.showAsDropDown(anchor, x, margin);
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public void dismiss() {
        popup.dismiss();
    }

    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ArrowView(Context context, int color) {
            super(context);
            paint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            float w = getWidth(), h = getHeight();
            path.moveTo(w / 2, 0);
            path.lineTo(w, h);
            path.lineTo(0, h);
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

        /** The app gives Gravity.BOTTOM: the tooltip shows below the anchor. */
        public Builder gravity(int gravity) {
            // This stub ignores the gravity and always shows the tooltip below the anchor, unlike
            // Android Simple Tooltip, where the gravity picks the anchor's side.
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

        /**
         * Nothing checks that an anchor view was set, unlike Android Simple Tooltip, whose build
         * throws an IllegalArgumentException when it is missing.
         */
        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
