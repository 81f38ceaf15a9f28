package fi.melrivia.areena.ui.tutorial

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Restricts the content to a fixed width on large screens (tablets)
class LargeScreenWidthModifier(private val widthForLargeScreen: Int) {
    /**
     * Appends a fixed width in dp, for example 560 gives 560.dp.
     */
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        return modifier.width(widthForLargeScreen.dp)
    }
}
