/*
 * Builds and fills RecyclerView rows for a list made of several inner lists. createViewHolder
 * first inflates a data binding layout chosen from a ViewPresentation's item type, card
 * presentation, list style and media flags, and then wraps that binding in a matching view holder,
 * with a default holder when nothing matches. onBindViewHolder skips special positions, reports
 * the last card or the last item to the callbacks, and hands each element to its holder, with a
 * separate path for EPG cards. Filter holders report option changes through onOptionSelected,
 * which turns the filter into the index of the inner list that owns it.
 */
package app.ui.cardlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R
import app.ui.binding.ActionBarBinding
import app.ui.binding.AppUiCardBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumGridBroadcastDeckBinding as BroadcastDeckBinding
import app.ui.binding.CardActionsBinding
import app.ui.binding.AppUiListItemCardMediumGridBinding
import app.ui.binding.AppUiListItemCardLargeGridBinding
import app.ui.binding.CardBaseBinding
import app.ui.binding.CardBindingBase
import app.ui.binding.AppUiListItemCardMediumListBroadcastAudioBinding
import app.ui.binding.AppUiListItemCardActionBinding
import app.ui.binding.AppUiListItemCardHeroAudioBinding
import app.ui.binding.CardProgressBinding
import app.ui.binding.AppUiListItemCardMediumCoverGridBinding
import app.ui.binding.ClickableTextBinding
import app.ui.binding.FilterCheckBinding
import app.ui.binding.FilterListBinding
import app.ui.binding.FrameBinding
import app.ui.binding.IconButtonBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.ItemBodyBinding
import app.ui.binding.NavigatorsBinding
import app.ui.binding.AppUiListItemNotificationBinding
import app.ui.binding.PaginatedListBinding
import app.ui.binding.SingleCardBinding
import app.ui.binding.AppUiListItemCardMediumListBroadcastBinding
import app.ui.binding.ViewBindingBase
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.DateStripViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.DeckCardViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.DefaultViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.ElementViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.EpgCardViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.CheckboxFilterViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.BaseFilterViewHolder
import fi.melrivia.areena.shared.databinding.AppUiListItemFilterCheckboxBinding
import fi.melrivia.areena.appui.adapter.viewholder.HeaderViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.MenuChildViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.NotificationViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.SeasonSelectViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.StripViewHolder
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.model.InnerListFilterOption
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.ui.RecyclerInitializer
import java.lang.ref.WeakReference

/**
 * Inner list adapter is responsible for creating inner list view holders.
 */
class InnerListAdapter(innerLists: List<PageList>, lifecycleOwner: LifecycleOwner, showDivider: Boolean) : CardListAdapter(innerLists.toMutableList(), false, true, true), BaseFilterViewHolder.OptionListener {
    /**
     * Passed only to MenuChildViewHolder when a menu row is created, and read once at the start of
     * each createViewHolder call, so reassigning it later does not reach holders that already
     * exist.
     */
    var innerListener: RecyclerInitializer.EmptyPlaceholder? = null
    /**
     * Copied into each CardViewHolder's wasBound on every bind, so all card rows of this adapter
     * get the same value.
     */
    private val showDivider: Boolean
    /**
     * Held weakly so the adapter does not keep the owner reachable; once it is cleared, get()
     * returns null and new holders receive a null lifecycle owner.
     */
    private val lifecycleOwnerRef: WeakReference<LifecycleOwner>
    /**
     * Created in init with this adapter; its listener is the one handed to the filter, EPG, card
     * and deck holders.
     */
    private val viewHolderFactory: ViewHolderFactory
    /**
     * The cast assumes ComponentHolder returns an ApplicationComponent; any other component type
     * throws ClassCastException here.
     */
    override fun initialize() {
        (ComponentHolder.getComponent() as ApplicationComponent).inject(this)
    }

