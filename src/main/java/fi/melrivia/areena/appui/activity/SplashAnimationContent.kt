package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import fi.melrivia.areena.ui.AppTheme
import kotlin.jvm.internal.Lambda

/**
 * Loads the splash composition, tracks its progress, and hands both to the themed splash layout.
 */
object SplashAnimationContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Load the splash Lottie composition
            val spec = com.airbnb.lottie.compose.m_2.e_2()
            composer.startReplaceableGroup(-1248473602)
            val onRetry = com.airbnb.lottie.compose.t_2(null)
            val context = composer.consume(LocalContext)
            composer.startReplaceableGroup(1157296644)
            val specChanged = composer.changed(spec)
            var rememberedResult = composer.rememberedValue()
            val empty = Composer.Empty
            // The result holder is recreated on first composition or when spec changes. A new spec
            // therefore starts from an empty result instead of the previous composition.
            if (specChanged || rememberedResult == empty) {
                rememberedResult = a2.a_2.M(com.airbnb.lottie.compose.l_2())
                composer.updateRememberedValue(rememberedResult)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val resultState = rememberedResult as MutableState<com.airbnb.lottie.compose.l_2>
            composer.startReplaceableGroup(511388516)
            // Keyed on spec and a constant cache key, so in practice only a change of spec
            // rebuilds the task.
            val keysChanged = composer.changed(spec) or composer.changed("__LottieInternalDefaultCacheKey__")
            val rememberedTask = composer.rememberedValue()
            if (keysChanged || rememberedTask == empty) {
                composer.updateRememberedValue(
                    com.airbnb.lottie.compose.v_2.c(context, spec, "__LottieInternalDefaultCacheKey__", true)
                )
            }
            composer.endReplaceableGroup()
            // The effect uses the same keys and writes into resultState. Loading restarts only
            // when spec changes.
            androidx.compose.runtime.y0_2.d(
                spec,
                "__LottieInternalDefaultCacheKey__",
                com.airbnb.lottie.compose.u_2(
                    onRetry, context, spec, null, "fonts/", ".ttf",
                    "__LottieInternalDefaultCacheKey__", resultState, null
                ),
                composer
            )
            // Its value can still be empty while loading, which is why the progress call below
            // takes it as nullable.
            val composition = resultState.value as com.airbnb.lottie.compose.l_2
            composer.endReplaceableGroup()
            val progress = androidx.compose.foundation.gestures.j0_2.j(
                composition.value as b6.h_2?,
                false,
                false,
                false,
                null,
                0.0f,
                0,
                composer,
                1022
            )
            val splashContext = composer.consume(LocalContext)
            val density = composer.consume(LocalDensity)
            // Pixels divided by density give dp. For example, 600 px at density 3.0 gives a width
            // of 200.
            val splashWidth = splashContext.resources.getDimension(com.yle.webtv.R.dimen.splash_dimen) / density.density
            AppTheme(
                androidx.compose.runtime.internal.b_2.b(
                    composer,
                    -359368815,
                    SplashScreenContent(splashWidth, composition, progress)
                ),
                composer,
                6
            )
        }
    }
}
