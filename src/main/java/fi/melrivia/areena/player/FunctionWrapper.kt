package fi.melrivia.areena.player

import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.ViewModelCard
import playback.PlaybackQueue

class FunctionWrapper(
        private val kind : Int,
        private val function : (Any?) -> Any?
) : rx.functions.Func1<Any?, Any?> {

    /**
     * kind picks the expected result type: 0 Long, 1 PlaybackQueue, 2 ViewModelCard, 3 rx.Observable, and
     * any other kind AppUiMenuChild. A mismatch throws ClassCastException; null passes.
     */
    override fun call(o : Any?) : Any? {
        when (kind) {
            0 -> return function.invoke(o) as Long?
            1 -> return function.invoke(o) as PlaybackQueue?
            2 -> return function.invoke(o) as ViewModelCard?
            3 -> return function.invoke(o) as rx.Observable<*>?
            else -> return function.invoke(o) as AppUiMenuChild?
        }
    }
}
