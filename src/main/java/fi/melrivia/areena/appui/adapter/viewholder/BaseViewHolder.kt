package fi.melrivia.areena.appui.adapter.viewholder

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import fi.melrivia.areena.appui.model.AppUiElement

/**
 * T is contravariant, so a holder declared for AppUiElement accepts any subtype.
 */
abstract class BaseViewHolder<in T : AppUiElement>(open val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

    abstract fun onBind(model: T, payloads: List<Any>)

    /**
     * Taken from the binding's root view on every read.
     */
    val context: Context get() = binding.root.context

    /**
     * Optional hooks; they do nothing unless overridden.
     */
    open fun onBindStart() {}

    open fun onRecycle() {}

    open fun onUnbind() {}

    /**
     * Binds the element the adapter found at this holder's position; the adapter chose the holder
     * by that element's view type, so it is a T. A null element binds nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun onBindFromAdapter(element: AppUiElement?, payloads: List<Any>) {
        if (element != null) (this as BaseViewHolder<AppUiElement>).onBind(element, payloads)
    }

    open fun onAttached() {}

    open fun onDetached() {}
}
