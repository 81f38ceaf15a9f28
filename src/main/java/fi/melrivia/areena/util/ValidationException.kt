/*
 * An Exception that carries a message and no cause.
 */
package fi.melrivia.areena.util

class ValidationException(message: String) : Exception(message)
