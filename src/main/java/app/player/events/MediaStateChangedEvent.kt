/*
 * Player event carrying a media state, playback type and resumed flag; building one logs all three
 * at debug level.
 */
package app.player.events

import fi.melrivia.areena.model.MediaState

import app.events.PlayerEvent

import timber.log.Timber
data class MediaStateChangedEvent(
  val state: MediaState,
  val playContext: PlaybackType,
  val resumed: Boolean
) : PlayerEvent {

  init {
    Timber.d(
        "MediaStateChangedEvent() state = [${state.name}], playContext = [${playContext.name}], resumed = [${resumed}]")
  }
}
