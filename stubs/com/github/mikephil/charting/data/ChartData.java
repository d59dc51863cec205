/* Stand-in for MPAndroidChart's ChartData (not served by Maven here): the data sets a chart shows. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<D> {
    private final List<D> dataSets;

    public ChartData() {
        this.dataSets = new ArrayList<>();
    }

    public ChartData(List<D> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<D> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public void addDataSet(D dataSet) {
        if (dataSet != null) {
            dataSets.add(dataSet);
        }
    }
}
