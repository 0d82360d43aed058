// Stand-in for the mobile carrier's one-click sign-in SDK, which is not served here and which no code of the
// app names: only what the login screen calls to get a sign-in token for the SIM's number. The real SDK asks
// the carrier's gateway over the mobile network; here the number is the device's own
// (TelephonyManager.getLine1Number) and the token comes from the carrier gateway of the backend stand-in
// (POST stub/carrier/token {number} at the app's base URL, the system property memories.baseUrl). With no
// number on the device, or no gateway answering, it answers unavailable: a null token.
package com.solmerel.memories.carrier;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class CarrierLogin {

    /** Gets the token on the main thread; null when one-click sign-in is unavailable. */
    public interface TokenListener {
        void onToken(String token);
    }

    private CarrierLogin() {
    }

    public static void getToken(Context context, TokenListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        String number = number(context);
        if (number == null) {
            main.post(() -> listener.onToken(null));
            return;
        }
        new Thread(() -> {
            String token = fetchToken(number);
            main.post(() -> listener.onToken(token));
        }).start();
    }

    private static String number(Context context) {
        try {
            TelephonyManager tm = context.getSystemService(TelephonyManager.class);
            String number = tm == null ? null : tm.getLine1Number();
            return TextUtils.isEmpty(number) ? null : number;
        } catch (SecurityException e) {
            return null;
        }
    }

    private static String fetchToken(String number) {
        try {
            String base = System.getProperty("memories.baseUrl", "https://www.service.example/");
            HttpURLConnection c = (HttpURLConnection) new URL(base + "stub/carrier/token").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new JSONObject().put("number", number).toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            JSONObject answer = new JSONObject(body.toString("UTF-8"));
            return answer.optInt("code", -1) == 0 ? answer.getJSONObject("result").getString("token") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
