/*
 * Shows a two-tag switch between the TV context and the podcast context. The caller owns the
 * current context: each tap only reports analytics and calls switchContext, and the highlight
 * moves only once currentContext comes back changed. Each tag reacts only when its context is not
 * already active, and its selected state is exposed to accessibility services.
 */
package fi.melrivia.areena.ui.appbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import fi.melrivia.areena.R
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.composables.TagAction
import fi.melrivia.areena.ui.composables.TagLink

@Composable
@Preview
fun MediaContextSwitchPreview() {
    AreenaTheme {

    }
}

@Composable
fun MediaContextSwitch(
    modifier: Modifier = Modifier,
    currentContext: ContextualService.ContextType,
    switchContext: (ContextualService.ContextType) -> Unit,
    sendAnalytics: (String) -> Unit,
) {
    val context = currentContext
    // Any context other than TV counts as the podcast side being active, so the two tags always
    // show opposite states.
    val isTV = context == ContextualService.ContextType.TV

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The active tag uses Primary styling and the inactive one uses Text styling.
        TagLink(
            action = if (isTV) TagAction.Primary else TagAction.Text,
            modifier = Modifier.semantics(mergeDescendants = false) {
                // Marking the tag as selected lets screen readers announce which context is
                // active.
                selected = isTV
            },
            onClick = {
                if (!isTV) {
                    // Analytics fires before the switch, and only on a real change, so tapping the
                    // active tag records nothing.
                    sendAnalytics("podcasts.frontpage-tv-button")
                    switchContext(ContextualService.ContextType.TV)
                }
            },
            text = stringResource(R.string.context_switch_tv)
        )
        // This keeps an 8dp gap between the two tags.
        Spacer(Modifier.width(8.dp))

        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

            TagLink(
                action = if (isTV) TagAction.Text else TagAction.Primary,
                onClick = {
                    if (isTV) {
                        sendAnalytics("tv.frontpage-podcasts-button")
                        // This mirrors the TV tag, but the podcast side switches to the RADIO
                        // context type.
                        switchContext(ContextualService.ContextType.RADIO)
                    }
                },
                modifier = Modifier.semantics(mergeDescendants = false) {
                    selected = !isTV
                },
                text = stringResource(R.string.context_switch_podcast)
            )
        }
    }
}
