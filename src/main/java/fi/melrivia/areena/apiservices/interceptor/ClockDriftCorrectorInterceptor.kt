package fi.melrivia.areena.apiservices.interceptor

import fi.melrivia.areena.util.Utils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Takes the server time from the Date header of each reply, so the app's clock
 * (Utils.currentTime) follows the server's.
 */
class ClockDriftCorrectorInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.header("Date")?.let { Utils.setClockDrift(it) }
        return response
    }
}
