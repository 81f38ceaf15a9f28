package fi.melrivia.areena.config

import bh.u_2
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.model.AppConfig
import fi.melrivia.areena.util.ValidationException
import javax.net.ssl.SSLHandshakeException
import nh.Logger2
import rx.internal.util.l_2

internal class ApiUrlFallback(private val cachedConfig: AppConfig?) : Function1<Throwable, u_2<ApiUrlConfig>> {
    override fun invoke(e: Throwable): u_2<ApiUrlConfig> =
        if (cachedConfig?.apiUrlConfig?.areenaApiBaseUrl != null) {
            Logger2.debug("Using cached apiUrlConfig")
            l_2(cachedConfig.apiUrlConfig)
        } else if (e is SSLHandshakeException) {
            //look at the root cause of the handshake failure
            var ex: Throwable = e
            // Walks to the innermost cause, because the outer handshake exception may not carry
            // the validity message.
            while (ex.cause != null) {
                ex = ex.cause!!
            }
            val message = ex.message
            // A certificate validity-period failure becomes a ValidationException with that
            // message. Other handshake failures pass through unchanged.
            if (message != null && message.contains("interval is out-of-date")) {
                u_2.i(ValidationException(message))
            } else {
                u_2.i(e)
            }
        } else {
            Logger2.debug("Using cached apiUrlConfig")
            u_2.i(e)
        }
}
