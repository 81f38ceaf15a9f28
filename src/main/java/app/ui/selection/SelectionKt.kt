/*
 * Provides the current selection state, null by default, and a check for a selection at an anchor.
 */
package app.ui.selection

import androidx.compose.runtime.m0_2

val LocalSelection =
    m0_2.b<SelectionState?> { null }

/**
 * False when the state is null, its selections map is null, or the map lacks this anchor key.
 */
fun SelectionState?.hasSelection(anchor: Long): Boolean {
    return this?.selections?.containsKey(anchor) ?: false
}
