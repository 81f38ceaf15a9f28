package app.player.events

import fi.melrivia.areena.model.MediaState

import app.events.PlayerEvent

import app.logging.Logger

data class MediaStateChangedEvent(
  val state: MediaState,
  val playContext: PlaybackType,
  val resumed: Boolean
) : PlayerEvent {

  /**
   * Logs on every construction, including each copy() call, since init runs for every instance.
   */
  init {
    Logger.log(
        "MediaStateChangedEvent() state = [${state.name}], playContext = [${playContext.name}], resumed = [${resumed}]")
  }
}
