/*
 * Shows or hides the mini player fragment, which is found by the tag "miniplayer". Showing adds a
 * new fragment unless one is attached to a live activity, and it wires the fragment to the overlay
 * view. Hiding hides the overlay, removes the fragment and updates the bottom margin.
 */
package fi.melrivia.areena.ui.activity.player

import android.view.View
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import timber.log.Timber
class MiniPlayerToggleHandler(val activity: AreenaPlayerActivity) : (Boolean) -> Unit {
    override fun invoke(showMiniPlayer: Boolean) {
        val miniPlayer =
            activity.supportFragmentManager.findFragmentByTag("miniplayer") as? MiniPlayerFragment
        Timber.d("player: handleMiniPlayer() showMiniPlayer=$showMiniPlayer miniPlayer=${miniPlayer})")
        if (showMiniPlayer) {
            // This is true only when a fragment was found and its activity is neither finishing
            // nor destroyed. A missing fragment or activity counts as absent, so a fresh one is
            // added.
            if (miniPlayer?.activity?.let { act -> !act.isFinishing && !act.isDestroyed } != true) {
                val mpFragment = MiniPlayerFragment.newInstance(0)
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.player_coordinator, mpFragment, "miniplayer")
                    .commit()

                mpFragment.apply {
                    overlayView = this@MiniPlayerToggleHandler.activity.binding!!.miniplayerOverlay
                    overlayAlpha = 0.8f
                }
                return
            }
        }
        // A show request reaches here only when a live fragment already exists, and then nothing
        // changes.
        if (!showMiniPlayer && miniPlayer != null) {
            activity.binding!!.miniplayerOverlay.visibility = View.GONE
            activity.supportFragmentManager.beginTransaction().remove(miniPlayer).commit()
            activity.updateBottomMargin(true)
        }
    }
}
