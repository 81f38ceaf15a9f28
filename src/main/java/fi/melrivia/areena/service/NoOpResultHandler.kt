package fi.melrivia.areena.service

import app.appui.Page

/**
 * Casts the result to a [Page] and otherwise ignores it.
 */
object NoOpResultHandler : kotlin.Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // A null or non-Page input throws here. Any other input passes with no effect.
        val ignore = result as Page<*>
        return
    }
}
