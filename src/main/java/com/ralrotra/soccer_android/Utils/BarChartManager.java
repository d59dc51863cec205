/*
 * Wraps one MPAndroidChart BarChart: the constructor fixes its look once, showBarChart replaces
 * the data with one bar set per series, and setXAxis pins the x range. All three work on the chart
 * and axes held in the fields, so setXAxis can be called before or after data is shown.
 */
package com.ralrotra.soccer_android.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws grouped bar charts (one bar per series at each x position) on an MPAndroidChart
 * BarChart, as used for the goal-time distribution of the two teams.
 */
public class BarChartManager {

    /** Space left between two groups; with the bars it makes every group exactly 1 x unit wide. */
    private static final float GROUP_SPACE = 0.3f;
    /**
     * Gap between neighbouring bars inside one group.
     */
    private static final float BAR_SPACE = 0.05f;

    private final BarChart barChart;
    private final XAxis xAxis;
    private final YAxis leftAxis;

    /**
     * Sets up a plain chart: no grid background, no touch, x axis at the bottom with one label
     * per whole x, a left y axis from 0, no right axis and no legend (the screen names the teams
     * itself).
     */
    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        barChart.setTouchEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);

        leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);
    }

    /**
     * Shows one series per entry of yAxisValues, named by labels and coloured by colours (same
     * index). Each series takes its values in the order of xAxisValues; a series shorter than the
     * x list just has fewer bars, and an empty one none. The groups start at x = 0.
     */
    public void showBarChart(List<Float> xAxisValues, List<List<Float>> yAxisValues, List<String> labels, List<Integer> colours) {
        List<IBarDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < yAxisValues.size(); i++) {
            List<Float> values = yAxisValues.get(i);
            ArrayList<BarEntry> entries = new ArrayList<>();
            // Stops at the shorter list, so extra x values or extra y values are dropped. Example:
            // x [0, 1, 2] with values [4, 5] gives bars at 0 and 1 only.
            for (int j = 0; j < xAxisValues.size() && j < values.size(); j++) {
                entries.add(new BarEntry(xAxisValues.get(j), values.get(j)));
            }
            // Missing labels become "" and missing colours leave the library's default colour.
            BarDataSet dataSet = new BarDataSet(entries, i < labels.size() ? labels.get(i) : "");
            if (i < colours.size()) {
                dataSet.setColor(colours.get(i));
            }
            dataSet.setDrawValues(false);
            dataSets.add(dataSet);
        }
        BarData data = new BarData(dataSets);
        // Keeps the division below defined when yAxisValues is empty.
        int count = Math.max(1, dataSets.size());
        // Example with two series: (1 - 0.3) / 2 - 0.05 = 0.3 per bar, so a group is 2 × (0.3 +
        // 0.05) + 0.3 = 1 unit. One series gets 0.65 and is drawn at its own x values.
        data.setBarWidth((1f - GROUP_SPACE) / count - BAR_SPACE);
        if (dataSets.size() > 1) {
            // Grouping moves every bar into its group's slot, counted by position from x = 0, so
            // with several series the bars are placed by index rather than by the given x values.
            data.groupBars(0f, GROUP_SPACE, BAR_SPACE);
        }
        // setData replaces any earlier data; invalidate redraws.
        barChart.setData(data);
        barChart.invalidate();
    }

    /**
     * Fixes the x axis range to [min, max] with labelCount labels, then redraws.
     */
    public void setXAxis(float max, float min, int labelCount) {
        // Note the parameter order: max comes before min. Passing false to setLabelCount lets the
        // library adjust label positions instead of forcing exactly labelCount.
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, false);
        barChart.invalidate();
    }
}
