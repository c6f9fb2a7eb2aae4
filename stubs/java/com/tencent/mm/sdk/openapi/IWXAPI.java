/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which no registry here serves and which needs the
 * WeChat app. Own code, written from how the app uses it: the app only creates the api object and keeps it in
 * Constant.msgApi; nothing is called on it.
 */
package com.tencent.mm.sdk.openapi;

/** Handle to the WeChat app. */
public interface IWXAPI {
}
