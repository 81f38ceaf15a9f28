package fi.melrivia.areena.config

import rx.functions.Action1

/**
 * Adapts a Kotlin function to [Action1]; [index] does not change what [call] does.
 */
internal class Action1Adapter<T>(private val index: Int, private val action: (T) -> Unit) : Action1<T> {
    /**
     * Forwards each value unchanged to the wrapped function, once per call.
     */
    override fun call(t: T) = action(t)
}
