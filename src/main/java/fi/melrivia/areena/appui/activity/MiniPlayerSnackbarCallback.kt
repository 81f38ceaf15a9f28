/*
 * Snackbar callback that stops mini player playback when the snackbar closes for any reason other
 * than its action button. It then removes itself from the snackbar.
 */
package fi.melrivia.areena.appui.activity

import com.google.android.material.snackbar.Snackbar
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment

class MiniPlayerSnackbarCallback(
    private val miniPlayerFragment: MiniPlayerFragment
) : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar, event: Int) {
        if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
            miniPlayerFragment.stopPlayback()
        }
        snackbar.removeCallback(this)
    }
}
