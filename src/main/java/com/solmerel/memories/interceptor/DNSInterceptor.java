/*
 * OkHttp interceptor that looks up the request's host with the system resolver and only then
 * passes the request down the chain unchanged.
 */
package com.solmerel.memories.interceptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks that the request's host name resolves before the call goes out, so an unknown host
 * fails at once with UnknownHostException. The connection itself still goes to the host name
 * (OkHttp resolves it again), which keeps TLS host checks intact.
 */
public class DNSInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();
        try {
            // The addresses are discarded and only success matters; the lookup blocks the calling
            // thread.
            InetAddress.getAllByName(host);
        } catch (UnknownHostException e) {
            // A failed lookup never reaches proceed, so no connection is attempted.
            throw new UnknownHostException("cannot resolve " + host);
        }
        return chain.proceed(request);
    }
}
