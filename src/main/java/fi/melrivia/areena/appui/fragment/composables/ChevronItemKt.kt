/*
 * Draws a full-width tappable row with a text label followed by a right-pointing chevron icon,
 * with a separator divider above and below. The Column passes ignoreHorizontalParentPadding the
 * same start and end values that the Row then uses as its own padding, so the two stay in step.
 * isTablet sets the start side to zero in both places. Taps anywhere on the Row call onClick.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.extensions.ignoreHorizontalParentPadding
import fi.melrivia.areena.ui.AppDimensLocals.LocalDesignSystemColors
import fi.melrivia.areena.ui.LocalAreenaTypography

/**
 * Some kind of button that has title on the left and chevron next to it
 */
@Composable
fun chevronItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    horizontalPadding: Dp,
    isTablet: Boolean,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isTablet) {
                    // Tablets pass zero as the start padding; phones pass
                    // horizontalPadding for both.
                    Modifier.ignoreHorizontalParentPadding(0.dp, horizontalPadding)
                } else {
                    Modifier.ignoreHorizontalParentPadding(horizontalPadding, horizontalPadding)
                }
            )
    ) {
        Divider(color = LocalDesignSystemColors.current.borderSeparator)
        // clickable comes before padding in the chain, so the touch area also covers the 16dp top
        // and bottom padding, not just the label and icon.
        Row(
            modifier = Modifier.Companion
                .clickable { onClick() }
                .fillMaxWidth()
                .padding(
                    start = if (isTablet) {
                        // This must match the start value given to the Column modifier. For
                        // example, with horizontalPadding 20.dp a phone gets 20dp on both sides,
                        // and a tablet gets 0dp start and 20dp end.
                        0.dp
                    } else {
                        horizontalPadding
                    },
                    top = 16.dp,
                    end = horizontalPadding,
                    bottom = 16.dp
                ),
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The 8dp end padding is the only space between the label and the chevron.
            Text(
                text = text,
                style = LocalAreenaTypography.current.body,
                modifier = Modifier.Companion
                    .padding(end = 8.dp)
            )
            // The content description is null, so the chevron adds nothing for screen readers and
            // the Text label carries the meaning.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                null,
                tint = LocalDesignSystemColors.current.icon
            )
        }
        Divider(color = LocalDesignSystemColors.current.borderSeparator)
    }
}
