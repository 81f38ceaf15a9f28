/*
 * Adapts a Kotlin function to the RxJava Action1 interface. call forwards the value to the
 * function unchanged, and every actionId branch does the same.
 */
package fi.melrivia.areena.appui.bindingadapter

import rx.functions.Action1

/**
 * Wrapper for [Action1] that delegates the call to Kotlin function.
 */
class ActionCallbackAdapter<T>(val actionId: Int, val function: Function1<T, Unit>) : Action1<T> {

    override fun call(value: T) {
        when (actionId) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

}
