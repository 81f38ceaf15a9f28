package fi.melrivia.areena.appui.activity

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation

/**
 * Builds the splash animation and the indicator inside the constraint scope on each pass.
 */
@Composable
fun SplashLayoutContent(
    scope: ConstraintLayoutScope,
    splashWidth: Float,
    composition: LottieComposition?,
    progress: Float
) {
    with(scope) {
        // Order matters: logoRef is created first and indicatorRef second, and the indicator's
        // constraints point at logoRef.
        val logoRef = createRef()
        val indicatorRef = createRef()

        val animationModifier = Modifier.width(splashWidth.dp).constrainAs(logoRef, ConstrainToParent)
        LottieAnimation(composition, { progress }, animationModifier)

        // Indicator placed below the splash animation. ConstrainToLogo is rebuilt only when
        // logoRef changes. Otherwise the remembered instance is reused.
        val constrainToLogo = remember(logoRef) { ConstrainToLogo(logoRef) }
        val logoConstrainAs = Modifier.wrapContentSize().constrainAs(indicatorRef, constrainToLogo)
        // Visible once the splash animation has played to the end
        AnimatedVisibility(
            visible = progress == 1.0f,
            modifier = logoConstrainAs,
            content = SplashComposables.SplashLogoComposable,
        )
    }
}
