// Stand-in for AMap location (com.amap.api:location), by policy (no map/location service here): only the
// members this app calls, plus the error fields through which the stand-in client reports that location is
// unavailable. A failed fix has no address, so getProvince() is "" as in the real SDK.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** The real SDK's code for "no location service could give a fix". */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String province = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getProvince() {
        return province;
    }
}
