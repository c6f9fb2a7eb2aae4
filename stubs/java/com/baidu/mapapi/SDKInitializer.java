/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs its native map
 * renderer and Baidu's search servers. Own code, written from how the app calls it.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    /** Call once before any map view is created; nothing native to load here. */
    public static void initialize(Context context) {
    }
}
