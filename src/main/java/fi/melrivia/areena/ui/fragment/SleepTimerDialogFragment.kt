/*
 * Builds the sleep-timer list dialog from the activity-scoped MiniPlayerViewModel. An active timer
 * offers only STOP; otherwise the dialog offers the fixed lengths and end of episode.
 * LocalizedListAdapter localizes the rows. SleepTimerClickListener handles taps and reads each
 * option back from the same adapter by position.
 */
package fi.melrivia.areena.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel
import tabs.LocalizedListAdapter

class SleepTimerDialogFragment : DialogFragment() {

    val sleepTimerViewModel: MiniPlayerViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val context = requireContext()
        val builder = AlertDialog.Builder(context)

        val items = ArrayList<SleepTimerOption>()
        // A missing state object or value counts as no active timer, so the start options are
        // shown.
        val isSleepTimerSet = sleepTimerViewModel.sleepTimerActive?.value ?: false
        if (isSleepTimerSet) {
            builder.setTitle(getString(R.string.sleep_timer))
            items.add(SleepTimerOption.STOP)
        } else {
            builder.setTitle(getString(R.string.sleep_timer_menu_title))

            items.add(SleepTimerOption.FIXED_10)
            items.add(SleepTimerOption.FIXED_20)
            items.add(SleepTimerOption.FIXED_30)
            items.add(SleepTimerOption.FIXED_45)
            items.add(SleepTimerOption.FIXED_60)
            items.add(SleepTimerOption.END_OF_EPISODE)

        }

        val listAdapter = LocalizedListAdapter(requireContext(), items)

        // The listener gets this fragment so it can reach the view model when a row is tapped.
        val listener = SleepTimerClickListener(listAdapter, this)

        builder.setAdapter(listAdapter, listener)

        return builder.create()
    }

    /**
     * timeValue is in minutes for the fixed options. STOP's -1 is checked by the listener, while
     * END_OF_EPISODE is matched by name, not by its -99.
     */
    @Suppress("MagicNumber")
    enum class SleepTimerOption private constructor(val timeValue: Long, private val resourceId: Int) :
        LocalizedListAdapter.LocalizedItem {
        FIXED_10(10L, R.string.sleep_timer_10_min),
        FIXED_20(20L, R.string.sleep_timer_20_min),
        FIXED_30(30L, R.string.sleep_timer_30_min),
        FIXED_45(45L, R.string.sleep_timer_45_min),
        FIXED_60(60L, R.string.sleep_timer_60_min),
        END_OF_EPISODE(-99L, R.string.sleep_timer_end_of_episode),
        STOP(-1L, R.string.sleep_timer_stop);

        /**
         * The row label comes from the option's string resource, resolved in the given context.
         */
        override fun getLocalizedString(context: Context): String {
            return context.getString(resourceId)
        }
    }
}
