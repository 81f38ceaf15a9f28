/*
 * Keeps the card list item's views in step with its bound variables. It records in a bitmask which
 * inputs changed and, on the next binding pass, recomputes and applies only the view properties
 * that depend on them. Setters and observable callbacks set bits under a lock and request a
 * rebind. executeBindings snapshots and clears the mask, reads the card's title, description,
 * playing, progress and selection state and the control helper's navigators and "more" activator,
 * then writes them to the views. Invalidation, pending checks, the lifecycle owner and the binding
 * pass are all forwarded to the two included child bindings.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.util.ControlUtils;

import java.util.List;

public class AppUiListItemCardListBindingImpl extends AppUiListItemCardListBinding  {

    /**
     * Tables for the twelve binding slots. The view at slot 1 contains the play/pause/buffering
     * include, mapped to slot 9. The view at slot 7 contains the availability row include, mapped
     * to slot 10. The header id is mapped to slot 11.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"play_pause_buffering_icon"},
            new int[] {9},
            new int[] {fi.melrivia.areena.shared.R.layout.play_pause_buffering_icon});
        sIncludes.setIncludes(7, 
            new String[] {"availability_row_wide"},
            new int[] {10},
            new int[] {fi.melrivia.areena.shared.R.layout.availability_row_wide});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.header, 11);
    }
    // views
    @Nullable
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final fi.melrivia.areena.ui.view.NavigatorsView mboundView8;
    @Nullable
    private final app.ui.binding.CardLabelBinding mboundView10;

    /**
     * mapBindings walks the inflated tree once and fills a 12-entry array using the tables above;
     * the private constructor then picks the views out by slot.
     */
    public AppUiListItemCardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 reserves observable slots 0 to 3 for the card, the play icon binding,
        // card.selected and card.currentProgress, the same ids that onFieldChange switches on.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (fi.melrivia.areena.shared.databinding.PlayPauseBufferingIconBinding) bindings[9]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Clears the marker tags that the layout used to locate bound views during mapping;
        // setRootTag then attaches this binding to the root view.
        this.addQueue.setTag(null);
        this.collapseSection.setTag(null);
        this.epname.setTag(null);
        this.infoRow.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[6];
        this.mboundView2.setTag(null);
        this.mboundView10 = (app.ui.binding.CardLabelBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        this.mboundView8 = (fi.melrivia.areena.ui.view.NavigatorsView) bindings[8];
        this.mboundView8.setTag(null);
        setContainedBinding(this.playIconWrapper);
        this.progress.setTag(null);
        setRootTag(root);
        // Ending construction with a full invalidation makes the first binding pass write every
        // view, including those of both included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is overwritten, not ORed, because bit 0x1000 is part of every mask that
                // executeBindings tests, so setting it alone makes every block run once. This also
                // replaces the field's initial all-ones value during construction.
                mDirtyFlags = 0x1000L;
        }
        playIconWrapper.invalidateAll();
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playIconWrapper.hasPendingBindings()) {
            return true;
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated BR id. An id this layout does not use changes nothing and
        // returns false. A value of the wrong type for a known id fails with a ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onControlIconClickListener == variableId) {
            setOnControlIconClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onExpandToggleClickListener == variableId) {
            setOnExpandToggleClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.appUiIcon == variableId) {
            setAppUiIcon((fi.melrivia.areena.appui.model.AppUiIcon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
    }
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        // Moves the slot 0 registration to the new card, so property changes on the old card stop
        // triggering rebinds and changes on the new one reach onChangeCard. Bit 0x1 then marks
        // everything derived from the card as stale.
        updateRegistration(0, Card);
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            // Bit 0x20 is tested only by the block that hands the listener to the play icon
            // binding, so a listener change recomputes no card-derived value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    public void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener) {
        this.mOnControlIconClickListener = OnControlIconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onControlIconClickListener);
        super.requestRebind();
    }
    public void setOnExpandToggleClickListener(@Nullable android.view.View.OnClickListener OnExpandToggleClickListener) {
        this.mOnExpandToggleClickListener = OnExpandToggleClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onExpandToggleClickListener);
        super.requestRebind();
    }
    public void setAppUiIcon(@Nullable fi.melrivia.areena.appui.model.AppUiIcon AppUiIcon) {
        this.mAppUiIcon = AppUiIcon;
        synchronized(this) {
            // Example: a lone icon change leaves mask 0x100. That passes the 0x1f0d and 0x1101
            // tests but fails 0x1001, so the control helper and menu icon are redone while texts,
            // progress, background and navigators stay as they were.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.appUiIcon);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playIconWrapper.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observable slot to its handler. Each handler returns true only for the
        // property ids it tracks, and only a true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCard((fi.melrivia.areena.appui.model.ViewModelCard) object, fieldId);
            case 1 :
                return onChangePlayIconWrapper((fi.melrivia.areena.shared.databinding.PlayPauseBufferingIconBinding) object, fieldId);
            case 2 :
                return onChangeCardSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCardCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard(fi.melrivia.areena.appui.model.ViewModelCard Card, int fieldId) {
        // BR._all means the whole card may have changed, so it sets the same bit as replacing the
        // card. A single-property notification sets a narrower bit; for example, playing sets
        // 0x200, which reruns only the background block. Any other property id returns false and
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.maxProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayIconWrapper(fi.melrivia.areena.shared.databinding.PlayPauseBufferingIconBinding PlayIconWrapper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardSelected(androidx.databinding.ObservableBoolean CardSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardCurrentProgress(androidx.databinding.ObservableInt CardCurrentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means bits set by a setter while this pass
        // runs survive for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelCard card = mCard;
        java.lang.String cardTitle = null;
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        ObservableBoolean cardSelected = null;
        boolean cardSelectedGet = false;
        boolean haveOnMoreIconId = false;
        boolean collapseSectionGONE = false;
        android.view.View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;
        ControlUtils controlUtils = null;
        List cardNavigators = null;
        boolean cardIsProgress = false;
        boolean progressGONE = false;
        ObservableInt cardCurrentProgress = null;
        int cardCurrentProgressGet = 0;
        java.lang.String cardDescription = null;
        android.view.View.OnClickListener onExpandToggleClickListener = mOnExpandToggleClickListener;
        AppUiIcon appUiIcon = mAppUiIcon;
        boolean cardPlaying = false;
        int cardPlayingViewAndroidColorCardBackground = 0;
        int progressCardMaxProgress = 0;

        // 0x1f0d is the union of every bit that needs a value read from the card (0x1, 0x4, 0x8,
        // 0x100, 0x200, 0x400, 0x800) plus 0x1000. A pass triggered only by listener changes skips
        // this whole section.
        if ((dirtyFlags & 0x1f0dL) != 0) {

            if ((dirtyFlags & 0x1005L) != 0) {

                    if (card != null) {
                        // read card.selected
                        cardSelected = card.getSelected();
                    }
                    // Registering slot 2 on each pass follows the card to its current selected
                    // observable. A null card or null observable leaves the flag false, so the
                    // collapse section is hidden.
                    updateRegistration(2, cardSelected);

                    if (cardSelected != null) {
                        // read card.selected.get()
                        cardSelectedGet = cardSelected.get();
                    }

                // read !card.selected.get()
                collapseSectionGONE = !cardSelectedGet;
            }
            if ((dirtyFlags & 0x1009L) != 0) {

                    if (card != null) {
                        // read card.currentProgress
                        cardCurrentProgress = card.getCurrentProgress();
                    }
                    // Slot 3 follows the card's current progress observable the same way; with no
                    // card or observable, the bar's progress is set to 0.
                    updateRegistration(3, cardCurrentProgress);

                    if (cardCurrentProgress != null) {
                        // read card.currentProgress.get()
                        cardCurrentProgressGet = cardCurrentProgress.get();
                    }
            }
            if ((dirtyFlags & 0x1001L) != 0) {

                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.description
                    cardDescription = card.getDescription();
                }
            }
            // A null card counts as not playing and gets the plain card_background color.
            if ((dirtyFlags & 0x1201L) != 0) {

                if (card != null) {
                    // read card.playing
                    cardPlaying = card.isPlaying();
                }
                if(cardPlaying) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }

                // read card.playing ? @color/card_background_active : @color/card_background
                cardPlayingViewAndroidColorCardBackground = getColorFromResource(mboundView0, cardPlaying ? R.color.card_background_active : R.color.card_background);
            }
            if ((dirtyFlags & 0x1101L) != 0) {

                // A new ControlUtils is built from the card each time this block runs; with no
                // card it stays null, which makes haveOnMoreIconId true.
                if (card != null) {
                    // read card.controlUtils
                    controlUtils = new fi.melrivia.areena.util.ControlUtils(card);
                }

                // read card.controlUtils.getActivatorWithIconId("icon-more-tw-svg") == null
                haveOnMoreIconId = controlUtils == null || controlUtils.getActivatorWithIconId("icon-more-tw-svg") == null;
                // haveOnMoreIconId is true when the helper is null or finds no activator with icon
                // id "icon-more-tw-svg". When true, addQueue is hidden and the icon given to
                // setupAppUiMenuIcon is null.
                if(haveOnMoreIconId) {
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x8000L;
                }

                // Navigators are read only on a new card or a full invalidation, because only the
                // 0x1001 block below applies them; an icon-only pass skips them.
                if ((dirtyFlags & 0x1001L) != 0 && controlUtils != null) {
                    // read card.controlUtils.navigators
                    cardNavigators = controlUtils.getNavigators();
                }
            }
            if ((dirtyFlags & 0x1801L) != 0) {

                if (card != null) {
                    // read card.progress
                    cardIsProgress = card.isProgress();
                }

                // read !card.progress
                progressGONE = !cardIsProgress;
            }
            if ((dirtyFlags & 0x1401L) != 0) {

                if (card != null) {
                    // read card.maxProgress
                    progressCardMaxProgress = card.getMaxProgress();
                }
            }
        }

        // the menu icon is only set up when the card has a "more" activator
        if ((dirtyFlags & 0x1101L) == 0 || haveOnMoreIconId) {
            appUiIcon = null;
        }

        // This block applies everything bound straight from the card, including handing the card
        // to both included bindings. It runs on a new card or a full invalidation, not on
        // single-property notifications.
        if ((dirtyFlags & 0x1001L) != 0) {

            ViewBindingAdapters.setIsGone(this.addQueue, haveOnMoreIconId);
            TextViewBindingAdapter.setText(this.epname, cardTitle);
            TextViewBindingAdapter.setText(this.mboundView2, cardDescription);
            this.mboundView10.setCard(card);
            ViewBindingAdapters.setNavigators(this.mboundView8, cardNavigators, (java.lang.Integer) null);
            this.playIconWrapper.setCard(card);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.addQueue.setOnClickListener(onControlIconClickListener);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            // Runs whenever the icon or the card changes. By this point appUiIcon has been set to
            // null if haveOnMoreIconId is true.
            ViewBindingAdapters.setupAppUiMenuIcon(this.addQueue, appUiIcon, getColorFromResource(addQueue, R.color.reminder_steel_grey_two));
        }
        if ((dirtyFlags & 0x1005L) != 0) {

            ViewBindingAdapters.setIsGone(this.collapseSection, collapseSectionGONE);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(cardPlayingViewAndroidColorCardBackground));
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            this.mboundView0.setOnClickListener(onExpandToggleClickListener);
        }
        if ((dirtyFlags & 0x1020L) != 0) {

            this.playIconWrapper.setOnPlayClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

                // The max is applied before the progress in the same pass, so the new progress,
                // which ProgressBar clamps to the max, is checked against the updated maximum.
                this.progress.setMax(progressCardMaxProgress);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.progress.setProgress(cardCurrentProgressGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            ViewBindingAdapters.setIsGone(this.progress, progressGONE);
        }
        // The included bindings are run synchronously at the end so their views match the card
        // handed to them earlier in this same pass.
        executeBindingsOn(playIconWrapper);
        executeBindingsOn(mboundView10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
