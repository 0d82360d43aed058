/*
 * Builds the TLS socket factory and trust manager that an OkHttp client needs as a matching pair.
 * Both come from the platform's default trust store, and any failure is raised as an unchecked
 * IllegalStateException.
 */
package com.solmerel.memories.utils;

import java.security.KeyStore;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/** TLS set-up for OkHttp: the platform's default trust store (certificates are checked). */
public class SslUtils {

    public static class SslParams {
        public SSLSocketFactory socketFactory;
        public X509TrustManager trustManager;
    }

    public static SslParams getSslParams() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509 manager is used, because OkHttp needs that type alongside the socket
            // factory.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent, and a null random source
            // selects the default.
            context.init(null, new TrustManager[]{trustManager}, null);
            SslParams params = new SslParams();
            params.socketFactory = context.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (GeneralSecurityException e) {
            // Callers get an unchecked exception, so no client is built without working TLS.
            throw new IllegalStateException(e);
        }
    }
}