    /**
     * Works in two stages: a binding class is chosen and inflated from the presentation, and then
     * the binding's runtime class decides the holder. Presentations that inflate the same binding
     * therefore get the same holder, except SingleCardBinding, which checks cardPresentation
     * again.
     */
    override fun createViewHolder(parent: ViewGroup, presentation: ViewPresentation): BaseViewHolder<*> {
        // Local copy, so one value is used for the whole call even if the property is reassigned
        // meanwhile.
        val innerListener = innerListener
        val listener = viewHolderFactory.listener
        val inflater = LayoutInflater.from(parent.context)
        // Stays null when no branch matches, which sends the call to the default holder further
        // down.
        val binding: ViewDataBinding?
        binding = if (presentation.itemType == ViewPresentation.TYPE_LOADING) {
            FrameBinding.inflate(inflater, parent, false)
        } else if (presentation.itemType == ViewPresentation.TYPE_HEADER) {
            NavigatorsBinding.inflate(inflater, parent, false)
        } else if (presentation.itemType == 2) {
            AppUiListItemNotificationBinding.inflate(inflater, parent, false)
        } else if (presentation.itemType == 5) {
            // Filter items
            when (presentation.cardPresentation) {
                // Card presentation 2 gives the checkbox filter layout and 1 the filter list
                // layout; any other value gives a clickable text row, which later becomes a season
                // select holder.
                2 -> AppUiListItemFilterCheckboxBinding.inflate(inflater, parent, false)
                1 -> FilterListBinding.inflate(inflater, parent, false)
                else -> ClickableTextBinding.inflate(inflater, parent, false)
            }
        } else if (presentation.itemType == ViewPresentation.TYPE_CARD) {
            // Card items
            if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Vertical && presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.None &&
                    presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.Medium && presentation.cardPresentation == 9) {
                // Checked before every other card rule, so a vertical, imageless, medium list with
                // card presentation 9 always gets this layout, whatever its media flags.
                ItemBodyBinding.inflate(inflater, parent, false)
            } else if (presentation.cardPresentation == 4) {
                // Within card presentation 4 the first matching style wins. For example, Grid plus
                // Large picks the large grid layout even when the image is Wide, and a Grid, Wide,
                // ExtraLarge item that is neither video nor audio falls through every test to
                // CardBaseBinding.
                if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Grid && presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.Large) {
                    AppUiListItemCardLargeGridBinding.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Grid && presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.Wide &&
                        presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.ExtraLarge && presentation.isVideo) {
                    // isVideo is tested before isAudio, so an item flagged as both gets this
                    // binding.
                    CardBindingBase.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Grid && presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.Wide &&
                        presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.ExtraLarge && presentation.isAudio) {
                    AppUiListItemCardHeroAudioBinding.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Vertical && presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.Wide) {
                    ActionBarBinding.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Grid && presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.None &&
                        presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.Medium) {
                    ImageTextBinding.inflate(inflater, parent, false)
                } else {
                    CardBaseBinding.inflate(inflater, parent, false)
                }
            } else if (presentation.cardPresentation == 7) {
                // Card presentations 7, 10 and 12 each map to one layout, whatever the list style.
                AppUiCardBinding.inflate(inflater, parent, false)
            } else if (presentation.cardPresentation == 10) {
                CardProgressBinding.inflate(inflater, parent, false)
            } else if (presentation.cardPresentation == 12) {
                AppUiListItemCardActionBinding.inflate(inflater, parent, false)
            } else if (presentation.cardPresentation == 3) {
                // For card presentation 3 only the Grid, Wide, ExtraLarge style gets the actions
                // layout; every other style uses the medium grid layout.
                if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Grid && presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.Wide &&
                        presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.ExtraLarge) {
                    CardActionsBinding.inflate(inflater, parent, false)
                } else {
                    AppUiListItemCardMediumGridBinding.inflate(inflater, parent, false)
                }
            } else if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Grid && presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.Large) {
                // From here on the card presentation is none of 3, 4, 7, 10 or 12, so the list
                // style is tested first and the presentation only inside some branches.
                AppUiListItemCardLargeGridBinding.inflate(inflater, parent, false)
            } else if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Vertical && presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.None) {
                // A vertical list without images gets the same progress card layout as card
                // presentation 10.
                CardProgressBinding.inflate(inflater, parent, false)
            } else if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Vertical && presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.Medium &&
                    (presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.Cover || presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.Wide)) {
                // The order decides overlaps. A non-video item with cardPresentation 2 gets
                // SingleCardBinding even if it is audio. AppUiListItemCardMediumCoverGridBinding is reached only by
                // non-video audio items with other presentations.
                if (!presentation.isVideo && (presentation.cardPresentation == 2 ||
                        presentation.cardPresentation == 8)) {
                    SingleCardBinding.inflate(inflater, parent, false)
                } else if (presentation.isVideo && presentation.cardPresentation == 2) {
                    AppUiListItemCardMediumListBroadcastBinding.inflate(inflater, parent, false)
                } else if (!presentation.isVideo && presentation.isAudio) {
                    AppUiListItemCardMediumCoverGridBinding.inflate(inflater, parent, false)
                } else {
                    // Reached by video items whose card presentation is not 2, for example 8, and
                    // by items that are neither video nor audio and have another presentation.
                    ActionBarBinding.inflate(inflater, parent, false)
                }
            } else if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Grid && presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.Wide &&
                    presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.ExtraLarge) {
                // Unlike the card presentation 4 branch, a Grid, Wide, ExtraLarge item that is
                // neither audio nor video still gets CardBindingBase here.
                if (presentation.isAudio) {
                    AppUiListItemCardHeroAudioBinding.inflate(inflater, parent, false)
                } else {
                    CardBindingBase.inflate(inflater, parent, false)
                }
            } else if (presentation.listStyle.layout == fi.melrivia.areena.appui.model.AppUiListStyle.Layout.Grid && presentation.listStyle.image == fi.melrivia.areena.appui.model.AppUiListStyle.Image.Cover &&
                    presentation.listStyle.size == fi.melrivia.areena.appui.model.AppUiListStyle.Size.Medium) {
                AppUiListItemCardMediumListBroadcastAudioBinding.inflate(inflater, parent, false)
            } else if (!presentation.isVideo && presentation.cardPresentation == 8) {
                // Reached only when no list style above matched, so a non-video card presentation
                // 8 in a vertical, medium Cover or Wide list has already been given
                // SingleCardBinding.
                BroadcastDeckBinding.inflate(inflater, parent, false)
            } else {
                AppUiListItemCardMediumGridBinding.inflate(inflater, parent, false)
            }
        } else if (presentation.isStrip) {
            // Tested only after every item type check above has failed, so an item of TYPE_CARD
            // never becomes a strip, even if isStrip is true.
            PaginatedListBinding.inflate(inflater, parent, false)
        } else if (presentation.itemType == ViewPresentation.TYPE_MENU) {
            IconButtonBinding.inflate(inflater, parent, false)
        } else {
            null
        }
        // Create view holder
        var holder: BaseViewHolder<*>? = null
        if (binding != null) {
            // Filter, EPG, card and deck holders get the factory listener, the strip holder gets
            // the list style, and the menu holder gets innerListener.
            if (binding is FrameBinding) {
                holder = ElementViewHolder(binding)
            } else if (binding is NavigatorsBinding) {
                holder = HeaderViewHolder(binding)
            } else if (binding is AppUiListItemNotificationBinding) {
                holder = NotificationViewHolder(binding)
            } else if (binding is FilterListBinding) {
                // The filter list binding becomes a date strip holder, and the clickable text
                // binding becomes a season select holder.
                holder = DateStripViewHolder(binding, listener)
            } else if (binding is AppUiListItemFilterCheckboxBinding) {
                holder = CheckboxFilterViewHolder(binding, listener)
            } else if (binding is ClickableTextBinding) {
                holder = SeasonSelectViewHolder(binding, listener)
            } else if (binding is ItemBodyBinding) {
                holder = EpgCardViewHolder(binding, listener)
            } else if (binding is AppUiListItemCardLargeGridBinding || binding is ActionBarBinding || binding is ImageTextBinding || binding is AppUiCardBinding || binding is CardProgressBinding ||
                    binding is AppUiListItemCardActionBinding || binding is AppUiListItemCardMediumCoverGridBinding || binding is AppUiListItemCardMediumListBroadcastBinding || binding is CardBaseBinding) {
                // These nine layouts take no presentation, so their holder is given null in its
                // place.
                holder = CardViewHolder(binding, listener, null)
            } else if (binding is SingleCardBinding) {
                // SingleCardBinding is inflated only for non-video card presentations 2 and 8;
                // only 8 becomes a deck holder.
                holder = if (presentation.cardPresentation == 8) {
                    DeckCardViewHolder(binding, listener)
                } else {
                    CardViewHolder(binding, listener, null)
                }
            } else if (binding is CardBindingBase) {
                // Only CardBindingBase, AppUiListItemCardHeroAudioBinding and CardActionsBinding holders receive
                // the presentation. The other CardViewHolder branches pass null.
                holder = CardViewHolder(binding, listener, presentation)
            } else if (binding is AppUiListItemCardHeroAudioBinding) {
                holder = CardViewHolder(binding, listener, presentation)
            } else if (binding is CardActionsBinding) {
                holder = CardViewHolder(binding, listener, presentation)
            } else if (binding is AppUiListItemCardMediumListBroadcastAudioBinding) {
                holder = CardViewHolder(binding, listener, null)
            } else if (binding is BroadcastDeckBinding) {
                // The broadcast deck layout always becomes a deck holder, which matches the
                // non-video card presentation 8 test that inflated it.
                holder = DeckCardViewHolder(binding, listener)
            } else if (binding is AppUiListItemCardMediumGridBinding) {
                holder = CardViewHolder(binding, listener, null)
            } else if (binding is PaginatedListBinding) {
                // The only holder built from the list style instead of the listener.
                holder = StripViewHolder(binding, presentation.listStyle)
            } else if (binding is IconButtonBinding) {
                // Uses the local copy read at the start of the call, which may be null.
                holder = MenuChildViewHolder(binding, innerListener)
            }
        }

        // Fallback to default view holder
        if (holder == null) {
            // Reached when binding is null or its class matched no branch above, so the value
            // returned below is never null.
            val binding = ViewBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = DefaultViewHolder(binding)
        }

        // Binding variable 28
        holder.binding.setVariable(28, 1)

        // Life cycle owner
        holder.binding.setLifecycleOwner(lifecycleOwnerRef.get())

        // Tag the root view with the encoded presentation
        holder.binding.root.tag = presentation.encoded
        return holder
    }

    /**
     * Every path below passes the payloads on unchanged; special positions return before any work
     * is done, including the callback.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int, payloads: MutableList<Any>) {
        // Ignore special items
        if (isSpecialPosition(i)) {
            return
        }

        // Position of the last card
        var parentDataIndex: Int
        // The scan starts at the last adapter position and walks back until it finds a
        // ViewModelCard. It runs on every bind, so its cost grows with the number of non-card
        // items at the end of the list.
        var lastCard = itemCount - 1

        // Search backwards for the last card, -1 when there is none
        while (true) {
            val element = getItemElement(lastCard)
            // A negative index ends the search with -1, which means the list holds no card.
            if (lastCard < 0) {
                parentDataIndex = -1
                break
            } else if (element is ViewModelCard) {
                parentDataIndex = lastCard
                break
            } else {
                lastCard--
            }
        }
        // Example: with 10 items and the last card at position 7, binding position 7 or 9 calls
        // onItemSelected but binding 8 does not. When there is no card, only position 9 triggers
        // it.
        if (i == parentDataIndex || i == itemCount - 1) {
            // callbacks is nullable, so nothing is reported while it is unset.
            callbacks?.onItemSelected(i)
        }

        val element = getItemElement(i)
        if (element is ViewModelCard && holder is EpgCardViewHolder) {
            // The service comes from the inner list that holds this position; for a webcast card
            // the card's own pointer replaces it, and it stays null if neither source provides
            // one.
            val innerList = getInnerListAt(i)

            var service: AppUiPointer? = innerList?.service
            if (element.isWebcast) {
                service = element.pointer
            }

            // Set data
            holder.bindEpg(element, service, payloads)
            // Returning here keeps the generic onBind below from running a second time for the EPG
            // holder.
            return
        } else if (holder is CardViewHolder) {
            // Default behaviour
            holder.wasBound = showDivider
            // A null element leaves the card holder as it was, without binding.
            if (element != null) {
                @Suppress("UNCHECKED_CAST")
                (holder as BaseViewHolder<AppUiElement>).onBind(element, payloads)
            }
            // Card holders stop here, so the generic bind below runs only for other holder types.
            return
        }
        // Holders not handled above are bound through their generic onBind with an unchecked cast,
        // and only when an element exists.
        if (element != null) {
            @Suppress("UNCHECKED_CAST")
            (holder as BaseViewHolder<AppUiElement>).onBind(element, payloads)
        }
    }

    /**
     * Dispatch list filter selections to external listener.
     */
    override fun onOptionSelected(filter: AppUiFilter?, option: AppUiFilter.Option, selected: Boolean) {
        // Find the first inner list that contains the filter
        var innerIndex: Int
        // In this method innerLists is the base class property, not the constructor parameter, so
        // the search sees the adapter's current lists.
        val innerCount = innerLists.size
        var i = 0
        while (true) {
            if (i >= innerCount) {
                innerIndex = -1
                break
            }
            val innerList = innerLists[i]
            val innerFilters = innerList.filters
            // contains compares with equals, so lists whose filters are null are skipped, and a
            // null filter matches only a list that holds a null entry.
            val linkedToList = innerFilters != null && innerFilters.contains(filter)
            if (linkedToList) {
                // The first match wins: if lists 0 and 2 both hold the filter, index 0 is
                // reported.
                innerIndex = i
                break
            }
            i++
        }

        // Only dispatch linked filters
        if (innerIndex != -1) {
            // A filter that is found in no inner list is dropped without any notice.
            callbacks?.onFilterSelected(InnerListFilterOption(innerIndex, option, selected))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Delegates with an empty payload list, so a full bind follows the same path as a payload
        // bind.
        onBindViewHolder(holder, i, mutableListOf())
    }

    init {
        // The weak reference wraps the owner passed to the constructor; the adapter keeps no
        // strong reference to it.
        this.lifecycleOwnerRef = WeakReference(lifecycleOwner)

        this.showDivider = showDivider

        // Built last and given this adapter, after the other fields in this block have been
        // assigned.
        this.viewHolderFactory = ViewHolderFactory(this)
    }
}
