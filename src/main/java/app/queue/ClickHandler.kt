package app.queue

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildViewModelCardsDialogModal
import fi.melrivia.areena.event.EpisodeSelectedEvent
import fi.melrivia.areena.event.PointerActivatedEvent
import com.yle.webtv.R
import fi.melrivia.areena.appui.adapter.viewholder.CardSelectionLambda
import fi.melrivia.areena.appui.adapter.viewholder.DeckCardViewHolder
import fi.melrivia.areena.appui.adapter.sectionable.playqueue.PlayQueueItem
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.ui.fragment.DetailsDialogFragment
import kotlinx.coroutines.launch
import programinfo.TransmissionInfoScreen

/**
 * One listener type for several screens: the id selects the branch, and the target must be the
 * type that branch casts to. A mismatch throws ClassCastException.
 */
class ClickHandler(private val target : Any, private val id : Int) : View.OnClickListener {

    override fun onClick(view: View) {

    when(id){
        0 -> {
            target as PlayQueueItem.PlayQueueItemViewHolder
            val pos = target.bindingAdapterPosition
            // The holder may be detached or mid-update; clicks with no position are logged and
            // dropped.
            if (pos != RecyclerView.NO_POSITION) {
                target.onItemClickListener?.onClickViewOnPosition(pos)
            } else {
                timber.log.Timber.e("Couldn't find adapter position: NO_POSITION")
            }
        }

        1 -> {
            target as DeckCardViewHolder
            var activity: Activity? = null
            // Any failure to reach an activity, or one that is not a FragmentActivity, means no
            // dialog.
            try {
                activity = com.google.android.material.internal.ContextUtils.getActivity(view.context)
            } catch (e: Exception) {
                // Without a reachable activity the station picker is not shown
            }
            val fragmentActivity = activity as? FragmentActivity ?: return
            val title = target.itemView.resources.getString(R.string.choose_station)
            val supportFragmentManager = fragmentActivity.supportFragmentManager
            val selectedCard = target.deckCard

            // The holder itself is passed on to receive the chosen card.
            PersistentChildViewModelCardsDialogModal.show(
                    supportFragmentManager, title, selectedCard, null, CardSelectionLambda(target))
        }

        2 -> {
            target as MiniPlayerExpandedFragment
            // With no current media the click does nothing.
            val mediaInfo = target.viewModel.currentMediaInfo.value ?: return

            // For live media, live video does nothing, and live audio opens only when a current
            // transmission exists.
            if (mediaInfo.isLive) {
                // Open dialog if info exists && it's an audio stream
                if (mediaInfo.isVideo == false) {
                    target.viewModel.currentTransmissions.value?.current?.apply {
                        val dialog = TransmissionInfoScreen()
                        dialog.transmission = this
                        dialog.show(target.childFragmentManager, "TransmissionInfoDialogFragment")
                    }
                }
            } else {
                val model = target.viewModel
                // The event below is published without waiting for the collapse to finish.
                model.viewModelScope.launch {
                    model.tryCollapse()
                }
                // A pointer is used only when both its type and URI exist; otherwise the episode
                // is selected by id.
                if (mediaInfo.pointerType != null && mediaInfo.pointerUri != null) {
                    model.bus.post(PointerActivatedEvent(AppUiPointer(
                            mediaInfo.pointerUri!!, mediaInfo.pointerType, null)
                    ))
                } else
                    model.bus.post(EpisodeSelectedEvent(mediaInfo.id))
            }
        }

        else -> {
            target as DetailsDialogFragment
            target.dismiss()
        }
    }

    }
}
