/*
 * Dispatches clicks by an action code and casts ref to the object that code expects: 0 moves the
 * guide back one day, 1 opens the play queue sheet, and any other code closes a web view activity.
 * If ref does not match the code, the cast fails when the view is clicked.
 */
package fi.melrivia.areena.appui.epg

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.appui.fragment.miniplayer.PlayQueueBottomSheetDialogFragment
import fi.melrivia.areena.ui.activity.WebviewActivity
import java.util.Calendar

class EpgClickListener(val ref: Any, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val epgFragment: EpgFragment = ref as EpgFragment
                val format = epgFragment.viewModel.currentDate
                val today = Calendar.getInstance()
                today.time = format
                // Calendar arithmetic rolls over months and years, so the first day of a month
                // becomes the last day of the previous month.
                today.add(Calendar.DATE, -1)
                val date = today.time

                epgFragment.loadContent(date)
            }
            1 -> {
                val miniPlayerExpandedFragment: MiniPlayerExpandedFragment = ref as MiniPlayerExpandedFragment

                val activity: FragmentActivity = miniPlayerExpandedFragment.activity ?: return
                val fragmentManager = activity.getSupportFragmentManager()
                // The lookup uses the same tag that show uses, so repeated taps open only one
                // sheet.
                if (fragmentManager.findFragmentByTag("PlayQueueBottomSheetDialogFragment") != null) {
                    return
                }

                miniPlayerExpandedFragment.viewModel.trackEvent("audio_player_queue")
                val bottomSheetFragment: PlayQueueBottomSheetDialogFragment = PlayQueueBottomSheetDialogFragment()
                val bundle = bundleOf("arg_background_res" to R.color.gray_95)
                bottomSheetFragment.setArguments(bundle)
                bottomSheetFragment.show(fragmentManager, "PlayQueueBottomSheetDialogFragment")
            }
            else ->  {
                val x5WebViewActivity = ref as WebviewActivity
                x5WebViewActivity.finish()
            }
        }
    }
}
