package app.queue

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R
import fi.melrivia.areena.model.ICommonMediaInfo
import listitem.BindableItem
import listitem.MediaListItem
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder
import java.lang.ref.WeakReference

/**
 * Queue row. The view type, showActions and the id-based contentKey decide how it is matched when
 * the list changes.
 */
open class QueueItem(
        val mediaInfo: ICommonMediaInfo,
        private var viewType: Int,
        clickListener: QueueClickListener?,
        val showActions: Boolean = false,
        lifecycleOwner: LifecycleOwner?,
        val observable: androidx.databinding.i_2? = null
) : MediaListItem {

    val listener: ItemClickListener? = clickListener

    /**
     * Held weakly so the item does not keep the owner alive; get() may return null.
     */
    val lifecycleOwner: WeakReference<LifecycleOwner> = WeakReference(lifecycleOwner)

    var selected: Boolean = false

    override fun isSelected(): Boolean = selected

    override fun select() {
        selected = true
    }

    override fun isSameItem(other: Any?): Boolean {

        // Identity ignores the media id; a different id shows up through contentKey instead.
        if (other is QueueItem && other.viewType == viewType && other.showActions == showActions)
            return true
        else
            return false

    }

    override fun createViewHolder(binding: ViewDataBinding): BaseViewHolder<out BindableItem> {

        val viewHolder = QueueItemViewHolder(binding, listener)

        val lifecycleOwner = lifecycleOwner.get()

        viewHolder.dataBinding.setLifecycleOwner(lifecycleOwner)
        return viewHolder
    }

    @Suppress("UNCHECKED_CAST")
    override fun bindViewHolder(holder: BaseViewHolder<*>) {
        (holder as BaseViewHolder<QueueItem>).bind(this)
    }

    override fun contentKey(): String {
        // Every item without an id shares the key "no-id".
        return mediaInfo.id ?: "no-id"
    }

    override fun itemViewType(): Int {
        return viewType
    }

    /**
     * Same reset value as HeaderItem, so reset rows and headers share view type 3.
     */
    override fun resetViewType() {
        viewType = 3
    }

    open class QueueItemViewHolder(
            val binding: ViewDataBinding,
            val listener: QueueItem.ItemClickListener?
    ) : BaseViewHolder<QueueItem>(binding) {

        /**
         * Created once per holder. The handlers read the adapter position at click time, so a
         * recycled holder still reports its current row.
         */
        val itemClick: View.OnClickListener = View.OnClickListener {
            val pos = bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener?.skipToItem(pos)
            } else {
                timber.log.Timber.e("Couldn't find adapter position: NO_POSITION")
            }
        }
        private val menuClick: View.OnClickListener = View.OnClickListener {
            val pos = bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                listener?.removeItem(pos)
            } else {
                timber.log.Timber.e("Couldn't find adapter position: NO_POSITION")
            }
        }
        override fun bind(item: QueueItem) {

            val queueItemKey = 49
            val mediaInfo = item.mediaInfo
            binding.setVariable(queueItemKey, mediaInfo)
            val menuClickKey = 71

            val menuClickListener = menuClick
            binding.setVariable(menuClickKey, menuClickListener)
            val addOptionsKey = 93
            val isAddViewHolder = item.showActions
            binding.setVariable(addOptionsKey, isAddViewHolder)
            val observableKey = 92
            val observable = item.observable
            binding.setVariable(observableKey, observable)
            // Without a listener the row gets no click handler at all.
            listener?.let { dataBinding.root.setOnClickListener(itemClick) }
        }
    }
    interface ItemClickListener {

        fun removeItem(position: Int)

        fun skipToItem(position: Int)
    }
    override fun layoutId(): Int {
            // A null isVideo falls back to the audio layout.
            return if (mediaInfo.isVideo == true) {
                R.layout.listitem_video_queue_item
            } else {
                R.layout.listitem_audio_queue_item
            }
        }
}
