/*
 * Sets showButton to true once a laid-out text has more lines than maxLines, as with 4 lines
 * against maxLines 3; it never resets it to false.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class MaxLinesOverflowListener(
    private val maxLines: Int,
    private val showButton: MutableState<Boolean>,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        if (textLayoutResult.lineCount > maxLines) {
            showButton.value = true
        }
    }
}
