package fi.melrivia.areena.ui.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder over a data binding; bind puts the row's item into the binding.
 */
abstract class BindingViewHolder<T>(
    @JvmField val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): ViewDataBinding = binding

    /**
     * The root view of the row.
     */
    val view: View
        get() = itemView

    abstract fun bind(item: T)
}
