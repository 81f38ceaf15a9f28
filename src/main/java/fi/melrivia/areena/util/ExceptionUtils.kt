package fi.melrivia.areena.util

object ExceptionUtils {

    /**
     * Utility function to find the root exception of a chain of nested exceptions
     * @param exception The exception from which to find the root
     * @return The root exception, or the given exception if there is no root
     */
    fun getRootException(exception: Throwable): Throwable {
        // An exception with no cause is returned as is; otherwise the innermost cause is returned.
        var current = exception
        while (current.cause != null) {
            current = current.cause!!
        }
        return current
    }
}
