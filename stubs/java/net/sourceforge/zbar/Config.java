/*
 * Stand-in for ZBar's Java binding (net.sourceforge.zbar): the served jar loads the Android-only zbarjni native
 * library and needs the camera. Own code, written from how the app calls it: the scanner settings used.
 */
package net.sourceforge.zbar;

public class Config {
    /** Scan every n-th column. */
    public static final int X_DENSITY = 0x100;
    /** Scan every n-th row. */
    public static final int Y_DENSITY = 0x101;
}
