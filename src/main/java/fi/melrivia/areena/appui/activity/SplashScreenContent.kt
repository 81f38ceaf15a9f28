package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import fi.melrivia.areena.ui.LocalAppColors
import kotlin.jvm.internal.Lambda

/**
 * Full-size splash on the app background colour. The animation and the indicator are laid out with
 * constraints.
 */
class SplashScreenContent(
    private val splashWidth: Float,
    compositionDelegate: com.airbnb.lottie.compose.l_2,
    progressDelegate: com.airbnb.lottie.compose.b_2
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    private val compositionDelegate: com.airbnb.lottie.compose.k_2 = compositionDelegate
    private val progressDelegate: com.airbnb.lottie.compose.h_2 = progressDelegate

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.i_2.c(
                androidx.compose.foundation.layout.y1_2.b(Modifier),
                composer.consume(LocalAppColors).background
            )
            val width = splashWidth
            val composition = compositionDelegate
            val progress = progressDelegate
            // Constraint layout holding the splash animation and the indicator
            composer.startReplaceableGroup(-270267587)
            // The measurer, scope and helper flag are each remembered without keys, so they are
            // created once and survive every recomposition.
            composer.startReplaceableGroup(-3687241)
            var rememberedMeasurer = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedMeasurer == empty) {
                rememberedMeasurer = androidx.constraintlayout.compose.r_2()
                composer.updateRememberedValue(rememberedMeasurer)
            }
            composer.endReplaceableGroup()
            val measurer = rememberedMeasurer as androidx.constraintlayout.compose.r_2
            composer.startReplaceableGroup(-3687241)
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope == empty) {
                rememberedScope = androidx.constraintlayout.compose.l_2()
                composer.updateRememberedValue(rememberedScope)
            }
            composer.endReplaceableGroup()
            val constraintSetScope = rememberedScope as androidx.constraintlayout.compose.l_2
            composer.startReplaceableGroup(-3687241)
            var rememberedHelpers = composer.rememberedValue()
            if (rememberedHelpers == empty) {
                // The helper flag starts as false.
                rememberedHelpers = a2.a_2.M(false)
                composer.updateRememberedValue(rememberedHelpers)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val measurePolicyAndHelpers = androidx.activity.y_2.B(
                constraintSetScope,
                rememberedHelpers as MutableState<Boolean>,
                measurer,
                composer
            )
            // The pair must hold the measure policy first and the callback second. These casts
            // throw on any other order.
            val measurePolicy = measurePolicyAndHelpers.first as androidx.compose.ui.layout.c0_2
            val onHelpersChanged = measurePolicyAndHelpers.second as Function0<*>
            // The content lambda has a fixed key, so a fresh SplashLayoutContent each pass still
            // lands in the same group.
            androidx.compose.ui.layout.r_2.a(
                androidx.compose.ui.semantics.o_2.a(modifier, false, SetMeasurerSemantics(measurer)),
                androidx.compose.runtime.internal.b_2.b(
                    composer,
                    -819894182,
                    SplashLayoutContent(constraintSetScope, onHelpersChanged, width, composition, progress)
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            // Closes the outer group. The three remember groups inside it are already closed.
            composer.endReplaceableGroup()
        }
    }
}
