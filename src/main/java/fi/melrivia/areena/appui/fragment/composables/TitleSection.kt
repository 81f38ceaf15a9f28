/*
 * Stacks a main title above an optional episode title and takes both text styles from the theme's
 * typography. The styles depend on screen size and on whether an episode title exists. When an
 * episode title is present, the main title drops to a subheading style and the episode title uses
 * a heading style. Either title may be null, and that Text is then left out.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.AreenaTheme
import androidx.compose.foundation.layout.Spacer

@Composable
fun showTitles(
    mainTitle: String? = null,
    episodeTitle: String? = null,
    isAtLeastTablet: Boolean = false
) {
    Column {
        mainTitle?.let { titleText ->
            Text(
                text = titleText,
                style = if (isAtLeastTablet) {
                    // For example, on a tablet with an episode title, the main title uses
                    // subheadingLarge and the episode title uses headingMedium. Without an episode
                    // title, the main title uses headingLarge.
                    if (episodeTitle == null) AreenaTheme.LocalAreenaTypography.current.headingLarge else AreenaTheme.LocalAreenaTypography.current.subheadingLarge
                } else {
                    if (episodeTitle == null) AreenaTheme.LocalAreenaTypography.current.headingSmall else AreenaTheme.LocalAreenaTypography.current.subheadingSmall
                }
            )
        }

        episodeTitle?.let { secondaryTitle ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = secondaryTitle,
                style = if (isAtLeastTablet) {
                    AreenaTheme.LocalAreenaTypography.current.headingMedium
                } else {
                    AreenaTheme.LocalAreenaTypography.current.headingSmall
                }
            )
        }
    }
}
