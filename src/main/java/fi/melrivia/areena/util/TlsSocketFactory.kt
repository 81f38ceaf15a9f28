/*
 * Wraps another SSLSocketFactory so that every socket it creates also has TLS 1.1 and 1.2 enabled.
 * Each createSocket overload hands the delegate's socket to the same enabling step, and cipher
 * suites come straight from the delegate. Sockets that are not SSLSocket are returned unchanged.
 * The companion exposes the platform's default X509 trust manager, built once on first access.
 */
package fi.melrivia.areena.util

import timber.log.Timber
import okhttp3.TlsVersion
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Workaround to enable TLS 1.1 or above for TLS socket.
 */
class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    /**
     * Only missing versions are appended, so existing protocols keep their order and none is
     * duplicated; each check rereads the list after the previous assignment.
     */
    private fun enableTls11And12(socket: Socket): Socket {
        if (socket is SSLSocket) {
            Timber.d("enabled protocols old: " + socket.enabledProtocols.contentToString())
            if (TlsVersion.TLS_1_1.javaName !in socket.enabledProtocols) {
                socket.enabledProtocols = socket.enabledProtocols.plus(TlsVersion.TLS_1_1.javaName)
            }
            if (TlsVersion.TLS_1_2.javaName !in socket.enabledProtocols) {
                socket.enabledProtocols = socket.enabledProtocols.plus(TlsVersion.TLS_1_2.javaName)
            }
            Timber.d("enabled protocols: " + socket.enabledProtocols.contentToString())
        }
        return socket
    }

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean) =
        enableTls11And12(delegate.createSocket(s, host, port, autoClose))

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(host: String, port: Int) =
        enableTls11And12(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) =
        enableTls11And12(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int) =
        enableTls11And12(delegate.createSocket(host, port))

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ) = enableTls11And12(delegate.createSocket(address, port, localAddress, localPort))

    companion object {
        // Default platform trust manager
        val trustManager: X509TrustManager by lazy {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            // first throws NoSuchElementException if no X509 trust manager is offered.
            trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }
    }
}
