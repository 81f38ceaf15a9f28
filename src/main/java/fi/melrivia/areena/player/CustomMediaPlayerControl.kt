/*
 * Extends Android's MediaPlayerControl with handling of player command events for the current item
 * and with progress, segment duration, remaining time and last update time values.
 */
package fi.melrivia.areena.player

import android.widget.MediaController
import fi.melrivia.areena.event.player.command.PlayerCommandEvent
import fi.melrivia.areena.model.ICommonMediaInfo
import org.joda.time.DateTime

interface CustomMediaPlayerControl : MediaController.MediaPlayerControl {
    fun onPlayerCommandEvent(event: PlayerCommandEvent, current: ICommonMediaInfo?)
    val progressSinceLastUpdate: Int
    val segmentDuration: Int
    val timeRemaining: Long
    val lastUpdateTime: DateTime?
}
