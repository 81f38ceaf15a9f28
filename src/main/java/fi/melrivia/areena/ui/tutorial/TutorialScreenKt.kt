/*
 * Builds the full-screen tutorial container and picks which tutorial page to show inside it. On
 * tablets the rounded inner panel is centred vertically and given a fixed width, and on newer
 * Android versions the window behind is asked to blur. On phones the panel sits at the bottom. The
 * login tutorial takes precedence over the notification promo, and both receive the same finish
 * callback.
 */
package fi.melrivia.areena.ui.tutorial

import android.os.Build
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import android.view.WindowManager
import fi.melrivia.areena.extensions.conditionalComposed
import fi.melrivia.areena.ui.AppTheme

@Composable
fun TutorialScreen(
    finishCallback: () -> Unit,
    window: Window?,
    isAtleastTablet: Boolean,
    showLoginTutorial: Boolean,
    showMarketingPromo: Boolean
) {
    val verticalArrangement = if (isAtleastTablet) {
        // Android R is API 30, so the blur flag is only added from API 31 upward, and only when a
        // window was passed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && window != null) {
            // This runs on every recomposition. Adding a flag that is already set leaves the
            // window flags unchanged.
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        }
        Arrangement.Center
    } else {
        Arrangement.Bottom
    }

    // Panel width in dp, used only on the tablet branch below.
    val widthForLargeScreen = 560

    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.mainBg),
            verticalArrangement = verticalArrangement
        ) {
            // The inner rectangle of the UI, limited in width on tablets
            Box(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.activeBackground,
                        shape = RoundedCornerShape(percent = 10)
                    )
                    .align(Alignment.CenterHorizontally)
                    .conditionalComposed(isAtleastTablet) {
                        // The lambda's receiver is the modifier chain built so far, so the 560 dp
                        // width is appended after the background and alignment.
                        LargeScreenWidthModifier(widthForLargeScreen).invoke(this)
                    }
            ) {
                // Content is bottom-aligned in the panel and scrolls vertically when it is taller
                // than the available height.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .verticalScroll(rememberScrollState())
                ) {
                    // With both flags set only the login tutorial is shown, and with neither the
                    // panel stays empty.
                    if (showLoginTutorial) {
                        LoginTutorialScreen(finishCallback = finishCallback)
                    } else if (showMarketingPromo) {
                        NotificationPromoScreen(finishCallBack = finishCallback)
                    }
                }
            }
        }
    }
}
