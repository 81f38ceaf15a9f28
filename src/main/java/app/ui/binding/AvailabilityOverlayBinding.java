/*
 * Binds a ViewModelCard onto a playlist card: duration and title text, a thumbnail, a progress
 * bar, a live loading bar and an included availability overlay. Besides plain setters, it
 * registers listeners on four observables read from the card: current progress, the progress flag,
 * maximum progress and the first transmission. Changes inside the card therefore also set dirty
 * bits. executeBindings snapshots those bits, runs only the sections whose masks intersect them,
 * then executes the overlay binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public final class AvailabilityOverlayBinding extends AppUiListItemCardPlayerPlaylistBinding {
    /**
     * Nine binding slots; the overlay_availability layout is included inside the view at slot 2
     * and its binding takes slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    static {
        sIncludes.setIncludes(2, 
            new String[] {"overlay_availability"},
            new int[] {8},
            new int[] {com.yle.webtv.R.layout.overlay_availability});
    }
    @NonNull
    public final CardContentBinding overlayAvailability;
    @NonNull
    public final FrameLayout progressContainer;

    public AvailabilityOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are looked up by id, so the id map is null and every slot comes from layout
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private AvailabilityOverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (AspectRatioImageView) bindings[1]
            , (ProgressBar) bindings[4]
            , (ProgressBar) bindings[5]
            );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        this.overlayAvailability = (CardContentBinding) bindings[8];
        // Makes this binding the overlay's container, so the overlay rebinds as part of this
        // binding's passes.
        setContainedBinding(this.overlayAvailability);
        this.progressContainer = (FrameLayout) bindings[3];
        this.progressContainer.setTag(null);
        this.progressBar.setTag(null);
        this.loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overlayAvailability.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, and every section mask in executeBindings includes it, so the
                // next pass redraws all views, including the one-time image setup.
                mDirtyFlags = 0x80L;
        }
        overlayAvailability.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for every id other than 55 and 9.
        if (55 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable ViewModelCard Card) {
        this.card = Card;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        overlayAvailability.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots: 0 the first transmission, 1 current
        // progress, 2 the progress flag, 3 maximum progress.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                // progress of the first transmission changed
                else if (fieldId == 82) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeValueCurrentProgress(fieldId);
            case 2 :
                return onChangeValueProgress(fieldId);
            case 3 :
                return onChangeValueMaxProgress(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole ObservableInt changed; it marks 0x2, which mask 0xa2 uses to
     * reread the value and set it on the bar.
     */
    public boolean onChangeValueCurrentProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x4, read through mask 0xa4 to show or hide the progress bar.
     */
    public boolean onChangeValueProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x8, read through mask 0xa8 to reset the bar's maximum.
     */
    public boolean onChangeValueMaxProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes arriving during binding mark
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ViewModelCard card = this.card;
        String title = null;
        String formattedDuration = null;
        Image cardImage = null;
        int currentProgressValue = 0;
        int maxProgressValue = 0;
        int transmissionProgress = 0;
        boolean notLive = false;
        boolean notInProgress = false;

        // 0xef is the union of every card-derived bit (0x1, 0x2, 0x4, 0x8, 0x20, 0x40, 0x80), so
        // this block is skipped only when the click listener bit 0x10 alone changed.
        if ((dirtyFlags & 0xefL) != 0) {
        if ((dirtyFlags & 0xa2L) != 0) {
                ObservableInt currentProgress = null;

                if (card != null) {
                    // read card.currentProgress
                    currentProgress = card.getCurrentProgress();
                }
                // Registration slot 1 ties this observable to onFieldChange case 1; a null card
                // registers null and leaves currentProgressValue at 0.
                updateRegistration(1, currentProgress);


                if (currentProgress != null) {
                    currentProgressValue = currentProgress.get();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
                // A null card leaves firstTransmissionLive false, so notLive becomes true.
                boolean firstTransmissionLive = false;

                if (card != null) {
                    // read card.firstTransmissionLive
                    firstTransmissionLive = card.isFirstTransmissionLive();
                    // read card.title
                    title = card.getTitle();
                    // read card.formattedDuration
                    formattedDuration = card.getFormattedDuration();
                    // read card.image
                    cardImage = card.getImage();
                }


                // read !card.firstTransmissionLive
                notLive = !firstTransmissionLive;
        }
        if ((dirtyFlags & 0xa4L) != 0) {
                ObservableBoolean progress = null;

                if (card != null) {
                    // read card.progress
                    progress = card.isProgress();
                }
                // Slot 2; a missing observable counts as not in progress, so notInProgress becomes
                // true.
                updateRegistration(2, progress);


                // read !card.progress
                notInProgress = !(progress != null ? progress.get() : false);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
                ObservableInt maxProgress = null;

                if (card != null) {
                    // read card.maxProgress
                    maxProgress = card.getMaxProgress();
                }
                // Slot 3; a null observable leaves maxProgressValue at 0.
                updateRegistration(3, maxProgress);


                if (maxProgress != null) {
                    maxProgressValue = maxProgress.get();
                }
        }
        if ((dirtyFlags & 0xe1L) != 0) {
                Transmissions transmissions = null;
                AppUiTransmission transmission = null;

                if (card != null) {
                    // read card.transmissions
                    transmissions = card.getTransmissions();
                }


                // getFromList yields null for an empty list, so a card with no transmissions
                // registers nothing in slot 0 and transmissionProgress stays 0.
                if (transmissions != null) {
                    // read card.transmissions[0]
                    transmission = (AppUiTransmission) getFromList(transmissions, 0);
                }
                // Once registered, the transmission's field id 0 and 82 changes mark 0x1 and 0x40,
                // both inside mask 0xe1.
                updateRegistration(0, transmission);


                if (transmission != null) {
                    // read card.transmissions[0].progress
                    transmissionProgress = transmission.getProgress();
                }
        }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // titleView receives the formatted duration and subtitleView receives the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, formattedDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
            fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter.bindImage(this.image, cardImage, null, null);
            this.overlayAvailability.setCard(card);
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setGone(this.loadingBar, notLive);
        }
        // Only the full-rebind bit reaches this block, so aspect ratio, dominant side and outline
        // clipping are applied once per invalidateAll, not on each card change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.image.setAspectRatio(1.7777778f);
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setDominantSide(this.image,
                    AspectRatioImageView.DominantSide.HEIGHT);
            // setClipToOutline exists only from API 21, hence the version guard.
            if (getBuildSdkInt() >= 21) {
                this.image.setClipToOutline(true);
            }
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.progressContainer.setOnClickListener(clickListener);
        }
        // The maximum is set before the progress because ProgressBar clamps progress to its
        // current maximum; with a stale maximum of 0, a progress of 40 would be clamped to 0.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.progressBar.setMax(maxProgressValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.progressBar.setProgress(currentProgressValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setGone(this.progressBar, notInProgress);
        }
        // Under mask 0xe1, a new card, a replaced first transmission or a change to its progress
        // all update the loading bar.
        if ((dirtyFlags & 0xe1L) != 0) {

            this.loadingBar.setProgress(transmissionProgress);
        }
        // The overlay executes last, so it binds the card handed to it above in the same pass.
        executeBindingsOn(overlayAvailability);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
