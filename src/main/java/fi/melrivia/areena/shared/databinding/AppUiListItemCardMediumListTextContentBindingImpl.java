/*
 * Binds a medium list card's text block: a highlight label row, a title, a description, an
 * included availability row and a progress bar. setCard stores the card, sets bit 0x8 and requests
 * a rebind; executeBindings then reads the card and pushes text, line limits, visibility flags and
 * progress into the views. Three card observables (currentProgress, isProgress, maxProgress) are
 * watched as local fields 0, 1 and 2. A change to one of them sets only its own bit, so only the
 * matching progress call reruns. mDirtyFlags carries these bits between setCard, the change
 * callbacks and executeBindings.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

/**
 * Dirty bits: 0x1 currentProgress, 0x2 isProgress, 0x4 maxProgress, 0x8 card, 0x10 full refresh,
 * and 0x20 (not a series) set during executeBindings.
 */
public class AppUiListItemCardMediumListTextContentBindingImpl extends AppUiListItemCardMediumListTextContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 6 covers binding indices 0 to 5; the availability_row_wide layout included in the
        // root (index 0) is stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"availability_row_wide"},
            new int[] {5},
            new int[] {R.layout.availability_row_wide});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView1;
    /**
     * Title text; its line limit depends on whether the card has a description.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Description text; its setIsGone flag is true when the description is reported empty or the
     * card is a series or live.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Binding of the included availability_row_wide layout; it receives the whole card.
     */
    @NonNull
    private final app.ui.binding.CardLabelBinding mboundView0;

    public AppUiListItemCardMediumListTextContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumListTextContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields; bindings[4] is the progress bar and bindings[0] the
        // LinearLayout root.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView0 = (app.ui.binding.CardLabelBinding) bindings[5];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        this.textContent.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and requests the first bind, so the views are filled before a
        // card is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c) includes 0x10, so a
                // full refresh reruns each group.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any dirty bit is set here or the included binding still has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.card is accepted; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new card (0x8) reruns every group in executeBindings, because all of them read from the
     * card, and re-registers the three progress observables.
     */
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local field id to the observable registered under it: 0 currentProgress, 1
     * isProgress, 2 maxProgress; other ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCardProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCardMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the three handlers sets only its own bit (0x1, 0x2, 0x4) on a whole-object change,
     * so a currentProgress update reaches only the 0x19 blocks.
     */
    private boolean onChangeCardCurrentProgress(androidx.databinding.ObservableInt CardCurrentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardProgress(androidx.databinding.ObservableBoolean CardProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardMaxProgress(androidx.databinding.ObservableInt CardMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the dirty bits under the lock, so a change during this pass sets a bit
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List cardLabelsHighlightLabels = null;
        int cardCurrentProgressGet = 0;
        int cardMaxProgressGet = 0;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        boolean cardIsSeries = false;
        androidx.databinding.ObservableBoolean cardProgress = null;
        androidx.databinding.ObservableInt cardMaxProgress = null;
        boolean cardProgressBooleanNot = false;
        java.lang.String cardDescription = null;
        int cardHasHighlightInt8Int0 = 0;
        boolean cardDescriptionNullOrEmpty = false;
        fi.melrivia.areena.appui.model.Labels labels = null;
        int textViewAndroidMaxLinesCardDescriptionNullOrEmpty = 0;
        boolean cardProgressBoolean = false;
        boolean cardIsLive = false;
        boolean cardHighlight = false;
        java.lang.String cardTitle = null;
        androidx.databinding.ObservableInt cardCurrentProgress = null;
        boolean cardDescriptionNullOrEmptyBooleanFalseCardDescriptionCardIsLive = false;

        // Outer guard: any of the input bits 0x1 to 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Card or full refresh: read the card's plain properties; a null card leaves them
            // false or null.
            if ((dirtyFlags & 0x18L) != 0) {
                if (card != null) {
                    // read card.labels
                    labels = card.getLabels();
                    // read card.isSeries
                    cardIsSeries = card.isSeries();
                    // read card.description
                    cardDescription = card.getDescription();
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.hasHighlight
                    cardHighlight = card.hasHighlight();
                }


                // A card that is not a series sets bit 0x20, which gates the isLive read below; a
                // null card counts as not a series.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (cardIsSeries) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (cardHighlight) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // Highlight labels come from card.labels. hasHighlight picks the row visibility: 0
                // (View.VISIBLE) when true, 8 (View.GONE) when false.
                if (labels != null) {
                    // read card.labels.highlightLabels
                    cardLabelsHighlightLabels = labels.getHighlightLabels();
                }


                // read Utils.INSTANCE.isNullOrEmpty(card.description)
                cardDescriptionNullOrEmpty = fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(cardDescription);
                // read card.hasHighlight ? 0 : 8
                cardHasHighlightInt8Int0 = ((cardHighlight) ? (0) : (8));
                // The title gets maxLines 2 when isNullOrEmpty reports the description empty,
                // otherwise 1, so a missing description leaves room for a longer title.
                if ((dirtyFlags & 0x18L) != 0) {
                    if (cardDescriptionNullOrEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read Utils.INSTANCE.isNullOrEmpty(card.description) ? 2 : 1
                textViewAndroidMaxLinesCardDescriptionNullOrEmpty = ((cardDescriptionNullOrEmpty) ? (2) : (1));
            }
            // currentProgress changed, new card or full refresh: move field 0's listener to the
            // card's observable and read its value; a null card or observable gives 0.
            if ((dirtyFlags & 0x19L) != 0) {


                if (card != null) {
                    // read card.currentProgress
                    cardCurrentProgress = card.getCurrentProgress();
                }
                updateRegistration(0, cardCurrentProgress);


                if (cardCurrentProgress != null) {
                    // read card.currentProgress.get()
                    cardCurrentProgressGet = cardCurrentProgress.get();
                }
            }
            // The same for isProgress as field 1. The bar's gone flag is the negation, so a null
            // observable gives true.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (card != null) {
                    // read card.isProgress
                    cardProgress = card.isProgress();
                }
                updateRegistration(1, cardProgress);


                if (cardProgress != null) {
                    // read card.isProgress.get()
                    cardProgressBoolean = cardProgress.get();
                }


                // read !card.isProgress.get()
                cardProgressBooleanNot = !cardProgressBoolean;
            }
            // The same for maxProgress as field 2; a null card or observable gives 0.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (card != null) {
                    // read card.maxProgress
                    cardMaxProgress = card.getMaxProgress();
                }
                updateRegistration(2, cardMaxProgress);


                if (cardMaxProgress != null) {
                    // read card.maxProgress.get()
                    cardMaxProgressGet = cardMaxProgress.get();
                }
            }
        }

        // isLive is read only when the card isn't a series; for a series the description flag
        // below is already true.
        if ((dirtyFlags & 0x20L) != 0) {

                if (card != null) {
                    // read card.isLive
                    cardIsLive = card.isLive();
                }
        }

        // Example: non-empty description, not a series, isLive true gives true; with all three
        // checks false it gives false.
        if ((dirtyFlags & 0x18L) != 0) {

                // read Utils.INSTANCE.isNullOrEmpty(card.description) || card.isSeries | card.isLive
                cardDescriptionNullOrEmptyBooleanFalseCardDescriptionCardIsLive = ((((cardDescriptionNullOrEmpty) || (cardIsSeries)) ? (true) : (false)) | (cardIsLive));
        }
        // Card-derived updates run only on a card change or full refresh, never on progress
        // observable changes.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView0.setCard(card);
            this.mboundView1.setVisibility(cardHasHighlightInt8Int0);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.showHighlightLabels(this.mboundView1, cardLabelsHighlightLabels, null);
            this.mboundView2.setMaxLines(textViewAndroidMaxLinesCardDescriptionNullOrEmpty);
            TextViewBindingAdapter.setText(this.mboundView2, cardTitle);
            TextViewBindingAdapter.setText(this.mboundView3, cardDescription);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView3, cardDescriptionNullOrEmptyBooleanFalseCardDescriptionCardIsLive);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Max goes in before progress when both are dirty, because ProgressBar clamps progress
            // to its current max; setting progress first could cut it to an old, smaller max.
            this.progress.setMax(cardMaxProgressGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progress.setProgress(cardCurrentProgressGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes !isProgress, so the bar's gone flag is true whenever the card's progress flag
            // is false or missing.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.progress, cardProgressBooleanNot);
        }
        // Runs the included binding's pending work now, so the card passed to it shows in this
        // same pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
