package fi.melrivia.areena.appui

import fi.melrivia.areena.ui.activity.AbstractSplashActivity

/**
 * Action run when an app UI step completes. Mode 1: the splash has finished its work, so the
 * main activity is started.
 */
class AppUiAction(private val target: Any, private val mode: Int) : rx.functions.Action0 {
    override fun call() {
        when (mode) {
            1 -> (target as AbstractSplashActivity).startMainActivity()
        }
    }
}
