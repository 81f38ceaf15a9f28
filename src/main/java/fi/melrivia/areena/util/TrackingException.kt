package fi.melrivia.areena.util

/**
 * Reported to crash reporting when an analytics or tracking request could not be made.
 */
class TrackingException(message: String, cause: Throwable? = null) : Exception(message, cause)
