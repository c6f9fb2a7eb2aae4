/*
 * Stand-in for ZBar's Java binding (net.sourceforge.zbar): the served jar loads the Android-only zbarjni native
 * library and needs the camera. Own code, written from how the app calls it: one camera frame to scan.
 */
package net.sourceforge.zbar;

public class Image {
    private final int width;
    private final int height;
    private final String format;
    private byte[] data;

    /** format is a fourcc such as "Y800" (8-bit greyscale). */
    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
