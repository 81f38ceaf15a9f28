package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

/**
 * Builds the splash animation and the indicator inside the constraint scope on each pass.
 */
class SplashLayoutContent(
    private val scope: androidx.constraintlayout.compose.l_2,
    private val onHelpersChanged: Function0<*>,
    private val splashWidth: Float,
    private val compositionDelegate: com.airbnb.lottie.compose.k_2,
    private val progressDelegate: com.airbnb.lottie.compose.h_2
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    private val changed = 0

    override fun invoke(composer: Composer, changedInvocation: Int) {
        if (((changedInvocation and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reset the layout scope before the references are created again
            scope.a.clear()
            // Clearing the scope and zeroing c before creating references keeps earlier passes'
            // references from piling up.
            scope.c = 0
            var references = scope.b
            if (references == null) {
                references = scope.b_2()
                scope.b = references
            }
            // Order matters: logoRef is created first and indicatorRef second, and the indicator's
            // constraints point at logoRef.
            val logoRef = scope.b()
            val indicatorRef = scope.b()

            val animationModifier = androidx.constraintlayout.compose.l_2.a(
                androidx.compose.foundation.layout.c_2.a(
                    androidx.compose.foundation.layout.y1_2.k(Modifier, splashWidth)
                ),
                logoRef,
                ConstrainToParent
            )
            com.airbnb.lottie.compose.g_2.a(
                compositionDelegate.value, animationModifier, false, false, null, 0.0f, 1, false, false, true, null,
                false, false, null, null, null, false, null, null, composer, 806879240, 0, 523708
            )

            // Indicator placed below the splash animation
            val indicatorModifier = androidx.compose.foundation.layout.y1_2.n(Modifier, null, 3)
            composer.startReplaceableGroup(1157296644)
            val logoRefChanged = composer.changed(logoRef)
            var constrainToLogo = composer.rememberedValue()
            // ConstrainToLogo is rebuilt only when logoRef changes. Otherwise the remembered
            // instance is reused.
            if (logoRefChanged || constrainToLogo == Composer.Empty) {
                constrainToLogo = ConstrainToLogo(logoRef)
                composer.updateRememberedValue(constrainToLogo)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val logoConstrainAs = androidx.constraintlayout.compose.l_2.a(
                indicatorModifier,
                indicatorRef,
                constrainToLogo as Function1<ConstrainScope, Unit>
            )
            // Visible once the splash animation has played to the end
            androidx.compose.animation.b0_2.e(
                (progressDelegate.value as Number).toFloat() == 1.0f,
                logoConstrainAs,
                null,
                null,
                null,
                SplashComposables.SplashLogoComposable,
                composer,
                196608,
                28
            )
        }
    }
}
