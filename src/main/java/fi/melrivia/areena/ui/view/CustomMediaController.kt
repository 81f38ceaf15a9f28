package fi.melrivia.areena.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.RelativeLayout
import android.widget.SeekBar

import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.event.FullScreenToggleEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.ShowUiRequestEvent
import fi.melrivia.areena.player.CustomMediaPlayerControl
import fi.melrivia.areena.shared.databinding.MediacontrollerBinding
import fi.melrivia.areena.util.UiUtils
import fi.melrivia.areena.util.Utils

import java.text.SimpleDateFormat
import java.util.Formatter
import java.util.Locale

import javax.inject.Inject

import org.joda.time.DateTime

import timber.log.Timber

class CustomMediaController @JvmOverloads constructor(

        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private var mPlayer: CustomMediaPlayerControl? = null
    private var mAnchor: ViewGroup? = null
    /**
     * Returns whether the media controller is currently showing
     * @return True if media controller is showing.
     */
    var isShowing: Boolean = false
        private set
    /**
     * Returns whether the user is currently dragging the seek bar
     * @return True if the seek bar is being dragged.
     */
    var isDragging: Boolean = false
        private set
    private var mAdded: Boolean = false
    private var playerHandlesResumingAfterSeek = false // when set, the player resumes itself after a seek
    private val mFormatBuilder: StringBuilder
    private val mFormatter: Formatter

    private val binding: MediacontrollerBinding

    private lateinit var mHandler: Handler

    /**
     * Used for live playback, where times are shown as clock times rather than elapsed time.
     */
    constructor(context: Context, livePlayer: Boolean) : this(context, attrs = null as AttributeSet?, defStyleAttr = 0) {
        isLivePlayer = livePlayer
    }

    private val mSeekListener = object : SeekBar.OnSeekBarChangeListener {
        private var newposition: Long = 0

        override fun onStartTrackingTouch(bar: SeekBar) {
            Timber.d("onStartTrackingTouch")
            bus.post(ShowUiRequestEvent(true))

            isDragging = true

            // By removing these pending progress messages we make sure
            // that a) we won't update the progress while the user adjusts
            // the seekbar and b) once the user is done dragging the thumb
            // we will post one of these messages to the queue again and
            // this ensures that there will be exactly one message queued up.
            mHandler.removeMessages(SHOW_PROGRESS)
        }

        override fun onProgressChanged(bar: SeekBar, progress: Int, fromuser: Boolean) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return
            }
            Timber.d("onProgressChanged %d %b", progress, fromuser)
            bus.post(ShowUiRequestEvent(true))

            val duration = mPlayer!!.duration.toLong()
            // Progress runs 0..1000 (max set in init), so this maps it onto the duration in
            // milliseconds: duration 600000 and progress 250 give 150000.
            newposition = duration * progress / 1000L

            binding.timeCurrent.text = if (isLivePlayer) timeStringForPosition(newposition.toInt(), Utils.currentTime.millis) else stringForTime(newposition.toInt())

            // Outside touch mode (keys or trackball) the tracking callbacks are not called, so
            // progress updates are suppressed and the seek is issued here instead.
            if (!isInTouchMode) {
                mHandler.removeMessages(SHOW_PROGRESS)
                isDragging = true
                Timber.d("update progress delayed %d", newposition)
                onStopTrackingTouch(bar)
            }
        }

        override fun onStopTrackingTouch(bar: SeekBar) {
            Timber.d("onStopTrackingTouch")
            isDragging = false
            // newposition holds the last position reached by a user change in this listener.
            mPlayer?.seekTo(newposition.toInt())
            // When the player resumes itself, onSeekComplete must be called from outside to clear
            // dragging and restart progress updates.
            if (!playerHandlesResumingAfterSeek) {
                onSeekComplete()
            }
        }
    }

    init {
        mFormatBuilder = StringBuilder()
        mFormatter = Formatter(mFormatBuilder, Locale.getDefault())
        binding = MediacontrollerBinding.inflate(LayoutInflater.from(context), this, true)

        SharedComponentProvider.getAppComponent().inject(this)

        binding.mediacontrollerProgress.setOnSeekBarChangeListener(mSeekListener)
        val pbar = binding.mediacontrollerProgress
        // Ten steps of 1000 make each key press move by 1% of the duration.
        pbar.keyProgressIncrement = 10
        pbar.max = 1000

        binding.fullscreen.setOnClickListener { bus.post(FullScreenToggleEvent()) }
        // Main looper, so the callback may touch views directly. Every message is consumed.
        mHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg ->
            if (msg.what == SHOW_PROGRESS) {
                updateProgress()
                // The update loop reschedules itself only while showing and not dragging. hide()
                // and dragging stop it, and show(), updatePausePlay() and onSeekComplete() restart
                // it.
                if (!isDragging && isShowing) {
                    val message = mHandler.obtainMessage(SHOW_PROGRESS)
                    mHandler.sendMessageDelayed(message, PROGRESS_UPDATE_INTERVAL_TIME_IN_MILLIS.toLong())
                }
            }
            true
        })
    }

    fun setPipButtonListener(l: View.OnClickListener?) {
        binding.pipMode.setOnClickListener(l)
    }

    fun setSubButtonListener(l: View.OnClickListener?) {
        binding.cc.setOnClickListener(l)
    }

    fun setAudioButtonListener(l: View.OnClickListener?) {
        binding.audioTrack.setOnClickListener(l)
    }

    fun onCCChanged(hasSubs: Boolean) {
        binding.cc.visibility = if (hasSubs) View.VISIBLE else View.GONE
    }

    fun onAudioChanged(hasMultiAudio: Boolean) {
        binding.audioTrack.visibility = if (hasMultiAudio) View.VISIBLE else View.GONE
    }

    fun onSetupPip(isEnabled: Boolean) {
        binding.pipMode.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }


    @Inject
    lateinit var bus: RxBus

    /**
     * Sets the player.
     */
    fun setMediaPlayer(player: CustomMediaPlayerControl?) {
        mPlayer = player
        updatePausePlay()
    }

    /**
     * Set the view that acts as the anchor for the control view.
     * @param view The view to which to anchor the controller when it is visible.
     */
    fun setAnchorView(view: ViewGroup?) {
        // The controller is detached from the previous anchor before switching.
        mAnchor?.removeView(this)
        mAdded = false
        isShowing = false
        mAnchor = view
    }

    /**
     * Show the controller on screen without a fade-out delay.
     */
    fun show() {
        show(sDefaultTimeout)
    }

    /**
     * Show the controller on screen.
     * @param timeout The delay in milliseconds for the fade-out message. Use 0 to
     * post no fade-out message.
     */
    fun show(timeout: Int) {
        Timber.d("show media controller")
        if (!isShowing && mAnchor != null) {
            updateProgress()

            val tPars = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // hide() does not detach the view, so it is added to the anchor only once.
            if (!mAdded) mAnchor!!.addView(this, tPars)
            mAdded = true
            isShowing = true
        }
        updatePausePlay()
        updateFullScreen()

        // restart the periodic progress updates
        mHandler.removeMessages(SHOW_PROGRESS)
        mHandler.sendEmptyMessage(SHOW_PROGRESS)

        val msg = mHandler.obtainMessage(FADE_OUT)
        mHandler.removeMessages(FADE_OUT)
        // show() passes sDefaultTimeout, which is 0, so it queues no fade-out.
        if (timeout != 0) {
            mHandler.sendMessageDelayed(msg, timeout.toLong())
        }
    }

    private fun updateFullScreen() {
        binding.fullscreen.isActivated = UiUtils.isLandscape(context)
    }

    /**
     * Stop updating the controller's progress.
     */
    fun hide() {
        if (mAnchor == null) {
            return
        }

        if (isShowing) {
            try {
                mHandler.removeMessages(SHOW_PROGRESS)
            } catch (ex: IllegalArgumentException) {
                // we may get here when already removed
                Timber.w("already removed")
            }

            isShowing = false
        }
    }

    // returns time string based on current time, player duration and position
    private fun timeStringForPosition(position: Int, currentTime: Long): String {
        // For live streams a position equal to the duration means "now", so the shown clock time
        // is the current time minus the distance from the live edge.
        return sdf.format(currentTime - mPlayer!!.duration + position)
    }

    /**
     * "kk" is the hour of day 1..24, and formatting uses the default time zone.
     */
    private val sdf = SimpleDateFormat("HH:mm:ss")

    private fun stringForTime(timeMs: Int): String {
        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        // The Formatter appends to this shared builder, so it is cleared first. 3725000 ms gives
        // "1:02:05" and 65000 ms gives "01:05".
        mFormatBuilder.setLength(0)
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    private fun updateProgress(): Int {
        val player = mPlayer
        // Returning early while dragging keeps periodic updates from moving the thumb under the
        // user's finger.
        if (player == null || isDragging) {
            return 0
        }

        val duration = player.duration
        val pos = player.currentPosition
        // Buffer percentage 0..100 is scaled by 10 to match the bar's 0..1000 range.
        updateProgressBar(pos, player.bufferPercentage * 10, duration)
        binding.time.text = if (isLivePlayer) sdf.format(Utils.currentTime.millis) else stringForTime(duration)
        // set actual program time
        if (isLivePlayer) {
            val lastUpdateTime: DateTime? = player.lastUpdateTime
            if (lastUpdateTime != null) {
                val startMillis = lastUpdateTime.millis
                val progressSinceLastUpdate = player.progressSinceLastUpdate
                // Program clock time is the last reported update time plus playback progress since
                // then. Nothing is written when no update time has been reported yet.
                val progressInMillis = startMillis + progressSinceLastUpdate
                binding.timeCurrent.text = sdf.format(progressInMillis)
            }
        } else {
            binding.timeCurrent.text = stringForTime(pos)
        }

        return pos
    }

    private fun updateProgressBar(pos: Int, bufferProgress: Int, duration: Int) {
        val pbar = binding.mediacontrollerProgress
        if (duration > 0) {
            // use long to avoid overflow
            val progress = 1000L * pos / duration
            pbar.progress = progress.toInt()
        }
        pbar.secondaryProgress = bufferProgress
    }

    private fun updatePausePlay() {
        // this is safe to call as it just posts itself to main thread
        // and will ensure that once the pausing/resuming state changes
        // it's reflected on screen
        mHandler.removeMessages(SHOW_PROGRESS)
        mHandler.sendEmptyMessage(SHOW_PROGRESS)
    }

    fun onSeekComplete() {
        isDragging = false
        mHandler.removeMessages(SHOW_PROGRESS)
        mHandler.sendEmptyMessage(SHOW_PROGRESS)
    }

    override fun setEnabled(enabled: Boolean) {
        // The seek bar is enabled and disabled together with the controller.
        binding.mediacontrollerProgress.isEnabled = enabled
        super.setEnabled(enabled)
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Accessibility services announce this view as the platform media controller.
        event.className = "android.widget.MediaController"
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = "android.widget.MediaController"
    }

    override fun onTrackballEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false lets touches fall through to the views underneath.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    fun setPlayerHandlesResumingAfterSeek(playerHandlesResumingAfterSeek: Boolean) {
        this.playerHandlesResumingAfterSeek = playerHandlesResumingAfterSeek
    }

    var isLivePlayer = false

    companion object {

        private val sDefaultTimeout = 0
        private val FADE_OUT = 1
        private val SHOW_PROGRESS = 2
        private val PROGRESS_UPDATE_INTERVAL_TIME_IN_MILLIS = 300

        const private val TAG = "CustomMediaController"
    }
}
