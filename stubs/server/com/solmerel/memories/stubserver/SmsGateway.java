// Stand-in for the app's backend server, which can't be had: its SMS gateway. Nothing is sent; each
// text is recorded (phone → last code, and the list of all texts) so a test or a run can read it.
package com.solmerel.memories.stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmsGateway {

    /** One "sent" text. */
    public static class Sms {
        public final String phone;
        public final String code;
        public final String text;
        public final String time;

        Sms(String phone, String code, String text, String time) {
            this.phone = phone;
            this.code = code;
            this.text = text;
            this.time = time;
        }
    }

    private final List<Sms> sent = new ArrayList<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    /** Print each text to stdout (set when the server runs alone). */
    public boolean echo;

    public synchronized void sendCode(String phone, String code, String purpose, String time) {
        String text = "【星语】您的" + purpose + "验证码是" + code + "，5分钟内有效，请勿泄露给他人。";
        sent.add(new Sms(phone, code, text, time));
        lastCodes.put(phone, code);
        if (echo) {
            System.out.println("SMS to " + phone + ": " + text);
        }
    }

    /** The last code sent to phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    public synchronized List<Sms> messages() {
        return new ArrayList<>(sent);
    }
}
