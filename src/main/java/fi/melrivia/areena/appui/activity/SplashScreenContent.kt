/*
 * Fills the screen with the design system background and lays out the splash animation and
 * indicator in a ConstraintLayout. Width, composition and progress are passed through unchanged.
 */
package fi.melrivia.areena.appui.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.airbnb.lottie.LottieComposition
import fi.melrivia.areena.ui.LocalDesignSystemColors

@Composable
fun SplashScreenContent(
    splashWidth: Float,
    composition: LottieComposition?,
    progress: Float
) {
    val modifier = Modifier.fillMaxSize().background(LocalDesignSystemColors.current.background)
    // Constraint layout holding the splash animation and the indicator
    ConstraintLayout(modifier) {
        // Here this is the ConstraintLayoutScope, which SplashLayoutContent uses to create its
        // references.
        SplashLayoutContent(this, splashWidth, composition, progress)
    }
}
