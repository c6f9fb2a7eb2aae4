/*
 * Stores four int settings, a beauty style and beauty, whiteness and ruddy levels, behind plain
 * getters and setters.
 */
package com.android.liqiang365seller.entity.live;

public class BeautyManager {
    /**
     * All four fields start at 0 and the setters accept any int; no range is enforced here, so
     * limits must be applied by whoever sets them.
     */
    private int beautyStyle;
    private int beautyLevel;
    private int whitenessLevel;
    private int ruddyLevel;

    public int getBeautyStyle() {
        return beautyStyle;
    }

    public void setBeautyStyle(int beautyStyle) {
        this.beautyStyle = beautyStyle;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public int getWhitenessLevel() {
        return whitenessLevel;
    }

    public void setWhitenessLevel(int whitenessLevel) {
        this.whitenessLevel = whitenessLevel;
    }

    public int getRuddyLevel() {
        return ruddyLevel;
    }

    public void setRuddyLevel(int ruddyLevel) {
        this.ruddyLevel = ruddyLevel;
    }
}
