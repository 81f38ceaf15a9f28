/*
 * Flips showMore on each call, so one instance serves both expanding and collapsing.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.runtime.MutableState

class ToggleShowMoreAction(
    private val showMore: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke(): Unit {
        showMore.value = !showMore.value
    }
}
