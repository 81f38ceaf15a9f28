package fi.melrivia.areena.appui.adapter.sectionable

import androidx.databinding.ViewDataBinding

import fi.melrivia.areena.ui.viewholder.BindingViewHolder

/**
 * Each element creates and binds its own view holder; the adapter only inflates layoutRes and
 * delegates to it.
 */
interface IViewHolderBinder {
    /* Creates instance of Sectionable viewholder class */
    fun createViewHolder(view: ViewDataBinding): BindingViewHolder<out IViewHolderBinder>

    /* Calls bind on Sectionable viewholder class, so that view can be updated. */
    fun bindViewHolder(holder: BindingViewHolder<in IViewHolderBinder>, position: Int)

    /* Layout inflated for this element; also used as its view type */
    val layoutRes: Int
}
