package fi.melrivia.areena.util

import logging.Logger

/**
 * Logs a failed config write; the error is not rethrown to the caller.
 */
internal object WriteConfigErrorHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
                Logger.exception(error, "writeConfigToJson failed")
        }
}
