/*
 * Hides the player flag on every timer tick, whatever tick value arrives.
 */
package fi.melrivia.areena.ui.activity.player

class TimerTickHandler(val activity: AreenaPlayerActivity) : (Long?) -> Unit {
    override fun invoke(l: Long?) {
        activity.playerViewModel.setFlagVisible(false)
    }
}
