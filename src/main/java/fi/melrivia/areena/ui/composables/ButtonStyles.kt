package fi.melrivia.areena.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * One size scale (Xs, Sm, Md, Lg) for the buttons and the icons in them: a button sizes its icon,
 * padding and text from it.
 */
typealias ButtonSize = IconSize

/**
 * The size scale under the name the consent dialog passes as a button's style.
 */
typealias ButtonStyle = IconSize

/**
 * A tag is drawn either as a filled primary tag or as plain text, the two text-button styles.
 */
typealias TagAction = TextButtonStyle

/**
 * Sizes of the older rounded buttons (ButtonPrimary, ButtonSecondary, ButtonText).
 */
enum class Size {
    Small, Medium, Large
}

/**
 * The filled button; style, where given, is its size.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Md,
    style: ButtonStyle = size,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) = Button(size = style, modifier = modifier, enabled = enabled, onClick = onClick, content = content)

/**
 * The outlined button; style, where given, is its size.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Md,
    style: ButtonStyle = size,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) = OutlinedButton(size = style, modifier = modifier, enabled = enabled, onClick = onClick, content = content)

/**
 * The text button; style, where given, is its size.
 */
@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Md,
    style: ButtonStyle = size,
    enabled: Boolean = true,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) = TextButton(modifier = modifier, size = style, onClick = onClick, enabled = enabled, content = content)

/**
 * A filled button with text only, no leading or trailing icon.
 */
@Composable
fun ButtonWithoutIcon(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Md,
    onClick: () -> Unit,
    btnTxtClickable: @Composable () -> Unit
) = Button(size = size, modifier = modifier, onClick = onClick, content = btnTxtClickable)

/**
 * A text button that opens a dropdown menu: leading icon, the content (the current choice and the
 * menu itself), trailing icon.
 */
@Composable
fun AppMenuDropdown(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Md,
    leadingIcon: Int? = null,
    trailingIcon: Int? = null,
    openMenu: () -> Unit,
    content: @Composable () -> Unit
) = TextButton(
    modifier = modifier,
    size = size,
    onClick = openMenu,
    isBeforeIcon = leadingIcon,
    isAfterIcon = trailingIcon,
    content = content
)

/**
 * The filled button under the name the comment section uses.
 */
@Composable
fun AreenaButton(
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.Md,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) = Button(size = size, modifier = modifier, onClick = onClick, content = content)
