/*
 * A play queue header that shows its title followed by a series name and uses that series name as
 * its diff tag. It supplies its own layout and view holder, and binds itself into that holder.
 */
package fi.melrivia.areena.appui.adapter.sectionable.playqueue

import androidx.databinding.ViewDataBinding

import fi.melrivia.areena.R
import fi.melrivia.areena.appui.adapter.sectionable.IViewHolderBinder
import fi.melrivia.areena.ui.viewholder.BindingViewHolder

class PlayListFutureQueueHeader(title: String, section: Int, seriesName: String = "") : PlayQueueHeader(title,section) {

    override val tag: String
        get() {
            // Headers with equal series names count as the same element when the adapter list is
            // diffed; since seriesName is mutable, changing it changes that identity.
            return seriesName;
        }

    override fun createViewHolder(view: ViewDataBinding): BindingViewHolder<out IViewHolderBinder> {
        return PlayListFutureQueueHeaderViewHolder(view);
    }

    override fun bindViewHolder(holder: BindingViewHolder<in IViewHolderBinder>, position: Int) {
        holder.bind(this)
    }

    /**
     * A fixed layout makes all these headers share one view type.
     */
    override val layoutRes: Int
        get() {
            return R.layout.listitem_playlist_queue_header;
        }

    var seriesName : String = seriesName

    open class PlayListFutureQueueHeaderViewHolder(viewBinding: ViewDataBinding) : PlayQueueHeader.PlayQueueHeaderViewHolder(viewBinding){

        override fun bind(item: PlayQueueHeader) {
            val queueHeader = item as? PlayListFutureQueueHeader
            queueHeader?.let {
                // For example, title "Next" and series name "Drama" give "Next: Drama"; the
                // superclass bind is not called here.
                val headerWithSeriesName = item.title + ": " + queueHeader.seriesName;
                // Binding variable 28 holds the header title
                viewBinding.setVariable(28, headerWithSeriesName)
            }
        }
    }
}
