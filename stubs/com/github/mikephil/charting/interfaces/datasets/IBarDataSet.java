/* Stand-in for MPAndroidChart's IBarDataSet (not served by Maven here): what a BarChart reads from a bar series. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour of the entry at this index (the colours repeat when there are fewer than entries). */
    int getColor(int index);
}
