/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which no registry here serves and which needs the
 * WeChat app. Own code, written from how the app calls it.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    /** An api object for the given app id (null is allowed, as the app passes). */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
        };
    }
}
