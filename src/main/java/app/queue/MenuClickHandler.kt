package app.queue

import android.content.Context
import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R
import fi.melrivia.areena.appui.adapter.sectionable.playqueue.PlayQueueItem
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.player.AbstractSubControlFragment
import fi.melrivia.areena.ui.playerfragment.AreenaPlayerFragment
import kotlinx.coroutines.launch

/**
 * The id selects the branch, and the target must match the type that branch casts to.
 */
class MenuClickHandler( private val target: Any,private val id : Int) : View.OnClickListener{

    override fun onClick(view: View) {

        when(id){
            0 -> {
                target as PlayQueueItem.PlayQueueItemViewHolder
                val pos = target.bindingAdapterPosition
                // A row without a position, such as one being removed, is logged instead of acted
                // on.
                if (pos != RecyclerView.NO_POSITION) {
                    target.onItemClickListener?.onRemoveItemClickOnPosition(pos)
                } else {
                    timber.log.Timber.e("Couldn't find adapter position: NO_POSITION")
                }
            }

            1 -> {
                target as MiniPlayerExpandedFragment
                // Analytics are sent before the collapse is launched, and the collapse is not
                // awaited.
                target.viewModel.sendAudioPlayerAnalytics("audio_player_minimize")
                val model = target.viewModel
                model.viewModelScope.launch {
                    model.tryCollapse()
                }
            }

            else -> {
                target as AreenaPlayerFragment

                val subControlId = "SubControlFragment"
                // Without the subtitle child fragment the button does nothing.
                val subControlFragment = target.childFragmentManager.findFragmentByTag(subControlId) as? AbstractSubControlFragment ?: return
                val context: Context = view.context
                // The PopupMenu only supplies a MenuBuilder; it is shown through MenuPopupHelper
                // so icons can be forced.
                val popup = PopupMenu(context, view)
                val menu = popup.menu as MenuBuilder
                SupportMenuInflater(context).inflate(R.menu.player_subs, menu)
                val subsMenuItem = menu.findItem(R.id.action_subs)

                val subsSizeMenuItem = menu.findItem(R.id.action_subs_size)
                // Both submenus are filled before showing so the popup opens complete.
                subControlFragment.populateSubtitleMenu(subsMenuItem)
                subControlFragment.populateSubtitleSizeMenu(subsSizeMenuItem)
                val menuPopupHelper = MenuPopupHelper(view.context, menu, view, false, R.attr.popupMenuStyle, 0)
                menuPopupHelper.setForceShowIcon(true)
                // Throws IllegalStateException when the popup has no anchor
                menuPopupHelper.show()
            }
        }
    }
}
