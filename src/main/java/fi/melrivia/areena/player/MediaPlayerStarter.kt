/*
 * Starts playback of a media combo's info on the player service, with an optional start time, when
 * invoked.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.MediaPlayerCombo

/**
 * A null startTime is passed unchanged to setCurrentItemForQueue.
 */
class MediaPlayerStarter(
    private val mediaPlayerCombo: MediaPlayerCombo,
    private val startTime: Int?
) : (AreenaPlayerService) -> Unit {
    override fun invoke(service: AreenaPlayerService) {
        // The media info is read from the combo only at invocation time, not when the starter is
        // built.
        service.setCurrentItemForQueue(mediaPlayerCombo.getMediaInfo(), null, startTime)
    }
}
