/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served imsdk AAR needs its Android-only native library
 * and the IM server. Own code, written from how the app calls it.
 */
package com.tencent.imsdk;

/** Kind of a message element. */
public enum TIMElemType {
    Text, Image, Custom
}
