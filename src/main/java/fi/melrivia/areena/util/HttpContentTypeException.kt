/*
 * HttpResponseException subtype carrying only a message, so it can be caught separately.
 */
package fi.melrivia.areena.util

class HttpContentTypeException(message: String) : HttpResponseException(message)
