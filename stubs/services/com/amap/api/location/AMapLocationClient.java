// Stand-in for AMap location (com.amap.api:location), by policy (no map/location service here): only the
// members this app calls. Like the real client it refuses to be created before the privacy consent calls;
// every location request is answered on the main thread with a failed AMapLocation saying that location is
// unavailable.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::reportUnavailable;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (!privacyShown || !privacyAgreed) {
            throw new Exception("AMapLocationClient: call updatePrivacyShow and updatePrivacyAgree first");
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        // Posts one report per call even when onceLocation is false, unlike AMap, which keeps
        // reporting at the option's interval.
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void reportUnavailable() {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        location.setErrorInfo("location service unavailable");
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
