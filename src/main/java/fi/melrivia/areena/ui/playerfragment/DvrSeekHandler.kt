/*
 * Computes the start offset as the DVR window length minus the play-from instant in millis,
 * clamped at zero, and starts playback there. For example, 3,600,000 − 600,000 gives 3,000,000.
 */
package fi.melrivia.areena.ui.playerfragment

import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.util.AppUtils

class DvrSeekHandler(private val playableItem: MediaPlayerCombo, private val fragment: BackgroundVideoPlayerFragment) :
    Function1<MediaObject, Unit> {
    override fun invoke(media: MediaObject) {
        val dvrWindow = media.dvrWindow?.millis ?: 0L
        val playFrom = (dvrWindow - AppUtils.toMillis(playableItem.livePlayer.playFromInstant)).toInt()
        val seek = if (playFrom < 0) 0 else playFrom
        fragment.playerService?.playItemFetchingPlayers(playableItem, seek)
        // The unclamped value is saved, so it can be negative.
        fragment.viewModel.savedState.set(playFrom, "startPositionMillis")
        fragment.serviceSchedule = media.serviceSchedule
        fragment.playerService
            ?.exoPlayer
            ?.programs = fragment.serviceSchedule
    }
}
