// Stand-in for com.amap.api.location.LocationManagerProxy (AMap location SDK 1.x, not served by any Maven
// registry). There is no AMap location service here and no network is used: each request answers
// once, on the main thread, with a failed location (error code 33, no province or city). Only a
// test may give a location to answer with (setTestLocation).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.location.core.AMapLocException;

public class LocationManagerProxy {

    private static AMapLocation testLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private LocationManagerProxy(Context context) {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** For tests only: the location that the next requests answer with (null: failure again). */
    public static void setTestLocation(AMapLocation location) {
        testLocation = location;
    }

    /**
     * Asks for the location from provider; minTime -1 means once. The listener gets one answer.
     */
    public void requestLocationData(final String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        if (listener == null) {
            return;
        }
        final AMapLocation given = testLocation;
        // minTime and minDistance are ignored and exactly one answer is posted, whereas the AMap
        // SDK keeps sending updates when minTime is not -1.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                AMapLocation location = given;
                if (location == null) {
                    location = new AMapLocation(provider);
                    location.setAMapException(new AMapLocException(
                            AMapLocException.ERROR_CODE_FAILURE_LOCATION, "no location source"));
                }
                listener.onLocationChanged(location);
            }
        }, listener, SystemClock.uptimeMillis());
    }

    /** Drops the answers still due to listener. */
    public void removeUpdates(AMapLocationListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }

    /** Drops every answer still due from this proxy. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** Whether GPS may be used; no location source is used here either way. */
    public void setGpsEnable(boolean enable) {
    }
}
