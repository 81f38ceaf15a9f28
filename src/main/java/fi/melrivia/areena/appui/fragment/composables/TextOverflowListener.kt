/*
 * Sets showButton to true as soon as a text layout reports visual overflow; it never sets it back
 * to false.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextOverflowListener(
    private val showButton: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        if (textLayoutResult.hasVisualOverflow) {
            showButton.value = true
        }
    }
}
