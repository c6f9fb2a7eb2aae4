/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves and which needs the
 * device's GPS and network location and Baidu's location servers. Own code, written from how the app calls it.
 * The device's position is whatever a test or the start hands over in deviceLocation: start() reports it once to
 * the registered listeners on the main thread; while it is null the device has no fix and nothing is reported.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    /** The fix the device would get, or null for none. */
    public static volatile BDLocation deviceLocation;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final BDLocation fix = deviceLocation;
        if (fix == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    /** No fixes are reported after this. */
    public void stop() {
        started = false;
    }
}
