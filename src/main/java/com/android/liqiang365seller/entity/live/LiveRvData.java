/*
 * Pairs two strings, blueString and grayString, which the constructor sets together and setters
 * can change later; with no no-argument constructor, both must be supplied up front.
 */
package com.android.liqiang365seller.entity.live;

public class LiveRvData {
    private String blueString;
    private String grayString;

    public LiveRvData(String blueString, String grayString) {
        this.blueString = blueString;
        this.grayString = grayString;
    }

    public String getBlueString() {
        return blueString;
    }

    public void setBlueString(String blueString) {
        this.blueString = blueString;
    }

    public String getGrayString() {
        return grayString;
    }

    public void setGrayString(String grayString) {
        this.grayString = grayString;
    }
}
