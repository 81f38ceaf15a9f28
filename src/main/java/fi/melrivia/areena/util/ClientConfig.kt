package fi.melrivia.areena.util

import android.content.Context
import javax.inject.Inject

/**
 * What HttpClientProvider needs to build its clients and cookie jar, set by field injection
 * (CoreInjector.inject(HttpClientProvider)) before any client is made.
 */
abstract class ClientConfig {
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var cookieUtils: RecCookieManager
}
