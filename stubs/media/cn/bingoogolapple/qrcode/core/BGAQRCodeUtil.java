// Stand-in for BGAQRCode-Android (cn.bingoogolapple:bga-qrcode-zbar / bga-qrcode-zxing), which is not served
// here: only the members this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

public class BGAQRCodeUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
