/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served imsdk AAR needs its Android-only native library
 * and the IM server. Own code, written from how the app calls it.
 */
package com.tencent.imsdk;

/** An element carrying app-defined bytes (the app sends JSON). */
public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public byte[] getData() {
        return data;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
