/*
 * Binds a details-screen layout to fifteen settable variables and to the shared
 * mini-player-dismissed flag. It pushes them into its own views, into the included skeleton
 * binding, and into the header binding once that header's view stub has been inflated. Most
 * setters store the value, OR one bit into mDirtyFlags under the object lock, notify and request a
 * rebind. executeBindings then takes and clears the flags and runs only the blocks whose mask
 * overlaps them. Every mask also contains 0x20000, the bit invalidateAll sets, so a full
 * invalidation rewrites every view. The skeleton binding is kept in step through invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class FragmentAppUiDetailsBindingImpl extends FragmentAppUiDetailsBinding {

    /**
     * Describes the single include: the view in bindings slot 0 holds the
     * fragment_details_skeleton layout, and its binding is stored in slot 8 of the 23-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slots in the bindings array so mapBindings can place views
     * that carry an id; slots 0 and 2 through 7 are filled without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_details_skeleton"},
            new int[] {8},
            new int[] {R.layout.fragment_details_skeleton});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the header ViewStub, which the private constructor wraps in a ViewStubProxy.
        sViewsWithIds.put(R.id.details_header_layout, 1);
        sViewsWithIds.put(R.id.series_coordinator, 9);
        sViewsWithIds.put(R.id.fragment_details_app_bar_layout, 10);
        sViewsWithIds.put(R.id.series_constraint, 11);
        sViewsWithIds.put(R.id.status_bar_placeholder, 12);
        sViewsWithIds.put(R.id.fragment_details_toolbar, 13);
        sViewsWithIds.put(R.id.fragment_details_cast_button, 14);
        sViewsWithIds.put(R.id.fragment_details_buttons_wrapper, 15);
        sViewsWithIds.put(R.id.fragment_details_series_text, 16);
        sViewsWithIds.put(R.id.series_fragment_sliding_tabs, 17);
        sViewsWithIds.put(R.id.fragment_details_floating_appbar, 18);
        sViewsWithIds.put(R.id.fragment_details_floating_toolbar, 19);
        sViewsWithIds.put(R.id.fragment_details_back_button, 20);
        sViewsWithIds.put(R.id.fragment_details_floating_toolbar_title, 21);
        sViewsWithIds.put(R.id.fragment_details_floating_cast_button, 22);
    }

    public FragmentAppUiDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 23-slot array, which the private
        // constructor then casts slot by slot into the typed fields of the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentAppUiDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields: slot 0 is the skeleton binding and slot 1
        // is the mini-player flag, which match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (android.widget.ImageButton) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[14]
            , (fi.melrivia.areena.ui.view.TabItemView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (androidx.mediarouter.app.MediaRouteButton) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (fi.melrivia.areena.ui.view.TabItemView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (fi.melrivia.areena.ui.view.TabItemView) bindings[3]
            , (fi.melrivia.areena.databinding.FragmentDetailsSkeletonBinding) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (fi.melrivia.areena.ui.view.PaginatingRecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (fi.melrivia.areena.ui.view.NonConsumingFrameLayout) bindings[0]
            , (android.view.View) bindings[12]
            );
        // Makes this binding the owner of the header stub proxy, so the header's binding is tied
        // to this one once the stub is inflated.
        this.detailsHeaderLayout.setContainingBinding(this);
        // Clears the tags that mapBindings used to locate these views, leaving the tags free for
        // other uses.
        this.fragmentDetailsFavoriteButton.setTag(null);
        this.fragmentDetailsGenericLabelText.setTag(null);
        this.fragmentDetailsNotificationButton.setTag(null);
        this.fragmentDetailsSeriesTextWrapper.setTag(null);
        this.fragmentDetailsShareButton.setTag(null);
        // Registers the skeleton as a child binding; without this, its changes would not reach
        // onFieldChange slot 0.
        setContainedBinding(this.fragmentDetailsSkeleton);
        this.recycler.setTag(null);
        this.seriesFrame.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is the full-rebind bit, and every mask in executeBindings includes it,
                // so setting only this bit makes every block run; it also replaces the all-ones
                // start value.
                mDirtyFlags = 0x20000L;
        }
        // The skeleton holds its own flags, so it has to be invalidated separately for its views
        // to refresh as well.
        fragmentDetailsSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending skeleton pass counts as pending here too, because executeBindings flushes the
        // skeleton in the same pass.
        if (fragmentDetailsSkeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches an id to its typed setter and returns false for an id this layout does not
        // declare. The cast throws ClassCastException when the value has the wrong type; for
        // example, setVariable(9, card) ends up in setCard.
        boolean variableSet = true;
        if (9 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (126 == variableId) {
            setUserQueueIcon((fi.melrivia.areena.appui.model.AppUiIcon) variable);
        }
        else if (69 == variableId) {
            setOnClickNotificationButton((android.view.View.OnClickListener) variable);
        }
        else if (64 == variableId) {
            setOnClickBackground((android.view.View.OnClickListener) variable);
        }
        else if (74 == variableId) {
            setOnClickUserQueueButton((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setHasNotification((java.lang.Boolean) variable);
        }
        else if (67 == variableId) {
            setOnClickFavoriteButton((android.view.View.OnClickListener) variable);
        }
        else if (71 == variableId) {
            setOnClickReminder((android.view.View.OnClickListener) variable);
        }
        else if (73 == variableId) {
            setOnClickShareButton((android.view.View.OnClickListener) variable);
        }
        else if (72 == variableId) {
            setOnClickSeriesLabel((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setGenericLabelString((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setIsSeriesView((java.lang.Boolean) variable);
        }
        else if (85 == variableId) {
            setOnStartPortabilityIdentificationClickListener((android.view.View.OnClickListener) variable);
        }
        else if (70 == variableId) {
            setOnClickPlay((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Example: setCard ORs in 0x4. Masking 0x4 with 0x20004 in executeBindings is nonzero,
            // so the series-id check and the header's card variable are refreshed while the other
            // blocks are skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setUserQueueIcon(@Nullable fi.melrivia.areena.appui.model.AppUiIcon UserQueueIcon) {
        this.mUserQueueIcon = UserQueueIcon;
        synchronized(this) {
            // Only the header binding reads this value, so it has no effect until the header stub
            // is inflated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setOnClickNotificationButton(@Nullable android.view.View.OnClickListener OnClickNotificationButton) {
        this.mOnClickNotificationButton = OnClickNotificationButton;
        synchronized(this) {
            // Picked up by the 0x20010 mask, which sets this listener on both the header binding
            // and the notification button.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setOnClickBackground(@Nullable android.view.View.OnClickListener OnClickBackground) {
        this.mOnClickBackground = OnClickBackground;
        synchronized(this) {
            // Picked up only by the 0x20020 block, which sets the listener on seriesFrame.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setOnClickUserQueueButton(@Nullable android.view.View.OnClickListener OnClickUserQueueButton) {
        this.mOnClickUserQueueButton = OnClickUserQueueButton;
        synchronized(this) {
            // Forwarded only to the header binding, under mask 0x20040.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setHasNotification(@Nullable java.lang.Boolean HasNotification) {
        this.mHasNotification = HasNotification;
        synchronized(this) {
            // Forwarded only to the header binding, under mask 0x20080.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setOnClickFavoriteButton(@Nullable android.view.View.OnClickListener OnClickFavoriteButton) {
        this.mOnClickFavoriteButton = OnClickFavoriteButton;
        synchronized(this) {
            // Picked up by the 0x20100 block, which sets the listener on the favorite button and
            // on nothing else.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setOnClickReminder(@Nullable android.view.View.OnClickListener OnClickReminder) {
        this.mOnClickReminder = OnClickReminder;
        synchronized(this) {
            // Forwarded only to the header binding, under mask 0x20200.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnClickShareButton(@Nullable android.view.View.OnClickListener OnClickShareButton) {
        this.mOnClickShareButton = OnClickShareButton;
        synchronized(this) {
            // Picked up by the 0x20400 block, which sets the listener on the share button.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setOnClickSeriesLabel(@Nullable android.view.View.OnClickListener OnClickSeriesLabel) {
        this.mOnClickSeriesLabel = OnClickSeriesLabel;
        synchronized(this) {
            // Picked up by the 0x20800 block, which shares one listener between the header binding
            // and the series text wrapper.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setGenericLabelString(@Nullable java.lang.String GenericLabelString) {
        this.mGenericLabelString = GenericLabelString;
        synchronized(this) {
            // Triggers the 0x21000 block, which sets both the label's text and its visibility from
            // this single value.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
    }
    @Override
    public void setIsSeriesView(@Nullable java.lang.Boolean IsSeriesView) {
        this.mIsSeriesView = IsSeriesView;
        synchronized(this) {
            // Forwarded only to the header binding, under mask 0x24000.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOnStartPortabilityIdentificationClickListener(@Nullable android.view.View.OnClickListener OnStartPortabilityIdentificationClickListener) {
        this.mOnStartPortabilityIdentificationClickListener = OnStartPortabilityIdentificationClickListener;
        synchronized(this) {
            // Forwarded only to the header binding, under mask 0x28000.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setOnClickPlay(@Nullable android.view.View.OnClickListener OnClickPlay) {
        this.mOnClickPlay = OnClickPlay;
        synchronized(this) {
            // Forwarded only to the header binding, under mask 0x30000.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so that the included binding follows the same lifecycle as this
        // one.
        fragmentDetailsSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or the contained-binding slot.
        // Returning true tells the base class to schedule a rebind, and an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentDetailsSkeleton((fi.melrivia.areena.databinding.FragmentDetailsSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeUiUtilsINSTANCEMiniPlayerDismissed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentDetailsSkeleton(fi.melrivia.areena.databinding.FragmentDetailsSkeletonBinding FragmentDetailsSkeleton, int fieldId) {
        // Only fieldId 0 counts as a change; any other property id reported by the skeleton is
        // ignored and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUiUtilsINSTANCEMiniPlayerDismissed(androidx.databinding.ObservableBoolean UiUtilsINSTANCEMiniPlayerDismissed, int fieldId) {
        // Only fieldId 0 marks the flag dirty, so that the recycler's bottom padding is recomputed
        // on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock, so a setter that runs during this pass sets bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every field once into a local, so the whole pass works from a single snapshot even
        // if a setter changes a field meanwhile.
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String cardSeriesId = null;
        fi.melrivia.areena.appui.model.AppUiIcon userQueueIcon = mUserQueueIcon;
        android.view.View.OnClickListener onClickNotificationButton = mOnClickNotificationButton;
        android.view.View.OnClickListener onClickBackground = mOnClickBackground;
        android.view.View.OnClickListener onClickUserQueueButton = mOnClickUserQueueButton;
        java.lang.Boolean hasNotification = mHasNotification;
        android.view.View.OnClickListener onClickFavoriteButton = mOnClickFavoriteButton;
        android.view.View.OnClickListener onClickReminder = mOnClickReminder;
        android.view.View.OnClickListener onClickShareButton = mOnClickShareButton;
        android.view.View.OnClickListener onClickSeriesLabel = mOnClickSeriesLabel;
        java.lang.String genericLabelString = mGenericLabelString;
        java.lang.Boolean isSeriesView = mIsSeriesView;
        boolean cardSeriesIdIsNullInvisibleViewBoolean = false;
        android.view.View.OnClickListener onStartPortabilityIdentificationClickListener = mOnStartPortabilityIdentificationClickListener;
        boolean utilsIsNullOrEmptyGenericLabelStringBoolean = false;
        android.view.View.OnClickListener onClickPlay = mOnClickPlay;
        float uiUtilsINSTANCEMiniPlayerDismissedRecyclerViewPadding = 0;
        androidx.databinding.ObservableBoolean uiUtilsINSTANCEMiniPlayerDismissed = null;
        boolean uiUtilsINSTANCEMiniPlayerDismissedGet = false;

        // Runs when the card changed or on a full rebind. A null card gives a null series id,
        // which makes the notification button invisible.
        if (((dirtyFlags & 0x20004L) != 0)) {
            // read card != null ? card.getSeriesId() : null
            cardSeriesId = (card) != null ? card.getSeriesId() : null;
            // read card.getSeriesId() == null
            cardSeriesIdIsNullInvisibleViewBoolean = (cardSeriesId) == (null);
        }
        // Recomputed when the label string changed or on a full rebind; the result decides whether
        // the label is gone.
        if (((dirtyFlags & 0x21000L) != 0)) {
            // read Utils.INSTANCE.isNullOrEmpty(genericLabelString)
            utilsIsNullOrEmptyGenericLabelStringBoolean = fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(genericLabelString);
        }
        // Re-registers slot 1 on every pass, so that if getMiniPlayerDismissed returns a different
        // instance, that instance is the one observed. When it returns null, the value stays false
        // and the padding reserved for the mini player is used.
        if (((dirtyFlags & 0x20002L) != 0)) {
            // read UiUtils.INSTANCE.getMiniPlayerDismissed()
            uiUtilsINSTANCEMiniPlayerDismissed = fi.melrivia.areena.util.UiUtils.INSTANCE.getMiniPlayerDismissed();
            updateRegistration(1, uiUtilsINSTANCEMiniPlayerDismissed);

            if (uiUtilsINSTANCEMiniPlayerDismissed != null) {
                // read UiUtils.INSTANCE.getMiniPlayerDismissed().get()
                uiUtilsINSTANCEMiniPlayerDismissedGet = uiUtilsINSTANCEMiniPlayerDismissed.get();
            }

            if (uiUtilsINSTANCEMiniPlayerDismissedGet) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }

            // read UiUtils.INSTANCE.getMiniPlayerDismissed().get() ? @dimen/app_ui_recycler_item_padding : Utils.INSTANCE.getRecyclerBottomPaddingWithMiniPlayer(getRoot().getContext())
            uiUtilsINSTANCEMiniPlayerDismissedRecyclerViewPadding = uiUtilsINSTANCEMiniPlayerDismissedGet ? recycler.getResources().getDimension(R.dimen.app_ui_recycler_item_padding) : fi.melrivia.areena.util.Utils.INSTANCE.getRecyclerBottomPaddingWithMiniPlayer(getRoot().getContext());
        }

        // Header variables are pushed only while the stub is inflated. The notification button
        // lives in this layout, so its visibility is set either way.
        if ((dirtyFlags & 0x20004L) != 0) {
            if (this.detailsHeaderLayout.isInflated()) {
                this.detailsHeaderLayout.getBinding().setVariable(9, card);
            }
            // Example: a card with series id "x" gives false here, so the button stays visible; a
            // card whose series id is null gives true.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.fragmentDetailsNotificationButton, cardSeriesIdIsNullInvisibleViewBoolean);
        }
        if ((dirtyFlags & 0x24000L) != 0 && this.detailsHeaderLayout.isInflated()) {
            this.detailsHeaderLayout.getBinding().setVariable(45, isSeriesView);
        }
        if ((dirtyFlags & 0x30000L) != 0 && this.detailsHeaderLayout.isInflated()) {
            this.detailsHeaderLayout.getBinding().setVariable(70, onClickPlay);
        }
        if ((dirtyFlags & 0x20200L) != 0 && this.detailsHeaderLayout.isInflated()) {
            this.detailsHeaderLayout.getBinding().setVariable(71, onClickReminder);
        }
        // One listener serves two views: the header's series label and
        // fragmentDetailsSeriesTextWrapper.
        if ((dirtyFlags & 0x20800L) != 0) {
            if (this.detailsHeaderLayout.isInflated()) {
                this.detailsHeaderLayout.getBinding().setVariable(72, onClickSeriesLabel);
            }
            this.fragmentDetailsSeriesTextWrapper.setOnClickListener(onClickSeriesLabel);
        }
        if ((dirtyFlags & 0x20040L) != 0 && this.detailsHeaderLayout.isInflated()) {
            this.detailsHeaderLayout.getBinding().setVariable(74, onClickUserQueueButton);
        }
        if ((dirtyFlags & 0x28000L) != 0 && this.detailsHeaderLayout.isInflated()) {
            this.detailsHeaderLayout.getBinding().setVariable(85, onStartPortabilityIdentificationClickListener);
        }
        // The header binding and the notification button in this layout share the same listener.
        if ((dirtyFlags & 0x20010L) != 0) {
            if (this.detailsHeaderLayout.isInflated()) {
                this.detailsHeaderLayout.getBinding().setVariable(69, onClickNotificationButton);
            }
            this.fragmentDetailsNotificationButton.setOnClickListener(onClickNotificationButton);
        }
        if ((dirtyFlags & 0x20008L) != 0 && this.detailsHeaderLayout.isInflated()) {
            this.detailsHeaderLayout.getBinding().setVariable(126, userQueueIcon);
        }
        if ((dirtyFlags & 0x20080L) != 0 && this.detailsHeaderLayout.isInflated()) {
            this.detailsHeaderLayout.getBinding().setVariable(25, hasNotification);
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            this.fragmentDetailsFavoriteButton.setOnClickListener(onClickFavoriteButton);
        }
        // No variable feeds these icons and titles, so they are written only on a full rebind,
        // which is the first pass after construction or any invalidateAll.
        if ((dirtyFlags & 0x20000L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTabIcon(this.fragmentDetailsFavoriteButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentDetailsFavoriteButton.getContext(), R.drawable.ic_favorite_24dp));
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTabTitle(this.fragmentDetailsFavoriteButton, fragmentDetailsFavoriteButton.getResources().getString(R.string.action_favourite));
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTabIcon(this.fragmentDetailsNotificationButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentDetailsNotificationButton.getContext(), R.drawable.ic_notifications_24dp));
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTabTitle(this.fragmentDetailsNotificationButton, fragmentDetailsNotificationButton.getResources().getString(R.string.notifications));
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTabIcon(this.fragmentDetailsShareButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentDetailsShareButton.getContext(), R.drawable.icon_share_android));
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTabTitle(this.fragmentDetailsShareButton, fragmentDetailsShareButton.getResources().getString(R.string.action_share));
        }
        // Sets the label text, then hides it when Utils.INSTANCE.isNullOrEmpty reports true for
        // that same string.
        if ((dirtyFlags & 0x21000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsGenericLabelText, genericLabelString);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsGenericLabelText, utilsIsNullOrEmptyGenericLabelStringBoolean);
        }
        if ((dirtyFlags & 0x20400L) != 0) {
            this.fragmentDetailsShareButton.setOnClickListener(onClickShareButton);
        }
        // The padding value comes from the mini-player block above, which runs under the same
        // 0x20002 mask, so the value is always fresh when it is applied.
        if ((dirtyFlags & 0x20002L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recycler, uiUtilsINSTANCEMiniPlayerDismissedRecyclerViewPadding);
        }
        if ((dirtyFlags & 0x20020L) != 0) {
            this.seriesFrame.setOnClickListener(onClickBackground);
        }
        // Flushes the child bindings inside this pass so their views update together with this
        // layout's. The header is flushed only after its stub has produced a binding.
        executeBindingsOn(fragmentDetailsSkeleton);
        if (detailsHeaderLayout.getBinding() != null) {
            executeBindingsOn(detailsHeaderLayout.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentDetailsSkeleton
        flag 1 (0x2L): UiUtils.INSTANCE.miniPlayerDismissed
        flag 2 (0x4L): card
        flag 3 (0x8L): userQueueIcon
        flag 4 (0x10L): onClickNotificationButton
        flag 5 (0x20L): onClickBackground
        flag 6 (0x40L): onClickUserQueueButton
        flag 7 (0x80L): hasNotification
        flag 8 (0x100L): onClickFavoriteButton
        flag 9 (0x200L): onClickReminder
        flag 10 (0x400L): onClickShareButton
        flag 11 (0x800L): onClickSeriesLabel
        flag 12 (0x1000L): genericLabelString
        flag 13 (0x2000L): description
        flag 14 (0x4000L): isSeriesView
        flag 15 (0x8000L): onStartPortabilityIdentificationClickListener
        flag 16 (0x10000L): onClickPlay
        flag 17 (0x20000L): null
        flag 18 (0x40000L): UiUtils.INSTANCE.getMiniPlayerDismissed().get() == false
        flag 19 (0x80000L): UiUtils.INSTANCE.getMiniPlayerDismissed().get() == true
    flag mapping end*/
}
