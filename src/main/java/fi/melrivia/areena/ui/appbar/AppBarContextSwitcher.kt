/*
 * Draws a two-button switch between the TV and RADIO playback contexts. The button for the current
 * context uses the Primary style and is marked selected for accessibility, while the other uses
 * the Text style. Tapping the button for the context already shown does nothing, and only the
 * other button calls switchContext.
 */
package fi.melrivia.areena.ui.appbar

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
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.service.PlaybackContextStore.PlaybackContext
import fi.melrivia.areena.ui.composables.ActionButton
import fi.melrivia.areena.ui.composables.TextButtonStyle

@Composable
internal fun ContextSwitcher(
    modifier: Modifier = Modifier,
    currentContext: PlaybackContext,
    switchContext: (PlaybackContext) -> Unit
) {
    // Any context other than TV is treated as the second button's side.
    val isTV = currentContext == PlaybackContext.TV
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionButton(
            action = if (isTV) TextButtonStyle.Primary else TextButtonStyle.Text,
            modifier = Modifier.semantics {
                // The selected semantic lets accessibility services announce which context is
                // active, matching the Primary style.
                selected = isTV
            },
            onClick = { if (!isTV) switchContext(PlaybackContext.TV) },
            text = stringResource(id = R.string.context_switch_tv)
        )
        Spacer(Modifier.width(8.dp))
        Box {
            // This button calls switchContext only when TV is current, so repeated taps while
            // already on RADIO trigger nothing.
            ActionButton(
                action = if (isTV) TextButtonStyle.Text else TextButtonStyle.Primary,
                modifier = Modifier.semantics {
                    selected = !isTV
                },
                onClick = { if (isTV) switchContext(PlaybackContext.RADIO) },
                text = stringResource(R.string.context_switch_podcast)
            )
        }
    }
}
