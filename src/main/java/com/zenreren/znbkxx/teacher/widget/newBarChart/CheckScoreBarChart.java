/*
 * A bar chart view that shows a list of integer counts as one bar each, with x labels for the tick
 * values 0 to 3 mapped to four grade names, and hands bar drawing to a custom renderer. Callers
 * call showBarChart, which sets up gestures, the legend and a limit line (both disabled), calls
 * setData to build the single data set and install CheckScoreBarChartRenderer, then styles both
 * axes. getLableGroupSize sets the horizontal zoom so that about count bars fit on screen and the
 * rest are reached by dragging.
 */
package com.zenreren.znbkxx.teacher.widget.newBarChart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zenreren.znbkxx.teacher.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CheckScoreBarChart extends BarChart {
    public CheckScoreBarChart(Context context) {
        super(context);
    }

    public CheckScoreBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckScoreBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showBarChart(List<String> names, List<Integer> values, int count, int yCount, float maxValue, boolean isShowUnqualifiedNum) {
        setDrawBarShadow(false);
        setPinchZoom(false);
        setDrawGridBackground(false);
        getDescription().setEnabled(false);
        animateY(1000);
        setDragDecelerationEnabled(true);
        // Zooms x by names.size() / count, rounded to two decimals; for example 8 names with count
        // 4 gives scale 2.00, so half the bars show at once and dragging reveals the rest.
        zoom(getLableGroupSize(names.size(), count), 1, 0, 0);
        setPinchZoom(false);
        setScaleEnabled(false);
        setDragEnabled(true);
        setExtraBottomOffset(6);
        Legend l = getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setEnabled(false);
        //添加限制指示线
        LimitLine limitLine = new LimitLine(0, "查看成绩");
        limitLine.setLineWidth(4f);
        limitLine.enableDashedLine(10f, 10f, 0f);
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(10f);
        limitLine.setEnabled(false);
        // setData replaces mRenderer before the data is attached, so the custom renderer is the
        // one set up with the new data.
        setData(values, isShowUnqualifiedNum);
        XAxis xAxis = getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Each bar sits at 0.5 + i, midway between the integer ticks i and i + 1, which is where
        // the centered label for tick i is drawn.
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(count + 1, false);
        // A granularity of 1 keeps the ticks on whole numbers, so the exact float comparisons in
        // the formatter below can match.
        xAxis.setGranularity(1f);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(getContext().getColor(R.color.c999999));
        if (names.size() != 0) {
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    String ret = "";
                    // Any tick value other than 0, 1, 2 or 3 gets an empty label.
                    if (value == 3)
                        ret = "不合格";
                    else if (value == 2)
                        ret = "合格";
                    else if (value == 1)
                        ret = "良好";
                    else if (value == 0)
                        ret = "优秀";
                    return ret;
                }
            });
        }
        YAxis leftAxis = getAxisLeft();
        leftAxis.addLimitLine(limitLine);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        leftAxis.setLabelCount(yCount, false);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Y-axis labels are rounded to whole numbers, since the bars hold integer counts.
                return String.format("%.0f", value);
            }
        });
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(0);
        leftAxis.setAxisMinimum(0);
        // Pads the top by 1 percent of the largest value; for example a maxValue of 50 gives an
        // axis maximum of 50.5, so the tallest bar stays just below the top edge.
        leftAxis.setAxisMaximum(maxValue + (maxValue / 100));
        leftAxis.setTextColor(getContext().getColor(R.color.c999999));
//隐藏右边的轴线
        YAxis rightAxis = getAxisRight();
        rightAxis.setEnabled(false);
    }

    private void setData(List<Integer> values, boolean isShowUnqualifiedNum) {
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < values.size(); i++) {
            // Bar i is placed at x = 0.5 + i, so the bars land at 0.5, 1.5, 2.5 and so on, one per
            // unit.
            yVals1.add(new BarEntry(0.5f + 1f * i, values.get(i)));
        }
        BarDataSet set1;

        set1 = new BarDataSet(yVals1, "查看成绩");
        set1.setValueFormatter(new ValueFormatter() {

            public String getFormattedValue(float value) {
                // The value label drawn above each bar has any fraction dropped.
                return "" + (int) value;
            }
        });
        set1.setDrawIcons(false);

//        自定义渲染
        mRenderer = new CheckScoreBarChartRenderer(this, mAnimator, mViewPortHandler, isShowUnqualifiedNum);
        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);

        data.setValueTextSize(10f);
        // Each bar takes 0.3 of the 1-unit gap between neighbouring bars.
        data.setBarWidth(0.3f);
        setData(data);
    }

    //计算组宽
    private float getLableGroupSize(int nameSize, int size) {
        float s = ((float) nameSize / (float) size);
        // Locale.US forces '.' as the decimal separator, so Float.valueOf can parse the text in
        // any device locale; for example 10 / 3 = 3.333… becomes "3.33" and then 3.33f.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String p = decimalFormat.format(s);//format 返回的是字符串
        return Float.valueOf(p);
    }
}
