/*
 * Receives JPush callbacks; every override other than onRegister only delegates to the
 * JPushMessageReceiver superclass. onRegister also stores the push registration id in preferences
 * under the key registerId, where other code can read it through PreferencesUtils.
 */
package com.solmerel.memories.jMessage;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.solmerel.memories.utils.PreferencesUtils;

/**
 *    desc   : 通知返回处理
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {


    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        // The id is written only after the superclass has handled registration, under the same key
        // on each call.
        PreferencesUtils.putString2(context,"registerId",s);
        String log = "registerId s:" + s;
    }
}
