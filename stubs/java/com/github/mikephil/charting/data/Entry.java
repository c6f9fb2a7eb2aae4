// Stand-in for MPAndroidChart 2.x com.github.mikephil.charting.data.Entry (not served by any registry here).
package com.github.mikephil.charting.data;

/** One value, tied to the x label (and, in a pie, the slice colour) at xIndex. */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
