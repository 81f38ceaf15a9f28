/*
 * Takes an error code and a variant, but only the code reaches CodedException.
 */
package fi.melrivia.areena.util

class ErrorCodeWithDefaultException(errorCode: String, variant: Int) : CodedException(errorCode)
