package fi.melrivia.areena.util

/**
 * Feature flags for optional/non-essential development logging.
 */
object DebugLogging {
    // Image related logging (Picasso)
    val picassoLoggingEnabled = false
    // TLS handshake logging
    val tlsHandshakeLoggingEnabled = false
    // APPUI related logging
    val httpLoggingEnabled = false
    // Log analytics
    val analyticsLoggingEnabled = false
    // Log heartbeat analytics
    val heartbeatAnalyticsLoggingEnabled = false
    /**
     * Like the flags above, this is fixed at false, so enabling it requires editing this file.
     */
    val webViewDebuggingEnabled = false
}
