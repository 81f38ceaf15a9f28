/*
 * Lays out one full-width row holding an optional primary action and an optional icon-only
 * secondary action, spaced 16dp apart and centred vertically. The primary slot is drawn only for
 * non-blank text. When the geo-restriction flag is set, that same text appears as a non-clickable
 * info line with an icon, so primaryButtonClicked and primaryButtonIcon go unused in that case.
 * The secondary button depends only on its icon, so either action can appear without the other.
 * Every branch is chosen from the parameters on each recomposition, and no state is kept.
 */
package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.yle.webtv.R
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.DesignSystemColors
import fi.melrivia.areena.ui.composables.Button
import fi.melrivia.areena.ui.composables.ButtonSize
import fi.melrivia.areena.ui.composables.OutlinedButton
import androidx.compose.foundation.layout.Spacer

@Composable
fun showActionButtons(
    primaryButtonText: String? = null,
    primaryButtonIcon: Int? = null,
    secondaryButtonIcon: Int? = null,
    primaryButtonClicked: () -> Unit,
    secondaryButtonClicked: () -> Unit,
    secondaryButtonDescription: String? = null,
    isTabletOrLandScape: Boolean = true,
    hasGeoRestrictionAndUserOutsideEU: Boolean = false
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isNullOrBlank treats null, "" and whitespace-only text alike, so primaryButtonText "  "
        // hides the whole primary slot while the secondary button can still appear.
        if (!primaryButtonText.isNullOrBlank()) {
            if (hasGeoRestrictionAndUserOutsideEU) {
                // Outside the allowed region an info notice is shown instead of the primary button
                val buttonModifier = if (isTabletOrLandScape) {
                    Modifier.wrapContentWidth()
                } else {
                    Modifier.wrapContentWidth()
                }
                Row(
                    modifier = buttonModifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null contentDescription marks the icon as decorative for accessibility,
                    // leaving the neighbouring Text to carry the meaning.
                    Icon(
                        painter = painterResource(R.drawable.ic_ds_info),
                        contentDescription = null,
                        tint = DesignSystemColors.current.textDefault
                    )

                    // The 8dp gap sits between the info icon and the notice text.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = primaryButtonText,
                        style = AreenaTheme.LocalAreenaTypography.current.smallRegular
                    )
                }

            } else {
                val buttonModifier = if (isTabletOrLandScape) {
                    Modifier.wrapContentWidth()
                } else {
                    Modifier.wrapContentWidth()
                }

                // This is the only place the click callback and the primary icon are used.
                Button(
                    onClick = primaryButtonClicked,
                    size = ButtonSize.Sm,
                    isBeforeIcon = primaryButtonIcon,
                    modifier = buttonModifier
                ) {
                    // The spacer comes first in the button content, adding 8dp between the leading
                    // icon and the label.
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = primaryButtonText)
                }
            }
        }

        // This check is independent of the primary text, so with a blank primary text the row
        // holds only this button.
        if (secondaryButtonIcon != null) {
            val buttonModifier = Modifier
                .semantics {
                    // When no description is given, this modifier sets no contentDescription, so
                    // the icon-only button gets no spoken label from here.
                    if (secondaryButtonDescription != null) {
                        contentDescription = secondaryButtonDescription
                    }
                }

            // The content lambda is empty, so the button shows only the icon passed as
            // isBeforeIcon, and it is always enabled.
            OutlinedButton(
                size = ButtonSize.Sm,
                onClick = secondaryButtonClicked,
                enabled = true,
                isBeforeIcon = secondaryButtonIcon,
                modifier = buttonModifier,
                content = {}
            )
        }
    }
}
