package fi.melrivia.areena.appui.adapter.sectionable.playqueue

import androidx.databinding.ViewDataBinding
import fi.melrivia.areena.BR
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.adapter.sectionable.IHeader
import fi.melrivia.areena.appui.adapter.sectionable.IViewHolderBinder
import fi.melrivia.areena.ui.viewholder.BindingViewHolder

/**
 * One header row per section. Its tag is the display title.
 */
open class PlayQueueHeader(val title: String, val section: Int) : IHeader {
    override fun getSectionId(): Int {
        return section
    }

    override fun getTag(): String {
        return title
    }
    override fun createViewHolder(view: ViewDataBinding): BindingViewHolder<out IViewHolderBinder> {
        return PlayQueueHeaderViewHolder(view)
    }

    override fun bindViewHolder(holder: BindingViewHolder<in IViewHolderBinder>, position: Int) {
        holder.bind(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.listitem_queue_header
    }
    override fun isPersistent(): Boolean {
        return false
    }

    /**
     * Binds only the title; any section-specific views are bound by subclasses.
     */
    open class PlayQueueHeaderViewHolder(val viewBinding: ViewDataBinding) : BindingViewHolder<PlayQueueHeader>(viewBinding) {

        override fun bind(item: PlayQueueHeader) {
            val title = item.title
            viewBinding.setVariable(BR.title, title)
        }
    }
}
