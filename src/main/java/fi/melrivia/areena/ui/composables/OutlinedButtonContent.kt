/*
 * Lays out a button's content inside a row, with optional icons drawn from drawable resource ids
 * before and after it. A null id skips that icon, so the content can stand alone, lead with an
 * icon, trail one, or have both.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics

@Composable
fun RowScope.OutlinedButtonContent(
    isBeforeIcon: Int?,
    size: IconSize,
    content: @Composable () -> Unit,
    isAfterIcon: Int?
) {
    // Both icons share the size derived from size and are centred vertically in the row, whatever
    // the content's height.
    if (isBeforeIcon != null) {
        Icon(
            painter = painterResource(isBeforeIcon),
            contentDescription = null,
            // Decorative icon, hidden from accessibility services
            modifier = Modifier
                .clearAndSetSemantics { }
                .align(Alignment.CenterVertically)
                .size(iconSize(size))
        )
    }

    content()

    if (isAfterIcon != null) {
        Icon(
            painter = painterResource(isAfterIcon),
            contentDescription = null,
            modifier = Modifier
                .clearAndSetSemantics { }
                .align(Alignment.CenterVertically)
                .size(iconSize(size))
        )
    }
}
