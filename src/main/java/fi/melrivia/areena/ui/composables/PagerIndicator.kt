/*
 * Draws a row of small circular dots, one per page, spaced 2 dp apart. The dot at the selected
 * index uses the primary action color and the rest use the variant color, and each color change
 * animates. The preview shows five pages with the third one selected.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.AreenaTheme

@Preview
@Composable
fun PagerIndicatorPreview() {
    AreenaTheme {
        PagerIndicator(
            modifier = Modifier.padding(4.dp),
            pages = 5,
            selectedIndex = 2,
        )
    }
}

@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    pages: Int,
    selectedIndex: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A pages value of zero or less draws no dots, and a selectedIndex outside 0 until pages
        // leaves every dot unselected.
        for (index in (0 until pages)) {
            Dot(isSelected = index == selectedIndex)
        }
    }
}

@Composable
private fun Dot(isSelected: Boolean) {
    val color = if (isSelected) {
        AreenaTheme.dsColors.actionPrimary
    } else {
        AreenaTheme.dsColors.actionPrimaryVariant
    }
    // Animates toward the new color whenever isSelected flips, so moving the selection fades both
    // the old dot and the new one.
    val animatedColor by animateColorAsState(targetValue = color)
    Box(
        Modifier
            .clip(CircleShape)
            .size(8.dp)
            .background(color = animatedColor, shape = CircleShape)
    )
}
