/*
 * Holds the start and end handles of one selection and whether they crossed.
 */
package app.ui.selection

data class Selection(
    val start: SelectionHandleInfo,
    val end: SelectionHandleInfo,
    val handlesCrossed: Boolean
)
