/*
 * Stand-in for ZBar's Java binding (net.sourceforge.zbar): the served jar loads the Android-only zbarjni native
 * library and needs the camera. Own code, written from how the app calls it. There is no image decoder here: the
 * code "in front of the camera" is whatever a test or the start hands over in nextResult, and the next scanned
 * frame finds it, the way the device would.
 */
package net.sourceforge.zbar;

public class ImageScanner {
    /** The code the next scanImage call finds; taken (set back to null) by that call. */
    public static volatile String nextResult;

    private SymbolSet results = new SymbolSet();

    /** Scanner setting (for example Config.X_DENSITY) for one symbology, 0 meaning all. */
    public void setConfig(int symbology, int config, int value) {
    }

    /** Scans one frame; returns the number of codes found (0 or 1). */
    public int scanImage(Image image) {
        results = new SymbolSet();
        String code;
        synchronized (ImageScanner.class) {
            code = nextResult;
            nextResult = null;
        }
        if (code != null) {
            results.add(new Symbol(code));
        }
        return results.size();
    }

    /** The codes found by the last scanImage call. */
    public SymbolSet getResults() {
        return results;
    }
}
