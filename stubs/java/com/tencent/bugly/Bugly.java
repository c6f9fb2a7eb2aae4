/*
 * Stand-in for Tencent Bugly (com.tencent.bugly), whose served AAR loads Android-only native code and reports to the
 * Bugly crash and upgrade servers. Own code, written from how the app calls it: init does nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }
}
