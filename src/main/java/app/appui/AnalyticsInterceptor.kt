/*
 * Reads every HTTP response that passes through, parses its body as a Page, and forwards the
 * comscore labels under meta.analytics.onReceive to the tracker. The response is then returned
 * unchanged. The body is read from a clone of the buffered source, so later readers still see the
 * full content.
 */
package app.appui

import app.json.AppUiObjectMapper

import fi.melrivia.areena.analytics.AnalyticsTracker

import timber.log.Timber
import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response

class AnalyticsInterceptor(private val analyticsHelper: AnalyticsTracker) : Interceptor {
    private val charset = Charset.forName("UTF-8")
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val mediaType = response.body?.contentType()
        val source = response.body?.source()
        // Buffer the whole body so it can be read without consuming it
        source?.request(Long.MAX_VALUE)
        val buffer = source?.buffer

        val content =
            buffer?.clone()?.readString((if (mediaType != null) mediaType.charset(charset) else null) ?: charset)

        // Missing or empty bodies skip parsing. Parse or send failures are only logged and never
        // stop the response.
        if (content != null && content.isNotEmpty()) {
            try {
                val page = AppUiObjectMapper.InstanceHolder.INSTANCE.readValue(content, Page::class.java)
                page.meta?.analytics?.onReceive?.comscore?.let {
                    analyticsHelper.sendDevelopmentEventWithLabels(
                        it["countername"] ?: "",
                        referer = null,
                        labels = it
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to send analytics")
            }
        }

        return response
    }
}
