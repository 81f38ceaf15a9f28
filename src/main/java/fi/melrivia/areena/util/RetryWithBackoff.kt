/*
 * Serves as an Rx retryWhen handler. Each error the source emits is mapped either to an error
 * observable, which stops retrying, or to a timer, whose emission resubscribes the source.
 * Certificate, config, client-error and repeated gateway failures stop at once. Other failures are
 * retried with a quadratic, jittered delay until maxAttempts. attempt and lastStatusCode live on
 * the instance and are reset on every path that gives up, so one instance serves one failure
 * sequence at a time.
 */
package fi.melrivia.areena.util

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import fi.melrivia.areena.service.ConfigNotLoadedException
import retrofit2.HttpException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

/**
 * Retries a failed observable with a growing, randomized delay.
 */
class RetryWithBackoff(
        val context: Context,
        val maxAttempts: Int = 5,
        val initialDelay: Int = 2000,
        val retryClientErrors: Boolean = false,
        val maxDelay: Int = 30000
) : rx.functions.Func1<rx.Observable<out Throwable>, rx.Observable<*>> {

    companion object {
        val retryStatusCodes = listOf(502, 503) // Retrying stops when one of these follows another
    }

    /**
     * Starts at 1 and grows by one per scheduled retry. With maxAttempts 5, at most 4 retries run
     * before the fifth failure is passed on.
     */
    private var attempt = 1
    private var lastStatusCode: Int? = null

    override fun call(retryVal: rx.Observable<out Throwable>): rx.Observable<*> {

        // retry val emits the throwable that made the source fail
        // To decide how to react
        return retryVal.flatMap { throwable: Throwable? ->
            if (throwable is SSLHandshakeException) {
                // SSL CLIENT CERTIFICATE CHECK
                var checkThrowable: Throwable = throwable
                // Walks to the innermost cause, because the expiry text is looked for on the root
                // exception's message.
                while (checkThrowable.cause != null) {
                    checkThrowable = checkThrowable.cause!!
                }
                val message = checkThrowable.message

                // An out-of-date certificate interval is raised as a ValidationException and never
                // retried.
                if (message != null && message.contains("interval is out-of-date")) {
                    resetState()
                    return@flatMap rx.Observable.error(ValidationException(message))
                }

                // Check for other client certificate errors
                try {
                    // If this returns normally, the handshake failure falls through to the
                    // ordinary backoff below.
                    ProviderInstaller.installIfNeeded(context)
                } catch (e: GooglePlayServicesRepairableException) {
                    if (!Utils.isFromHuaweiAppGallery()) {
                        val availability = GoogleApiAvailability.getInstance()
                        val statusCode = e.connectionStatusCode
                        // The notification is shown only when a resolution intent exists, and
                        // never for builds from Huawei AppGallery. Either way, retrying stops.
                        val resolutionIntent: Intent? = availability.getErrorResolutionIntent(context, statusCode, "n")
                        if (resolutionIntent != null) availability.showErrorNotification(context, statusCode)
                    }
                    resetState()

                    return@flatMap rx.Observable.error(throwable)
                }
                catch (e: GooglePlayServicesNotAvailableException) {
                    resetState()

                    return@flatMap rx.Observable.error(throwable)
                }
            } else if (throwable is ConfigNotLoadedException) {
                resetState()
                return@flatMap rx.Observable.error(throwable)
            } else if (throwable is HttpException) {
                // With the default retryClientErrors = false, any 4xx ends retrying. 5xx and other
                // codes go on to the checks below.
                if (!retryClientErrors // When client errors are not retried, validation errors (400...) can be tried only once
                        && throwable.code() in 400 until 500) {

                    resetState()
                    return@flatMap rx.Observable.error(throwable)

                }
                // lastStatusCode is the previous failure's code, so two 502/503 in a row (e.g. 503
                // then 502) stop retrying, while a lone one is retried.
                if (retryStatusCodes.contains(lastStatusCode)
                        && retryStatusCodes.contains(throwable.code())) {

                    resetState()
                    return@flatMap rx.Observable.error(throwable)

                }
            }

            if (attempt < maxAttempts) {

                // With defaults this gives 2000, 8000, 18000 and 32000 ms for attempts 1 to 4.
                val retryDelay = initialDelay * attempt.toDouble().pow(2)

                val jitter = attempt * 1000

                // The delay is drawn within attempt * 1000 ms either side. For example, attempt 2
                // picks from 7000 to 9000.
                val randomDelay = Random.nextDouble(retryDelay - jitter, retryDelay + jitter)

                // The cap trims attempt 4's range of 28000 to 36000 down to at most 30000.
                val delay = min(maxDelay.toDouble(), randomDelay).toLong()

                attempt += 1
                // A non-HTTP failure stores null here, which breaks a run of consecutive 502/503
                // codes.
                lastStatusCode = (throwable as? HttpException)?.code()
                timber.log.Timber.d("Retrying, attempt ${attempt}/$maxAttempts in ${delay}ms, Reason: ${throwable?.message ?: ""}")
                rx.Observable.timer(delay, TimeUnit.MILLISECONDS, rx.schedulers.Schedulers.computation())

            } else {
                timber.log.Timber.d("Retrying stopped since last attempt failed")
                resetState()
                rx.Observable.error(throwable)
            }
        }

    }

    /**
     * Called on every give-up path, so the next failure sequence starts again from attempt 1.
     */
    fun resetState() {
        attempt = 1
        lastStatusCode = null
    }
}
