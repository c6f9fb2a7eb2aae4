/*
 * Stand-in for ZBar's Java binding (net.sourceforge.zbar): the served jar loads the Android-only zbarjni native
 * library and needs the camera. Own code, written from how the app calls it: one decoded code.
 */
package net.sourceforge.zbar;

public class Symbol {
    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    /** The decoded text of the code. */
    public String getData() {
        return data;
    }
}
