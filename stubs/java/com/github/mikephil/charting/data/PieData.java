// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.data.PieData (not served by any registry here).
package com.github.mikephil.charting.data;

import java.util.List;

/** The x labels and the one data set of a pie. */
public class PieData {

    private final List<String> xVals;
    private final PieDataSet dataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
