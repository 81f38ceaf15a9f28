/*
 * Bottom sheet that lists Items and lets the user pick one. Title and items are kept through
 * argument delegates, the RecyclerView and title view are wired into the layout the base class
 * inflates, and ItemAdapter binds each row, attaching an ItemClickListener to clickable items.
 * That listener changes selected flags in items and refreshes rows through itemAdapter; the close
 * action dismisses the sheet and then calls listener.onClosed.
 */
package fi.melrivia.areena.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiIcon
import java.io.Serializable
import app.ui.binding.IconTextBinding
import fi.melrivia.areena.util.FragmentArgumentDelegate
import fi.melrivia.areena.util.FragmentNullableArgumentDelegate

class SelectionDialogFragment : BaseBottomSheetDialogFragment() {

    companion object

    // Property delegates holding the title and the items
    private val titleArgument = FragmentNullableArgumentDelegate<String>()
    /**
     * Read directly by the adapter and by ItemClickListener, so changes to it show after a row
     * refresh.
     */
    private val itemsArgument = FragmentArgumentDelegate<ArrayList<Item>>()

    var title: String?
        get() = titleArgument.getValue(this, SelectionDialogFragment::title)
        set(value) = titleArgument.setValue(this, SelectionDialogFragment::title, value)

    var items: ArrayList<Item>
        get() = itemsArgument.getValue(this, SelectionDialogFragment::items)
        set(value) = itemsArgument.setValue(this, SelectionDialogFragment::items, value)

    /**
     * Plain field set by the caller, not an argument; with null, closing only dismisses.
     */
    var listener: Listener? = null
    private var recyclerView: RecyclerView? = null
    val itemAdapter = ItemAdapter()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).also { v ->
        recyclerView = v.findViewById<View?>(R.id.recycler_view) as? RecyclerView
        recyclerView?.adapter = itemAdapter
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
        }
        // Title is applied only when that view is a TextView.
        v.findViewById<View>(R.id.title)?.let {
            if (it is TextView) {
                it.text = title}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter instance outlives the view, so it is detached from the old RecyclerView
        // here.
        recyclerView?.adapter = null
        recyclerView = null
    }

    override fun onSecondaryAction() { /* Intentionally blank */ }

    override fun onPrimaryAction() { /* Intentionally blank */ }

    override fun onCloseAction() {
        dismiss()
        listener?.onClosed()
    }

    override fun onStart() {
        super.onStart()
        (dialog?.window)?.run {
            setWindowAnimations(R.style.FastAnimFullScreenDialog)
        }
    }

    inner class ItemAdapter : RecyclerView.Adapter<ItemViewHolder>() {
        /**
         * Counts and binds from items on every call, so edits to that list appear after
         * notifyItemChanged.
         */
        override fun getItemCount(): Int = items.size
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val model = items[position]
            val binding = holder.binding
            binding.setItem(model)
            // Recycled holders may carry a listener from an earlier row, so non-clickable items
            // clear it.
            if (model.isClickable) {
                binding.setClickListener(ItemClickListener(holder, model, this@SelectionDialogFragment))
            } else {
                binding.setClickListener(null)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding: IconTextBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.dialog_fullscreen_blur_list_item,
                    parent,
                    false
            )
            return ItemViewHolder(binding)
        }
    }

    inner class ItemViewHolder(
            val binding: IconTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * selected is the only mutable field; ItemClickListener sets it.
     */
    data class Item(
        val title: String?,
        var selected: Boolean,
        val icon: AppUiIcon? = null,
        val isClickable: Boolean = true,
        val isSelectable: Boolean = true) : Serializable

    interface Listener {

        fun onItemSelected(
                fragment: SelectionDialogFragment,
                position: Int
        )

        fun onClosed()
    }
}
