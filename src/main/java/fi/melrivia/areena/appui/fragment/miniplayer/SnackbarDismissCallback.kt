/*
 * Notifies the mini player fragment when a snackbar closes other than through its action, then
 * detaches itself from that snackbar.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import com.google.android.material.snackbar.Snackbar

class SnackbarDismissCallback(private val fragment: MiniPlayerFragment) : Snackbar.Callback() {
    override fun onDismissed(snackbar: Snackbar, event: Int) {
        if (event != DISMISS_EVENT_ACTION) {
            fragment.onSnackbarDismissed()
        }
        snackbar.removeCallback(this)
    }
}
