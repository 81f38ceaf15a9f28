/*
 * Receives the identity map from the identity lookup. When the map holds an item in the literal
 * "ECID" namespace, it enqueues a GET request on the shared OkHttp client with that id as the ecid
 * query parameter, and FinnpanelStartEventCallback handles the result. With a null map or no such
 * item, it logs an error and records a TrackingException in Crashlytics instead. The companion's
 * helpers are plain arithmetic and string joins that use no state of the callback.
 */
package androidx.activity

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.edge.identity.IdentityItem
import com.adobe.marketing.mobile.edge.identity.IdentityMap
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.util.HttpClientProvider
import fi.melrivia.areena.util.TrackingException
import timber.log.Timber
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

class FinnpanelIdentityCallback : AdobeCallback<IdentityMap?> {
    override fun call(identityMap: IdentityMap?) {
        // Only the first ECID item is used.
        val ecidItem = if (identityMap != null) {
            // An empty item list makes firstOrNull give null, which leads to the error branch just
            // like a null map.
            identityMap.getIdentityItemsForNamespace("ECID").firstOrNull() as IdentityItem?
        } else {
            null
        }
        if (ecidItem != null) {
            val id: String = ecidItem.id
            Timber.i("sending start event to finnpanel with edic " + id)
            // HttpUrl's builder percent-encodes the id as a query value, so characters such as
            // spaces or & in it stay inside the parameter.
            val url = "https://endpoint.finnpanel.fi/".toHttpUrl().newBuilder()
                .addQueryParameter("ecid", id).build().toString()
            val request = Request.Builder().url(url).build()
            // The call is enqueued, not executed, so call() returns at once and the outcome
            // reaches the callback later on OkHttp's dispatcher thread.
            FirebasePerfOkHttpClient.enqueue(HttpClientProvider.getSharedClient().newCall(request), FinnpanelStartEventCallback())
        } else {
            Timber.e("Finnpanel start event failed, couldn't find ecid")
            FirebaseCrashlytics.getInstance().recordException(TrackingException("Finnpanel sending start event failed"))
        }
    }

    companion object {
        @JvmStatic
        fun b(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // This is integer math, with multiplication before division, so the remainder is
            // dropped. For example, 10 * 3 / 4 + 1 = 8. A large product can overflow Int.
            return value * multiplier / divisor + offset
        }

        @JvmStatic
        fun c(prefix: String, value: Long): String {
            // For example, prefix "id" and value 42 give "id42".
            return StringBuilder(prefix).append(value).toString()
        }

        @JvmStatic
        fun d(first: String, second: String): String {
            return first + second
        }

        @JvmStatic
        fun e(text: String): StringBuilder {
            return StringBuilder().append(text)
        }
    }
}
