// Stand-in for com.amap.api.location.LocationProviderProxy (AMap location SDK 1.x, not served by any Maven
// registry): provider names.
package com.amap.api.location;

public class LocationProviderProxy {

    /** Network (cell and wifi) location; the app also passes it as "lbs". */
    public static final String AMapNetwork = "lbs";
}
