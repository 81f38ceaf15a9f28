/*
 * Keeps the fragment tagged "miniplayer" in line with a boolean by adding, removing or re-showing
 * it. Every branch that runs reads the binding with !!, so the binding must be set.
 */
package fi.melrivia.areena.appui.activity

import android.view.View
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import timber.log.Timber
internal class MiniPlayerVisibilityHandler(private val activity: AppUiActivity) : (Boolean) -> Unit {
    override fun invoke(showMiniPlayer: Boolean) {
        val miniPlayer = activity.supportFragmentManager.findFragmentByTag("miniplayer") as? MiniPlayerFragment
        Timber.d("ui: handleMiniPlayer() showMiniPlayer=$showMiniPlayer miniPlayer=$miniPlayer")
        if (showMiniPlayer && miniPlayer == null) {
            activity.binding!!.rootCoordinator.post { activity.addMiniPlayer() }
        } else if (!showMiniPlayer && miniPlayer != null) {
            // The overlay is hidden before the fragment is removed.
            activity.binding!!.miniplayerOverlay.visibility = View.GONE
            activity.supportFragmentManager.beginTransaction().remove(miniPlayer).commit()
        } else if (miniPlayer != null && !miniPlayer.isVisible) {
            // This branch runs only when showMiniPlayer is true, because a false value with an
            // existing fragment was handled above. Adding and re-showing are both posted to the
            // root view, so they run on a later pass of the main thread.
            activity.binding!!.rootCoordinator.post { activity.showMiniPlayer(miniPlayer) }
        }
    }
}
