/*
 * Overrides only onResp, to handle the sign-in case before the inherited pay handling runs.
 */
package com.solmerel.memories.wxapi;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * WeChat callback screen (the OpenSDK starts <package>.wxapi.WXEntryActivity after a sign-in or a
 * share). It hands the intent to the SDK as the payment callback does; the code of an agreed
 * sign-in goes to the login screen as the event WX_LOGIN_CODE, and the screen closes at once.
 */
public class WXEntryActivity extends WXPayEntryActivity {

    /** The LiveEventBus key that carries the sign-in code to the login screen. */
    public static final String LOGIN_CODE = "WX_LOGIN_CODE";

    @Override
    public void onResp(BaseResp resp) {
        // Only an approved sign-in reply posts the code; a denied or cancelled one goes straight
        // to the inherited handling.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LiveEventBus.get(LOGIN_CODE).post(((SendAuth.Resp) resp).code);
        }
        // The parent acts only on pay replies, so for a sign-in reply it just finishes the screen.
        super.onResp(resp);
    }
}
