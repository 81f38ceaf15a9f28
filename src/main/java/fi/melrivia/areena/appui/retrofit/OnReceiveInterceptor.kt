/*
 * Reads each response body without consuming it. When the body parses as an AppUi Page, it
 * forwards that page's comscore receive data to AnalyticsHelper. The response itself is returned
 * unchanged.
 */
package fi.melrivia.areena.appui.retrofit

import fi.melrivia.areena.appui.serializer.AreenaObjectMapper
import fi.melrivia.areena.util.AnalyticsHelper
import java.nio.charset.Charset
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

class OnReceiveInterceptor @Inject constructor(
        private val analyticsHelper: AnalyticsHelper, ) : Interceptor {

    private val UTF8 = Charset.forName("UTF-8")

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        val responseBody = response.body
        val contentType = responseBody?.contentType()
        val source = responseBody?.source()
        source?.request(Long.MAX_VALUE) // Buffer the entire body.
        var charset: Charset = contentType?.charset(UTF8) ?: UTF8
        val buffer = source?.buffer

        var string : String? = null

        // Taking a snapshot of the fully buffered source leaves the body unread for Retrofit's
        // converter later. The charset falls back to UTF-8 when the content type names none.
        buffer?.snapshot()?.let {
            string = it.string(charset)
        }

        if (string?.isNotEmpty() == true) {
            try {
                // Event sent here for analytics only if valid AppUi Page response
                sendReceiveAnalytics(AreenaObjectMapper.getInstance().readValue(string, Page::class.java))
            } catch (e: Exception) {
                // Parse or send failures, including bodies that are not Pages, are only logged, so
                // analytics never fails the call.
                Timber.e(e, "Failed to send analytics")
            }
        }

        return response
    }

    private fun sendReceiveAnalytics(page: Page<*>) {
        // A missing or null countername gives an empty event name, and the whole comscore map is
        // passed along as the event data.
        page.meta?.analytics?.onReceive?.comscore?.let { comscore ->
            val name = if (comscore.containsKey("countername")) comscore["countername"] ?: "" else ""
            analyticsHelper.sendDevelopmentEvent(name, null, comscore)
        }
    }
}
