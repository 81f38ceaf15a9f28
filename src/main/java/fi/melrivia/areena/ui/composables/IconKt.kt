package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * Icon is a Composable component that displays a graphical icon.
 * @param modifier The modifier to apply to the Icon.
 * @param painter The Painter Object that describes how to render the icon.
 * @param contentDescription The content description for accessibility.
 * @param size The size of the Icon.
 * */

@Composable
internal fun Icon(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String?,
    size: IconSize = IconSize.Md,
) {
    // With no else branch, this when must cover every IconSize; a new size will not compile until
    // it is mapped to a dp value here.
    val iconSize = when (size) {
        IconSize.Xs -> 96.dp
        IconSize.Sm -> 120.dp
        IconSize.Md -> 184.dp
        IconSize.Lg -> 280.dp
    }

    // Color.Unspecified draws the painter's own colors instead of tinting them with the content
    // color.
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.size(iconSize),
        tint = Color.Unspecified,
    )
}
