/*
 * Lazily builds one MediaSessionCompat that is stored in the companion object, so every instance
 * shares it until releaseMediaSession clears it. The session's callback forwards each transport
 * command to the callback of the player service currently bound in AreenaApplication. When no
 * service is bound, it falls back to the base MediaSessionCompat.Callback behaviour.
 * Play-from-media-id differs: with no bound service it starts one and forwards the request once
 * the first non-null player arrives on playerObservable. Release is skipped while BaseApplication
 * still has a mediaBrowserService.
 */
package fi.melrivia.areena.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.BaseApplication
import androidx.media.session.MediaButtonReceiver
import fi.melrivia.areena.service.AbstractPlayerService
import timber.log.Timber

/**
 * Class that handles all the media session for the player.
 */
class MediaSessionManager(private val context: Context) {

  /**
   * The getter has no backing field, so it runs on every access and builds the session only when
   * the companion slot is empty. Later instances reuse the session, whose callback belongs to
   * whichever instance created it. That is harmless, because the callback reads the bound service
   * globally.
   */
  val mediaSession: MediaSessionCompat
    get() {
      if (Companion.mediaSession == null) {
        // Media button intents are routed to androidx MediaButtonReceiver.
        val eventReceiver = ComponentName(context, MediaButtonReceiver::class.java)
        val compat = MediaSessionCompat(context,
          MEDIA_SESSION_TAG, eventReceiver, null)

        // STATE_NONE at position 0 and speed 0f, so controllers see nothing playing until the
        // service reports a real state.
        val playbackStateBuilder = PlaybackStateCompat.Builder()
          .setState(PlaybackStateCompat.STATE_NONE, 0, 0f)
        compat.setPlaybackState(playbackStateBuilder.build())

        // mediaSessionCallback is initialised during construction, so any access after the
        // constructor registers a non-null callback.
        compat.setCallback(mediaSessionCallback)
        Companion.mediaSession = compat
      }

      // This is non-null here, because the branch above assigns it whenever it was missing.
      return Companion.mediaSession as MediaSessionCompat
    }

  /**
   * Callback method for MediaSession.
   */
  private val mediaSessionCallback = object : MediaSessionCompat.Callback() {

    // Without a bound service, the base class handles the intent and routes play and pause keys to
    // this object's own overrides, which then also fall back to the base.
    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
      val keyEvent = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
      if (keyEvent != null) {
        Timber.d("MEDIASESSIONCB: Media button pressed: " + keyEvent.keyCode)
      }
      // The property is read once into a local so that the null check and the call use the same
      // callback, even if the binding changes in between.
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        return mediaSessionCallback.onMediaButtonEvent(mediaButtonEvent)
      }
      return super.onMediaButtonEvent(mediaButtonEvent)
    }

    override fun onPlay() {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onPlay()
      } else {
        super.onPlay()
      }
    }

    override fun onSkipToQueueItem(id: Long) {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onSkipToQueueItem(id)
      } else {
        super.onSkipToQueueItem(id)
      }
    }

    override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
      // This is false when extras is null or lacks the flag; it is used only in the log line.
      val isService = extras?.getBoolean("extra_is_service") ?: false
      extras?.getBoolean("extra_is_simulcast")
      Timber.d("mediaSessionCallback, onPlayFromMediaId: onPlayFromMediaId %s, isService: %s", mediaId, isService)
      val application = AreenaApplication.application
      // When no service is bound, the request cannot be forwarded yet, so the service is started
      // first.
      if (application.boundPlayerService == null) {
        // playerservice is not yet created, start it
        application.startPlayerService()
        // Nulls are filtered out and take(1) is applied, so the request is forwarded exactly once,
        // to the first service that appears.
        application.playerObservable.filter { it != null }.map { it as AbstractPlayerService }.take(1).subscribe(object : ErrorIgnoringSimpleObserver<AbstractPlayerService>() {
          override fun onNext(playerService: AbstractPlayerService) {
            Timber.d("audioPlayerService found -> set card to play next")
            // The mediaId and extras are captured from the original call and replayed unchanged.
            playerService.mediaSessionCallback.onPlayFromMediaId(mediaId, extras)
          }
        })
      } else {
        // A bound service whose callback is null falls back to the base implementation.
        val mediaSessionCallback = playerServiceMediaSessionCallback
        if (mediaSessionCallback != null) {
          mediaSessionCallback.onPlayFromMediaId(mediaId, extras)
        } else {
          super.onPlayFromMediaId(mediaId, extras)
        }
      }
    }

    override fun onPlayFromSearch(query: String?, extras: Bundle?) {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onPlayFromSearch(query, extras)
      } else {
        super.onPlayFromSearch(query, extras)
      }
    }

    override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onPlayFromUri(uri, extras)
      } else {
        super.onPlayFromUri(uri, extras)
      }
    }

    override fun onPause() {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onPause()
      } else {
        super.onPause()
      }
    }

    override fun onSkipToNext() {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onSkipToNext()
      } else {
        super.onSkipToNext()
      }

    }

    override fun onSkipToPrevious() {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onSkipToPrevious()
      } else {
        super.onSkipToPrevious()
      }

    }

    override fun onFastForward() {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onFastForward()
      } else {
        super.onFastForward()
      }
    }

    override fun onRewind() {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onRewind()
      } else {
        super.onRewind()
      }
    }

    override fun onStop() {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onStop()
      } else {
        super.onStop()
      }
    }

    // The position is passed through unchanged; this class does no clamping.
    override fun onSeekTo(pos: Long) {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onSeekTo(pos)
      } else {
        super.onSeekTo(pos)
      }
    }

    override fun onCustomAction(action: String?, extras: Bundle?) {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onCustomAction(action, extras)
      } else {
        super.onCustomAction(action, extras)
      }
    }

    // cb is forwarded so that the service, not this class, sends any result back.
    override fun onCommand(command: String?, extras: Bundle?, cb: ResultReceiver?) {
      val mediaSessionCallback = playerServiceMediaSessionCallback
      if (mediaSessionCallback != null) {
        mediaSessionCallback.onCommand(command, extras, cb)
      } else {
        super.onCommand(command, extras, cb)
      }
    }
  }

  /**
   * While a media browser service exists, the shared session stays alive for it. After the slot is
   * cleared, the next mediaSession access builds a fresh session.
   */
  fun releaseMediaSession() {
    if (BaseApplication.instance.mediaBrowserService == null) {
      Companion.mediaSession?.release()
      Companion.mediaSession = null
    }
  }

  private val playerServiceMediaSessionCallback: MediaSessionCompat.Callback?
    get() {
      // This is resolved on every call and never cached, so commands always reach the currently
      // bound service.
      return AreenaApplication.application.boundPlayerService?.mediaSessionCallback

    }

  companion object {

    /**
     * Held statically, so the session outlives any single manager instance.
     */
    private var mediaSession: MediaSessionCompat? = null
    private const val MEDIA_SESSION_TAG = "AudioPlayerMediaSession"
  }
}
