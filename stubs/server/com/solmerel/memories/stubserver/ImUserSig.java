// Stand-in for the app's backend server, which can't be had: the chat sign-in ticket (userSig)
// that the backend issues for Tencent IM, made as Tencent's TLSSigAPIv2 makes it.
package com.solmerel.memories.stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A userSig: JSON {TLS.ver, TLS.identifier, TLS.sdkappid, TLS.expire, TLS.time, TLS.sig}, deflated
 * and Base64 encoded with '*', '-', '_' for '+', '/', '='. TLS.sig is the HMAC-SHA256 of the other
 * fields under the IM application's secret key (which the IM stand-in checks with the same key).
 */
public final class ImUserSig {
    /** The IM application (AppConstants.APP_ID) and its secret key. */
    public static final long SDK_APP_ID = 1400555251L;
    static final String SECRET_KEY = "memories-im-stand-in-secret-key";
    /** 180 days, in seconds. */
    static final long EXPIRE = 180L * 24 * 3600;

    private ImUserSig() {
    }

    /**
     * sign always uses the fixed SDK_APP_ID, SECRET_KEY and EXPIRE, unlike TLSSigAPIv2, whose
     * constructor takes the app id and secret key and whose genUserSig takes the expiry in seconds
     * as an argument.
     */
    public static String sign(String identifier) {
        long time = System.currentTimeMillis() / 1000;
        JsonObject o = new JsonObject();
        o.addProperty("TLS.ver", "2.0");
        o.addProperty("TLS.identifier", identifier);
        o.addProperty("TLS.sdkappid", SDK_APP_ID);
        o.addProperty("TLS.expire", EXPIRE);
        o.addProperty("TLS.time", time);
        o.addProperty("TLS.sig", hmac(identifier, SDK_APP_ID, time, EXPIRE));
        Deflater deflater = new Deflater();
        deflater.setInput(o.toString().getBytes(StandardCharsets.UTF_8));
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[512];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        return Base64.getEncoder().encodeToString(out.toByteArray())
                .replace('+', '*').replace('/', '-').replace('=', '_');
    }

    static String hmac(String identifier, long sdkAppId, long time, long expire) {
        String content = "TLS.identifier:" + identifier + "\nTLS.sdkappid:" + sdkAppId
                + "\nTLS.time:" + time + "\nTLS.expire:" + expire + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
