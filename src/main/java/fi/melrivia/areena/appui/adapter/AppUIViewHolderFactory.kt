/*
 * Turns a ViewPresentation into an inflated data-binding row layout and a matching ViewHolder for
 * the app UI list. The public getViewHolder first asks getBinding to pick a layout. That choice
 * rests on itemType, and for cards also on cardPresentation, the listStyle layout, image and size,
 * and the video or audio flags. The private getViewHolder then maps the binding's concrete class
 * to a holder. When no layout matches or the binding has no holder branch, an unknown-element
 * layout is inflated instead, so callers always get a holder. Every holder returned then has its
 * hostRecyclerOrientation binding variable set to vertical.
 */
package fi.melrivia.areena.appui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.AppUiMenuViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.CheckboxFilterViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.DateStripFilterViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.DeckViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.DialogFilterViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.BaseFilterViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.ListHeaderViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.NotificationViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.ScheduleCardViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.SimpleViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.StripViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.UnknownUIViewHolder
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.shared.BR
import fi.melrivia.areena.shared.databinding.AppUiListItemCardActionBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardDetailsBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardEpisodeBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardHeroAudioBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardHeroBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardHeroLinkBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardLargeGridBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumCoverGridBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumGridBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumGridBroadcastDeckBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListAudioBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListBroadcastAudioBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardMediumListBroadcastBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardMenuGridBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardPackageBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemCardScheduleBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemFilterCheckboxBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemFilterDatestripBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemFilterDialogBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemLoadingBinding
import app.ui.binding.AppUiListItemNotificationBinding
import app.ui.binding.PaginatedListBinding as AppUiListItemStripRecyclerBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemSubheaderBinding
import fi.melrivia.areena.shared.databinding.AppUiListItemUnknownBinding
import fi.melrivia.areena.shared.databinding.AppUiMenuListItemBinding
import fi.melrivia.areena.ui.RecyclerInitializer
import fi.melrivia.areena.util.Utils

/**
 * Builds one list-row ViewHolder per ViewPresentation. The adapter is cast to
 * BaseFilterViewHolder.OptionListener or CardViewHolder.Listener when a filter or card holder
 * is built, so if it does not implement that interface, creation throws ClassCastException.
 */
class AppUIViewHolderFactory(private val listener: AbsAppUiListAdapter) {

