/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs its native map
 * renderer and Baidu's search servers. Own code, written from how the app calls it.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    /** How the map follows the location marker. */
    public enum LocationMode {
        NORMAL
    }
}
