package fi.melrivia.areena.appui.activity

/**
 * Splash lambdas are singletons with fixed keys, so each is created once and reused.
 */
object SplashComposables {
    @JvmField
    val SplashLogoComposable = androidx.compose.runtime.internal.b_2.c(-1747958076, SplashLogoContent, false)

    @JvmField
    val SplashAnimationComposable = androidx.compose.runtime.internal.b_2.c(79657495, SplashAnimationContent, false)
}
