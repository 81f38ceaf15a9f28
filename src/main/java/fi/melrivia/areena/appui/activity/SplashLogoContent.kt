package fi.melrivia.areena.appui.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import fi.melrivia.areena.ui.composables.LoadingIndicator
import fi.melrivia.areena.ui.composables.LoadingIndicatorSize
import fi.melrivia.areena.ui.composables.LoadingIndicatorStyle
import kotlin.jvm.internal.Lambda

/**
 * Has no skipping check and ignores the visibility scope. Every call draws a medium loading
 * indicator with the default style.
 */
object SplashLogoContent : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        LoadingIndicator(
            null,
            LoadingIndicatorSize.Md,
            LoadingIndicatorStyle.Default,
            false,
            composer,
            432,
            9
        )
    }
}
