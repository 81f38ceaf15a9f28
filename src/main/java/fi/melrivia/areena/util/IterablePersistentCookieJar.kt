package fi.melrivia.areena.util

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.CookieCache
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import okhttp3.Cookie

/**
 * The old persistent cookie jar, with its cached cookies readable so they can be moved to the
 * WebView cookie store.
 */
class IterablePersistentCookieJar(cache: CookieCache, persistor: CookiePersistor) :
    PersistentCookieJar(cache, persistor) {

    val cookies: List<Cookie>
        get() = cache.toList()
}
