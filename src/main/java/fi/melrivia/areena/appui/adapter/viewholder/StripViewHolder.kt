/*
 * Shows one horizontally scrolling strip of cards for an AppUiElement that must be a PageList. The
 * holder serves as both the PaginatingRecyclerView's page-load listener and an AppUiListLoader
 * listener. Scroll requests from the list go to the loader, and the loader's forward/backward
 * state callbacks set the list's loading and done flags. The loader and its StripAdapter are
 * stored on the PageList as its owner, so binding the same element again reuses them. The list
 * style given at construction fixes the decoration, layout manager and card layouts, while
 * spanCount can change on each bind and updateLayout must run afterwards.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R
import app.ui.binding.ImageItemBinding as AppUiListItemCardCoverStripBinding
import app.ui.binding.AppUiItemBinding as AppUiListItemCardLargeStripBinding
import app.ui.binding.AppUiListItemCardLargeStripPackageBindingImpl as AppUiListItemCardLargeStripPackageBinding
import app.ui.binding.ProgressCardBinding as AppUiListItemCardListStripBinding
import app.ui.binding.TransmissionCardBinding as AppUiListItemCardListStripBroadcastBinding
import app.ui.binding.CardDescriptionBinding as AppUiListItemCardListStripLinkBinding
import app.ui.binding.CardTitleBinding as AppUiListItemCardListStripPackageBinding
import app.ui.binding.ProgramCardBinding as AppUiListItemCardLiveBinding
import app.ui.binding.AppUiListItemCardLiveDummyBindingImpl as AppUiListItemCardLiveDummyBinding
import app.ui.binding.StripItemBinding as AppUiListItemCardMediumStripBinding
import app.ui.binding.SquareImageCardBinding as AppUiListItemCardMediumStripPackageBinding
import app.ui.binding.StripCardBinding as AppUiListItemCardPosterStripBinding
import app.ui.binding.LoadingSpinnerBinding as AppUiListItemLoadingBinding
import app.ui.binding.AppUiListItemNotificationBindingImpl as AppUiListItemNotificationBinding
import app.ui.binding.PlaceholderBinding as AppUiListItemUnknownBinding
import app.ui.binding.PaginatedListBinding as StripBinding
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.appui.AppUiListLoader
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.shared.BR
import fi.melrivia.areena.ui.view.PaginatingRecyclerView
import app.ui.cardlist.CardListAdapter
import app.ui.cardlist.PageList
import javax.inject.Inject
import app.appui.Page
import app.ui.controls.GridSpacingDecoration
import app.ui.controls.ListSpacingDecoration
import timber.log.Timber
import kotlin.math.roundToInt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import se.DimenRange

/**
 * The listStyle passed in here is fixed for the holder's life and drives updateLayout and card
 * layout choice, while onBind reads the bound PageList's own style only to pick spanCount.
 */
