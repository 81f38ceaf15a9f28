package fi.melrivia.areena.config

import app.functional.b_2

/**
 * Adapts a Kotlin function to [b_2]; [index] does not change what [call] does.
 */
internal class Action1Adapter<T>(private val index: Int, private val action: (T) -> Unit) : b_2<T> {
    /**
     * Forwards each value unchanged to the wrapped function, once per call.
     */
    override fun call(t: T) = action(t)
}
