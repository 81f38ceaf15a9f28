package fi.melrivia.areena.util

/**
 * An exception that carries an API error code; the code is also the message.
 */
open class CodedException(val errorCode: String) : Exception(errorCode)
