/*
 * When a connectivity broadcast reports a connection, fetches location info from
 * LocationsApiService, retries failures through RetryWithDelay and stores the result with the
 * current time in ConfigurationManager. Dependencies are injected at the start of each onReceive,
 * and at most one refresh subscription is kept in sub.
 */
package fi.melrivia.areena.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.apiservices.service.LocationsApiService
import fi.melrivia.areena.model.LocationInfo
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.RetryWithDelay
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import rx.Subscription
import timber.log.Timber

class NetworkBroadcastReceiver : BroadcastReceiver() {
    @Inject lateinit var configurationManager: ConfigurationManager
    @Inject lateinit var locationsApiService: LocationsApiService

    private var sub: Subscription? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run before either lateinit field is read, or accessing them throws
        // UninitializedPropertyAccessException.
        ObjectGraphProvider.getObjectGraph().inject(this)

        if (intent == null) return

        // If EXTRA_NO_CONNECTIVITY is absent it defaults to false, so the broadcast counts as
        // connected.
        val connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
        Timber.d("Connectivity change, connected: $connected")

        /*
         * Refresh the location info, retrying if the request fails
         */
        if (connected) {
            // Cancels an earlier refresh still held in sub, so an older response is not stored
            // after this one starts.
            sub?.unsubscribe()
            sub = locationsApiService.refreshLocationsInfo()
                .retryWhen(RetryWithDelay(5, 5000))
                .subscribe(
                    { locationInfo: LocationInfo ->
                        configurationManager.updateLocationInfo(locationInfo, Utils.currentTime)
                    },
                    { e ->
                        Timber.w(e, e.message)
                    }
                )
        }
    }
}
