package fi.melrivia.areena.pointer

/**
 * Pointer exception
 */
class PointerHandlerException(message: String, throwable: Throwable? = null) : Exception(message, throwable)
