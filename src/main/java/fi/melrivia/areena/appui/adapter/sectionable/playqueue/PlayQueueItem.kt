/*
 * Defines a play-queue row for one media item and the view holder that binds it. The item picks a
 * video or audio layout, supplies its section id and an id-based tag, and gives its click listener
 * and lifecycle owner to the view holder it creates. The holder turns row taps and remove taps
 * into the current adapter position and forwards them to that listener, which the adapter maps
 * back to queue actions.
 */
package fi.melrivia.areena.appui.adapter.sectionable.playqueue

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.adapter.sectionable.IListItem
import fi.melrivia.areena.appui.adapter.sectionable.IViewHolderBinder
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.ui.viewholder.BindingViewHolder
import java.lang.ref.WeakReference
import timber.log.Timber

open class PlayQueueItem(
    val commonMediaInfo: ICommonMediaInfo,
    val sectionType: Int,
    private val itemClickListener: OnItemClickListener?,
    val showRemoveButton: Boolean,
    lifecycleOwner: LifecycleOwner?
) : IListItem {

    /**
     * Protected so that subclasses can reach the owner; get() returns null once the owner is
     * collected.
     */
    protected val lifecycleOwnerRef = WeakReference(lifecycleOwner)

    /**
     * isVideo must be exactly true for the video layout; false and null both pick the audio
     * layout.
     */
    override val layoutRes: Int get() {
        return if (commonMediaInfo.isVideo == true) {
            R.layout.listitem_video_queue_item
        } else
            R.layout.listitem_audio_queue_item
    }

    override val sectionId: Int get() {
        return sectionType
    }

    /**
     * All items whose id is null share the tag "no-id".
     */
    override val tag: String get() {
        return commonMediaInfo.id ?: "no-id"
    }

    /**
     * The listener and the lifecycle owner are fixed when the holder is created, so a recycled
     * holder keeps them whatever item it is later bound to; the owner may be null here.
     */
    override fun createViewHolder(view: ViewDataBinding): BindingViewHolder<out IViewHolderBinder> {
        val viewHolder = PlayQueueItemViewHolder(view, itemClickListener)
        viewHolder.binding.setLifecycleOwner(lifecycleOwnerRef.get())
        return viewHolder
    }

    override fun bindViewHolder(holder: BindingViewHolder<in IViewHolderBinder>, position: Int) {
        holder.bind(this)
    }

    interface OnItemClickListener {
        fun onClickViewOnPosition(position: Int)
        fun onRemoveItemClickOnPosition(position: Int)
    }

    open class PlayQueueItemViewHolder(
        private val viewBinding: ViewDataBinding,
        val onItemClickListener: OnItemClickListener?
    ) : BindingViewHolder<PlayQueueItem>(viewBinding) {

        /**
         * Reads bindingAdapterPosition at click time rather than at bind time, so the position
         * matches the row's current place. It is NO_POSITION while the row is being removed or is
         * not yet laid out.
         */
        private val onClickView = View.OnClickListener {
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.onClickViewOnPosition(adapterPosition)
            } else {
                Timber.e("Couldn't find adapter position: NO_POSITION")
            }
        }

        private val onClickRemoveFromQueue = View.OnClickListener {
            val adapterPosition = bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.onRemoveItemClickOnPosition(adapterPosition)
            } else {
                Timber.e("Couldn't find adapter position: NO_POSITION")
            }
        }

        override fun bind(item: PlayQueueItem) {
            // The row bindings' variables (listitem_*_queue_item / *_current_item): 55 the media info, 83 the remove
            // listener, 105 showRemoveButton, as the now-playing row sets its view model by its number (57).
            viewBinding.setVariable(55, item.commonMediaInfo)
            viewBinding.setVariable(83, onClickRemoveFromQueue)
            viewBinding.setVariable(105, item.showRemoveButton)
            // Without a listener the row gets no click handler, but the remove listener is still
            // bound above.
            if (onItemClickListener != null) {
                view.setOnClickListener(onClickView)
            }
        }
    }
}
