package fi.melrivia.areena.util

/**
 * Adapts a Kotlin function to da.e_2 by delegating apply to it.
 */
class FunctionAdapter2<T, R>(private val function: (T) -> R) : da.e_2<T, R> {
    override fun apply(value: T): R = function(value)
}
