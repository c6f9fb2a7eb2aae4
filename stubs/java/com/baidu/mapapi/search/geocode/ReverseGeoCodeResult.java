/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves and which needs its native map
 * renderer and Baidu's search servers. Own code, written from how the app calls it.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/** Answer of a reverse geocode: the point's address and the points of interest near it. */
public class ReverseGeoCodeResult extends SearchResult {

    /** The administrative parts of the address. */
    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    private LatLng location;
    String address = "";
    private AddressComponent addressDetail = new AddressComponent();
    private List<PoiInfo> poiList = new ArrayList<>();

    ReverseGeoCodeResult(LatLng location) {
        this.location = location;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /** Nearest first. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }
}
