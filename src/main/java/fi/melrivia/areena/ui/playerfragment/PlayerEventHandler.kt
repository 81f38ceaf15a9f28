/*
 * Routes each player event to the matching fragment action: player and track changes, requests for
 * the now-playing position, fullscreen toggles, resize modes and live play-from requests. Events
 * of other types are ignored.
 */
package fi.melrivia.areena.ui.playerfragment

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import app.events.FullScreenToggleEvent
import app.events.NowPlayingCardChangedEvent
import app.events.NowPlayingPositionRequestEvent
import app.events.PlayFromInstantRequestEvent
import app.events.PlayerEvent
import app.events.SeekEvent
import fi.melrivia.areena.util.AppUtils
import timber.log.Timber
import app.player.events.PlayerChangedEvent
import app.player.events.PlayerTracksChangedEvent

class PlayerEventHandler(private val fragment: BackgroundVideoPlayerFragment) : Function1<PlayerEvent, Unit> {
    override fun invoke(event: PlayerEvent) {
        when (event){
            is PlayerChangedEvent -> fragment.onPlayerChangedEvent(event)
            is PlayerTracksChangedEvent -> {
                Timber.d("onPlayerTracksChangedEvent()")
                // After tracks change, the subtitle selection, quality menu and audio track
                // visibility are refreshed in this order.
                fragment.updateSubtitleSelection()
                fragment.setupVideoQualityMenu()
                fragment.updateAudioTrackVisibility()
            }
            is NowPlayingPositionRequestEvent -> {
                Timber.d("onRequestNowPlayingLivePositionEvent")
                fragment.playerService?.currentPlayerCombo?.let { playerCombo ->
                    val isTvLive = playerCombo.isUsingLivePlayer && playerCombo.livePlayer.item?.isTvChannel == true
                    if (isTvLive) {
                        fragment.publishPlaybackPosition(fragment.playerService?.exoPlayer, fragment.playerService?.currentPlayerCombo)
                    } else {
                        // Publish a card changed event for the current media info.
                        fragment.bus.publish(NowPlayingCardChangedEvent(fragment.mediaInfo))
                    }
                }
            }
            is FullScreenToggleEvent -> {
                Timber.d("onFullScreenToggleEvent()")
                // The lock requested is the opposite of the current orientation. Before the
                // request, 2 is saved in landscape and 1 otherwise under orientationLock.
                if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    fragment.viewModel.savedState.set(2, "orientationLock")
                    Timber.d("lockPortrait %s", fragment.viewModel.orientationLock)
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                } else {
                    fragment.viewModel.savedState.set(1, "orientationLock")
                    Timber.d("lockLandscape %s", fragment.viewModel.orientationLock)
                    fragment.activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                fragment.disableOrientationListener()
            }
            is SeekEvent -> {
                val binding = fragment.binding
                fragment.applyResizeMode(binding.contentView, event.resizeMode)
            }
            is PlayFromInstantRequestEvent -> {
                Timber.d("backgroundVideoPlayer: PlayFromInstantRequestEvent %s", event.playFromInstant?.millis)
                fragment.playerService?.exoPlayer?.let { p ->
                    val dvrWindowInMs = p.durationMs.toInt()
                    fragment.playerService?.seekTo(dvrWindowInMs - AppUtils.toMillis(event.playFromInstant), true)
                    // The position is published after the seek, so it reflects the new target.
                    fragment.publishPlaybackPosition(fragment.playerService?.exoPlayer, fragment.playerService?.currentPlayerCombo)
                }
            }
        }
    }
}
