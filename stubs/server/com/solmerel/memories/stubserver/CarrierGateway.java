// Stand-in for the app's backend server, which can't be had: the mobile carrier's one-click sign-in
// service. The carrier SDK on the phone gets a token for the SIM's number; the server trades that
// token for the number. Here a test or a run issues the token for a phone first.
package com.solmerel.memories.stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CarrierGateway {

    private final Map<String, String> phones = new HashMap<>();

    /** What the carrier SDK would hand the app for a SIM with this number. */
    public synchronized String issueToken(String phone) {
        String token = UUID.randomUUID().toString();
        phones.put(token, phone);
        return token;
    }

    /** The number behind a token, once; null if the carrier doesn't know it. */
    public synchronized String phoneFor(String token) {
        return token == null ? null : phones.remove(token);
    }
}
