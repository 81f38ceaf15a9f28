/*
 * Open base exception with only a message; its three subclasses share one catch.
 */
package fi.melrivia.areena.util

open class HttpResponseException(message: String) : Exception(message)
