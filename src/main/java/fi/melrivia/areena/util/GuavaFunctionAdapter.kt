package fi.melrivia.areena.util

/**
 * Adapts a Kotlin function to Guava's Function by delegating apply to it.
 */
class GuavaFunctionAdapter<T, R>(private val function: (T) -> R) : com.google.common.base.Function<T, R> {
    override fun apply(value: T): R = function(value)
}
