// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.components.Legend (not served by any registry here).
package com.github.mikephil.charting.components;

/**
 * The chart's key: one coloured square and label per slice, in a centred row below the chart
 * (the only position and form this stand-in draws).
 */
public class Legend {

    public enum LegendPosition {
        BELOW_CHART_CENTER
    }

    public enum LegendForm {
        SQUARE
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_CENTER;
    private LegendForm form = LegendForm.SQUARE;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    /** Space between entries in a row, in dp. */
    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    /** Space above and below the row, in dp. */
    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }
}