class StripViewHolder(
    override val binding: StripBinding,
    private val listStyle: AppUiListStyle
) : BaseViewHolder<AppUiElement>(binding),
    PaginatingRecyclerView.PageLoadListener,
    AppUiListLoader.ListLoaderListener {

    /**
     * Filled by the component injection in init, so it must not be read before construction
     * finishes.
     */
    @Inject
    lateinit var appUiRepository: AppUiRepository
    /**
     * Null until the first onBind, so scroll-driven load requests before that are dropped.
     */
    private var presenter: AppUiListLoader? = null
    /**
     * Assigned once in init, which runs before the updateLayout call that reads it.
     */
    private val itemDecoration: RecyclerView.ItemDecoration
    /**
     * Declared above init, so init already sees 2 for HorizontalGrid and 1 otherwise when it
     * builds the decoration and the GridLayoutManager.
     */
    private var spanCount = if (listStyle.layout == AppUiListStyle.Layout.HorizontalGrid) 2 else 1

    /**
     * Wraps the adapter so card holders get it as their listener through one shared instance.
     */
    inner class AdapterHolder(
        val listener: StripAdapter
    )

    /**
     * The loader's end-of-data and in-progress callbacks map directly onto the list's four
     * forward/backward flags, which onRecycle clears again.
     */
    override fun setForwardEnabled(enabled: Boolean) {
        binding.list.setDoneForwards(enabled)
    }

    override fun setBackwardEnabled(enabled: Boolean) {
        binding.list.setDoneBackwards(enabled)
    }


    override fun setForwardLoadingState(loading: Boolean) {
        binding.list.setLoadingForwards(loading)
    }

    override fun setBackwardLoadingState(loading: Boolean) {
        binding.list.setLoadingBackwards(loading)
    }

    override fun onWidthChanged(width: Int) {
        // do nothing
    }

    /**
     * A null pointer yields an empty Observable, so no page is emitted; otherwise the repository
     * is asked for the page without using its cache.
     */
    override fun fetchPage(pointer: AppUiPointer?, params: Map<String, String>): rx.Observable<Page<AppUiModels?>> =
        pointer?.let {
            // The repository's observable is cast to pages of nullable models; erasure means the
            // element types are not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            (appUiRepository.readModelsWithOutCache(pointer, params) as rx.Observable<Page<AppUiModels?>>)
        } ?: rx.Observable.empty()

    override fun scrollToPosition(position: Int) {
        binding.list.scrollToPosition(position)
    }

    override fun onLoadingFinished() {
        // do nothing
    }

    /**
     * The false argument is passed through unchanged to the loader's forward load.
     */
    override fun onLoadForwards() {
        presenter?.let { itPresenter ->
            itPresenter.loadPageForwards(false)
        }
    }

    override fun onLoadBackwards() {
        presenter?.let { itPresenter -> itPresenter.loadPageBackwards() }
    }

    override fun onForwardPageLoaded(page: Page<AppUiModels?>) {
        // not needed
    }

    override fun onBackwardPageLoaded(page: Page<AppUiModels?>) {
        // not needed
    }

    override fun onBind(element: AppUiElement, payloads: List<Any>) {
        // Any element that is not a PageList fails here with a ClassCastException.
        val pageList = element as PageList

        // Try to reuse existing presenter and adapter
        var localPresenter = pageList.owner
        // The first bind of a PageList creates its loader and adapter; later binds, by this holder
        // or another, find them stored on the list.
        if (localPresenter == null) {
            // No presenter, create one
            localPresenter = AppUiListLoader(this, StripAdapter(listOf(pageList)), pageList.id)
            // Storing the loader on the element lets loaded pages and adapter survive this holder
            // being recycled.
            pageList.owner = localPresenter
        }
        // A reused loader may have been created by another holder: its callbacks now go to this one.
        localPresenter.listener = this

        // The adapter is replaced only when the loader differs from the one already shown, so
        // rebinding the same element leaves the current adapter in place.
        if (presenter == null || localPresenter !== presenter) {
            // No presenter or presenter changed, update
            presenter = localPresenter
            binding.list.adapter = localPresenter.adapter
        }

        // Only the grid layout gets a left padding; the other layouts reset it to zero because a
        // recycled view may still carry the old value.
        if (listStyle.layout == AppUiListStyle.Layout.HorizontalGrid) {
            binding.list.setPadding(
                context.resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding),
                binding.list.paddingTop,
                binding.list.paddingRight,
                binding.list.paddingBottom
            )
        } else {
            binding.list.setPadding(
                0,
                binding.list.paddingTop,
                binding.list.paddingRight,
                binding.list.paddingBottom
            )
        }
        // The first branch reads the bound element's style, not the constructor style. For
        // example, a Horizontal, image-less, Small list with liveListCount 3 gets 3 spans.
        spanCount = when {
            pageList.style.layout == AppUiListStyle.Layout.Horizontal && pageList.style.image == AppUiListStyle.Image.None && pageList.style.size == AppUiListStyle.Size.Small -> pageList.liveListCount
            listStyle.layout == AppUiListStyle.Layout.HorizontalGrid -> 2
            else -> 1
        }
        // Must follow the spanCount change so the size value and the grid span count match it.
        updateLayout()
        // Each bind asks the loader to refresh, including binds of an element whose loader already
        // existed.
        presenter?.startRefresh()
        // Notifies every current item with the "update_progress" payload, so item holders receive
        // it in their payload list rather than getting a plain rebind.
        presenter?.adapter?.itemCount?.let { presenter?.adapter?.notifyItemRangeChanged(0, it, "update_progress") }

        // Applies pending binding changes now instead of on the next frame, so the strip is not
        // drawn with the previous element's values.
        binding.executePendingBindings()
    }

    /**
     * The list view is reused for the next element, so its done and loading flags are cleared here
     * so they do not carry over.
     */
    override fun onRecycle() {
        // Clear recycler view scrolling state
        binding.list.setLoadingForwards(false)
        binding.list.setLoadingBackwards(false)
        binding.list.setDoneForwards(false)
        binding.list.setDoneBackwards(false)
    }

    /**
     * Picks a min/max dimen pair from the constructor style. HorizontalGrid always uses the grid
     * pair; otherwise size decides, then image. For example, Medium with Poster gives the poster
     * pair, and Small with Cover falls to the medium pair.
     */
    fun updateLayout() {
        val range = when (listStyle.layout) {
            AppUiListStyle.Layout.HorizontalGrid -> {
                DimenRange(
                    R.dimen.app_ui_horizontal_grid_item_height_min,
                    R.dimen.app_ui_horizontal_grid_item_height_max
                )
            }
            else -> {
                when (listStyle.size) {
                    AppUiListStyle.Size.Large -> {
                        DimenRange(
                            R.dimen.large_strip_height_min,
                            R.dimen.large_strip_height_max
                        )
                    }
                    AppUiListStyle.Size.Medium -> {
                        when (listStyle.image) {
                            AppUiListStyle.Image.Poster -> {
                                DimenRange(
                                    R.dimen.poster_strip_height_min,
                                    R.dimen.poster_strip_height_max
                                )
                            }
                            AppUiListStyle.Image.Cover -> {
                                DimenRange(
                                    R.dimen.cover_strip_height_min,
                                    R.dimen.cover_strip_height_max
                                )
                            }
                            AppUiListStyle.Image.None -> {
                                DimenRange(
                                    R.dimen.schedule_strip_height_min,
                                    R.dimen.schedule_strip_height_max
                                )
                            }
                            else -> {
                                DimenRange(
                                    R.dimen.medium_strip_height_min,
                                    R.dimen.medium_strip_height_max
                                )
                            }
                        }
                    }
                    AppUiListStyle.Size.Small -> {
                        when (listStyle.image) {
                            AppUiListStyle.Image.None -> {
                                DimenRange(
                                    R.dimen.schedule_strip_height_min,
                                    R.dimen.schedule_strip_height_max
                                )
                            }
                            else -> {
                                DimenRange(
                                    R.dimen.medium_strip_height_min,
                                    R.dimen.medium_strip_height_max
                                )
                            }
                        }
                    }
                    else -> {
                        DimenRange(
                            R.dimen.medium_strip_height_min,
                            R.dimen.medium_strip_height_max
                        )
                    }
                }
            }
        }
        // Both ends are read in pixels, and the result below interpolates between them.
        val dimen = context.resources.getDimension(range.min)
        val maxDimen = context.resources.getDimension(range.max)

        // The font scale is clamped to 0.8..2.0, and 1.2 below is that span. For example, scale
        // 1.4 gives (1.4 - 0.8) / 1.2 = 0.5, so min 100px and max 160px give 130px. Scales of 0.8
        // or less give the min, and scales of 2.0 or more give the max.
        val minFont = 0.8f
        val maxFont = 2.0f

        // Interpolate the item height between min and max by the font scale
        val parameter = (context.resources.configuration.fontScale.coerceIn(minFont, maxFont) - minFont) / 1.2f
        val height = (dimen * (1 - parameter) + maxDimen * parameter).roundToInt()

        // Only the grid adds gaps between rows. For example, 2 spans with verticalSpacing 8 and
        // height 130 give 130 * 2 + 8 = 268.
        var spacing = 0
        if (listStyle.layout == AppUiListStyle.Layout.HorizontalGrid) {
            spacing = ((itemDecoration as? GridSpacingDecoration)?.verticalSpacing ?: 0) * (spanCount - 1)
        }
        // The value passed to setPageNumber is the per-item size times the spans plus the gaps.
        // The layout manager's span count is then set with a floor of 1, because GridLayoutManager
        // rejects span counts below 1.
        binding.setPageNumber((height * spanCount) + spacing)

        (binding.list.layoutManager as? GridLayoutManager)?.spanCount = spanCount.coerceAtLeast(1)
    }

    /**
     * Runs after the property initializers, so listStyle and the initial spanCount are already
     * set.
     */
    init {
        // The decoration is chosen once from the constructor style. The list variant puts the full
        // item padding at the edges and half of it between items.
        itemDecoration = when (listStyle.layout) {
            AppUiListStyle.Layout.HorizontalGrid -> {
                GridSpacingDecoration(spanCount, context)
            }
            else -> {
                ListSpacingDecoration(
                    spanCount = 0,
                    edgeSpacing = context.resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding),
                    spacing = context.resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding_half),
                    topSpacingEnabled = false,
                    leftEdgeEnabled = true
                )
            }
        }

        // Initialize appUiRepository reference
        (ComponentHolder.getComponent() as ApplicationComponent).inject(this)

        // Loading is enabled only for the Horizontal, image-less, Small style, the same
        // combination that takes its span count from liveListCount and uses the live card layout.
        binding.setLoadingEnabled(listStyle.layout == AppUiListStyle.Layout.Horizontal && listStyle.image == AppUiListStyle.Image.None && listStyle.size == AppUiListStyle.Size.Small)

        // The holder registers itself as the list's page-load listener, so the list's loading
        // requests come back through onLoadForwards and onLoadBackwards.
        with(binding.list) {
            setListener(this@StripViewHolder)
            // In a horizontal GridLayoutManager each span is a row, so spans stack vertically
            // while items scroll sideways. That is why updateLayout multiplies the item size by
            // spanCount.
            layoutManager = GridLayoutManager(binding.root.context, spanCount, GridLayoutManager.HORIZONTAL, false)
            addItemDecoration(itemDecoration)
        }
        // Computes the initial size value before any bind, using the initial spanCount.
        updateLayout()
    }

    /**
     * The content adapter of the strip.
     */
    inner class StripAdapter(list: List<PageList>) :
        CardListAdapter(
            innerLists = list,
            flatList = true,
            showHeader = false
        ) {

        /**
         * Created once per adapter, so every card holder it creates shares the same listener
         * wrapper.
         */
        private val listenerHolder: AdapterHolder = AdapterHolder(this)

        /**
         * Injects the adapter through the same application component as the outer holder.
         */
        override fun initialize() {
            (ComponentHolder.getComponent() as ApplicationComponent).inject(this)
        }

        /**
         * Dispatches on itemType: 1 loading, 2 notification, 4 card. For cards, the outer holder's
         * style and the cardPresentation pick the layout. An unknown itemType is logged and
         * reported, and a card style that no branch matches leaves binding null. In both cases the
         * placeholder layout is used.
         */
        override fun createViewHolder(parent: ViewGroup, viewType: ViewPresentation): BaseViewHolder<*> {
            val adapterHolder = listenerHolder
            val inflater = LayoutInflater.from(parent.context)
            var binding: ViewDataBinding? = null
            when (viewType.itemType) {
                1 -> {
                    binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_loading, parent, false)
                }
                2 -> {
                    binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_notification, parent, false)
                }
                4 -> {
                    // Style checks run in order, so Horizontal with Poster uses the poster layout
                    // even when the size is Large. Horizontal, Small with Cover matches no branch
                    // and ends on the placeholder.
                    if (listStyle.layout == AppUiListStyle.Layout.HorizontalGrid) {
                        when (viewType.cardPresentation) {
                            2 -> {
                                binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_list_strip_broadcast, parent, false)
                            }
                            3 -> {
                                binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_list_strip_link, parent, false)
                            }
                            4 -> {
                                binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_list_strip_package, parent, false)
                            }
                            else -> {
                                binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_list_strip, parent, false)
                            }
                        }
                    } else if (listStyle.layout == AppUiListStyle.Layout.Horizontal && listStyle.image == AppUiListStyle.Image.Poster) {
                        binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_poster_strip, parent, false)
                    } else if (listStyle.layout == AppUiListStyle.Layout.Horizontal && listStyle.image == AppUiListStyle.Image.None && listStyle.size == AppUiListStyle.Size.Small) {
                        binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_live, parent, false)
                    } else if (listStyle.size == AppUiListStyle.Size.Large) {
                        // Within Large, cardPresentation 4 takes the package layout and every
                        // other value takes the large strip layout.
                        binding = if (viewType.cardPresentation == 4) {
                            DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_large_strip_package, parent, false)
                        } else {
                            DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_large_strip, parent, false)
                        }
                    } else if (listStyle.size == AppUiListStyle.Size.Medium) {
                        when (viewType.cardPresentation) {
                            4 -> {
                                binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_medium_strip_package, parent, false)
                            }
                            // Medium lists show cardPresentation 13 with the live dummy layout.
                            // Other non-package values pick cover or medium by image.
                            13 -> {
                                binding = DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_live_dummy, parent, false)
                            }
                            else -> {
                                binding = if (listStyle.image == AppUiListStyle.Image.Cover) {
                                    DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_cover_strip, parent, false)
                                } else {
                                    DataBindingUtil.inflate(inflater, R.layout.app_ui_list_item_card_medium_strip, parent, false)
                                }
                            }
                        }
                    }
                }
                else -> {
                    // The holder is still created, from the placeholder below, so the list keeps
                    // working while the problem is reported.
                    Timber.w("StripAdapter used with unsupported itemType: ${ViewPresentation.itemTypeToString(viewType.itemType)}")
                    FirebaseCrashlytics.getInstance().recordException(Exception("StripAdapter used with unsupported itemType: ${ViewPresentation.itemTypeToString(viewType.itemType)}"))
                }
            }
            // This check uses the item's own listStyle, not the outer holder's.
            if (viewType.listStyle.layout == AppUiListStyle.Layout.HorizontalGrid) {
                binding?.root?.let { card ->
                    val layoutParams = card.getLayoutParams() ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                    val startSpacing = context.resources.getDimensionPixelSize(R.dimen.app_ui_horizontal_grid_horizontal_spacing_start)
                    val endSpacing = context.resources.getDimensionPixelSize(R.dimen.app_ui_horizontal_grid_horizontal_spacing_end)
                    val horizontalSpacing = startSpacing + endSpacing

                    // The width is (parent width - padding - start - end) / visible columns -
                    // (start + end). For example, parent 1080, padding 16, start 8, end 8 and 2
                    // columns give (1080 - 16 - 16) / 2 - 16 = 508. This depends on the parent
                    // already being measured when the holder is created.
                    layoutParams.width = (parent.width - context.resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding) - horizontalSpacing) / context.resources.getInteger(R.integer.strip_horizontal_grid_visible_columns) - horizontalSpacing
                    card.setLayoutParams(layoutParams)
                }
            }
            // Maps the inflated binding type to a holder. cardPresentation 8 on the large or
            // medium strip bindings selects DeckCardViewHolder. Any unmatched binding yields null.
            val viewHolder = binding?.let { itemBinding ->
                when (itemBinding) {
                    is AppUiListItemLoadingBinding -> {
                        ElementViewHolder(itemBinding)
                    }
                    is AppUiListItemNotificationBinding -> {
                        NotificationViewHolder(itemBinding)
                    }
                    is AppUiListItemCardCoverStripBinding,
                    is AppUiListItemCardMediumStripPackageBinding,
                    is AppUiListItemCardLargeStripPackageBinding,
                    is AppUiListItemCardPosterStripBinding,
                    is AppUiListItemCardLiveDummyBinding,
                    is AppUiListItemCardListStripBroadcastBinding,
                    is AppUiListItemCardListStripBinding,
                    is AppUiListItemCardListStripPackageBinding,
                    is AppUiListItemCardListStripLinkBinding,
                    is AppUiListItemCardLiveBinding -> {
                        CardViewHolder(itemBinding, adapterHolder.listener, null)
                    }
                    is AppUiListItemCardLargeStripBinding -> {
                        if (viewType.cardPresentation == 8) {
                            DeckCardViewHolder(itemBinding, adapterHolder.listener)
                        } else {
                            CardViewHolder(itemBinding, adapterHolder.listener, null)
                        }
                    }
                    is AppUiListItemCardMediumStripBinding -> {
                        if (viewType.cardPresentation == 8) {
                            DeckCardViewHolder(itemBinding, adapterHolder.listener)
                        } else {
                            CardViewHolder(itemBinding, adapterHolder.listener, null)
                        }
                    }
                    else -> null
                }
            }
            // Null bindings and unmatched types both fall back to the unknown layout. Every
            // holder, the fallback included, then gets hostRecyclerOrientation set to 2 before it
            // is returned.
            val holder = viewHolder ?: DefaultViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.app_ui_list_item_unknown, parent, false))
            // Set a binding variable on every created item
            holder.binding.setVariable(BR.hostRecyclerOrientation, 2)
            return holder
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            // Positions the base adapter reports as special are not bound here.
            if (isSpecialPosition(position)) {
                return
            }

            // EPG holders need a channel pointer. A webcast card uses its own pointer; other cards
            // use the service of the inner list at that position, or null when there is none.
            val itemElement = getItemElement(position)
            if (itemElement is ViewModelCard && holder is EpgCardViewHolder) {
                val innerList = getInnerListAt(position)
                val channelPointer = if (innerList != null) innerList.service else null

                holder.bindEpg(itemElement, if (itemElement.isWebcast) itemElement.pointer else channelPointer, payloads)
            } else if (itemElement != null) {
                (holder as BaseViewHolder<AppUiElement>).onBind(itemElement, payloads)
            }
        }

        /**
         * Delegates with an empty payload list, which the item holders receive as a full bind.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            onBindViewHolder(holder, position, mutableListOf())
        }

        /**
         * Here binding is the outer holder's binding, so this scrolls the strip's own list.
         */
        override fun dispatchPositionChanged(position: Int) {
            binding.list.scrollToPosition(position)
        }
    }
}
