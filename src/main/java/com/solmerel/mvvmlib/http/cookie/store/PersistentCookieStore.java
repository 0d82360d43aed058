/*
 * Stores each host's cookies as a string set of their header forms, kept under the host name in
 * one SharedPreferences file and parsed back against the request URL. saveCookie merges new
 * cookies over the stored ones and rewrites the whole set; loadCookie filters them by expiry and
 * URL match. Both methods are synchronized, so one save's read-modify-write cannot interleave with
 * another.
 */
package com.solmerel.mvvmlib.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies per host in SharedPreferences, so they survive a restart. A cookie replaces an
 * earlier one of the same name, domain and path; expired cookies are dropped when loaded.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "mvvm_cookie_prefs";

    private final SharedPreferences prefs;

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> cookies) {
        // Insertion-ordered map keyed by name, domain and path; a second cookie named sid for the
        // same domain and path overwrites the stored one.
        Map<String, Cookie> byKey = new LinkedHashMap<>();
        for (Cookie cookie : readAll(url)) {
            byKey.put(key(cookie), cookie);
        }
        for (Cookie cookie : cookies) {
            byKey.put(key(cookie), cookie);
        }
        Set<String> lines = new HashSet<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : byKey.values()) {
            // Cookies without an expiry carry OkHttp's far-future date, so they are kept and
            // persisted; cookies sent with a past date, as servers do to delete one, are dropped
            // here.
            if (cookie.expiresAt() > now) {
                lines.add(cookie.toString());
            }
        }
        prefs.edit().putStringSet(url.host(), lines).apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : readAll(url)) {
            if (cookie.expiresAt() > now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    private List<Cookie> readAll(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        for (String line : prefs.getStringSet(url.host(), new HashSet<>())) {
            // Stored lines that no longer parse are skipped.
            Cookie cookie = Cookie.parse(url, line);
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }
}
