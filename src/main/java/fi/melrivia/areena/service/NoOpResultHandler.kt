package fi.melrivia.areena.service

import app.appui.Page

/**
 * Casts the result to a [Page] and otherwise ignores it.
 */
object NoOpResultHandler : kotlin.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null or non-Page input throws here. Any other input passes with no effect.
        val ignore = p1 as Page<*>
        return
    }
}
