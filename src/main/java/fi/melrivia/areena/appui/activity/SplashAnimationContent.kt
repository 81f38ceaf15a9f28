package fi.melrivia.areena.appui.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import fi.melrivia.areena.ui.AreenaTheme

/**
 * Loads the splash composition, tracks its progress, and hands both to the themed splash layout.
 */
@Composable
fun SplashAnimationContent() {
    // Load the splash Lottie composition
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(com.yle.webtv.R.raw.splash_animation))
    // Its value can still be empty while loading, which is why the progress call takes it as
    // nullable.
    val progress by animateLottieCompositionAsState(composition)
    val splashContext = LocalContext.current
    val density = LocalDensity.current
    // Pixels divided by density give dp. For example, 600 px at density 3.0 gives a width
    // of 200.
    val splashWidth = splashContext.resources.getDimension(com.yle.webtv.R.dimen.splash_dimen) / density.density
    AreenaTheme {
        SplashScreenContent(splashWidth, composition, progress)
    }
}
