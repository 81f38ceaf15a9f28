/*
 * Renders an optional label string in the theme's labelLarge style and label text color, and draws
 * nothing when no string is given.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fi.melrivia.areena.ui.AppDimensLocals
import fi.melrivia.areena.ui.AreenaTheme

@Composable
fun Labels(modifier: Modifier = Modifier, labels: String? = null) {
    ProvideTextStyle(value = AreenaTheme.LocalAreenaTypography.current.labelLarge) {
        // A null label emits no Text, so the modifier is then never applied.
        if (labels != null) {
            Text(
                modifier = modifier,
                text = labels,
                color = AppDimensLocals.localColors.current.labelText
            )
        }
    }
}
