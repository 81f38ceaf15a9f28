package fi.melrivia.areena.appui.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Splash lambdas are singletons, so each is created once and reused.
 */
object SplashComposables {
    @JvmField
    val SplashLogoComposable: @Composable AnimatedVisibilityScope.() -> Unit = { SplashLogoContent() }

    @JvmField
    val SplashAnimationComposable: @Composable () -> Unit = { SplashAnimationContent() }
}
