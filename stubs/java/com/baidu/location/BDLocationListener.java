/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves and which needs the
 * device's GPS and network location and Baidu's location servers. Own code, written from how the app calls it.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
