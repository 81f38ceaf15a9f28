/*
 * Defines the play-queue section header row: a title and a section id, shown with the fixed queue
 * header layout and bound through its own view holder, with the title doubling as the tag.
 */
package fi.melrivia.areena.appui.adapter.sectionable.playqueue

import androidx.databinding.ViewDataBinding
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.adapter.sectionable.IHeader
import fi.melrivia.areena.appui.adapter.sectionable.IViewHolderBinder
import fi.melrivia.areena.ui.viewholder.BindingViewHolder

/**
 * Open so that section-specific headers can extend it; the adapter looks for such subclasses by
 * type.
 */
open class PlayQueueHeader(val title: String, val section: Int) : IHeader {
    override val sectionId: Int get() {
        return section
    }

    override val tag: String get() {
        return title
    }
    override fun createViewHolder(view: ViewDataBinding): BindingViewHolder<out IViewHolderBinder> {
        return PlayQueueHeaderViewHolder(view)
    }

    /**
     * Passes the header itself to the holder, whose bind reads only the title.
     */
    override fun bindViewHolder(holder: BindingViewHolder<in IViewHolderBinder>, position: Int) {
        holder.bind(this)
    }

    override val layoutRes: Int get() {
        return R.layout.listitem_queue_header
    }
    override val isPersistent: Boolean get() {
        return false
    }

    open class PlayQueueHeaderViewHolder(val viewBinding: ViewDataBinding) : BindingViewHolder<PlayQueueHeader>(viewBinding) {

        override fun bind(item: PlayQueueHeader) {
            val title = item.title
            // Binding variable 28 holds the header title (as in PlayListFutureQueueHeader)
            viewBinding.setVariable(28, title)
        }
    }
}
