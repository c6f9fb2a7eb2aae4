/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk): the served imsdk AAR needs its Android-only native library
 * and the IM server. Own code, written from how the app calls it.
 */
package com.tencent.imsdk;

import java.util.List;

/** Receives new messages; returns true when it consumed them. */
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
