package fi.melrivia.areena.player

import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.RealTimeAudioTrack
import fi.melrivia.areena.SystemMediaSessions
import fi.melrivia.areena.event.player.MediaState
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [SystemMediaSessions::class, RealTimeAudioTrack::class])
class AreenaPlayerServiceTest {
    private val pb = PlaybackHost()
    private val state get() = BaseApplication.ApplicationHolder.getInstance().mediaSessionManager.mediaSession.controller.playbackState?.state

    private fun mediaButton(keyCode: Int) = pb.app.startService(Intent(Intent.ACTION_MEDIA_BUTTON)
        .setComponent(ComponentName(pb.app, AreenaPlayerService::class.java))
        .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, keyCode)))

    @Test
    fun widgetPlaysAChannelInTheForegroundAndMediaButtonsAndAudioFocusPauseAndResumeIt() {
        pb.loadConfig()
        val service = pb.serve(AreenaPlayerService::class.java)
        // The app is open: it keeps the player service started and bound (the session's callbacks go to it).
        AreenaApplication.application.startPlayerService()
        assertTrue(pb.until { AreenaApplication.application.boundPlayerService === service })
        pb.playFromWidget("ch-radio1")
        assertTrue(pb.until { service.isPlaying && state == PlaybackStateCompat.STATE_PLAYING })
        // The widget's card is the program on air under the channel's id: the channel's live stream plays.
        assertTrue(service.currentPlayerInfo!!.isUsingLivePlayer)
        assertNotNull(shadowOf(service).lastForegroundNotification)
        val focus = shadowOf(pb.app.getSystemService(AudioManager::class.java)).lastAudioFocusRequest.audioFocusRequest.onAudioFocusChangeListener!!

        mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE)
        assertTrue(pb.until { !service.isPlaying && state == PlaybackStateCompat.STATE_PAUSED })
        mediaButton(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(pb.until { service.isPlaying && state == PlaybackStateCompat.STATE_PLAYING })

        // A call takes the focus for a moment: playback pauses, and resumes when the focus comes back.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
        assertTrue(pb.until { !service.isPlaying })
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN)
        assertTrue(pb.until { service.isPlaying })
    }

    @Test
    fun theStateReachesTheStateSubjectWithNoWidgetPlaced() {
        pb.loadConfig()
        val service = pb.serve(AreenaPlayerService::class.java)
        pb.playFromWidget("ch-radio1")
        // A widget placed later reads the state from this subject.
        assertTrue(pb.until { service.isPlaying && service.mediaStateSubject.value == MediaState.STARTED })
    }
}
