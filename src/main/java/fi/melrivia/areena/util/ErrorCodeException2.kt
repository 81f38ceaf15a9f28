/*
 * Open subclass that passes its error code straight to ErrorCodeException.
 */
package fi.melrivia.areena.util

open class ErrorCodeException2(errorCode: String) : ErrorCodeException(errorCode)
