/*
 * Shows a title and a list of items in a full-screen dialog with a blurred background.
 * `newInstance` stores the title and items, `onCreateView` attaches the list to the layout
 * inflated by the base class, and the inner `Adapter` and `ViewHolder` bind each row. Tapping a
 * clickable row first updates selection if the row is selectable, then tells `listener` the
 * position. Selection state lives in the `Item` objects themselves, which both the row click
 * handler and `clearSelections` change in place.
 */
package fi.melrivia.areena.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fi.melrivia.areena.appui.model.AppUiIcon
import fi.melrivia.areena.shared.R
import app.ui.binding.IconTextBinding as DialogFullscreenBlurListItemBinding
import fi.melrivia.areena.util.argument
import java.io.Serializable

class ListFullScreenBlurredBackgroundDialogFragment :
    AbstractFullScreenBlurredBackgroundDialogFragment() {

    private var title: String by argument()
    private var items: ArrayList<Item> by argument()

    private var recycler: RecyclerView? = null
    private var titleView: TextView? = null
    /**
     * Created eagerly but reads `items` only when the list asks for its size or rows, so `items`
     * must be set before the list is laid out.
     */
    private var adapter: Adapter = Adapter()

    /**
     * Not stored with the arguments, so the caller has to assign it.
     */
    var listener: Listener? = null

    override val layoutId: Int get() = R.layout.dialog_fullscreen_blur_list

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // When the base class returns no view, nothing is looked up and the title is never shown.
        view?.let {
            recycler = view.findViewById<View>(R.id.recycler_view) as? RecyclerView
            recycler?.adapter = adapter
            recycler?.let { r -> r.layoutManager = LinearLayoutManager(r.context) }
            titleView = view.findViewById<View>(R.id.title) as? TextView
            titleView?.text = title
        }

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setWindowAnimations(R.style.FastAnimFullScreenDialog)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the list when the dialog's view is torn down.
        recycler?.adapter = null
    }

    override val blurViewId: Int get() = R.id.wrapper

    /**
     * Runs the base close handling first, then reports the close.
     */
    override fun onCloseClicked() {
        super.onCloseClicked()
        listener?.onDialogClose()
    }

    private inner class Adapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                DialogFullscreenBlurListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.onBind(items[position])
        }

        override fun getItemCount() = items.size
    }

    private inner class ViewHolder(val binding: DialogFullscreenBlurListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(model: Item) {
            binding.setItem(SelectionDialogFragment.Item(model.title, model.selected, model.icon, model.isClickable, model.isSelectable))

            // Rows are recycled, so the listener is reset first; otherwise a non-clickable row
            // could keep the listener of an earlier clickable row.
            binding.setClickListener(null)
            model.isClickable.takeIf { isClickable -> isClickable }?.let {
                val fragment = this@ListFullScreenBlurredBackgroundDialogFragment
                binding.setClickListener { _: View? ->
                    val position = adapterPosition
                    if (model.isSelectable) {
                        // Example: item 0 is selected and item 2 is tapped. Item 0 is cleared and
                        // redrawn, then item 2 is marked and redrawn.
                        fragment.clearSelections()
                        model.selected = true
                        fragment.adapter.notifyItemChanged(position)
                    }
                    // The 200 ms delay lets the new selection be drawn before the listener acts.
                    // `position` is captured at the tap, not when the delay ends.
                    itemView.postDelayed(
                        { fragment.listener?.onClick(fragment, position) },
                        200L
                    )
                }
            }
        }
    }

    interface Listener {
        fun onClick(dialog: ListFullScreenBlurredBackgroundDialogFragment, position: Int)
        fun onDialogClose()
    }

    /**
     * Fields are `var` because the click handling toggles `selected` in place.
     */
    data class Item(
        var title: String?,
        var selected: Boolean,
        var icon: AppUiIcon?,
        var isClickable: Boolean,
        var isSelectable: Boolean
    ) : Serializable

    private fun clearSelections() {
        for ((i, item) in items.withIndex()) {
            if (item.selected) {
                item.selected = false
                adapter.notifyItemChanged(i)
            }
        }
    }

    companion object {
        fun newInstance(title: String, items: List<Item>): ListFullScreenBlurredBackgroundDialogFragment {
            val fragment = ListFullScreenBlurredBackgroundDialogFragment()
            fragment.title = title
            // The list itself is copied, but the `Item` objects are shared, so selection changes
            // also show in the caller's items.
            fragment.items = ArrayList(items)
            return fragment
        }
    }
}
