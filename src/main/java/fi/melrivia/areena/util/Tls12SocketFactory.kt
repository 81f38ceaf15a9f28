/*
 * Wraps an SSLSocketFactory so that each socket it creates has TLS 1.1 and TLS 1.2 added to its
 * enabled protocols. It also provides an OkHttpClient.Builder extension that installs this wrapper
 * on devices below API 22. The extension builds a TLSv1.2 SSLContext backed by the platform's
 * default X509 trust manager, wraps that context's socket factory, and gives OkHttp both the
 * factory and the trust manager. Each createSocket overload forwards to the delegate and passes
 * the result through patchForTls12, while cipher suite queries go straight to the delegate.
 */
package fi.melrivia.areena.util

import android.os.Build

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.net.UnknownHostException
import java.security.KeyStore
import java.util.Arrays

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.TlsVersion

import timber.log.Timber

class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    companion object {

        /**
         * Built on first use with the default algorithm. Initialising with a null KeyStore makes
         * the factory use the system's default trust anchors. first throws if no X509TrustManager
         * is present, and that can only surface inside enableTls12's try block.
         */
        private val trustManager by lazy {
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).let { factory ->
                factory.init(null as KeyStore?)

                factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
            }
        }

        @JvmStatic
        fun OkHttpClient.Builder.enableTls12(): OkHttpClient.Builder {
            // Only devices below API 22 are changed; on newer ones the builder is returned
            // untouched. Any failure, including one from the lazy trust manager, is logged and
            // leaves the builder's existing socket factory in place.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                try {
                    val sc = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName)
                    sc.init(null, arrayOf<TrustManager>(trustManager), null)
                    val delegate = sc.socketFactory
                    // The trust manager used to initialise the context is passed to OkHttp as
                    // well, so OkHttp checks certificate chains with the same trust manager.
                    sslSocketFactory(Tls12SocketFactory(delegate), trustManager)
                    Timber.d("Enabling TLS 1.2 on pre-lollipop")
                } catch (e: Exception) {
                    Timber.e(e, "Error while setting TLS 1.2 compatibility")
                }

            }
            return this
        }
    }

    @Throws(IOException::class)
    override fun createSocket(
        s: Socket, host: String, port: Int,
        autoClose: Boolean
    ): Socket {
        return patchForTls12(delegate.createSocket(s, host, port, autoClose))
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(host: String, port: Int): Socket {
        return patchForTls12(delegate.createSocket(host, port))
    }

    @Throws(IOException::class, UnknownHostException::class)
    override fun createSocket(
        host: String, port: Int,
        localHost: InetAddress, localPort: Int
    ): Socket {
        return patchForTls12(
            delegate.createSocket(
                host, port,
                localHost, localPort
            )
        )
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        return patchForTls12(delegate.createSocket(host, port))
    }

    @Throws(IOException::class)
    override fun createSocket(
        address: InetAddress, port: Int,
        localAddress: InetAddress, localPort: Int
    ): Socket {
        return patchForTls12(
            delegate.createSocket(
                address, port,
                localAddress, localPort
            )
        )
    }

    /**
     * Enable TLS protocols on socket
     *
     * @param socket socket
     * @return socket
     */
    private fun patchForTls12(socket: Socket): Socket {
        if (socket is SSLSocket) {
            Timber.d("enabled protocols old: ${Arrays.toString(socket.enabledProtocols)}")
            // Each check reads the socket's protocols again, so the second check sees the result
            // of the first. For example, [TLSv1] becomes [TLSv1, TLSv1.1, TLSv1.2], and protocols
            // already present are not added twice. Sockets that are not SSLSocket are returned as
            // they came.
            if (!socket.enabledProtocols.contains(TlsVersion.TLS_1_1.javaName)) {
                socket.enabledProtocols = socket.enabledProtocols + (TlsVersion.TLS_1_1.javaName)
            }
            if (!socket.enabledProtocols.contains(TlsVersion.TLS_1_2.javaName)) {
                socket.enabledProtocols = socket.enabledProtocols + (TlsVersion.TLS_1_2.javaName)
            }
            Timber.d("enabled protocols: ${Arrays.toString(socket.enabledProtocols)}")
        }
        return socket
    }
}
