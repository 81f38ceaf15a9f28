/*
 * An androidx.startup initializer that sets up the Adobe mobile SDK after TimberInitializer has
 * run. It binds the SDK to the Application, dispatches a configuration update that sets the global
 * privacy status to opt-in, and then registers a fixed list of extensions. Any exception is
 * caught, so a failure here does not stop app startup.
 */
package fi.melrivia.areena.initializers

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.edge.identity.Identity
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.internal.eventhub.e_2
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.media.internal.MediaExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import java.util.concurrent.atomic.AtomicInteger
import lb.a_2
import q3.k_2

class AdobeAnalyticsInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        try {
            // The cast assumes startup passes the Application; a different Context throws
            // ClassCastException, which the catch below absorbs.
            initializeAdobeSdk(context as Application)
            a_2.g("Initialized")
        } catch (e: Exception) {
            a_2.h(e, "Failed to init adobe sdk")
        }
    }

    /**
     * Listing TimberInitializer makes androidx.startup run it before this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf(TimberInitializer::class.java)

    companion object {
        fun initializeAdobeSdk(application: Application) {
            // Must come first, because the extension registration below is skipped if the check on
            // MobileCore.a fails.
            MobileCore.setApplication(application)

            val privacyStatus: MobilePrivacyStatus? = MobilePrivacyStatus.OPT_IN
            if (privacyStatus == null) {
                k_2.b("MobileCore", "MobileCore", "setPrivacyStatus failed - privacyStatus is null.")
            } else {
                // The event data nests the status under two keys: "config.update" maps to a map
                // whose "global.privacy" entry holds OPT_IN's value.
                val privacyConfig = HashMap<String, Any?>()
                privacyConfig["global.privacy"] = privacyStatus.value
                val eventData = HashMap<String, Any?>()
                eventData["config.update"] = privacyConfig
                val builder = Event.Builder(
                    "Configuration Update",
                    "com.adobe.eventType.configuration",
                    "com.adobe.eventSource.requestContent",
                )
                builder.setEventData(eventData)
                MobileCore.dispatchEvent(builder.build())
            }

            // The list type allows null entries, because Identity.EXTENSION is typed as possibly
            // null.
            val extensions: List<Class<out Extension>?> = listOf(
                MediaExtension::class.java,
                Identity.EXTENSION,
                IdentityExtension::class.java,
                AnalyticsExtension::class.java,
                LifecycleExtension::class.java,
                SignalExtension::class.java,
                UserProfileExtension::class.java,
            )
            val completionCallback = AdobeCallback<Any?> { }
            // When this check fails, the message goes to k_2.b and no extension is registered.
            if (!MobileCore.a.get()) {
                k_2.b("MobileCore", "MobileCore", "Failed to registerExtensions - setApplication not called")
            } else {
                // Null entries are dropped and the order is kept; with none null, all seven
                // classes remain.
                val validExtensions = ArrayList<Class<out Extension>>()
                for (extension in extensions) {
                    if (extension != null) {
                        validExtensions.add(extension)
                    }
                }
                // Every registration gets the same counter, the full validExtensions list and the
                // same empty completion callback, so all of them share one count.
                val registeredCount = AtomicInteger(0)
                for (extension in validExtensions) {
                    e_2.o.k(
                        extension,
                        com.adobe.marketing.mobile.b_2(registeredCount, validExtensions, completionCallback, 0),
                    )
                }
            }
        }
    }
}
