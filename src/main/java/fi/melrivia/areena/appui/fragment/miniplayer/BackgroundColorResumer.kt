/*
 * Wraps a continuation as a callback: invoking it with a nullable colour resumes the waiting
 * coroutine.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BackgroundColorResumer(
    private val bgColorContinuation: Continuation<Int?>,
) : (Int?) -> Unit {
    override fun invoke(color: Int?) {
        bgColorContinuation.resume(color)
    }
}
