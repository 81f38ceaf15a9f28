/*
 * Represents the currently playing entry in the play queue, reusing PlayQueueItem's data and click
 * handling. It picks a separate video or audio layout, creates its own view holder, and in binding
 * adds the mini player view model to the layout after the base item binding.
 */
package fi.melrivia.areena.appui.adapter.sectionable.playqueue

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import fi.melrivia.areena.R
import fi.melrivia.areena.appui.adapter.sectionable.IViewHolderBinder
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.ui.viewholder.BindingViewHolder

class NowPlayingPlayQueueItem(commonMediaInfo: ICommonMediaInfo,
                              sectionType : Int,
                              private val itemClickListener: PlayQueueItem.OnItemClickListener,
                              private var miniPlayerViewModel : MiniPlayerViewModel,
                              lifecycleOwner: LifecycleOwner?)
    : PlayQueueItem(commonMediaInfo, sectionType, itemClickListener, false, lifecycleOwner) {

    override val layoutRes: Int
        get() {
            // A null isVideo counts as audio; because the adapter uses layoutRes as the view type,
            // video and audio entries get separate view types.
            return if (commonMediaInfo.isVideo == true) {
                R.layout.listitem_video_current_item
            } else {
                R.layout.listitem_audio_current_item
            }
        }

    override fun createViewHolder(view: ViewDataBinding): BindingViewHolder<out IViewHolderBinder> {
        return NowPlayingPlayQueueItemViewHolder(view, itemClickListener).apply {
            // The owner is read from lifecycleOwnerRef when each holder is created, so LiveData in
            // the layout can be observed.
            binding.lifecycleOwner = lifecycleOwnerRef.get()
        }
    }

    class NowPlayingPlayQueueItemViewHolder(private val viewBinding: ViewDataBinding,
                                            onItemClickListener: PlayQueueItem.OnItemClickListener
    ) : PlayQueueItem.PlayQueueItemViewHolder(viewBinding, onItemClickListener) {

        override fun bind(item: PlayQueueItem) {
            super.bind(item)

            // This convert binds correct viewmodel to layout (binding variable 57)
            val nowPlaying = item as? NowPlayingPlayQueueItem
            // Items that are not NowPlayingPlayQueueItem keep only the base binding.
            nowPlaying?.let {
                viewBinding.setVariable(57, it.miniPlayerViewModel)
            }
        }
    }
}
