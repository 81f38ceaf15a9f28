/*
 * Turns a tap on a sleep-timer dialog row into a call on the activity-scoped MiniPlayerViewModel,
 * finding the option by its position in the adapter. Fixed options start a timer for their minute
 * count and STOP cancels it, both only when a sleep timer controller exists. END_OF_EPISODE starts
 * a timer measured in seconds. Each branch records an analytics event, and timers are started in
 * the view model's coroutine scope.
 */
package fi.melrivia.areena.ui.fragment

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import fi.melrivia.areena.ui.fragment.SleepTimerDialogFragment.SleepTimerOption
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import tabs.LocalizedListAdapter

class SleepTimerClickListener(
    private val adapter: LocalizedListAdapter<SleepTimerOption>,
    private val owner: SleepTimerDialogFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // which is the tapped row index, in the order the dialog fragment added the options.
        val optionSelected: SleepTimerOption = adapter.items[which]
        when (optionSelected) {
            SleepTimerOption.STOP, SleepTimerOption.FIXED_10, SleepTimerOption.FIXED_20,
            SleepTimerOption.FIXED_30, SleepTimerOption.FIXED_45, SleepTimerOption.FIXED_60 -> {
                val viewModel = owner.sleepTimerViewModel
                val minutes: Long = optionSelected.timeValue
                // Without a controller the tap is ignored and no event is tracked.
                viewModel.playbackManager.sleepTimerController ?: return
                val analytics = viewModel
                // -1 is the value of the STOP option
                if (minutes != -1L) {
                    analytics.trackEvent("areena.sleep-timer.start.$minutes")
                    viewModel.viewModelScope.launch {
                        viewModel.startSleepTimer(minutes)
                    }
                } else {
                    analytics.trackEvent("areena.sleep-timer.stop")
                    viewModel.cancelSleepTimer()
                }
            }

            SleepTimerOption.END_OF_EPISODE -> {
                val viewModel = owner.sleepTimerViewModel
                val transmissions = viewModel.currentTransmissions.value
                val analytics = viewModel
                val playerManager = viewModel.playbackManager
                val current = transmissions?.current
                if (current != null) {
                    playerManager.mediaController?.start()
                    val progressMillis = current.progressMillis
                    // For a current transmission, the time is its progress plus one minute. For
                    // example, 120000 ms of progress gives 180000 ms, which is 180 seconds.
                    val millis = TimeUnit.MINUTES.toMillis(1L) + progressMillis
                    analytics.trackEvent("areena.sleep-timer.start.end-of-episode.live")
                    val seconds = millis / 1000
                    viewModel.viewModelScope.launch {
                        viewModel.startEndOfEpisodeTimer(seconds, true)
                    }
                } else {
                    analytics.trackEvent("areena.sleep-timer.start.end-of-episode")
                    // The remaining time is the duration minus the position. For example, 1800000
                    // ms minus 600000 ms gives 1200 seconds.
                    val duration = playerManager.mediaController?.duration ?: -1
                    val seconds = (duration - viewModel.currentPositionMillis()) / 1000L
                    viewModel.viewModelScope.launch {
                        viewModel.startEndOfEpisodeTimer(seconds, false)
                    }
                }
            }
        }
    }

}
