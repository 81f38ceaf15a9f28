/*
 * Draws a tooltip in a popup: a rounded, primary-coloured bubble with text and a close icon, and
 * an arrow above it. DismissableTooltip passes a callback to PositionProvider, which stores an x
 * offset in remembered state. The arrow reads that state and recomposes when it changes. The
 * bubble is pushed down by the arrow's height so the arrow sits on top of it, and a tap on the
 * tooltip or a back press calls onDismissRequest.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import fi.melrivia.areena.R
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.util.Utils

/**
 * These are treated as the arrow's size: the width centres the arrow on its offset, and the height
 * pushes the bubble below it.
 */
val iconWidth = 22.dp
val iconHeight = 9.dp

@Preview
@Composable
private fun DismissableTooltipPreview() =
    AreenaTheme {
        DismissableTooltip(
            yOffset = 4.dp,
            text = "A text that is maybe a little bit too long",
        )
    }

/**
 * Only draws the bubble and has no click handling; DismissableTooltip adds that around it.
 */
@Composable
internal fun DismissableTooltipContent(
    modifier: Modifier = Modifier,
    text: String,
) {
    Box(
        modifier =
            modifier.background(
                color = AreenaTheme.dsColors.actionPrimary,
                shape = RoundedCornerShape(8.dp),
            ),
    ) {
        Row(
            modifier =
                Modifier
                    .padding(
                        horizontal = 16.dp,
                        vertical = 14.dp,
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight with fill false lets long text wrap in the space left by the close icon,
            // while short text keeps the bubble narrow.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false),
                color = AreenaTheme.dsColors.textNegative,
                style = AreenaTheme.typography.smallRegular,
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = null,
                modifier =
                    Modifier.padding(
                        start = 12.dp,
                    ),
                tint = AreenaTheme.dsColors.textNegative,
            )
        }
    }
}

/**
 * Calls onDismissRequest on a tap or back press but never hides itself, so the caller must stop
 * composing it; with a null callback it cannot be closed.
 */
@Composable
fun DismissableTooltip(
    yOffset: Dp,
    text: String,
    onDismissRequest: (() -> Unit)? = null,
) {
    // Remembered so the click handler keeps one source across recompositions; because indication
    // is null, no ripple is shown.
    val interactionSource = remember { MutableInteractionSource() }
    // Used for getting the x position of the arrow for tooltip
    val arrowXOffset = remember { mutableStateOf(0) }
    val accessibilityEnabled = Utils.isAccessibilityFeaturesEnabled(LocalContext.current)
    // Clicks outside are ignored, so the tooltip stays until it is tapped or the back key is
    // pressed.
    val properties =
        PopupProperties(
            // Focusable only when accessibility features are enabled
            focusable = accessibilityEnabled,
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        )

    // The provider reports an x value through the lambda, and writing it into state recomposes the
    // arrow.
    Popup(
        popupPositionProvider =
            PositionProvider { arrowXOffset.value = it },
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // Contains both tooltip and arrow
        Box(
            modifier =
                Modifier
                    .padding(top = yOffset)
                    .semantics {
                        // The whole tooltip is read out as its text, and the close action is
                        // announced through onClickLabel.
                        contentDescription = text
                    }.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClickLabel = stringResource(R.string.content_description_close),
                        onClick = { onDismissRequest?.invoke() },
                    ),
        ) {
            // The offset starts at zero, so the arrow sits half its width left of the edge until
            // the provider reports. For a converted offset of 100.dp, the arrow is placed at
            // 89.dp, which centres it on 100.dp.
            Icon(
                painter = painterResource(R.drawable.ic_dismissable_tooltip_arrow),
                contentDescription = null,
                // Subtract half of the arrow width so the arrow is centered on the offset
                modifier =
                    Modifier
                        .offset(
                            x = pxToDp(arrowXOffset.value) - (iconWidth / 2),
                        ),
                tint = AreenaTheme.dsColors.actionPrimary,
            )

            // The bubble is offset rather than padded by iconHeight, so it is drawn below the
            // arrow; an offset does not change the measured size of the Box.
            DismissableTooltipContent(
                Modifier
                    .offset(
                        y = iconHeight,
                    ).padding(horizontal = 16.dp),
                text,
            )
        }
    }
}
