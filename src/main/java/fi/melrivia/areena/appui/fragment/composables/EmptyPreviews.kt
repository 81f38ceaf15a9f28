/*
 * Supplies a composable lambda that draws nothing, for slots that require content.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.runtime.Composable

object EmptyPreviews {

    val emptyContent: @Composable () -> Unit = {
    }
}
