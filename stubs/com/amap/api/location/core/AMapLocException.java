// Stand-in for com.amap.api.location.core.AMapLocException (AMap location SDK 1.x, not served by any Maven
// registry): the outcome of a location request, error code 0 meaning success.
package com.amap.api.location.core;

public class AMapLocException extends Exception {

    public static final int ERROR_CODE_NONE = 0;
    /** No location could be found (no location source on this device). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 33;

    private final int errorCode;

    public AMapLocException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
