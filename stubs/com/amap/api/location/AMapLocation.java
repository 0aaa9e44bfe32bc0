// Stand-in for com.amap.api.location.AMapLocation (AMap location SDK 1.x, not served by any Maven
// registry): a location with the province and city it lies in, and the request's outcome.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {

    private String province;
    private String city;
    private AMapLocException aMapException = new AMapLocException(AMapLocException.ERROR_CODE_NONE, "success");

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public AMapLocException getAMapException() {
        return aMapException;
    }

    public void setAMapException(AMapLocException aMapException) {
        this.aMapException = aMapException;
    }
}
