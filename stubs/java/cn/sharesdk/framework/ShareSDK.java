/*
 * Stand-in for ShareSDK (cn.sharesdk.framework), which no registry here serves and which needs the share servers.
 * Own code, written from how the app calls it: start and stop have nothing to set up here.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }
}
