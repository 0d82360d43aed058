/*
 * Works around OkHttp's cache. Offline, the request is forced to the cache, and every response
 * gets a Cache-Control header chosen by connectivity so the cache keeps it.
 */
package com.solmerel.mvvmlib.http.interceptor;

import android.content.Context;

import com.solmerel.mvvmlib.http.NetworkUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offline caching: without a network, requests are answered from the HTTP cache only; replies
 * are marked cacheable (one minute online, up to four weeks stale offline).
 */
public class CacheInterceptor implements Interceptor {

    private static final int ONLINE_MAX_AGE = 60;
    /**
     * 28 days in seconds: 60*60*24*28 = 2,419,200.
     */
    private static final int OFFLINE_MAX_STALE = 60 * 60 * 24 * 28;

    private final Context context;

    public CacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        boolean online = NetworkUtil.isNetworkAvailable(context);
        if (!online) {
            // With FORCE_CACHE and nothing cached, OkHttp answers with a 504 instead of going to
            // the network.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        Response response = chain.proceed(request);
        String cacheControl = online
                ? "public, max-age=" + ONLINE_MAX_AGE
                : "public, only-if-cached, max-stale=" + OFFLINE_MAX_STALE;
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build();
    }
}
