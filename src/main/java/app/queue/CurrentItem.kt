package app.queue

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel
import fi.melrivia.areena.model.ICommonMediaInfo
import listitem.BindableItem
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder

/**
 * Queue row for the item now playing. It uses view type 2 and binds the mini-player view model on
 * top of the normal queue row variables.
 */
class CurrentItem(
        mediaInfo: ICommonMediaInfo,
        itemClickListener: QueueClickListener,
        val miniPlayerViewModel: MiniPlayerViewModel,
        lifecycleOwner: LifecycleOwner?,
) : QueueItem(
    mediaInfo,
    2,
    itemClickListener,
    lifecycleOwner = lifecycleOwner
) {

    val clickListener: QueueItem.ItemClickListener = itemClickListener
    
    /**
     * The lifecycle owner comes from a weak reference, so it can be null if collected; the binding
     * then gets no owner.
     */
    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder<out BindableItem> {
        return CurrentItemViewHolder(binding, clickListener).apply {
            val lifecycleOwner = lifecycleOwner.get()
            dataBinding.setLifecycleOwner(lifecycleOwner)
        }
    }
    
    class CurrentItemViewHolder(
            binding: ViewDataBinding,
            listener: QueueItem.ItemClickListener,
    ) : QueueItemViewHolder(binding, listener) {
        override fun bind(item: QueueItem) {
            super.bind(item)
            // Only a CurrentItem carries the view model, so other items bound to this holder get
            // just the base variables.
            if (item is CurrentItem) {
                val miniPlayerViewModelKey = 51
                val miniPlayerViewModel = item.miniPlayerViewModel
                binding.setVariable(miniPlayerViewModelKey, miniPlayerViewModel)
            }
        }
    }

    /**
     * A null isVideo counts as audio; only an explicit true picks the video layout.
     */
    override fun layoutId(): Int {
        return if (mediaInfo.isVideo == true) {
            R.layout.listitem_video_current_item
        } else {
            R.layout.listitem_audio_current_item
        }
    }
}
