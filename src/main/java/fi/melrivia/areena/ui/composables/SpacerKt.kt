/*
 * Adds a column-only Spacer that leaves a blank vertical gap of the given height.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Spacer as SpacerBlock

@Composable
fun ColumnScope.Spacer(
    spacing: Dp
) {
    // The library Spacer is imported under another name so that this function of the same name can
    // call it.
    SpacerBlock(
        modifier = Modifier.height(spacing)
    )
}
