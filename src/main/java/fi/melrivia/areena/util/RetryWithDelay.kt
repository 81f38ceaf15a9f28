/*
 * For each error from a failing stream, either emits a timer after a randomized backoff or passes
 * the error on, in the Func1 shape RxJava's retryWhen takes. Errors are handled on the io
 * scheduler and results are delivered on the Android main thread. The attempt count and last HTTP
 * code are instance state shared across successive errors. Every terminal outcome resets them, so
 * the instance starts fresh for a later failure sequence. Config loading errors, most 4xx
 * responses and back-to-back 502/503 responses fail at once. Other SSL handshake failures update
 * the security provider and retry.
 */
package fi.melrivia.areena.util

import android.content.Context

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller

import fi.melrivia.areena.ObjectGraphProvider
import fi.melrivia.areena.service.ConfigNotLoadedException

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException

import kotlin.random.Random

import retrofit2.HttpException

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Retry with delay - Retry an API request for up to maxRetries attempts, with delay between requests
 */
class RetryWithDelay @JvmOverloads constructor(private val maxRetries: Int = 5,
                     private val retryDelayMillis: Int = 2000,
                     private val retry4xx: Boolean = false,
                     private val retryDelayMillisMax: Int = 30000) : Func1<Observable<out Throwable>, Observable<*>> {

    companion object {
        private val gatewayOrServiceErrorCodes = listOf(502, 503)
    }

    @Inject
    lateinit var context: Context

    /**
     * Starts at 1 and doubles as the backoff exponent base; retrying stops once it reaches
     * maxRetries.
     */
    private var attemptCount = 1
    private var lastResponseCode: Int? = null

    init {
        ObjectGraphProvider.getObjectGraph().inject(this)
    }

    private fun resetAttemptCount() {
        updateCount(1, null)
    }

    private fun updateCount(count: Int, code: Int? = null) {
        attemptCount = count
        lastResponseCode = code
    }

    override fun call(observable: Observable<out Throwable>): Observable<*> {
        return observable.observeOn(Schedulers.io())
                .flatMap { e ->
                    if (e is SSLHandshakeException) {
                        // A root cause mentioning an out-of-date interval is surfaced as
                        // CertificateRevocationCheckException and is not retried.
                        ExceptionUtils.getRootException(e).message?.let { rootMessage ->
                            if (rootMessage.contains("interval is out-of-date")) {
                                resetAttemptCount()
                                return@flatMap Observable.error<Any>(CertificateRevocationCheckException(rootMessage))
                            }
                        }

                        try {
                            // If the provider install succeeds, control falls through to the
                            // ordinary retry count check below.
                            ProviderInstaller.installIfNeeded(context)
                        } catch (e2: GooglePlayServicesRepairableException) {
                            // Repairable problems post a system notification except on AppGallery
                            // builds. Both Play Services failures surface the original handshake
                            // error, not e2.
                            if (!Utils.isFromHuaweiAppGallery()) {
                                GoogleApiAvailability.getInstance().showErrorNotification(context, e2.connectionStatusCode)
                            }
                            resetAttemptCount()
                            return@flatMap Observable.error<Any>(e)
                        } catch (e2: GooglePlayServicesNotAvailableException) {
                            resetAttemptCount()
                            return@flatMap Observable.error<Any>(e)
                        }
                    } else if (e is ConfigNotLoadedException) {
                        resetAttemptCount()
                        return@flatMap Observable.error<Any>(e)
                    } else if (e is HttpException) {
                        if (!retry4xx && e.code() >= 400 && e.code() < 500) {
                            resetAttemptCount()
                            return@flatMap Observable.error<Any>(e)
                        }

                        // A first 502 or 503 is retried and its code recorded; a second one
                        // straight after ends retrying.
                        if (lastResponseCode in gatewayOrServiceErrorCodes && e.code() in gatewayOrServiceErrorCodes) {
                            resetAttemptCount()
                            return@flatMap Observable.error<Any>(e)
                        }
                    }

                    // With the default of 5, errors one to four are retried and the fifth is
                    // passed on, so at most four retries follow the first failure.
                    if (attemptCount < maxRetries) {
                        val delay = calculateDelay(attemptCount, retryDelayMillis)

                        // A non-HTTP error stores null, so only consecutive gateway errors trip
                        // the check above.
                        updateCount(attemptCount + 1, (e as? HttpException)?.code())

                        Timber.d("Retrying, attempt $attemptCount/$maxRetries in ${delay}ms, Reason: ${e.message ?: ""}")
                        // The timer's single emission is what signals a resubscribe.
                        return@flatMap Observable.timer(delay, TimeUnit.MILLISECONDS)
                    }

                    Timber.d("Retrying stopped since last attempt failed")

                    resetAttemptCount()

                    Observable.error<Any>(e)
                }.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Delay is retryDelayMillis × attempt², jittered uniformly within ±attempt seconds and capped
     * at retryDelayMillisMax. With defaults, attempt 2 gives 8000 and a value in [6000, 10000).
     * Attempt 4 gives 32000, so the value is drawn from [28000, 36000) and capped to 30000.
     */
    private fun calculateDelay(attempt: Int, retryDelayMillis: Int): Long {
        val exponentialBackoffMillis = retryDelayMillis * Math.pow(attempt.toDouble(), 2.toDouble())

        return Math.min(retryDelayMillisMax.toDouble(), Random.nextDouble(exponentialBackoffMillis - attempt * 1000,
                exponentialBackoffMillis + attempt * 1000)).toLong()
    }

}
