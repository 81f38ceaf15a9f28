/*
 * Adapts a Kotlin function to an RxJava Action1. Every receiverId branch, including else, passes
 * the value unchanged to the same function.
 */
package fi.melrivia.areena.appui.activity

import rx.functions.Action1

class ActionOneDispatcher(private val receiverId: Int, private val function: (Any?) -> Unit) : Action1<Any?> {
    override fun call(value: Any?) {
        when (receiverId) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
