package fi.melrivia.areena.appui

import fi.melrivia.areena.ui.activity.AbstractSplashActivity
import rx.functions.Action0

/**
 * Runs one of two callbacks on [target], chosen by [kind].
 */
class DispatchAction(val target: Any, val kind: Int) : Action0 {

    override fun call() {
        // Kind 0 requires an AppUiListLoader target and every other kind an
        // AbstractSplashActivity; a mismatched target throws ClassCastException.
        when (kind) {
            0 -> (target as AppUiListLoader).loadingBackward = false
            else -> (target as AbstractSplashActivity).startMainActivity()
        }
    }

}
