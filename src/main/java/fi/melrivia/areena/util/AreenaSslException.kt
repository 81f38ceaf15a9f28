/*
 * Open base exception for SSL failures, extended by the revocation check error.
 */
package fi.melrivia.areena.util

open class AreenaSslException(message: String) : Exception(message)
