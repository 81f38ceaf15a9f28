/*
 * Builds a playback control bar from an inflated binding and keeps its seek bar and time labels in
 * step with an ExtendedPlayerControls. A main-looper Handler passes MSG_SHOW_PROGRESS to
 * ProgressMessageHandler, which calls updateProgress and posts the next refresh while the bar is
 * showing and not dragged. SeekBarListener sets dragging and seeks the player. setMediaPlayer
 * starts the refresh loop, and the live flag switches the labels to wall-clock times.
 */
package app.ui.controls

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.MediaController
import android.widget.RelativeLayout
import app.events.EventBus
import app.ui.binding.PlayerControlsBinding
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.player.ExtendedPlayerControls
import fi.melrivia.areena.util.AppSettings
import listeners.ClickAdapter
import java.text.SimpleDateFormat
import java.util.Formatter
import java.util.Locale
import javax.inject.Inject

/**
 * The what-code of every progress refresh message. ProgressMessageHandler matches the literal 2,
 * so both must change together.
 */
internal const val MSG_SHOW_PROGRESS = 2

class MediaControllerView(context: Context, isLive: Boolean) : RelativeLayout(context, null, 0) {


    internal val binding: PlayerControlsBinding
    internal var player: ExtendedPlayerControls? = null

    internal var showing = false
    /**
     * True while the user moves the seek bar, so updateProgress returns early and the player
     * position does not overwrite the thumb.
     */
    internal var dragging = false
    /**
     * When true, SeekBarListener leaves restarting the refresh loop after a seek to the player.
     */
    internal var handlesResumeAfterSeek = false
    @Inject
    lateinit var bus: EventBus
    internal val formatBuilder: StringBuilder
    internal val formatter: Formatter
    /**
     * HH is hour of day 0-23.
     */
    internal val timeFormat = SimpleDateFormat("HH:mm:ss")




    internal val handler: Handler
    internal var live: Boolean
    var anchorView: ViewGroup? = null

        set(view) {
            // Replacing the anchor first removes this view from the previous one; the new anchor
            // is only stored, not added to.
            field?.apply {
                removeView(this@MediaControllerView)
            }
            field = view

        }

    fun setPlayerHandlesResumingAfterSeek(handles: Boolean) {
        handlesResumeAfterSeek = handles
    }

    internal fun formatTime(timeMs: Int): String {
        // Integer division truncates: 3725000 ms is 3725 s, giving "1:02:05"; 125000 ms gives
        // "02:05" with no hour field.
        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        // formatter appends to formatBuilder, so it is cleared first or earlier results would stay
        // in front.
        formatBuilder.setLength(0)
        return if (hours > 0)
            formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        else
            formatter.format("%02d:%02d", minutes, seconds).toString()
    }


    internal fun updateProgress() {
        player?.apply {
            if (dragging) return
            val duration = duration
            val position = currentPosition
            val percent: Int
            percent = bufferPercentage
            with(binding) {
                if (duration > 0) {
                    // Scales to the seek bar's 0–1000 range: 30000 of 120000 ms gives 250. A zero
                    // duration is skipped to avoid dividing by zero.
                    val pos = 1000L * position / duration
                    seekBar.progress = pos.toInt()
                }
                // The 0–100 buffer percentage times 10 fits the same 1000-step range.
                seekBar.secondaryProgress = percent * 10
                currentTimeView.text = if (live) {
                    timeFormat.format(AppSettings.now().millis)
                } else
                    formatTime(duration)

                if (live) {
                    startTime?.let { start -> durationView.text = timeFormat.format(start.millis + currentQuality) }
                } else {
                    durationView.text = position.let { formatTime(it) }
                }
            }
        }


    }

    fun setMediaPlayer(mediaPlayer: ExtendedPlayerControls?) {
        player = mediaPlayer
        // Removing any pending message before sending keeps a single refresh loop running.
        handler.removeMessages(MSG_SHOW_PROGRESS)
        handler.sendEmptyMessage(MSG_SHOW_PROGRESS)
    }

    fun setAudioButtonListener(listener: View.OnClickListener?) {
        binding.rewindButton.apply {
            setOnClickListener(listener)

        }
    }

    fun setLivePlayer(isLive: Boolean) {
        live = isLive
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Reports the platform MediaController class name to accessibility services.
        event.className = MediaController::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = MediaController::class.java.name
    }


    fun setSubButtonListener(listener: View.OnClickListener?) {
        binding.playPauseButton.apply {
            setOnClickListener(listener)

        }
    }

    fun setPipButtonListener(listener: View.OnClickListener?) {
        binding.closeButton.apply {
            setOnClickListener(listener)

        }
    }

    override fun onTrackballEvent(ev: MotionEvent): Boolean {

        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        return false
    }

    override fun setEnabled(enabled: Boolean) {
        // Android does not pass enabled state to children, so the seek bar is set explicitly.
        binding.seekBar.isEnabled = enabled
        super.setEnabled(enabled)
    }

    companion object {
        const val ZERO = 0
    }

    init {
        binding = PlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)
        val seekHandler = SeekBarListener(this)
        (ComponentHolder.getComponent() as ApplicationComponent).inject(this)
        with(binding) {
            with(seekBar) {
                setOnSeekBarChangeListener(seekHandler)
                // With max 1000, each key press moves the thumb 1% of the track.
                keyProgressIncrement = 10
                max = 1000
            }

            forwardButton.setOnClickListener(ClickAdapter(this@MediaControllerView, 5))
        }
        formatBuilder = StringBuilder()
        formatter = Formatter(formatBuilder, Locale.getDefault())

        // Messages run on the main looper, so updateProgress may touch views directly.
        handler = Handler(Looper.getMainLooper(), ProgressMessageHandler(this))
        live = isLive
    }
}
