/*
 * Three Compose buttons: filled, outlined and text-only. Each is a Material button styled from
 * AreenaTheme. They share size-based helpers for horizontal padding, minimum height and bold text
 * style. Each wraps the caller's content in ProvideTextStyle, so Text inside takes the size's font
 * without setting it.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import fi.melrivia.areena.ui.AreenaTheme

/**
 * Preview of a Medium primary button. It needs AreenaTheme so the AreenaTheme.* lookups inside the
 * button resolve.
 */
@Composable
fun ButtonPrimaryPreview() {
    AreenaTheme {
        ButtonPrimary(onClick = {}) {
            Text(text = "Button")
        }
    }
}

/**
 * Horizontal padding per size. For example, Large gives 24.dp on each side.
 */
private fun buttonPadding(size: Size) =
    when (size) {
        Size.Small -> 16.dp
        Size.Medium -> 20.dp
        Size.Large -> 24.dp
    }

/**
 * Minimum height per size, from 32.dp for Small to 48.dp for Large.
 */
private fun buttonMinHeight(size: Size) =
    when (size) {
        Size.Small -> 32.dp
        Size.Medium -> 40.dp
        Size.Large -> 48.dp
    }

/**
 * Picks one of three bold typography styles for the size.
 */
@Composable
private fun buttonFont(
    size: Size,
    color: Color? = null,
): TextStyle {
    val font =
        when (size) {
            Size.Small -> AreenaTheme.typography.xSmallBold
            Size.Medium -> AreenaTheme.typography.smallBold
            Size.Large -> AreenaTheme.typography.mediumBold
        }

    // A null color keeps the style's own color. A non-null color replaces it on a copy, so the
    // shared theme style is left unchanged.
    return if (color != null) font.copy(color = color) else font
}

@Composable
fun ButtonPrimary(
    size: Size = Size.Medium,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Padding comes before defaultMinSize in the chain, so the minimum height applies inside the
    // horizontal padding. RoundedCornerShape(50) rounds the corners by 50 percent, giving a pill
    // shape.
    Button(
        onClick = onClick,
        modifier =
            modifier
                .padding(horizontal = buttonPadding(size))
                .defaultMinSize(minHeight = buttonMinHeight(size)),
        shape = RoundedCornerShape(50),
        colors =
            ButtonDefaults.buttonColors(
                backgroundColor = AreenaTheme.dsColors.actionPrimary,
                contentColor = AreenaTheme.dsColors.textNegative,
            ),
        content = {
            ProvideTextStyle(buttonFont(size, AreenaTheme.dsColors.textNegative)) {
                content()
            }
        },
    )
}

@Composable
fun ButtonSecondary(
    size: Size = Size.Medium,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    val borderStroke =
        BorderStroke(
            width = 1.dp,
            color = AreenaTheme.dsColors.actionPrimary,
        )

    // Outlined variant with a 1.dp border in the primary action color over a transparent
    // background.
    OutlinedButton(
        onClick = onClick,
        modifier =
            modifier
                .padding(horizontal = buttonPadding(size))
                .defaultMinSize(minHeight = buttonMinHeight(size)),
        shape = RoundedCornerShape(50),
        border = borderStroke,
        colors =
            ButtonDefaults.outlinedButtonColors(
                backgroundColor = AreenaTheme.colors.transparent,
            ),
        content = {
            ProvideTextStyle(buttonFont(size)) {
                content()
            }
        },
    )
}

@Composable
fun ButtonText(
    size: Size = Size.Medium,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Text variant, using the default Material shape and colors.
    TextButton(
        onClick = onClick,
        modifier =
            modifier
                .padding(horizontal = buttonPadding(size))
                .defaultMinSize(minHeight = buttonMinHeight(size)),
        content = {
            ProvideTextStyle(buttonFont(size)) {
                content()
            }
        },
    )
}
