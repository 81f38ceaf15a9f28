package fi.melrivia.areena.appui.adapter.sectionable

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import fi.melrivia.areena.appui.adapter.ScrollableAdapter
import fi.melrivia.areena.ui.viewholder.BindingViewHolder

/**
 * Define a RecyclerView.Adapter that is able to sort it's items into sections based on it's data.
 * It is able to contain items and headers, and it decides the correct order based on ISectionable
 * sectionId member value.
 */
open class SectionableRecyclerAdapter<T : IListItem, H : IHeader>
    : ScrollableAdapter<BindingViewHolder<IViewHolderBinder>>() {
    /**
     * Created from the first parent's context and reused for every later view holder.
     */
    private var inflater: LayoutInflater? = null
    /**
     * One element per layout res creates the holders for that view type; entries are never
     * removed.
     */
    private val typeInstances = HashMap<Int, ISectionable>()
    protected var headers: MutableList<H> = ArrayList()

    private val differCallback : DiffUtil.ItemCallback<ISectionable> = object : DiffUtil.ItemCallback<ISectionable>() {
        override fun areItemsTheSame(oldItem: ISectionable, newItem: ISectionable): Boolean {
            // Tag is the identity: elements with equal tags count as the same row, even across
            // sections.
            return oldItem.tag == newItem.tag
        }

        // Warning! ISectionable types are generic ISectionables, so defining
        // content identity can be more tricky than in specific example.
        override fun areContentsTheSame(oldItem: ISectionable, newItem: ISectionable): Boolean {
            // An element keeping its tag and sectionId counts as unchanged and is not rebound.
            return oldItem.sectionId == newItem.sectionId
        }
    }

    /**
     * Diffing runs off the main thread; currentList changes only when a submitted list is applied.
     */
    private val listDiffer = AsyncListDiffer(this, differCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<IViewHolderBinder> {

        val viewTypeInstance = getViewTypeInstance(viewType)

        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }

        // RecyclerView asks getItemViewType before creating a holder, so an instance is stored for
        // this type.
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater!!, viewTypeInstance!!.layoutRes, parent, false)
        return viewTypeInstance.createViewHolder(binding) as BindingViewHolder<IViewHolderBinder>
    }

    override fun onBindViewHolder(holder: BindingViewHolder<IViewHolderBinder>, position: Int) {
        val item = getItem(position)
        // Holders are recycled, so an enabled state set by an earlier binding is reset here.
        holder.itemView.isEnabled = true
        item.bindViewHolder(holder, position)
    }

    /* The layout resource of an element is used as its view type. The first element seen
       for each view type is kept, so that it can create view holders for that type. */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        // Here instances are mapped and gathered for later use when creating view holders
        mapViewTypeFrom(item)

        // NOTE!: We want to return layout as type so that it is different and easy to debug if viewtype is layout res id.
        return item.layoutRes
    }

    private fun getViewTypeInstance(viewType: Int): ISectionable? {
        return typeInstances[viewType]
    }

    private fun mapViewTypeFrom(item: ISectionable) {
        if (!typeInstances.containsKey(item.layoutRes)) {
            typeInstances[item.layoutRes] = item
        }
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    protected fun getItem(position: Int): ISectionable {
        return listDiffer.currentList[position]
    }

    fun getItemCountWithoutHeaders(): Int {
        val list = listDiffer.currentList
        return list.filter { it !is IHeader }.size
    }

    fun getList(): List<ISectionable> {
        return listDiffer.currentList
    }

    /**
     * Headers must be added before items.
     * After calling this, we can add items which will be sorted into correct positions based on each
     * ISectionable's sectionId.
     */
    fun addHeaders(headers:List<H>) {
        this.headers.clear()
        this.headers.addAll(headers)
    }

    fun addItems(items: List<T>) {
        // Grouping uses the headers set at this call; a later addHeaders applies on the next
        // addItems.
        listDiffer.submitList(groupItemsByHeaders(items, headers))
    }

    // Builds the adapter list: each section's header followed by its items,
    // with persistent headers kept even when their section has no items.
    private fun groupItemsByHeaders(items: List<T>, headers: List<H>): List<ISectionable> {
        val list : MutableList<ISectionable> = ArrayList()

        // -1 makes the first item open a section, unless its sectionId is -1.
        var previousSectionId = -1
        var startingIndex = 0

        // NOTE: This assumes header id's are in same order as items sectionIds !
        for (item in items) {

            // We're moving forward in a section when card sectionId is in same section id cluster. Just add item to list.
            if (item.sectionId == previousSectionId) {
                list.add(item)
            } else {
                // We moved to next section, so let's define which header section
                // this is a part of
                for (i in (startingIndex until headers.size)) {
                    val mHeader = headers[i]

                    // Example: headers 0 (persistent), 1, 2 (persistent), 3 and items in sections
                    // 1, 1, 3 give H0, H1, item, item, H2, H3, item. Non-persistent headers
                    // without items are dropped.
                    if (mHeader.isPersistent && mHeader.sectionId < item.sectionId ) {
                        // Persistent header of an earlier section
                        list.add(mHeader)
                        startingIndex = i + 1

                    } else if (mHeader.sectionId == item.sectionId) {
                        // We got correct section header for current section, so lets add it and start next iteration
                        // from i + 1 header.
                        list.add(mHeader)
                        // Headers before this index are already placed and are not scanned again.
                        startingIndex = i + 1
                        break
                    }
                }
                // Add the actual item
                previousSectionId = item.sectionId;
                // If no header has this sectionId, the item is added without its own header.
                list.add(item);
            }
        }

        // Add remaining persistent headers at the end of the list.
        for (i in startingIndex until headers.size) {
            if (headers[i].isPersistent) {
                list.add(headers[i]);
            }
        }

        return list
    }
}
