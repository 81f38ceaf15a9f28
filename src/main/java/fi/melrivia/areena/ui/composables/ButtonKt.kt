/*
 * Wraps the Material Button, OutlinedButton and TextButton in three composables that share one
 * sizing scheme keyed by ButtonSize. Each wrapper remembers a MutableInteractionSource, reads its
 * pressed state to animate the background between a resting and a pressed theme colour, and hands
 * that same source to the Material button so the tracked press is the one the button reports.
 * Minimum size, content padding, icon size and text style all come from the lookup functions at
 * the end, so editing one table changes every variant. Optional leading and trailing icons are
 * drawn from drawable resource ids on either side of the caller's content.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.LocalAppColors
import fi.melrivia.areena.ui.LocalAppTypography
import fi.melrivia.areena.ui.LocalBaseColors

@Composable
fun Button(
    size: ButtonSize = ButtonSize.Md,
    modifier: Modifier = Modifier,
    iconOnly: Boolean = false,
    enabled: Boolean = true,
    isBeforeIcon: Int? = null,
    isAfterIcon: Int? = null,
    onClick: () -> Unit,
    content: @Composable () -> Unit
)
{
    // Remembered so the same source survives recomposition; it is also passed as interactionSource
    // below, which is what lets collectIsPressedAsState see the button's presses.
    val isPressedState = remember { MutableInteractionSource() }
    val isPressed by isPressedState.collectIsPressedAsState()
    // The target colour flips with isPressed and animateColorAsState eases between primary and
    // primaryPressed instead of jumping.
    val containerColor by animateColorAsState(
        if (isPressed) LocalAppColors.current.primaryPressed else LocalAppColors.current.primary
    )

    // Icon-only buttons use the icon size for both minimums, e.g. Md gives a 24 by 24 dp floor
    // before padding.
    val effectiveModifier = if(iconOnly){
        modifier
            .defaultMinSize(
                minWidth = iconSize(size = size),
                minHeight = iconSize(size = size)
            )
    } else {
        // Labelled buttons get the wider floor, e.g. Md is at least 64 dp wide and 48 dp high.
        modifier
            .defaultMinSize(
                minWidth = buttonMinWidth(size = size),
                minHeight = buttonHeight(size = size)
            )
    }

    // Fully qualified because this function is itself named Button; an unqualified call would
    // resolve to this function and recurse.
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = effectiveModifier,
        enabled = enabled,
        interactionSource = isPressedState,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = LocalAppColors.current.onPrimary
        ),
        contentPadding =
            if(iconOnly){
                // Uniform padding of half the icon size makes an icon-only button as tall as a
                // labelled one when the content is an icon of iconSize: Md gives 12 + 24 + 12 = 48
                // dp, equal to buttonHeight(Md).
                contentPadding(size = size)
            }else{
                // For Md this is 24 dp on the sides and 12 dp top and bottom.
                PaddingValues(
                    horizontal = horizontalPadding(size = size),
                    vertical = verticalPadding(size = size))

            }
    ) {
        // The onPrimary colour is passed explicitly so the text matches the contentColor given to
        // the button colours above.
        ProvideTextStyle(
            value = buttonTextStyle(size = size, color = LocalAppColors.current.onPrimary)
        ) {
            // The icon is decorative (no content description); align is available because the
            // Material button's content lambda is a RowScope.
            isBeforeIcon?.let { iconId ->
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(iconSize(size = size))
                )
            }
            // Caller content sits between the optional leading and trailing icons in the same row.
            content()
            isAfterIcon?.let { iconId ->
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(iconSize(size = size))
                )
            }
        }
    }
}

@Composable
fun OutlinedButton(
    size: ButtonSize = ButtonSize.Md,
    modifier: Modifier = Modifier,
    iconOnly: Boolean = false,
    enabled: Boolean = true,
    isBeforeIcon: Int? = null,
    isAfterIcon: Int? = null,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    val isPressedState = remember { MutableInteractionSource() }
    val isPressed by isPressedState.collectIsPressedAsState()
    // At rest the fill is the base background and darkens to backgroundPressed while held; the 2
    // dp primary border below does not change with the press.
    val containerColor by animateColorAsState(
        if (isPressed) LocalAppColors.current.backgroundPressed else LocalBaseColors.current.background
    )

    val effectiveModifier = if(iconOnly){
        modifier
            .defaultMinSize(
                minWidth = iconSize(size = size),
                minHeight = iconSize(size = size)
            )
    } else {
        modifier
            .defaultMinSize(
                minWidth = buttonMinWidth(size = size),
                minHeight = buttonHeight(size = size)
            )
    }

    androidx.compose.material.OutlinedButton(
        onClick = onClick,
        modifier = effectiveModifier,
        enabled = enabled,
        interactionSource = isPressedState,
        shape = CircleShape,
        border = BorderStroke(width = 2.dp, SolidColor(LocalAppColors.current.primary)),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = containerColor
        ),
        contentPadding =
            if(iconOnly){
                contentPadding(size = size)
            }else{
                PaddingValues(
                    horizontal = horizontalPadding(size = size),
                    vertical = verticalPadding(size = size))}
    ) {
        // No colour is passed here, so the label keeps whatever colour the typography entry
        // defines.
        ProvideTextStyle(
            value = buttonTextStyle(size = size)
        ) {
            isBeforeIcon?.let { iconId ->
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(iconSize(size = size))
                )
            }
            content()
            isAfterIcon?.let { iconId ->
                Icon(
                    painter = painterResource(iconId),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(iconSize(size = size))
                )
            }
        }
    }
}

@Composable
fun TextButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Md,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isBeforeIcon: Int? = null,
    isAfterIcon: Int? = null,
    padding: DividerOrientation = DividerOrientation.Default,
    iconOnly: Boolean = false,
    content: @Composable () -> Unit
) {
    val isPressedState = remember { MutableInteractionSource() }
    val isPressed by isPressedState.collectIsPressedAsState()
    // The animated colour is passed as the background, so pressing a TextButton darkens its fill
    // while the text and icons keep the default content colour.
    val containerColor by animateColorAsState(
        if (isPressed) LocalAppColors.current.backgroundPressed else LocalBaseColors.current.background
    )

    val effectiveModifier = if(iconOnly){
        modifier
            .defaultMinSize(
                minWidth = iconSize(size = size),
                minHeight = iconSize(size = size)
            )
    } else {
        // Labelled text buttons only require 16 dp of height, so they can be far shorter than
        // filled or outlined buttons of the same size.
        modifier
            .defaultMinSize(
                minWidth = buttonMinWidth(size = size),
                minHeight = 16.dp
            )
    }

    // The padding parameter also picks the shape: Vertical gives 8 dp corners, Default a full
    // circle, and the remaining values (Horizontal, None) 2 dp corners.
    val shape = when(padding){
        DividerOrientation.Vertical -> RoundedCornerShape(8.dp)
        DividerOrientation.Default -> CircleShape
        else -> RoundedCornerShape(2.dp)
    }

    androidx.compose.material.TextButton(
        onClick = onClick,
        modifier = effectiveModifier,
        enabled = enabled,
        interactionSource = isPressedState,
        shape = shape,
        colors = ButtonDefaults.textButtonColors(backgroundColor = containerColor),
        contentPadding =
            if(iconOnly){
            contentPadding(size = size)
        }else{
            // Horizontal keeps only side padding (24 dp for Md, none vertically), Vertical only
            // top and bottom, None removes all padding.
            when(padding){
                DividerOrientation.Horizontal -> PaddingValues(horizontal = horizontalPadding(size = size))
                DividerOrientation.Vertical -> PaddingValues(vertical = verticalPadding(size = size))
                DividerOrientation.Default -> PaddingValues(
                    horizontal = horizontalPadding(size = size),
                    vertical = verticalPadding(size = size))
                DividerOrientation.None -> PaddingValues()
            }
            }
    ) {
           // Unlike the other two variants, the icons are outside ProvideTextStyle; only the
           // content gets the button text style.
           isBeforeIcon?.let {
               Icon(
                   painter = painterResource(it),
                   contentDescription = null,
                   modifier = Modifier
                       .align(Alignment.CenterVertically)
                       .size(iconSize(size = size))
               )
           }
           ProvideTextStyle(
               value = buttonTextStyle(size = size)
           ) {
                content()
           }
           isAfterIcon?.let {
               Icon(
                   painter = painterResource(it),
                   contentDescription = null,
                   modifier = Modifier
                       .align(Alignment.CenterVertically)
                       .size(iconSize(size = size))
               )
           }
    }
}

/**
 * Heights step down by 8 dp per size, from 56 dp for Lg to 32 dp for Xs.
 */
