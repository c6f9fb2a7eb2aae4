/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served imsdk AAR needs its Android-only native library
 * and the IM server. Own code, written from how the app calls it.
 */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A received message: its sender and elements. */
public class TIMMessage {
    private String sender = "";
    private final List<TIMElem> elements = new ArrayList<>();

    public String getSender() {
        return sender;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }
}
