// Stand-in for the maker's bubble-dialog library (com.zenreren.bubledialog): BubbleLayout, a
// FrameLayout that draws a rounded box with an arrow ("look") on its top side (the side the app's
// dialog below a view needs), filled with the bubble colour and outlined with the border; its
// padding keeps the content inside the box.
package com.zenreren.bubledialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    /** Where the arrow's tip sits along the top, from the box's left edge; -1 = middle. */
    private int lookPosition = -1;
    private int lookWidth, lookLength, radius, padding;
    private int bubbleColor = Color.WHITE, borderSize, borderColor = Color.TRANSPARENT;

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
        lookWidth = Util.dpToPx(context, 12f);
        lookLength = Util.dpToPx(context, 8f);
        radius = Util.dpToPx(context, 6f);
        padding = Util.dpToPx(context, 6f);
        update();
    }

    public void setBubbleColor(int color) { bubbleColor = color; update(); }

    public void setBubbleBorderSize(int size) { borderSize = size; update(); }

    public void setBubbleBorderColor(int color) { borderColor = color; update(); }

    public void setLookLength(int length) { lookLength = length; update(); }

    public void setLookWidth(int width) { lookWidth = width; update(); }

    public void setLookPosition(int position) { lookPosition = position; update(); }

    private void update() {
        int p = padding + borderSize;
        setPadding(p, p + lookLength, p, p);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float b = borderSize / 2f, w = lookWidth / 2f, d = radius * 2f;
        float l = b, t = b + lookLength, r = getWidth() - b, bt = getHeight() - b;
        float cx = clamp(lookPosition < 0 ? (l + r) / 2 : lookPosition, l + radius + w, r - radius - w);
        path.reset();
        path.moveTo(l + radius, t);
        path.lineTo(cx - w, t);
        path.lineTo(cx, t - lookLength);
        path.lineTo(cx + w, t);
        path.lineTo(r - radius, t);
        path.arcTo(new RectF(r - d, t, r, t + d), 270, 90);
        path.lineTo(r, bt - radius);
        path.arcTo(new RectF(r - d, bt - d, r, bt), 0, 90);
        path.lineTo(l + radius, bt);
        path.arcTo(new RectF(l, bt - d, l + d, bt), 90, 90);
        path.lineTo(l, t + radius);
        path.arcTo(new RectF(l, t, l + d, t + d), 180, 90);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bubbleColor);
        canvas.drawPath(path, paint);
        if (borderSize > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderSize);
            paint.setColor(borderColor);
            canvas.drawPath(path, paint);
        }
        super.onDraw(canvas);
    }

    private static float clamp(float v, float min, float max) {
        return max < min ? (min + max) / 2 : Math.max(min, Math.min(max, v));
    }
}
