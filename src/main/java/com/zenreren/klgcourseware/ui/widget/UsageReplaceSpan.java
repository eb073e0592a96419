package com.zenreren.klgcourseware.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * Draws one word of a usage sentence in place of the placeholder character it spans: the text set
 * by setmText / setSubText / setmTextNoFill (else the word name) in the draw colour. Line type 1
 * underlines it (a blank to fill or a filled blank), type 2 draws no line.
 */
public class UsageReplaceSpan extends ReplacementSpan {
    private final TextPaint textPaint;
    private final float padding;
    private String wordName;
    private String text;
    private int drawTextColor;
    private int drawableLineType;

    public UsageReplaceSpan(Context context, TextPaint textPaint) {
        this.textPaint = textPaint;
        this.padding = 2 * context.getResources().getDisplayMetrics().density;
        this.drawTextColor = textPaint.getColor();
    }

    public void setWordName(String wordName) {
        this.wordName = wordName;
    }

    public void setmText(String text) {
        this.text = text;
    }

    public void setmTextNoFill(String text) {
        this.text = text;
    }

    public void setSubText(String text) {
        this.text = text;
    }

    public void setDrawTextColor(int color) {
        this.drawTextColor = color;
    }

    public void setDrawableLineType(int type) {
        this.drawableLineType = type;
    }

    private String shown() {
        return text != null ? text : (wordName != null ? wordName : "");
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            textPaint.getFontMetricsInt(fm);
        }
        return (int) (textPaint.measureText(shown()) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        textPaint.setColor(drawTextColor);
        String s = shown();
        canvas.drawText(s, x + padding, y, textPaint);
        if (drawableLineType == 1) {
            float lineY = y + textPaint.descent() / 2;
            canvas.drawLine(x + padding, lineY, x + padding + textPaint.measureText(s), lineY, textPaint);
        }
    }
}