    /**
     * Creates ViewHolder based in item type and card presentation
     * @param parent Parent view
     * @param presentation View presentation
     * @return Matching viewholder
     */
    fun getViewHolder(
        parent: ViewGroup,
        presentation: ViewPresentation,
        menuItemSelector: RecyclerInitializer.MenuItemSelector?,
    ): BaseViewHolder<*> {
        // Null here means no layout matched the presentation. For example, itemType 5 while
        // Utils.isLastenAreena is true skips the filter branch and, unless isStrip holds, ends in
        // the final null case.
        val binding: ViewDataBinding? = getBinding(parent, presentation)

        var viewHolder: BaseViewHolder<*>? = null
        // The holder type is chosen from the binding's class. Presentations that share a layout
        // therefore share a holder type, unless the private method checks the presentation again.
        viewHolder = if (binding != null) getViewHolder(binding, presentation, menuItemSelector) else null
        if (viewHolder == null) {
            // Unknown element. Best effort!
            viewHolder = UnknownUIViewHolder(
                AppUiListItemUnknownBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        // Applied after the fallback, so unknown holders get it too. The Boolean that setVariable
        // returns is ignored, so a layout that does not declare this variable is left as it is.
        viewHolder.binding.setVariable(
            BR.hostRecyclerOrientation,
            RecyclerView.VERTICAL
        )
        return viewHolder
    }

    /**
     * Inflates with attachToParent false, because RecyclerView attaches row views itself. Returns
     * null when no branch fits.
     */
    private fun getBinding(
        parent: ViewGroup,
        presentation: ViewPresentation,
    ): ViewDataBinding? {
        val inflater = LayoutInflater.from(parent.context)
        // The itemType checks run in a fixed order: 1 loading, 3 subheader, 2 notification, 5
        // filter, then 4 card. isStrip is consulted only when none of those matched, and itemType
        // 6 (menu) comes last.
        val binding: ViewDataBinding? = if (presentation.itemType == 1) {
            AppUiListItemLoadingBinding.inflate(inflater, parent, false)
        } else if (presentation.itemType == 3) {
            AppUiListItemSubheaderBinding.inflate(inflater, parent, false)
        } else if (presentation.itemType == 2) {
            AppUiListItemNotificationBinding.inflate(inflater, parent, false)
        } else if (presentation.itemType == 5 && !Utils.isLastenAreena) {
            // Filters
            when (presentation.cardPresentation) {
                // Filter rows: cardPresentation 1 gives the date strip and 2 gives the checkbox.
                // Every other value, including unexpected ones, falls back to the dialog filter.
                1 -> AppUiListItemFilterDatestripBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                2 -> AppUiListItemFilterCheckboxBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                else -> AppUiListItemFilterDialogBinding.inflate(inflater, parent, false)
            }
        } else if (presentation.itemType == 4) {
            // Cards
            val listStyle = presentation.listStyle
            // The schedule test runs before any cardPresentation branch and needs all four
            // conditions. Take cardPresentation 9 with Vertical, None and Large: it misses here,
            // reaches the final card branch and gets the episode layout through its Vertical plus
            // None rule.
            if (listStyle.layout == AppUiListStyle.Layout.Vertical &&
                listStyle.image == AppUiListStyle.Image.None &&
                listStyle.size == AppUiListStyle.Size.Medium &&
                presentation.cardPresentation == 9
            ) {
                AppUiListItemCardScheduleBinding.inflate(inflater, parent, false)
            } else if (presentation.cardPresentation == 4) {
                // Inside cardPresentation 4, Grid plus Large wins whatever the image is. Grid,
                // Wide and ExtraLarge gives the hero layout when isVideoOrLastenAreena holds, or
                // hero audio when isAudio holds. If neither holds, that style falls past the later
                // tests to the package layout.
                if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.size == AppUiListStyle.Size.Large
                ) {
                    AppUiListItemCardLargeGridBinding.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.image == AppUiListStyle.Image.Wide &&
                    presentation.listStyle.size == AppUiListStyle.Size.ExtraLarge &&
                    presentation.isVideoOrLastenAreena()
                ) {
                    AppUiListItemCardHeroBinding.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.image == AppUiListStyle.Image.Wide &&
                    presentation.listStyle.size == AppUiListStyle.Size.ExtraLarge &&
                    presentation.isAudio
                ) {
                    AppUiListItemCardHeroAudioBinding.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == AppUiListStyle.Layout.Vertical &&
                    presentation.listStyle.image == AppUiListStyle.Image.Wide
                ) {
                    // Any Vertical layout with a Wide image lands here for cardPresentation 4,
                    // whatever its size.
                    AppUiListItemCardMediumListBinding.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.image == AppUiListStyle.Image.None &&
                    presentation.listStyle.size == AppUiListStyle.Size.Medium
                ) {
                    AppUiListItemCardMenuGridBinding.inflate(inflater, parent, false)
                } else {
                    // The catch-all for cardPresentation 4, for example Grid with a Cover image at
                    // Medium size.
                    AppUiListItemCardPackageBinding.inflate(inflater, parent, false)
                }
            } else if (presentation.cardPresentation == 7) {
                // cardPresentation 7, 10 and 12 each map to one layout and ignore listStyle
                // completely.
                AppUiListItemCardDetailsBinding.inflate(inflater, parent, false)
            } else if (presentation.cardPresentation == 10) {
                AppUiListItemCardEpisodeBinding.inflate(inflater, parent, false)
            } else if (presentation.cardPresentation == 12) {
                AppUiListItemCardActionBinding.inflate(inflater, parent, false)
            } else if (presentation.cardPresentation == 3) {
                // cardPresentation 3 splits only on Grid, Wide and ExtraLarge, which gives the
                // hero link layout. Every other style gets the medium grid.
                if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.image == AppUiListStyle.Image.Wide &&
                    presentation.listStyle.size == AppUiListStyle.Size.ExtraLarge
                ) {
                    AppUiListItemCardHeroLinkBinding.inflate(inflater, parent, false)
                } else {
                    AppUiListItemCardMediumGridBinding.inflate(inflater, parent, false)
                }
            } else {
                // All other card listings
                if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.size == AppUiListStyle.Size.Large
                ) {
                    // Reached for every cardPresentation other than 3, 4, 7, 10 and 12, and for 9
                    // when the schedule style test failed. The tests run top-down, and Grid plus
                    // Large takes precedence whatever the image is.
                    AppUiListItemCardLargeGridBinding.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == AppUiListStyle.Layout.Vertical &&
                    presentation.listStyle.image == AppUiListStyle.Image.None
                ) {
                    // Vertical plus None is caught here at any size. The following Vertical and
                    // Medium test therefore only ever sees Cover or Wide images.
                    AppUiListItemCardEpisodeBinding.inflate(inflater, parent, false)
                } else if (presentation.listStyle.layout == AppUiListStyle.Layout.Vertical &&
                    presentation.listStyle.size == AppUiListStyle.Size.Medium &&
                    (presentation.listStyle.image == AppUiListStyle.Image.Cover ||
                        presentation.listStyle.image == AppUiListStyle.Image.Wide)
                ) {
                    // For non-video items, cardPresentation 2 and 8 both map to the broadcast
                    // audio layout. The private getViewHolder later tells them apart by checking
                    // cardPresentation again. Other non-video items split on isAudio.
                    if (!presentation.isVideo) {
                        if (presentation.cardPresentation == 2) {
                            AppUiListItemCardMediumListBroadcastAudioBinding.inflate(inflater, parent, false)
                        } else if (presentation.cardPresentation == 8) {
                            AppUiListItemCardMediumListBroadcastAudioBinding.inflate(inflater, parent, false)
                        } else if (presentation.isAudio) {
                            AppUiListItemCardMediumListAudioBinding.inflate(inflater, parent, false)
                        } else {
                            AppUiListItemCardMediumListBinding.inflate(inflater, parent, false)
                        }
                    } else if (presentation.cardPresentation == 2) {
                        // For video items only cardPresentation 2 gets the broadcast list layout.
                        // Video with 8 gets the plain medium list.
                        AppUiListItemCardMediumListBroadcastBinding.inflate(inflater, parent, false)
                    } else {
                        AppUiListItemCardMediumListBinding.inflate(inflater, parent, false)
                    }
                } else if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.image == AppUiListStyle.Image.Wide &&
                    presentation.listStyle.size == AppUiListStyle.Size.ExtraLarge
                ) {
                    // Here only isAudio is tested, so any non-audio item gets the video hero. This
                    // differs from the cardPresentation 4 branch, which also requires
                    // isVideoOrLastenAreena.
                    if (presentation.isAudio) {
                        AppUiListItemCardHeroAudioBinding.inflate(inflater, parent, false)
                    } else {
                        AppUiListItemCardHeroBinding.inflate(inflater, parent, false)
                    }
                } else if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.image == AppUiListStyle.Image.Cover &&
                    presentation.listStyle.size == AppUiListStyle.Size.Medium
                ) {
                    AppUiListItemCardMediumCoverGridBinding.inflate(inflater, parent, false)
                } else if (!presentation.isVideo && presentation.cardPresentation == 8) {
                    // Reached only after every style test above failed. For example, a non-video
                    // cardPresentation 8 item in a Grid with a Wide image at Medium size gets the
                    // broadcast deck, while the same item with isVideo set gets the medium grid.
                    AppUiListItemCardMediumGridBroadcastDeckBinding.inflate(inflater, parent, false)
                } else {
                    AppUiListItemCardMediumGridBinding.inflate(inflater, parent, false)
                }
            }
        } else if (presentation.isStrip) {
            // Strip rows use the paginated list layout, which is imported under the strip recycler
            // alias.
            AppUiListItemStripRecyclerBinding.inflate(inflater, parent, false)
        } else if (presentation.itemType == 6) {
            AppUiMenuListItemBinding.inflate(inflater, parent, false)
        } else {
            // Tells the caller to fall back to the unknown-element holder.
            null
        }
        return binding
    }

    /**
     * Dispatches on the binding's runtime class. Each filter and card branch casts the adapter to
     * the listener interface that its holder reports through. Returns null when no branch matches.
     */
    private fun getViewHolder(
        binding: ViewDataBinding,
        presentation: ViewPresentation,
        menuItemSelector: RecyclerInitializer.MenuItemSelector?,
    ): BaseViewHolder<*>? {
        return when {
            binding is AppUiListItemLoadingBinding -> {
                // Loading, subheader and notification holders take no listener, so these rows need
                // no adapter interface.
                SimpleViewHolder(binding)
            }
            binding is AppUiListItemSubheaderBinding -> {
                ListHeaderViewHolder(binding)
            }
            binding is AppUiListItemNotificationBinding -> {
                NotificationViewHolder(binding)
            }
            binding is AppUiListItemFilterDatestripBinding -> {
                // The filter holders report changes through the adapter, so the adapter must
                // implement BaseFilterViewHolder.OptionListener.
                DateStripFilterViewHolder(binding, listener as BaseFilterViewHolder.OptionListener)
            }
            binding is AppUiListItemFilterCheckboxBinding -> {
                CheckboxFilterViewHolder(binding, listener as BaseFilterViewHolder.OptionListener)
            }
            binding is AppUiListItemFilterDialogBinding -> {
                DialogFilterViewHolder(binding, listener as BaseFilterViewHolder.OptionListener)
            }

            // Card layouts
            binding is AppUiListItemCardScheduleBinding -> {
                // The schedule holder receives the same CardViewHolder.Listener as the other card
                // holders.
                ScheduleCardViewHolder(binding, listener as CardViewHolder.Listener)
            }
            // These layouts all share the plain CardViewHolder. Only its listener is passed, not
            // the presentation.
            binding is AppUiListItemCardLargeGridBinding ||
                binding is AppUiListItemCardMediumListBinding ||
                binding is AppUiListItemCardMenuGridBinding ||
                binding is AppUiListItemCardDetailsBinding ||
                binding is AppUiListItemCardEpisodeBinding ||
                binding is AppUiListItemCardActionBinding ||
                binding is AppUiListItemCardMediumListAudioBinding ||
                binding is AppUiListItemCardMediumListBroadcastBinding ||
                binding is AppUiListItemCardPackageBinding -> {
                CardViewHolder(binding, listener as CardViewHolder.Listener)
            }
            binding is AppUiListItemCardMediumListBroadcastAudioBinding -> {
                // This layout is inflated for both cardPresentation 2 and 8, so the presentation
                // is checked again. 8 gives a DeckViewHolder and 2 gives a CardViewHolder.
                if (presentation.cardPresentation == 8) {
                    DeckViewHolder(binding, listener as CardViewHolder.Listener)
                } else {
                    CardViewHolder(binding, listener as CardViewHolder.Listener)
                }
            }
            binding is AppUiListItemCardHeroBinding -> {
                // The three hero layouts also receive the presentation, which the other card
                // branches do not pass.
                CardViewHolder(binding, listener as CardViewHolder.Listener, presentation)
            }
            binding is AppUiListItemCardHeroAudioBinding -> {
                CardViewHolder(binding, listener as CardViewHolder.Listener, presentation)
            }
            binding is AppUiListItemCardHeroLinkBinding -> {
                CardViewHolder(binding, listener as CardViewHolder.Listener, presentation)
            }
            binding is AppUiListItemCardMediumCoverGridBinding -> {
                CardViewHolder(binding, listener as CardViewHolder.Listener)
            }
            binding is AppUiListItemCardMediumGridBroadcastDeckBinding -> {
                // The broadcast deck grid always gets a DeckViewHolder. getBinding only inflates
                // it for non-video cardPresentation 8.
                DeckViewHolder(binding, listener as CardViewHolder.Listener)
            }
            binding is AppUiListItemCardMediumGridBinding -> {
                CardViewHolder(binding, listener as CardViewHolder.Listener)
            }

            binding is AppUiListItemStripRecyclerBinding -> {
                // The strip holder receives only the listStyle, not the adapter listener.
                StripViewHolder(binding, presentation.listStyle)
            }
            binding is AppUiMenuListItemBinding -> {
                // menuItemSelector is passed through as given and may be null.
                AppUiMenuViewHolder(binding, menuItemSelector)
            }
            else -> {
                // Every binding that getBinding inflates has a branch above, so this case applies
                // only to bindings of other classes. The null leads the public method to use the
                // unknown-element holder.
                return null
            }
        }
    }
}
