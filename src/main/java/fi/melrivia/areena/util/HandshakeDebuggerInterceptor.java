/*
 * An OkHttp interceptor that passes each request through unchanged. After the response arrives, it
 * logs at debug level the TLS version and cipher suite negotiated for the connection.
 */
package fi.melrivia.areena.util;

import java.io.IOException;

import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Simple interceptor that logs some information for debugging TLS related handshake connection related information.
 */
public class HandshakeDebuggerInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Handshake handshake = response.handshake();


        // Plain HTTP responses carry no handshake, and nothing is logged when either the version
        // or the suite is missing.
        if (handshake != null && handshake.tlsVersion() != null && handshake.cipherSuite() != null) {
            Timber.d("TLS: %s, CIPHER: %s", handshake.tlsVersion().javaName(), handshake.cipherSuite().javaName());
        }

        return response;
    }
}
