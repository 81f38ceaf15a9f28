/*
 * When the callback reports true, initializes the player and then unregisters the fragment's focus
 * listener. False does nothing.
 */
package fi.melrivia.areena.ui.playerfragment

import callback.Callbacks

class PlayerStateListener(val fragment: BackgroundVideoPlayerFragment) : Callbacks.BooleanCallback {

    override fun onStateChanged(userAnswereToContinueVideo: Boolean) {
        if (userAnswereToContinueVideo) {
            fragment.tryToInitializePlayer()
            fragment.unregisterFocusListener()
        }
    }
}
