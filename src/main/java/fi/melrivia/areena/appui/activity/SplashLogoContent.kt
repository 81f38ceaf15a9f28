package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Composable
import fi.melrivia.areena.ui.composables.LoadingIndicator
import fi.melrivia.areena.ui.composables.LoadingIndicatorSize
import fi.melrivia.areena.ui.composables.LoadingIndicatorStyle

/**
 * Ignores the visibility scope. Every call draws a medium loading indicator with the default
 * style.
 */
@Composable
fun SplashLogoContent() {
    LoadingIndicator(
        size = LoadingIndicatorSize.Md,
        style = LoadingIndicatorStyle.Default,
    )
}
