/*
 * Material circular progress indicator. It is sized from a one-step size enum and tinted with the
 * design system's primary action colour, which is read from the composition at the call site.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.LocalDesignSystemColors

/**
 * Each size step carries its diameter; Md is 32.dp and is applied through Modifier.size after the
 * caller's modifier.
 */
enum class LoadingIndicatorSize(val size: Dp) {
    Md(32.dp)
}

enum class LoadingIndicatorStyle {
    Default
}

/**
 * The design system's spinning loading indicator.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    size: LoadingIndicatorSize = LoadingIndicatorSize.Md,
    style: LoadingIndicatorStyle = LoadingIndicatorStyle.Default,
) {
    CircularProgressIndicator(
        modifier = modifier.size(size.size),
        color = LocalDesignSystemColors.current.actionPrimary,
    )
}
