/*
 * Holds a composable lambda that emits nothing, for use wherever content is required.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.runtime.Composable

object PlaceholderHolder {
    val PlaceholderContent: @Composable () -> Unit = {}
}
