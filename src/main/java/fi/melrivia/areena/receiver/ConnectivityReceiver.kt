/*
 * Refreshes location info whenever a connectivity broadcast reports a connection. Each connected
 * broadcast cancels the previous refresh subscription and retries the request through
 * RetryWithBackoff. The request runs on the IO scheduler, and its result is stored with the
 * current time in ConfigurationManager on the main thread.
 */
package fi.melrivia.areena.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import rx.Subscription
import fi.melrivia.areena.apiservices.service.LocationsApiService
import fi.melrivia.areena.model.LocationInfo
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.RetryWithBackoff
import org.joda.time.DateTime

@Suppress("MaxLineLength")
class ConnectivityReceiver : ActionReceiverBase() {

    lateinit var locationsApiService: LocationsApiService

    lateinit var configurationManager: ConfigurationManager

    private var locationSubscription: Subscription? = null

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        intent?.let {
            // The extra defaults to false, so a broadcast without it counts as connected.
            val connected: Boolean = !it.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            timber.log.Timber.d("Connectivity change, connected: " + connected)

            if (connected) {
                // Cancelling first keeps at most one refresh running per receiver instance.
                locationSubscription?.unsubscribe()

                val call = locationsApiService
                        .refreshLocationsInfo()
                        .retryWhen(RetryWithBackoff(context, 5, 5000))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

                // The empty error handler ignores a failure that outlasts the retries, leaving the
                // stored location info unchanged.
                val on = call.subscribe({ result: LocationInfo ->
                    val now: DateTime = AppUtils.now()
                    configurationManager.updateLocationInfo(result, now)
                }, { })

                locationSubscription = on
            }
        }
    }
}
