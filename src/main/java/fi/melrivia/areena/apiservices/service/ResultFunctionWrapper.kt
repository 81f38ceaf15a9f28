package fi.melrivia.areena.apiservices.service

import rx.Observable
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.model.LocationInfo

/**
 * Adapts a Kotlin function to the Rx function interface, casting the result by [type].
 */
class ResultFunctionWrapper(
    val type: Int,
    val function: (Any?) -> Any?
) : rx.functions.Func1<Any?, Any?> {

    /**
     * A failed cast throws ClassCastException, but null always passes because every target type is
     * nullable.
     */
    override fun call(input: Any?): Any? {
        return when (type) {
            0 -> {
                function(input) as Players?
            }
            4 -> {
                function(input) as Boolean?
            }
            1 -> {
                // Only the raw class is checked; the type argument of Observable is erased.
                function(input) as Observable<*>?
            }
            5 -> {
                function(input) as List<*>?
            }
            2 -> {
                function(input) as LocationInfo?
            }
            3 -> {
                function(input) as Observable<*>?
            }
            else -> {
                function(input) as Observable<*>?
            }
        }
    }
}

/**
 * Adapts a Kotlin function to the Rx action interface.
 */
class ResultActionWrapper(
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
            2 -> {
                function(t)
            }
            3 -> {
                function(t)
            }
            else -> {
                function(t)
            }
        }
    }
}