fun buttonHeight(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.Lg -> 56.dp
        ButtonSize.Md -> 48.dp
        ButtonSize.Sm -> 40.dp
        ButtonSize.Xs -> 32.dp
    }
}

/**
 * Each minimum width is 16 dp more than the matching height, e.g. Md 64 against 48.
 */
fun buttonMinWidth(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.Lg -> 72.dp
        ButtonSize.Md -> 64.dp
        ButtonSize.Sm -> 56.dp
        ButtonSize.Xs -> 48.dp
    }
}

/**
 * Each value is half of iconSize for the same size, which is what makes icon plus padding on both
 * sides equal buttonHeight.
 */
fun contentPadding(size: ButtonSize): PaddingValues {
    return when (size) {
        ButtonSize.Lg -> PaddingValues(14.dp)
        ButtonSize.Md -> PaddingValues(12.dp)
        ButtonSize.Sm -> PaddingValues(10.dp)
        ButtonSize.Xs -> PaddingValues(8.dp)
    }
}

/**
 * Side padding for labelled buttons, used by all three variants and by the Horizontal and Default
 * TextButton cases.
 */
fun horizontalPadding(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.Lg -> 32.dp
        ButtonSize.Md -> 24.dp
        ButtonSize.Sm -> 20.dp
        ButtonSize.Xs -> 16.dp
    }
}

