/*
 * Pairs a cue point list with a PlaybackPositionSource that asks the player service for its
 * current position in milliseconds each time it is read.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.Cuepoint
import fi.melrivia.areena.service.AbstractPlayerService

class CuePointHolder(
    cuepoints: List<Cuepoint>,
    service: AbstractPlayerService
) {
    val cuepoints: List<Cuepoint> = cuepoints
    val service: PlaybackPositionSource = PlaybackPositionSource { service.providePlayerPositionMilliSeconds() }
}
