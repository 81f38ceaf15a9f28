/*
 * Event carrying a new media state and the play context it applies to, logged at debug level when
 * it is built.
 */
package fi.melrivia.areena.event.player

import fi.melrivia.areena.event.RxEvent

import timber.log.Timber

data class MediaStateChangedEvent @JvmOverloads constructor(@JvmField val state: MediaState,
                                  @JvmField val playContext: PlayContext,
                                  val resumed: Boolean = false): RxEvent {
    init {
        Timber.d("MediaStateChangedEvent() state = [${state.name}], playContext = [${playContext.name}], resumed = [$resumed]")
    }
}
