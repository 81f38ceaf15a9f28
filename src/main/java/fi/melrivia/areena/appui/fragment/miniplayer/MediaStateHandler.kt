/*
 * Reacts to events from the player event stream by updating the mini player fragment. Media state
 * changes drive its wasPaused and skipAutoExpand flags and may expand the bottom sheet, while
 * audio service connection events are only logged. The wasPaused flag carries over between events,
 * so a pause followed by a start suppresses the automatic expand once.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import fi.melrivia.areena.event.AudioServiceStateEvent
import fi.melrivia.areena.event.RxEvent
import fi.melrivia.areena.event.player.MediaState
import fi.melrivia.areena.event.player.MediaStateChangedEvent
import timber.log.Timber

class MediaStateHandler(private val fragment: MiniPlayerFragment) : (RxEvent) -> Unit {
    override fun invoke(event: RxEvent) {
        when (event) {
            is MediaStateChangedEvent -> {
                Timber.d("onMediaStateChangedEvent() state: %s", event.state.name)

                when (event.state) {
                    MediaState.STARTED -> {
                        fragment.skipAutoExpand = false
                        // Expand automatically for live audio unless it was resumed or paused before
                        if (fragment.currentMediaInfo()?.isLive == true
                            && fragment.currentMediaInfo()?.isVideo == false
                            && !event.resumed
                            && !fragment.wasPaused
                        ) {
                            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        // This is cleared only after the expand check so that the check still sees
                        // a preceding pause; for example, PAUSED then STARTED reads true, leaves
                        // the sheet as it is, then resets the flag.
                        fragment.wasPaused = false
                    }
                    MediaState.PAUSED -> {
                        fragment.wasPaused = true
                    }
                    MediaState.ITEM_CHANGED -> {
                        fragment.wasPaused = false
                    }
                    else -> {}
                }
            }
            is AudioServiceStateEvent -> {
                Timber.d("handleAudioServiceConnectionChange connected %s", event.connected)
            }
        }
    }
}
