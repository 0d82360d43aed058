/*
 * An OkHttp interceptor that copies the constructor's fixed headers onto each outgoing request. It
 * then adds the sign-in token, read fresh from preferences on every call, so a newly stored or
 * cleared token applies from the next request on.
 */
package com.solmerel.memories.utils;

import android.text.TextUtils;

import com.solmerel.memories.app.AppApplication;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the fixed headers and the stored sign-in token to every request. */
public class HeaderInterceptor implements Interceptor {

    private final Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    // header() replaces any header of the same name already on the request instead
                    // of adding a second one.
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        AppApplication app = AppApplication.getInstance();
        // With no application instance or an empty token, the request goes out without a token
        // header.
        String token = app == null ? null : PreferencesUtils.getString2(app, AppConstants.TOKEN_KEY);
        if (!TextUtils.isEmpty(token)) {
            // The token is set after the fixed headers, so it wins over a fixed header with the
            // same name.
            builder.header(AppConstants.TOKEN_KEY, token);
        }
        return chain.proceed(builder.build());
    }
}
