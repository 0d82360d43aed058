/*
 * The paying screen registers its Handler through setPayHandler before it starts a payment. WeChat
 * then launches this activity, which builds the API with APP_ID and lets handleIntent call onReq
 * or onResp. onResp reads the shared static handler, and every path ends in finish, so the
 * activity lives for one callback only.
 */
package com.solmerel.memories.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

/**
 * WeChat Pay callback screen (the OpenSDK starts <package>.wxapi.WXPayEntryActivity after a
 * payment). It reports only what the SDK reports: on success the paying screen's handler gets
 * message 2, which makes it ask the server for the order's real state; a cancel or failure is
 * only shown as a toast. The screen closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** The WeChat app id AppApplication registers. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** What the paying screen's handler receives after WeChat reports a successful payment. */
    public static final int MSG_WX_PAY_DONE = 2;

    /**
     * Held weakly, so this static field does not keep a destroyed paying screen alive; get then
     * returns null and the success goes unreported.
     */
    private static WeakReference<Handler> payHandler = new WeakReference<>(null);

    private IWXAPI api;

    /** The handler of the screen that started the WeChat payment. */
    public static void setPayHandler(Handler handler) {
        payHandler = new WeakReference<>(handler);
    }

    /**
     * Same as setPayHandler.
     */
    public static void setHandler(Handler handler) {
        setPayHandler(handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // False means the intent carries nothing for the SDK, so there is no callback to wait for.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest one.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies of other kinds, such as a sign-in reaching a subclass, are not reported here,
        // but they still close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Handler handler = payHandler.get();
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_WX_PAY_DONE);
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "支付已取消", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
