/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs its native map
 * renderer and Baidu's search servers. Own code, written from how the app calls it.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

    /** Centre and zoom as given. */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, null);
    }

    /** New centre, same zoom. */
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(null, latLng);
    }
}
