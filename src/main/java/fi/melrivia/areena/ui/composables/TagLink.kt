/*
 * Draws a small pill-shaped tag you can tap, styled by a TagAction. TagLink uses a filled Button
 * for Primary and a TextButton for every other action. Both branches pass the same action to the
 * two private color helpers, so the text and background colors always come as a matched pair. The
 * preview shows one tag of each style.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.AreenaTheme

/**
 * Shows both styles in one theme so the filled and text looks can be compared.
 */
@DevicePreview
@Composable
internal fun TagLinkPreview() = AreenaTheme {
    TagLink(
        text = "Primary",
        onClick = {},
        action = TagAction.Primary,
    )
    TagLink(
        text = "Text",
        onClick = {},
        action = TagAction.Text,
    )
}

/**
 * Text tags take the primary action color because their background is transparent; any other
 * action gets the negative text color so it reads against the filled primary background.
 */
@Composable
private fun getTextColor(action: TagAction): Color {
    return when (action) {
        TagAction.Text -> AreenaTheme.dsColors.actionPrimary
        else -> AreenaTheme.dsColors.textNegative
    }
}

/**
 * Matches getTextColor: Text gets a transparent fill, and any other action is filled with the
 * primary action color.
 */
@Composable
private fun getBackgroundColor(action: TagAction): Color {
    return when (action) {
        TagAction.Text -> AreenaTheme.colors.transparent
        else -> AreenaTheme.dsColors.actionPrimary
    }
}

@Composable
fun TagLink(
    action: TagAction = TagAction.Primary,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
) {
    // Only Primary takes the filled Button; the else branch covers Text and any other TagAction
    // value.
    when (action) {
        TagAction.Primary -> {
            // RoundedCornerShape(50) sets the corner radius to 50 percent, so the short sides
            // round fully into a pill. Content padding is 12 dp at the sides and 4 dp at top and
            // bottom.
            Button(
                onClick = onClick,
                modifier = modifier
                    .padding(0.dp)
                    .defaultMinSize(minWidth = 10.dp, minHeight = 10.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getBackgroundColor(action),
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            ) {
                Text(
                    modifier = Modifier.defaultMinSize(minWidth = 10.dp, minHeight = 10.dp),
                    text = text,
                    style = AreenaTheme.typography.xSmallBold,
                    color = getTextColor(action),
                )
            }
        }
        else -> {
            // This TextButton still gets ButtonDefaults.buttonColors, so its background comes from
            // getBackgroundColor, which is transparent for Text.
            TextButton(
                onClick = onClick,
                modifier = modifier
                    .padding(0.dp)
                    .defaultMinSize(minWidth = 10.dp, minHeight = 10.dp),
                shape = RoundedCornerShape(50),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = getBackgroundColor(action),
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
            ) {
                Text(
                    modifier = Modifier.defaultMinSize(minWidth = 10.dp, minHeight = 10.dp),
                    text = text,
                    style = AreenaTheme.typography.xSmallBold,
                    color = getTextColor(action),
                )
            }
        }
    }
}