/**
 * Top and bottom padding for labelled buttons; Sm uses 9 dp rather than following the 4 dp step of
 * the other sizes.
 */
fun verticalPadding(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.Lg -> 16.dp
        ButtonSize.Md -> 12.dp
        ButtonSize.Sm -> 9.dp
        ButtonSize.Xs -> 8.dp
    }
}

/**
 * Shared by the icon-only minimum size and by every leading and trailing Icon, so icons scale with
 * the button.
 */
fun iconSize(size: ButtonSize): Dp {
    return when (size) {
        ButtonSize.Lg -> 28.dp
        ButtonSize.Md -> 24.dp
        ButtonSize.Sm -> 20.dp
        ButtonSize.Xs -> 16.dp
    }
}

/**
 * Md and Lg both map to buttonLarge, so those two sizes differ only in dimensions, not in text. A
 * null colour keeps the typography's own colour, and the text is always centred.
 */
@Composable
fun buttonTextStyle(size: ButtonSize, color: Color? = null): TextStyle {
    val currentTypography: TextStyle = when (size) {
        ButtonSize.Xs -> LocalAppTypography.current.buttonSmall
        ButtonSize.Sm -> LocalAppTypography.current.buttonMedium
        ButtonSize.Md -> LocalAppTypography.current.buttonLarge
        ButtonSize.Lg -> LocalAppTypography.current.buttonLarge
    }
    return currentTypography.copy(
        color = color ?: currentTypography.color,
        textAlign = TextAlign.Center
    )
}
