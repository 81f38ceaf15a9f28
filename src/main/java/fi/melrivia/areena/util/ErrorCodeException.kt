/*
 * Open subclass of CodedException that passes its error code straight through.
 */
package fi.melrivia.areena.util

open class ErrorCodeException(errorCode: String) : CodedException(errorCode)
