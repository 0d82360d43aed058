// Stand-in for AMap location (com.amap.api:location), by policy (no map/location service here): only the
// members this app calls.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
