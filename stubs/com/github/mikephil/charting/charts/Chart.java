// Stand-in for MPAndroidChart 3.1's Chart, written from the app's callers: a ViewGroup that keeps
// the data, x axis, legend, description (never drawn: the app turns it off) and marker, animates
// with a ChartAnimator, turns a tap into a Highlight (told to the OnChartValueSelectedListener) and
// draws the marker at it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {
    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected DataRenderer mRenderer;
    protected XAxis mXAxis;
    protected Legend mLegend;
    protected Description mDescription;
    protected IMarker mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled;
    protected boolean mHighLightPerTapEnabled;
    protected boolean mDragDecelerationEnabled;
    protected float mDragDecelerationFrictionCoef;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected Paint mInfoPaint, mLegendPaint;
    private String mNoDataText;
    private float mDownX, mLastX;
    private boolean mDragging;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Called from the constructors; subclasses create their parts here (no field initializers). */
    protected void init() {
        setWillNotDraw(false);
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mViewPortHandler = new ViewPortHandler();
        mXAxis = new XAxis();
        mLegend = new Legend();
        // The description is kept but never drawn here; MPAndroidChart draws its text, by default
        // in the bottom-right corner, when it is enabled.
        mDescription = new Description();
        mTouchEnabled = true;
        mHighLightPerTapEnabled = true;
        mDragDecelerationEnabled = true;
        mDragDecelerationFrictionCoef = 0.9f;
        mNoDataText = "No chart data available.";
        mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return mData; }

    /** Recomputes the data's ranges; axes and offsets follow from them in onDraw. */
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
    }

    /** The highlight for a tap at x, y (null: nothing there). */
    public abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Pixel position where the marker of h is drawn. */
    protected abstract float[] getMarkerPosition(Highlight h);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(l, t, r, b);
    }

    /** Draws the no-data text; returns true when there is nothing else to draw. */
    protected boolean drawNoData(Canvas c) {
        if (mData != null) return false;
        if (mNoDataText != null && !mNoDataText.isEmpty()) {
            c.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
        }
        return true;
    }

    // ---- touch: a tap highlights (or clears), a horizontal drag is passed to onDrag ----

    protected boolean canDrag() { return false; }

    protected void onDrag(float dx) { }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mTouchEnabled || mData == null) return super.onTouchEvent(ev);
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDragging = false;
                ViewParent parent = getParent();
                if (canDrag() && parent != null) parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(x - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) mDragging = true;
                if (mDragging && canDrag()) {
                    onDrag(x - mLastX);
                    invalidate();
                }
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    performClick();
                    if (mHighLightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(x, ev.getY());
                        boolean same = h != null && valuesToHighlight() && h.equalTo(mIndicesToHighlight[0]);
                        highlightValue(same ? null : h, true);
                    }
                }
                mDragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    // ---- highlights and markers ----

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        if (h != null && mData != null) e = mData.getEntryForHighlight(h);
        if (e == null) h = null;
        mIndicesToHighlight = h == null ? null : new Highlight[]{h};
        if (callListener && mSelectionListener != null) {
            if (h == null) mSelectionListener.onNothingSelected();
            else mSelectionListener.onValueSelected(e, h);
        }
        invalidate();
    }

    protected void drawMarkers(Canvas c) {
        if (mMarker == null || !valuesToHighlight() || mData == null) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) continue;
            float[] pos = getMarkerPosition(h);
            if (!mViewPortHandler.isInBounds(pos[0], pos[1])) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(c, pos[0], pos[1]);
        }
    }

    // ---- legend ----

    /** Labels and colors of the legend: one per data set with a label. */
    protected void collectLegendEntries(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            labels.add(set.getLabel());
            // A set with several colors still gives only one entry here, in the color getColor
            // returns; MPAndroidChart shows one form per color for such a set.
            colors.add(set.getColor());
        }
    }

    private boolean legendShown(List<String> labels, List<Integer> colors) {
        if (!mLegend.isEnabled() || mData == null) return false;
        collectLegendEntries(labels, colors);
        mLegendPaint.setTypeface(mLegend.getTypeface());
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
        return !labels.isEmpty();
    }

    private float legendLineHeight() {
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();
        return Math.max(fm.descent - fm.ascent, Utils.convertDpToPixel(mLegend.getFormSize()));
    }

    private float legendEntryWidth(String label) {
        return Utils.convertDpToPixel(mLegend.getFormSize() + 5f) + mLegendPaint.measureText(label);
    }

    /** Adds the room the legend takes outside the content to off (left, top, right, bottom). */
    protected void addLegendOffsets(float[] off) {
        List<String> labels = new ArrayList<>();
        if (!legendShown(labels, new ArrayList<>())) return;
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            float width = 0f;
            for (String l : labels) width = Math.max(width, legendEntryWidth(l));
            off[0] += width + mLegend.getXOffset() * 2f;
        } else {
            off[mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? 1 : 3] += legendLineHeight() + mLegend.getYOffset() * 2f;
        }
    }

    protected void drawLegend(Canvas c) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (!legendShown(labels, colors)) return;
        mLegendPaint.setColor(mLegend.getTextColor());
        float lineH = legendLineHeight();
        float form = Utils.convertDpToPixel(mLegend.getFormSize());
        float formGap = Utils.convertDpToPixel(5f);
        float xSpace = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float ySpace = Utils.convertDpToPixel(mLegend.getYEntrySpace());
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float totalH = vertical ? labels.size() * (lineH + ySpace) - ySpace : lineH;
        // Entries always start at the left offset here; MPAndroidChart places them according to
        // the legend's horizontal alignment.
        float x = mLegend.getXOffset();
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? mLegend.getYOffset()
                : getHeight() - mLegend.getYOffset() - totalH;
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < labels.size(); i++) {
            float cy = y + lineH / 2f;
            formPaint.setColor(colors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) c.drawCircle(x + form / 2f, cy, form / 2f, formPaint);
            else c.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, formPaint);
            c.drawText(labels.get(i), x + form + formGap, cy - (fm.ascent + fm.descent) / 2f, mLegendPaint);
            if (vertical) y += lineH + ySpace;
            else x += legendEntryWidth(labels.get(i)) + xSpace;
        }
    }

    // ---- animation ----

    public void animateX(int durationMillis) { mAnimator.animateX(durationMillis); }
    public void animateY(int durationMillis) { mAnimator.animateY(durationMillis, null); }
    public void animateY(int durationMillis, Easing.EasingFunction easing) { mAnimator.animateY(durationMillis, easing); }
    public void animateXY(int durationMillisX, int durationMillisY) { mAnimator.animateXY(durationMillisX, durationMillisY); }

    // ---- plain properties ----

    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public IMarker getMarker() { return mMarker; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public void setNoDataText(String text) { mNoDataText = text; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { mHighLightPerTapEnabled = enabled; }
    public boolean isHighlightPerTapEnabled() { return mHighLightPerTapEnabled; }
    /**
     * This flag is only stored, and so is the friction coefficient: here a drag stops when the
     * finger does, while MPAndroidChart keeps scrolling after a fling and slows down by that
     * friction.
     */
    public void setDragDecelerationEnabled(boolean enabled) { mDragDecelerationEnabled = enabled; }
    public boolean isDragDecelerationEnabled() { return mDragDecelerationEnabled; }

    /** Friction of the drag deceleration, kept in 0..0.999. */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    public float getDragDecelerationFrictionCoef() { return mDragDecelerationFrictionCoef; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    /** Extra room (dp) around the content. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    public void setExtraLeftOffset(float dp) { mExtraLeftOffset = Utils.convertDpToPixel(dp); }
    /**
     * These extra-offset getters return dp here, dividing the stored pixels by one dp;
     * MPAndroidChart's getters return the stored pixel value.
     */
    public float getExtraLeftOffset() { return mExtraLeftOffset / Utils.convertDpToPixel(1f); }
    public void setExtraTopOffset(float dp) { mExtraTopOffset = Utils.convertDpToPixel(dp); }
    public float getExtraTopOffset() { return mExtraTopOffset / Utils.convertDpToPixel(1f); }
    public void setExtraRightOffset(float dp) { mExtraRightOffset = Utils.convertDpToPixel(dp); }
    public float getExtraRightOffset() { return mExtraRightOffset / Utils.convertDpToPixel(1f); }
    public void setExtraBottomOffset(float dp) { mExtraBottomOffset = Utils.convertDpToPixel(dp); }
    public float getExtraBottomOffset() { return mExtraBottomOffset / Utils.convertDpToPixel(1f); }
}
