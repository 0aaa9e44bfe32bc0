// Stand-in for com.amap.api.location.AMapLocationListener (AMap location SDK 1.x, not served by any Maven
// registry).
package com.amap.api.location;

import android.location.LocationListener;

/** Gets the answers of LocationManagerProxy.requestLocationData. */
public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation amapLocation);
}
