package fi.melrivia.areena.apiservices.service

import rx.Observable
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.activity.player.PlayerDataContainer

/**
 * Adapts a Kotlin function to the Rx function interface, casting the result by [type].
 */
class ViewModelCardWrapper(
    val type: Int,
    val function: (Any?) -> Any?
) : rx.functions.Func1<Any?, Any?> {

    /**
     * A failed cast throws ClassCastException; null always passes because the targets are
     * nullable.
     */
    override fun call(t: Any?) : Any? {
        return when (type) {
            0 -> {
                function(t) as Map<*, *>?
            }
            1 -> {
                // Only the raw class is checked; the type argument of Observable is erased.
                function(t) as Observable<*>?
            }
            3 -> {
                // Type 3 returns the result as is, with no cast.
                function(t)
            }
            2 -> {
                function(t) as Boolean?
            }
            4 -> {
                function(t) as Observable<*>?
            }
            5 -> {
                function(t) as ViewModelCard?
            }
            6 -> {
                function(t) as Observable<*>?
            }
            7 -> {
                function(t) as Boolean?
            }
            else -> {
                // Any type outside 0 to 7 is cast to PlayerDataContainer.
                function(t) as PlayerDataContainer?
            }
        }
    }
}

/**
 * Adapts a Kotlin function to the Rx action interface.
 */
class ViewModelCardActionWrapper(
    val type: Int,
    val function: (Any?) -> Any?
) : rx.functions.Action1<Any?> {

    /**
     * Every branch calls function the same way, so type never changes what happens here.
     */
    override fun call(t: Any?) {
        when (type) {
            0 -> {
                function(t)
            }
            1 -> {
                function(t)
            }
            else -> {
                function(t)
            }
        }
    }
}
