package app.queue

import androidx.databinding.ViewDataBinding
import com.yle.webtv.R
import listitem.BindableItem
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder

/**
 * Header with view type 4 whose bound label joins the title and the playlist text.
 */
class PlaylistQueueHeader(title: String) : HeaderItem(title, 4) {

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder<out BindableItem> {
        return PlaylistQueueHeaderViewHolder(binding)
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: BaseViewHolder<*>) {
        (holder as BaseViewHolder<HeaderItem>).bind(this)
    }

    var text = ""
    /**
     * The key is the text alone, so two headers with equal text and different titles give the same
     * key.
     */
    override fun contentKey(): String {
        return text
    }

    class PlaylistQueueHeaderViewHolder(binding: ViewDataBinding) :
            HeaderViewHolder(binding) {

        override fun bind(item: HeaderItem) {
            if (item is PlaylistQueueHeader) {
                val playlistText = item.text
                val headerName = item.title
                // For example, title "Queue" and text "Mix" show "Queue: Mix"; with the default
                // empty text it shows "Queue: ".
                val combined = "$headerName: $playlistText"
                binding.setVariable(24, combined)
            }
        }

    }
    override fun layoutId(): Int {
            return R.layout.listitem_playlist_queue_header
        }
}
