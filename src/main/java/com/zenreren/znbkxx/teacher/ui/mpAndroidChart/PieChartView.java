/*
 * Configures an MPAndroidChart PieChart passed in from outside and turns slice taps into position
 * callbacks. The constructor stores the entries, colors, text size and value position, then
 * initPieChart applies fixed styling. It then builds the PieDataSet via setChartData, starts a
 * one-second Y animation and lays out a vertical legend at the top left. setChartData also
 * installs the selection listener, which forwards taps to the OnItemClickListener given through
 * setOnItemClickListener. The hole, legend and percent setters adjust the same chart afterwards,
 * and refreshPie repeats the whole setup from the stored entry list.
 */
package com.zenreren.znbkxx.teacher.ui.mpAndroidChart;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChartView {

    private float mTextSize;

    private PieChart mChart;
    /**
     * Kept by reference, so refreshPie rebuilds the data set from whatever this list holds at that
     * moment.
     */
    private List<PieEntry> mEntries;
    private String[] labels;
    private String[] labelsX;

    private int[] mPieColors;
    private List<Integer> lineColors;
    private PieDataSet.ValuePosition mValuePosition;
    private OnItemClickListener listener;

    public PieChartView(PieChart pieChart, List<PieEntry> entries, String[] labels, String[] labelsX,
                        int[] pieColors, List<Integer> lineColors, float textSize) {
        // Defaults the value position to INSIDE_SLICE, which setChartData applies to both X and Y
        // values.
        this(pieChart, entries, labels, labelsX, pieColors, lineColors, textSize, PieDataSet.ValuePosition.INSIDE_SLICE);
    }

    public PieChartView(PieChart pieChart, List<PieEntry> entries, String[] labels, String[] labelsX,
                        int[] pieColors, List<Integer> lineColors, float textSize, PieDataSet.ValuePosition valuePosition) {

        mChart = pieChart;
        mEntries = entries;
        this.labels = labels;
        this.labelsX = labelsX;
        mPieColors = pieColors;

        this.lineColors = lineColors;
        mTextSize = textSize;
        mValuePosition = valuePosition;

        // Setup runs here, so the chart already has data and a selection listener before
        // setOnItemClickListener is called. A listener must be set before the user can tap,
        // because both callbacks call it directly.
        initPieChart();
    }

    private void initPieChart() {
        // 设定拖拽减速系数
        mChart.setDragDecelerationFrictionCoef(0.95f);
        // 不绘制饼图中心文字
        mChart.setDrawCenterText(false);
        // 取消内容描述字段
        mChart.getDescription().setEnabled(false);
        // 设定初始角度
        mChart.setRotationAngle(-90);
        // 禁止旋转
        mChart.setRotationEnabled(false);
        // 点击时高亮
        mChart.setHighlightPerTapEnabled(true);
        // 设定是否显示内容, 如果不显示, 可设定其他样式来显示内容
        mChart.setDrawEntryLabels(false);
        // 设定数据
        setChartData();
        // 设定动画
        mChart.animateY(1000, Easing.EaseInOutQuad);

        // 设定图例格式
        Legend l = mChart.getLegend();
        // The legend is drawn outside the chart area, with items stacked vertically at the top
        // left.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(1f);
        l.setYOffset(0f);

        mChart.setEntryLabelColor(Color.parseColor("#788aa4"));
        mChart.setEntryLabelTextSize(mTextSize);

        // Extra space around the pie, in left, top, right, bottom order.
        mChart.setExtraOffsets(10f, 20f, 10f, 20f);
    }


    // 不显示圆孔
    public void setHoleDisenabled() {
        mChart.setDrawHoleEnabled(false);
    }

    // 设定圆孔显示
    public void setHoleEnabled(int holeColor, float holeRadius, int holeHollowColor, float refillRadius) {
        // 显示圆孔
        mChart.setDrawHoleEnabled(true);
        // 设定圆孔颜色
        mChart.setHoleColor(holeColor);
        // 设置圆环颜色
        mChart.setTransparentCircleColor(holeHollowColor);
        // Alpha is on a 0 to 255 scale, so 110 draws the ring at about 43 percent opacity.
        mChart.setTransparentCircleAlpha(110);
        // 设置圆孔半径
        mChart.setHoleRadius(holeRadius);
        // 设置填充白色透明区域半径
        mChart.setTransparentCircleRadius(refillRadius);
    }

    private void setChartData() {
        PieDataSet pieDataSet = new PieDataSet(mEntries, "");
        // 设定饼图与贴在上面的文字的颜色
        pieDataSet.setValueTextColors(lineColors);
        // 设定扇形之间的间距
        pieDataSet.setSliceSpace(2f);
        // 选中扇形的距离
        pieDataSet.setSelectionShift(2f);
        // 设定颜色
        pieDataSet.setColors(mPieColors);
        // 设置值的显示位置
        pieDataSet.setYValuePosition(mValuePosition);
        pieDataSet.setXValuePosition(mValuePosition);

        // 设定扇形文字的线的颜色
        pieDataSet.setValueLineColor(Color.BLACK);
        // These leader-line settings only apply when values sit outside slices. The line starts at
        // 115 percent of the radius, and the next line colours it per slice in place of the black
        // set above.
        pieDataSet.setValueLinePart1OffsetPercentage(115f); // 设定扇形文字的线离饼的距离
        pieDataSet.setUsingSliceColorAsValueLineColor(true);

        //pieData 为传给chart对象的数据
        PieData pieData = new PieData(pieDataSet);
        // Values are switched off, so the text size and colors chosen below only show if value
        // drawing is turned back on.
        pieDataSet.setDrawValues(false);

        // 设定文字大小与颜色
        pieData.setValueTextSize(mTextSize);
        pieData.setValueTextColors(lineColors);

        // 设定数据
        mChart.setData(pieData);
        // 撤销所有的亮点
        mChart.highlightValues(null);
        // 更新视图
        mChart.invalidate();

        // Each call installs a new listener, replacing the one from any earlier setup.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (e == null) return;

                // A pie highlight's x is the tapped slice's index in the entries.
                listener.onItemClick((int) h.getX());
            }

            @Override
            public void onNothingSelected() {
                // Deselection is reported through the same callback with the fixed value 5 instead
                // of a slice index.
                listener.onItemClick(5);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshPie() {
        // Reapplies all styling, rebuilds the data from mEntries and replays the entry animation.
        initPieChart();
    }

    // 设置是否显示图例
    public void setLegendEnabled(boolean legendEnabled) {
        mChart.getLegend().setEnabled(legendEnabled);
        mChart.invalidate();
    }

    // 设置是否以百分比显示数值
    public void setPercentValues(boolean usePercentValues) {
        // There is no invalidate here, so the change appears on the next redraw.
        mChart.setUsePercentValues(usePercentValues);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
