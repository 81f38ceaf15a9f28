package app.queue

import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import listitem.BindableItem
import listitem.HeaderListItem
import listitem.ListItem
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder

/**
 * Base for queue section headers. The view type is mutable so resetViewType can change it after
 * construction.
 */
open class HeaderItem(
        val title: String,
        private var viewType: Int
) : HeaderListItem {

    var selected: Boolean = false
    override fun isSelected(): Boolean = selected
    /**
     * Selection is one-way here; nothing in this class clears it.
     */
    override fun select() {
        this.selected = true
    }

    /**
     * Headers match on view type alone, so any two headers of the same type count as the same
     * item. Their text is told apart by contentKey.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other is ListItem && other.itemViewType() == itemViewType())
    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder<out BindableItem> {
        return HeaderViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: BaseViewHolder<*>) {
        (holder as BaseViewHolder<HeaderItem>).bind(this)
    }

    override fun contentKey(): String {
        return title
    }

    /**
     * True for RecommendationsHeader and any subclass of it.
     */
    override fun isRecommendationsHeader(): Boolean = this is RecommendationsHeader
    override fun itemViewType(): Int {
        return viewType
    }

    /**
     * Every header type collapses to 3 after a reset, so headers that differed only by type then
     * match in isSameItem.
     */
    override fun resetViewType() {
        viewType = 3
    }

    open class HeaderViewHolder(val binding: ViewDataBinding) : BaseViewHolder<HeaderItem>(binding) {
        override fun bind(item: HeaderItem) {

            val queueHeaderKey = 24
            val headerTitle = item.title
            binding.setVariable(queueHeaderKey, headerTitle)
        }
    }
    override fun layoutId(): Int {
            return R.layout.listitem_queue_header
        }
}
