/*
 * Logs an error raised while writing the config to JSON, with its stack trace.
 */
package fi.melrivia.areena.util

import timber.log.Timber
internal object WriteConfigErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
                Timber.e(error, "writeConfigToJson failed")
        }
}
