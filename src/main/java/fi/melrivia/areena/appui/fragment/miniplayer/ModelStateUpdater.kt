/*
 * Refreshes the mini player's view model from the playback manager on each call and ignores its
 * Long argument. The sleep timer text and flag are always updated. Position, duration, playing
 * state and seek flag are updated only while the player is collapsed.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

internal class ModelStateUpdater(private val model: MiniPlayerViewModel) : (Long) -> Unit {
    override fun invoke(myTag: Long) {
        val sleepTimer = model.playbackManager.sleepTimerController
        // -1 means no timer is running; for example, 90 remaining seconds are shown as 01:30 and
        // the flag is enabled.
        val sleepSeconds = if (sleepTimer?.isTimerRunningFlow?.value == true) sleepTimer.remainingSecondsFlow.value else -1L
        model.sleepTimerText.value = if (sleepSeconds >= 0) android.text.format.DateUtils.formatElapsedTime(sleepSeconds) else ""
        model.sleepTimerEnabled.set(sleepSeconds >= 0)
        if (model.isExpanded) return

        model.currentPosition.value = model.getPlaybackPosition()

        // A negative duration falls back to the media's own duration (100 for live or unknown media)
        model.duration.value = model.playbackManager.mediaController?.duration?.takeIf { it < 0 }?.let {
                val mediaItem = model.currentMediaInfo.value
                if (mediaItem != null && !mediaItem.isLive) mediaItem.duration else 100
            } ?: model.playbackManager.mediaController?.duration ?: -1

        model.isPlaying.value = model.playbackManager.mediaController?.isPlaying == true

        model.isSeekEnabled.set(
            model.playbackManager.mediaController?.isPlaying == true
        )
    }
}
