/*
 * Renders inner lists with headers and filters turned on. It creates each view holder through a
 * factory and binds each adapter position to its element. At creation, every holder gets the
 * weakly held lifecycle owner, and its root view is tagged with the encoded presentation. Binding
 * skips the spinner position, tells the listener when the last card or final item is bound, and
 * picks a bind call by element and holder type. Filter option picks are mapped to their inner list
 * index and passed to the listener.
 */
package fi.melrivia.areena.appui.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.BaseFilterViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.ScheduleCardViewHolder
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.model.InnerListFilterOption
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.ui.RecyclerInitializer
import fi.melrivia.areena.util.ImpressionAnalyticsHandler
import java.lang.ref.WeakReference

/**
 * Adapter that creates view holders for rendering the associated [ViewPresentation].
 */
class AppUiListAdapter(
    innerLists: List<InnerList>,
    lifecycleOwner: LifecycleOwner,
    private val includesSearchResults: Boolean = false
):
    AbsAppUiListAdapter(
        innerLists = innerLists.toMutableList(),
        showHeaders = true,
        showFilters = true
    ), BaseFilterViewHolder.OptionListener {

    companion object {
        const val ORIENTATION_VERTICAL   = 1
        const val ORIENTATION_HORIZONTAL = 2
    }

    private var impressionAnalyticsHandler: ImpressionAnalyticsHandler? = null
    /**
     * Held weakly so the adapter does not keep the owner alive; once the owner is collected, new
     * holders get a null lifecycle owner.
     */
    private val lifecycleOwnerRef = WeakReference<LifecycleOwner>(lifecycleOwner)
    private var menuItemSelector: RecyclerInitializer.MenuItemSelector? = null
    private val appUIViewHolderFactory = AppUIViewHolderFactory(this)

    override fun handleInjection() {
        SharedComponentProvider.getAppComponent().inject(this)
    }

    /**
     * Factory method that delegates creation of the presentation-specific view holders,
     * while setting lifecycle owner from the weak reference we're holding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, presentation: ViewPresentation): BaseViewHolder<*> {
        // The menu item selector is read at creation time, so holders made before
        // setMenuItemSelector is called receive null.
        val holder = appUIViewHolderFactory.getViewHolder(parent, presentation, menuItemSelector)
        holder.binding.lifecycleOwner = lifecycleOwnerRef.get()
        holder.binding.root.tag = presentation.encoded
        return holder
    }

    final override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // An empty payload list sends every plain bind through the full-bind path below.
        onBindViewHolder(holder, position, emptyList()) // Not interested in partial updates
    }

    /**
     * By default, update listener about the last item received.
     * Nothing is bound at the spinner position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: List<Any>) {
        if (isSpinnerPosition(position)) {
            return
        }

        // Either match fires the callback once for that position. When the last card is not the
        // final item, the listener is called as each of the two positions is bound.
        if (position == getLastCardPosition() || position == itemCount - 1) {
            listener?.onAdapterLastItemBind(position)
        }

        val element = getObjectAtPosition(position)
        if (element is ViewModelCard && holder is ScheduleCardViewHolder) {
            // Only for ScheduleCardViewHolder
            val serviceId = getListAtPosition(position)?.service
            // A non-webcast card takes the service of its containing list, which is null when no
            // list is found at the position.
            val pointer: AppUiPointer? = if (element.isWebcast) element.pointer else serviceId // webcast pointer, otherwise the list's service
            holder.onBind(element, pointer, payloads)
        } else if (holder is CardViewHolder) {
            // Only card holders learn whether results come from search, and the flag is set before
            // binding so the bind can use it.
            holder.searchResult = includesSearchResults
            holder.onBindFromAdapter(element, payloads)
        } else {
            holder.onBindFromAdapter(element, payloads)
        }
    }

    override fun onOptionSelected(filter: AppUiFilter?, option: AppUiFilter.Option, isEnabled: Boolean) {
        // An index of -1 means the filter belongs to no inner list, so the selection is dropped
        // and the listener is not told.
        val index = findInnerListPositionOfFilter(filter)
        if (index != -1) {
            listener?.onFilterSelectionMade(InnerListFilterOption(index, option, isEnabled))
        }
    }

    fun setMenuItemSelector(menuItemSelector: RecyclerInitializer.MenuItemSelector) {
        this.menuItemSelector = menuItemSelector
    }

    fun setImpressionAnalyticsHandler(impressionAnalyticsHandler: ImpressionAnalyticsHandler?) {
        this.impressionAnalyticsHandler = impressionAnalyticsHandler
    }
}
