/*
 * Binds a playlist card in the player to its views: a ConstraintLayout root holding a title, a
 * duration, an image, two progress bars, a clickable FrameLayout and a RelativeLayout that
 * includes the overlay_availability layout. The card and click-listener setters store the value,
 * set a bit in mDirtyFlags and request a rebind. Observable parts of the card (current, max and
 * shown progress, and its first transmission) set bits through onFieldChange. executeBindings
 * takes and clears the bits, re-reads only the expressions whose bits are set, writes them to the
 * views, and then runs the included overlay binding in the same pass.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardPlayerPlaylistBindingImpl extends AppUiListItemCardPlayerPlaylistBinding  {

    /**
     * Describes the one include: the view at binding index 2 holds overlay_availability, whose
     * binding is stored at index 8 of the nine-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"overlay_availability"},
            new int[] {8},
            new int[] {R.layout.overlay_availability});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Nested binding of the included overlay. It receives the card in executeBindings and is
     * invalidated, rebound and given the lifecycle owner together with this binding.
     */
    @NonNull
    private final fi.melrivia.areena.shared.databinding.OverlayAvailabilityBinding mboundView21;
    @NonNull
    private final android.widget.FrameLayout mboundView3;

    /**
     * Collects the root's nine bound views (indexes 0 to 8) into an array and passes it to the
     * private constructor.
     */
    public AppUiListItemCardPlayerPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardPlayerPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable ids: 0 to 3 match the cases in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            );
        // Tags on the captured views are cleared here, and setRootTag then ties the root to this
        // binding.
        this.duration.setTag(null);
        this.episodeName.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (fi.melrivia.areena.shared.databinding.OverlayAvailabilityBinding) bindings[8];
        // Links the overlay binding to this one as its container.
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        this.progressLive.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; before this call mDirtyFlags starts with every bit set.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x80 rather than OR-ing it in. 0x80 is the full-rebind bit, and
     * every mask tested in executeBindings contains it. The overlay is invalidated too, then one
     * rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while any bit of this binding is set or the nested overlay still has
     * work; both must be clear before the card counts as bound.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR id. It handles onCardClickListener and card, and returns
     * false for any other id with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which only the 0x90 block in executeBindings tests. A new listener is
     * therefore attached to mboundView3 without re-reading any card data, since 0xef excludes
     * 0x10.
     */
    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    /**
     * Sets bit 0x20, which lies inside every card-reading mask (0xa0, 0xa2, 0xa4, 0xa8, 0xe1). A
     * new card re-reads all of its properties and moves each observable registration to the new
     * instance.
     */
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the nested overlay binding as well, so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered through updateRegistration changes. localFieldId is the
     * id used at registration: 0 is the first transmission, 1 currentProgress, 2 progress and 3
     * maxProgress. Returning true marks the change as needing a rebind; any other id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardTransmissions0((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
            case 1 :
                return onChangeCardCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeCardProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCardMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * For the first transmission, a whole-object change sets 0x1 and a change of its progress
     * property sets 0x40. Both lie in mask 0xe1, so either one re-reads only the transmission's
     * progress for progressLive; other property ids are ignored.
     */
    private boolean onChangeCardTransmissions0(fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * This handler and the two below react only to BR._all, which ObservableInt and
     * ObservableBoolean report when set is called; each sets the single bit of its own expression.
     */
    private boolean onChangeCardCurrentProgress(androidx.databinding.ObservableInt CardCurrentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardProgress(androidx.databinding.ObservableBoolean CardProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardMaxProgress(androidx.databinding.ObservableInt CardMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes the dirty bits under the lock and clears them, so changes that arrive during the pass
     * set fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at false, 0 or null. A null card therefore binds empty text, progress 0,
        // and true to both setIsGone calls below.
        boolean cardIsFirstTransmissionLive = false;
        boolean cardIsFirstTransmissionLiveNot = false;
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        java.lang.String cardTitle = null;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        int javaLangStringValueOfCardCurrentProgress = 0;
        androidx.databinding.ObservableInt cardCurrentProgress = null;
        boolean cardProgress = false;
        androidx.databinding.ObservableBoolean cardProgress1 = null;
        int cardMaxProgress = 0;
        androidx.databinding.ObservableInt cardMaxProgress1 = null;
        int cardTransmissions0Progress = 0;
        java.lang.String cardFormattedDuration = null;
        fi.melrivia.areena.model.Image cardImage = null;
        fi.melrivia.areena.appui.model.AppUiTransmission cardTransmissions0 = null;
        boolean javaLangObjectNullCardProgressInverse = false;
        fi.melrivia.areena.appui.model.Transmissions cardTransmissions = null;

        // 0xef is every bit except 0x10, so reading happens for anything but a listener-only
        // change. Example: a currentProgress change leaves bits 0x2. Then 0x2 & 0xef and 0x2 &
        // 0xa2 are non-zero, while 0xa0, 0xa4, 0xa8 and 0xe1 miss, so only the current progress is
        // read and set.
        if ((dirtyFlags & 0xefL) != 0) {
                if ((dirtyFlags & 0xa2L) != 0) {
                        // read card.currentProgress
                        cardCurrentProgress = null;
                        if ((card) != null) {
                            // read card.currentProgress
                            cardCurrentProgress = card.getCurrentProgress();
                        }
                    // Moves the registration under local id 1 to the current card's observable.
                    // Later set calls then reach onChangeCardCurrentProgress, and the previous
                    // card's observable no longer triggers rebinds.
                    updateRegistration(1, cardCurrentProgress);


                    if (cardCurrentProgress != null) {
                        // read card.currentProgress.get()
                        javaLangStringValueOfCardCurrentProgress = cardCurrentProgress.get();
                    }
                }
                // 0xa0 means full rebind or new card. Title, duration, image and the live flag
                // come from plain getters with no observable, so only setCard or invalidateAll
                // refreshes them.
                if ((dirtyFlags & 0xa0L) != 0) {
                        // read card.firstTransmissionLive
                        cardIsFirstTransmissionLive = false;
                        // read card.title
                        cardTitle = null;
                        // read card.formattedDuration
                        cardFormattedDuration = null;
                        // read card.image
                        cardImage = null;
                        if ((card) != null) {
                            // read card.firstTransmissionLive
                            cardIsFirstTransmissionLive = card.isFirstTransmissionLive();
                            // read card.title
                            cardTitle = card.getTitle();
                            // read card.formattedDuration
                            cardFormattedDuration = card.getFormattedDuration();
                            // read card.image
                            cardImage = card.getImage();
                        }


                        // read !card.firstTransmissionLive
                        cardIsFirstTransmissionLiveNot = !cardIsFirstTransmissionLive;
                }
                // When the card or its ObservableBoolean is null, cardProgress stays false and its
                // inverse, true, is what setIsGone later receives for the progress bar.
                if ((dirtyFlags & 0xa4L) != 0) {
                        // read card.progress
                        cardProgress1 = null;
                        if ((card) != null) {
                            // read card.progress
                            cardProgress1 = card.isProgress();
                        }
                    updateRegistration(2, cardProgress1);


                    if (cardProgress1 != null) {
                        // read card.progress.get()
                        cardProgress = cardProgress1.get();
                    }

                    // read !card.progress.get()
                    javaLangObjectNullCardProgressInverse = !cardProgress;
                }
                // The maximum is read under its own mask 0xa8, so a maxProgress change only
                // re-runs setMax.
                if ((dirtyFlags & 0xa8L) != 0) {
                        // read card.maxProgress
                        cardMaxProgress1 = null;
                        if ((card) != null) {
                            // read card.maxProgress
                            cardMaxProgress1 = card.getMaxProgress();
                        }
                    updateRegistration(3, cardMaxProgress1);


                    if (cardMaxProgress1 != null) {
                        // read card.maxProgress.get()
                        cardMaxProgress = cardMaxProgress1.get();
                    }
                }
                // 0xe1 covers full rebind, new card, the first transmission object and its
                // progress property. A null card or null transmissions leaves cardTransmissions0
                // null, clears registration id 0 and binds progress 0.
                if ((dirtyFlags & 0xe1L) != 0) {

                        if ((card) != null) {
                            // read card.transmissions
                            cardTransmissions = card.getTransmissions();
                        }
                    if (cardTransmissions != null) {
                        // read card.transmissions.get(0)
                        cardTransmissions0 = getFromList(cardTransmissions, 0);
                    }
                    // Watches the first transmission under local id 0; onChangeCardTransmissions0
                    // turns its changes into bit 0x1 or 0x40.
                    updateRegistration(0, cardTransmissions0);


                    if (cardTransmissions0 != null) {
                        // read card.transmissions.get(0).progress
                        cardTransmissions0Progress = cardTransmissions0.getProgress();
                    }
                }
        }
        // Views fed by plain card getters are written only on full rebind or a new card. The
        // overlay binding also receives the card here.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, cardFormattedDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeName, cardTitle);
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardImage, null, null, null);
            this.mboundView21.setCard(card);
            // progressLive gets true for setIsGone unless the card's first transmission is live.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.progressLive, cardIsFirstTransmissionLiveNot);
        }
        // Fixed image settings applied only when 0x80 is set, that is on the first bind and after
        // invalidateAll, never on a card change alone.
        if ((dirtyFlags & 0x80L) != 0) {

            this.image.setAspectRatio(1.7777777777777777f);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setAspectRatioImageViewDominantSide((fi.melrivia.areena.ui.view.AspectRatioImageView) this.image, (fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide) (fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide.HEIGHT));
            // View.setClipToOutline exists from API level 21, so older platforms skip it.
            if(getBuildSdkInt() >= 21) {
                this.image.setClipToOutline(true);
            }
        }
        // Full rebind or new listener. The click target is the FrameLayout mboundView3, not the
        // root.
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView3.setOnClickListener(onCardClickListener);
        }
        // setMax runs before setProgress further down. When both apply, the new progress is
        // checked against the new maximum, because ProgressBar clamps progress to its current max.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.progress.setMax(cardMaxProgress);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.progress.setProgress(javaLangStringValueOfCardCurrentProgress);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.progress, javaLangObjectNullCardProgressInverse);
        }
        // Live progress comes from the first transmission, not from the card's own progress
        // observables.
        if ((dirtyFlags & 0xe1L) != 0) {

            this.progressLive.setProgress(cardTransmissions0Progress);
        }
        // Runs the overlay's pending bindings in this same pass, after it was given the card
        // above.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card.transmissions.get(0)
        flag 1 (0x2L): card.currentProgress
        flag 2 (0x4L): card.progress
        flag 3 (0x8L): card.maxProgress
        flag 4 (0x10L): onCardClickListener
        flag 5 (0x20L): card
        flag 6 (0x40L): card.transmissions.get(0).progress
        flag 7 (0x80L): null (full rebind)
    flag mapping end*/
}
