/*
 * Extension functions that drive the system bars of an AreenaBaseActivity window through the
 * WindowCompat insets controller. Each one returns early and changes nothing when no controller is
 * available.
 */
package fi.melrivia.areena.ui.activity

import android.content.res.Configuration

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun AreenaBaseActivity.setFullScreen() {
    // Content draws behind the system bars unless the activity is in multi-window mode, where the
    // decor keeps fitting them.
    WindowCompat.setDecorFitsSystemWindows(this.window, this.isInMultiWindowMode)
}

fun AreenaBaseActivity.setSystemUIBehaviourForPlayerActivity(
    isRealPlayer: Boolean
) {
    val controller =
        WindowCompat.getInsetsController(this.window, this.window.decorView.rootView) ?: return
    // Hidden bars reappear briefly on a swipe and then hide again.
    controller.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    // Outside the real player only the navigation bars are forced visible.
    if (!isRealPlayer) {
        controller.show(WindowInsetsCompat.Type.navigationBars())
        return
    }
    if (!this.isInMultiWindowMode) {
        // Example: a full-screen landscape player hides all system bars, a portrait one hides only
        // the status bar, and in multi-window all bars are shown.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        controller.hide(
            if (isLandscape) {
                WindowInsetsCompat.Type.systemBars()
            } else {
                WindowInsetsCompat.Type.statusBars()
            }
        )
    } else if (this.isInMultiWindowMode) {
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}

fun AreenaBaseActivity.showNavBar(active: Boolean) {
    val controller =
        WindowCompat.getInsetsController(this.window, this.window.decorView.rootView) ?: return
    if (active) {
        controller.show(WindowInsetsCompat.Type.navigationBars())
    } else {
        controller.hide(WindowInsetsCompat.Type.navigationBars())
    }
}
