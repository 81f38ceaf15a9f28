package fi.melrivia.areena.util

/**
 * Passes only the error code on to CodedException.
 */
class ErrorCodeException(errorCode: String) : CodedException(errorCode)
