package fi.melrivia.areena.util

import fi.melrivia.areena.util.ConnectivityChecker.ConnectivityTestResult

/**
 * Accumulates the results of all test observables and branches appropriately
 *
 * executes when all observables report back. This will always happen, since
 * all the requests have a timeout and all request failures are mapped to false.
 */
object ConnectivityTestLogger : (Boolean, Boolean, Boolean, Boolean) -> Unit {
    override fun invoke(
        rawIpSucceeded: Boolean,
        googleSucceeded: Boolean,
        yleSucceeded: Boolean,
        yleForcedDnsSucceeded: Boolean): Unit {
        val result = ConnectivityTestResult(
            rawIpRequestTestSucceeded = rawIpSucceeded,
            googleTestSucceeded = googleSucceeded,
            yleTestSucceeded = yleSucceeded,
            yleForcedDnsTestSucceeded = yleForcedDnsSucceeded)

        // Every combination of four flags is in the table, so this fallback is reached only if an
        // entry is removed.
        val connectivityResult = ConnectivityTestResult.resultsByOutcome[result]
            ?: ConnectivityTestResult.UnknownConnectivityResult()
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(connectivityResult)

        // The data class toString shows all four flags by name.
        timber.log.Timber.i("Tests end result=$result")
    }
}
