/*
 * Builds HTTP probe observables and classifies their combined outcome. createCallObservable wraps
 * one OkHttp GET in an Observable<Boolean> that runs on the io scheduler. It cancels the call on
 * error or unsubscription and turns every failure into false. Four such booleans form a
 * ConnectivityTestResult, whose resultsByOutcome table maps each of the 16 combinations to a
 * ConnectivityResult subclass.
 */
package fi.melrivia.areena.util

import okhttp3.OkHttpClient
import okhttp3.Request
import rx.Observable
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object ConnectivityChecker {
    /**
     * Maps any request failure to a failed test.
     */
    object ErrorToFalseMapper : (Throwable) -> Boolean {
        /**
         * Since it returns false for any Throwable, onErrorReturn ends the stream with a single
         * false item instead of an error.
         */
        override fun invoke(e: Throwable): Boolean = false
    }
    /**
     * Creates an [Observable] that performs a HTTP GET request.
     *
     * The observable times out after 5 seconds and every error, the timeout included, is mapped to false.
     *
     * @param order For logging
     * @param url Url to load
     * @param client Client for the network request
     */
    @JvmStatic
    fun createCallObservable(order: Int, url: String, tag: String, client: OkHttpClient): Observable<Boolean> {
        // The call is built once up front so the error and unsubscribe hooks cancel the same call
        // that is handed to ConnectivityTestCallable.
        val call = client.newCall(
            Request
                .Builder()
                .url(url)
                .build()
        )

        // Order matters here. timeout sits before doOnError, so a TimeoutException still reaches
        // the cancel hook, and onErrorReturn comes after both, so every error, the timeout
        // included, becomes false.
        return Observable
            .fromCallable(ConnectivityTestCallable(order, call, tag))
            .timeout(5, TimeUnit.SECONDS)
            .doOnError {
                if (it is TimeoutException) timber.log.Timber.i("Observable order=$order timeout")
                // A timeout cancels here, and doOnUnsubscribe may cancel the same call again
                // afterwards.
                if (!call.isCanceled()) call.cancel()
            }
            .doOnUnsubscribe { call.cancel() }
            .onErrorReturn(ErrorToFalseMapper)
            .subscribeOn(Schedulers.io())
    }

    data class ConnectivityTestResult(
        val rawIpRequestTestSucceeded: Boolean,
        val googleTestSucceeded: Boolean,
        val yleTestSucceeded: Boolean,
        val yleForcedDnsTestSucceeded: Boolean) {
        companion object {
            /**
             * The columns are raw IP, Google, Yle and forced DNS. Lookup works by value because
             * data class equality uses all four fields. Whenever the last two are true, the result
             * is FullConnectivityResult. The raw IP flag only matters when the other three are
             * false: (true, false, false, false) gives GoogleBlockedResult, while (false, false,
             * false, false) gives UnreachableResult.
             */
            val resultsByOutcome = mapOf(
                ConnectivityTestResult(true,  true,  true,  true) to FullConnectivityResult(),
                ConnectivityTestResult(false, true,  true,  true) to FullConnectivityResult(),
                ConnectivityTestResult(true,  false, true,  true) to FullConnectivityResult(),
                ConnectivityTestResult(false, false, true,  true) to FullConnectivityResult(),
                ConnectivityTestResult(true,  true,  true,  false) to DnsBlockedResult(),
                ConnectivityTestResult(false, true,  true,  false) to DnsBlockedResult(),
                ConnectivityTestResult(true,  true,  false, true) to YleBlockedResult(),
                ConnectivityTestResult(false, true,  false, true) to YleBlockedResult(),
                ConnectivityTestResult(true,  true,  false, false) to ForcedDnsBlockedResult(),
                ConnectivityTestResult(false, true,  false, false) to ForcedDnsBlockedResult(),
                ConnectivityTestResult(true,  false, true,  false) to YleOnlyResult(),
                ConnectivityTestResult(false, false, true,  false) to YleOnlyResult(),
                ConnectivityTestResult(true,  false, false, true) to GoogleOnlyResult(),
                ConnectivityTestResult(true,  false, false, false) to GoogleBlockedResult(),
                ConnectivityTestResult(false, false, false, true) to GoogleOnlyResult(),
                ConnectivityTestResult(false, false, false, false) to UnreachableResult()
            )
        }

        class FullConnectivityResult : ConnectivityResult()
        class DnsBlockedResult : ConnectivityResult()
        class YleBlockedResult : ConnectivityResult()
        class ForcedDnsBlockedResult : ConnectivityResult()
        class GoogleBlockedResult : ConnectivityResult()
        class YleOnlyResult : ConnectivityResult()
        class GoogleOnlyResult : ConnectivityResult()
        class UnreachableResult : ConnectivityResult()
        /**
         * Never a value in resultsByOutcome. ConnectivityTestLogger falls back to it when a lookup
         * misses.
         */
        class UnknownConnectivityResult : ConnectivityResult()
    }
}
