/* Stand-in for MPAndroidChart's PieData (not served by Maven here): the one slice set of a PieChart and its value-text settings. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class PieData extends ChartData<PieDataSet> {
    private IAxisValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        super();
        addDataSet(dataSet);
    }

    /** The slice set, or null. */
    public PieDataSet getDataSet() {
        return getDataSets().isEmpty() ? null : getDataSets().get(0);
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setValueTextColor(int color) {
        for (PieDataSet set : getDataSets()) {
            set.setValueTextColor(color);
        }
    }
}
