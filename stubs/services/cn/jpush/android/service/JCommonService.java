// Stand-in for JPush (cn.jiguang.sdk:jpush), which is not served here: the service base class the app
// extends. There is no push connection to keep, so it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
