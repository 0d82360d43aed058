/*
 * Stands in for the WeChat app in Robolectric tests. install() registers a package under WeChat's
 * package name, signed with CERT, in the shadow package manager. signInAnswer() builds a
 * successful sign-in response, sends it to the app through the OpenSDK's MMessageActV2 channel,
 * and returns the intent that send started so the test can open the app's entry screen with it.
 */
package com.solmerel.memories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.solmerel.memories.app.AppApplication;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Plays WeChat's part in the tests: the WeChat app installed with the certificate the OpenSDK checks
 * it by, and its answer to a sign-in request, sent back through the SDK's own channel as WeChat does.
 */
public final class Wechat {

    /** WeChat's signing certificate, as the OpenSDK (6.8.34) expects it. */
    private static final String CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302"
            + "383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355"
            + "040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564"
            + "313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f"
            + "706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a17"
            + "0d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f"
            + "6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f"
            + "6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e742047"
            + "75616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e06035504"
            + "03130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb13"
            + "23670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c37355"
            + "0ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c"
            + "8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad"
            + "341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93e"
            + "ce5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    private Wechat() {
    }

    public static void install() {
        // Only the package name and signatures are filled in; every other field stays at its
        // default.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // Signature(String) takes the certificate as hex text.
        info.signatures = new Signature[] {new Signature(CERT)};
        // Installed through the shadow package manager, so later package lookups in this JVM find
        // it.
        shadowOf(AppApplication.getInstance().getPackageManager()).installPackage(info);
    }

    /** The intent WeChat starts the app's WXEntryActivity with after the user agreed to sign in. */
    public static Intent signInAnswer(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the user as having agreed; code is the value the app receives as the
        // sign-in code.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into extras under the SDK's own keys, so the app's
        // handler reads them back in the same form.
        resp.toBundle(extras);
        // This key and value travel next to the response fields in the same bundle.
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = AppApplication.getInstance();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = extras;
        // send starts an activity in the app's package; Robolectric records that intent instead of
        // launching it, so it is read back from the application's started-activity queue.
        MMessageActV2.send(app, args);
        // Null if send started nothing.
        return shadowOf(app).getNextStartedActivity();
    }
}
