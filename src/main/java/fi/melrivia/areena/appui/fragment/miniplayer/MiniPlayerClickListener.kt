/*
 * Handles a click according to its action code: 0 opens the comments web view for the expanded
 * player's current media, and any other value triggers the activity's back action from an episode
 * list.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.activity.CommentingWebViewActivity
import fi.melrivia.areena.ui.fragment.EpisodeListFragment

internal class MiniPlayerClickListener(
    private val fragment: Fragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Action 0 requires the fragment to be a MiniPlayerExpandedFragment; any other
                // type fails this cast.
                val expandedFrom = fragment as MiniPlayerExpandedFragment
                expandedFrom.viewModel.analyticsHelper.sendDevelopmentEvent(
                    "comments.comments_opened_player",
                )
                val currentMediaInfo = expandedFrom.binding!!.miniPlayerViewModel?.currentMediaInfo?.value
                // url stays null when the media is not a ViewModelCard or has no comment
                // destination, and that null is still put in the intent.
                val url = (currentMediaInfo as? ViewModelCard)?.commentNavigator?.destination?.uri
                val intent = Intent(expandedFrom.requireContext(), CommentingWebViewActivity::class.java)
                intent.putExtra("url", url)
                intent.putExtra("loading_spinner_auto_hide", true)
                expandedFrom.startActivity(intent)
            }
            else -> {
                (fragment as EpisodeListFragment).run {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }
}
