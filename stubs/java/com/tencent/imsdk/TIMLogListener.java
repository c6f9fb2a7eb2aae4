/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served imsdk AAR needs its Android-only native library
 * and the IM server. Own code, written from how the app calls it.
 */
package com.tencent.imsdk;

public interface TIMLogListener {
    void log(int level, String tag, String msg);
}
