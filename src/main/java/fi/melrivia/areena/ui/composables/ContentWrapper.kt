/*
 * Invokes the given composable content directly, adding no layout, modifier or state.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.runtime.Composable

@Composable
fun ContentWrapper(
    content: @Composable () -> Unit
) {
    content()
}
