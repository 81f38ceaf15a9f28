/*
 * Turns seek bar gestures into player seeks for a MediaControllerView. Starting a touch publishes
 * a PlaybackEvent, sets dragging and stops the refresh loop. User moves preview the target time,
 * and stopping the touch seeks there and restarts the refresh unless the player resumes it.
 */
package app.ui.controls

import android.widget.SeekBar
import app.events.PlaybackEvent
import fi.melrivia.areena.util.AppSettings
import timber.log.Timber
internal class SeekBarListener(val controller: MediaControllerView) : SeekBar.OnSeekBarChangeListener {


    var seekPosition = 0L

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Programmatic updates from updateProgress are ignored, so only user moves change
        // seekPosition.
        if (!fromUser) return

        Timber.d("onProgressChanged %d %b", progress, fromUser)
        with(controller) {


            bus.publish(PlaybackEvent())

            // save seek position
            val totalDuration = player!!.duration
            // Multiplying as Long avoids Int overflow: progress 250 on a 7200000 ms duration gives
            // 1800000 ms.
            val newPosition = (totalDuration.toLong() * progress) / 1000L
            seekPosition = newPosition

            // show user time stamp
            binding.durationView.text = if (live) timeFormat.format(AppSettings.now().millis - player!!.duration + newPosition.toInt()) else newPosition.toInt().let { formatTime(it) }

            // Key-driven changes get no start-tracking callback, so dragging is set here.
            if (!controller.isInTouchMode) {
                handler.removeMessages(MSG_SHOW_PROGRESS)
                dragging = true
                Timber.d("update progress delayed %d", seekPosition)
            }
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        Timber.d("onStartTrackingTouch")
        with(controller) {
            bus.publish(PlaybackEvent())
            dragging = true
            handler.removeMessages(MSG_SHOW_PROGRESS)
        }


    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        Timber.d("onStopTrackingTouch")
        with(controller) {
            dragging = false
            player?.seekTo(seekPosition.toInt())
            // update progress immediately
            if(!handlesResumeAfterSeek)
            {
                dragging = false
                handler.removeMessages(MSG_SHOW_PROGRESS)
                handler.sendEmptyMessage(MSG_SHOW_PROGRESS)
            }
        }
    }
}
