/*
 * Hero card binding in which setters and observable callbacks set bits in mDirtyFlags and request
 * a rebind; executeBindings later snapshots and clears those bits and updates only the views whose
 * bits are set. Card values flow from setCard through executeBindings into the background and icon
 * images, the labels, the action button, both progress bars, the included card-info binding and
 * the optional trailer stub. Observables read from the card are registered in local slots, so
 * their changes re-enter through onFieldChange. Bit 131072 is the full-refresh bit that
 * invalidateAll sets and every update mask contains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.util.Transformations;

import java.util.List;

public final class HeroItemBinding extends AppUiListItemCardHeroAudioBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending-update bits, guarded by synchronized(this): 1 and 65536 for the first transmission,
     * 2, 16 and 32 for current progress, is-progress and max progress, 4, 8 and 64 from the
     * labels, transmission and trailer callbacks, 256 for the click listener, 512 for the card,
     * 2048 for hideAction, 8192 for the card click listener, 16384 for the live badge and 131072
     * for a full refresh.
     */
    public long mDirtyFlags;

    private static Object[] bindings(DataBindingComponent dataBindingComponent, View view) {
        // Collects 16 views: tagged views and the include land at their fixed indices, and the ids
        // in VIEW_IDS at theirs. Indices 10 to 15 are looked up but kept in no field.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 16, INCLUDES, VIEW_IDS);
    }

    public HeroItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, bindings(dataBindingComponent, view));
    }

    private HeroItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index 9 is the included layout's binding, and index 6 is the trailer ViewStub, wrapped
        // in a ViewStubProxy so it can be inflated later.
        super(dataBindingComponent, view, (ImageView) bindings[1], (FlexboxLayout) bindings[3], (LinearLayout) bindings[7], (ConstraintLayout) bindings[0], null, null, (ImageView) bindings[2], null, (Button) bindings[8], (ProgressBar) bindings[4], (ProgressBar) bindings[5], (CardInfoBinding) bindings[9], new ViewStubProxy((ViewStub) bindings[6]));
        // -1 marks everything dirty until invalidateAll below replaces it with the full-refresh
        // bit.
        this.mDirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate each view.
        this.imageView.setTag(null);
        this.flexboxLayout.setTag(null);
        this.linearLayout.setTag(null);
        this.constraintLayout.setTag(null);
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.progressBar.setTag(null);
        this.secondProgressBar.setTag(null);
        ViewDataBinding viewDataBinding = this.rightBadge;
        // The child binding is linked only when the include was found, so that it takes part in
        // this binding's executions.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        // Lets the stub's binding attach to this parent once it is inflated.
        this.viewStub.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean handled = false;
        // localFieldId is the slot given to updateRegistration: 0 for the first transmission, 1
        // for current progress, 4 for is-progress and 5 for max progress. Returning true makes
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0:
                AppUiTransmission appUiTransmission = (AppUiTransmission) obj;
                // Field id 0 means every property changed and sets bit 1, and field id 82 sets
                // 65536; either bit re-reads the transmission progress. Any other field id is
                // ignored and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                } else if (fieldId != 82) {
                    return handled;
                } else {
                    synchronized (this) {
                        mDirtyFlags |= 65536;
                    }
                    return true;
                }
            case 1:
                ObservableInt observableInt = (ObservableInt) obj;
                return onChangeCurrentProgress(fieldId);
            case 2:
                CardInfoBinding cardInfoBinding = (CardInfoBinding) obj;
                return onChangeLabels(fieldId);
            case 3:
                CardInfoBinding otherCardInfoBinding = (CardInfoBinding) obj;
                return onChangeTransmission(fieldId);
            case 4:
                ObservableBoolean observableBoolean = (ObservableBoolean) obj;
                return onChangeIsProgress(fieldId);
            case 5:
                ObservableInt maxProgressInt = (ObservableInt) obj;
                return onChangeMaxProgress(fieldId);
            case 6:
                CardButtonsBinding cardButtonsBinding = (CardButtonsBinding) obj;
                return onChangeTrailerView(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.rightBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Ids not listed return false, which tells the caller the variable does not belong to this
        // layout. Ids 84 and 90 need a non-null Boolean because the value is unboxed.
        if (35 == variableId) {
            ((Boolean) obj).booleanValue();
        } else if (55 == variableId) {
            this.clickListener = (OnClickListener) obj;
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        } else if (9 == variableId) {
            setCard((ViewModelCard) obj);
        } else if (30 == variableId) {
            String str = (String) obj;
        } else if (84 == variableId) {
            setHideAction((Boolean) obj);
        } else if (109 == variableId) {
            this.clickListeners = (List) obj;
        } else if (69 == variableId) {
            setCardClickListener((OnClickListener) obj);
        } else if (90 == variableId) {
            setLiveBadgeVisible((Boolean) obj);
        } else if (41 != variableId) {
            return false;
        } else {
            ((Boolean) obj).booleanValue();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives during binding sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one consistent set of
        // values.
        OnClickListener clickListener = this.clickListener;
        ViewModelCard viewModelCard = this.card;
        boolean hideAction = this.visible;
        OnClickListener cardClickListener = this.secondaryClickListener;
        boolean liveBadgeVisible = this.selected;
        List highlightLabels;
        boolean notPresentationLink;
        int currentProgressValue;
        int maxProgressValue;
        String title;
        boolean isPackage;
        boolean notFirstTransmissionLive;
        int transmissionProgress;
        boolean notProgress;
        Image image;
        // The outer mask joins every bit that needs card-derived data. Each inner mask below is a
        // subset of it, so when it fails, no later block reads the default locals.
        if ((197171 & dirtyFlags) != 0) {
            if ((131584 & dirtyFlags) != 0) {
                Labels labels;
                boolean presentationLink;
                boolean firstTransmissionLive;
                // A null card yields null title, labels and image and false flags, so the views
                // receive empty values instead of keeping old content.
                if (viewModelCard != null) {
                    labels = viewModelCard.getLabels();
                    presentationLink = viewModelCard.isPresentationLink();
                    title = viewModelCard.getTitle();
                    isPackage = viewModelCard.isPackage();
                    firstTransmissionLive = viewModelCard.isFirstTransmissionLive();
                    image = viewModelCard.getImage();
                } else {
                    labels = null;
                    presentationLink = false;
                    title = null;
                    isPackage = false;
                    firstTransmissionLive = false;
                    image = null;
                }
                highlightLabels = labels != null ? labels.getHighlightLabels() : null;
                notPresentationLink = !presentationLink;
                notFirstTransmissionLive = !firstTransmissionLive;
            } else {
                highlightLabels = null;
                notPresentationLink = false;
                title = null;
                isPackage = false;
                notFirstTransmissionLive = false;
                image = null;
            }
            // updateRegistration moves slot 1 to the new card's observable and drops the old one;
            // a null observable only unregisters, and progress becomes 0.
            if ((131586 & dirtyFlags) != 0) {
                ObservableInt currentProgress;
                if (viewModelCard != null) {
                    currentProgress = viewModelCard.getCurrentProgress();
                } else {
                    currentProgress = null;
                }
                updateRegistration(1, currentProgress);
                if (currentProgress != null) {
                    currentProgressValue = currentProgress.get();
                } else {
                    currentProgressValue = 0;
                }
            } else {
                currentProgressValue = 0;
            }
            if ((131600 & dirtyFlags) != 0) {
                ObservableBoolean isProgress;
                if (viewModelCard != null) {
                    isProgress = viewModelCard.isProgress();
                } else {
                    isProgress = null;
                }
                updateRegistration(4, isProgress);
                // A missing observable counts as not in progress, so notProgress becomes true.
                notProgress = !(isProgress != null ? isProgress.get() : false);
            } else {
                notProgress = false;
            }
            if ((131616 & dirtyFlags) != 0) {
                ObservableInt maxProgress;
                if (viewModelCard != null) {
                    maxProgress = viewModelCard.getMaxProgress();
                } else {
                    maxProgress = null;
                }
                updateRegistration(5, maxProgress);
                if (maxProgress != null) {
                    maxProgressValue = maxProgress.get();
                } else {
                    maxProgressValue = 0;
                }
            } else {
                maxProgressValue = 0;
            }
            // getFromList returns null for a null list or a missing index. For example, a card
            // with an empty transmission list gives a progress of 0 for the second bar.
            if ((197121 & dirtyFlags) != 0) {
                Transmissions transmissions;
                if (viewModelCard != null) {
                    transmissions = viewModelCard.getTransmissions();
                } else {
                    transmissions = null;
                }
                AppUiTransmission appUiTransmission;
                if (transmissions != null) {
                    appUiTransmission = (AppUiTransmission) ViewDataBinding.getFromList( transmissions,0);
                } else {
                    appUiTransmission = null;
                }
                updateRegistration(0, appUiTransmission);
                if (appUiTransmission != null) {
                    transmissionProgress = appUiTransmission.getProgress();
                } else {
                    transmissionProgress = 0;
                }
            } else {
                transmissionProgress = 0;
            }
        } else {
            notProgress = false;
            maxProgressValue = 0;
            highlightLabels = null;
            notPresentationLink = false;
            title = null;
            currentProgressValue = 0;
            transmissionProgress = 0;
            isPackage = false;
            notFirstTransmissionLive = false;
            image = null;
        }
        // hideAction is negated before it reaches setGone, and only when bit 2048 or the
        // full-refresh bit is set.
        boolean showHeroContainer = (133120 & dirtyFlags) != 0 ? !hideAction : false;
        long liveBadgeFlags = dirtyFlags & 147456;
        int trailerVisibility;
        if (liveBadgeFlags != 0) {
            if (liveBadgeFlags != 0) {
                dirtyFlags |= liveBadgeVisible ? 524288 : 262144;
            }
            // 8 and 0 are View.GONE and View.VISIBLE, so the trailer stub is visible only while
            // liveBadgeVisible is true.
            if (!liveBadgeVisible) {
                trailerVisibility = 8;
            } else {
                trailerVisibility = 0;
            }
        } else {
            trailerVisibility = 0;
        }
        // After setCard sets bit 512, all card-derived views update together. The inflated trailer
        // gets the card through variable id 9, the same id that setVariable routes to setCard.
        if ((131584 & dirtyFlags) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(title);
                this.iconView.setContentDescription(title);
            }
            // Both image views load the same image at the "huge" size; only the background image
            // gets the blur transformation.
            ImageBindingAdapter.bindImage(this.imageView, image, "huge", Transformations.BlurTransformation.create());
            BindingAdaptersKt.setLabels(this.flexboxLayout, highlightLabels, null);
            BindingAdaptersKt.setGone(this.linearLayout, isPackage);
            ImageBindingAdapter.bindImage(this.iconView, image, "huge", null);
            BindingAdaptersKt.setGone(this.actionButton, notPresentationLink);
            BindingAdaptersKt.setGone(this.secondProgressBar, notFirstTransmissionLive);
            this.rightBadge.setCard(viewModelCard);
            if (this.viewStub.isInflated()) {
                this.viewStub.getBinding().setVariable(9, viewModelCard);
            }
        }
        if ((131328 & dirtyFlags) != 0) {
            // One listener is shared by the root layout, the action button and the included
            // binding.
            this.constraintLayout.setOnClickListener(clickListener);
            this.actionButton.setOnClickListener(clickListener);
            this.rightBadge.setClickListener(clickListener);
        }
        if ((133120 & dirtyFlags) != 0) {
            BindingAdaptersKt.setGone(this.constraintLayout, showHeroContainer);
        }
        if ((147456 & dirtyFlags) != 0) {
            BindingAdaptersKt.setInvisible(this.iconView, liveBadgeVisible);
            // The trailer stub can only be toggled before it has been inflated
            if (!this.viewStub.isInflated()) {
                this.viewStub.getViewStub().setVisibility(trailerVisibility);
            }
        }
        if ((131616 & dirtyFlags) != 0) {
            // Max is applied before progress because ProgressBar clamps progress to its current
            // max. For example, with an old max of 100, progress 150 under a new max of 200 would
            // otherwise be cut to 100.
            this.progressBar.setMax(maxProgressValue);
        }
        if ((131586 & dirtyFlags) != 0) {
            this.progressBar.setProgress(currentProgressValue);
        }
        if ((131600 & dirtyFlags) != 0) {
            BindingAdaptersKt.setGone(this.progressBar, notProgress);
        }
        if ((197121 & dirtyFlags) != 0) {
            // The second bar shows the progress of the card's first transmission.
            this.secondProgressBar.setProgress(transmissionProgress);
        }
        if ((131072 & dirtyFlags) != 0) {
            // This runs only on a full refresh, so the included binding's progress and max stay at
            // 2 and later card changes leave them alone.
            this.rightBadge.setProgress(2);
            this.rightBadge.setMaxProgress(2);
        }
        if ((139264 & dirtyFlags) != 0) {
            // The card click listener is used as the included binding's long-click listener.
            this.rightBadge.setLongClickListener(cardClickListener);
        }
        // Children execute after this binding has set their variables, so they show the same card
        // in this pass. The trailer binding exists only after the stub is inflated.
        executeBindingsOn(this.rightBadge);
        ViewDataBinding trailerBinding = this.viewStub.getBinding();
        if (trailerBinding != null) {
            executeBindingsOn(trailerBinding);
        }
    }

    /**
     * Field id 0 means the whole observable changed. Only then is the bit set and true returned,
     * so a rebind is scheduled.
     */
    public final boolean onChangeCurrentProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeMaxProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work here or in the included binding counts; the trailer binding is not
        // consulted.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.rightBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onChangeTrailerView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTransmission(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLabels(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, and every update mask in executeBindings contains
            // it, so the next pass rebinds every view. The included binding is invalidated too.
            this.mDirtyFlags = 131072;
        }
        this.rightBadge.invalidateAll();
        super.requestRebind();
    }

    public final void setCard(ViewModelCard viewModelCard) {
        // Each setter stores the value, marks its bit, notifies its property id and requests a
        // rebind. The views change only when executeBindings runs.
        this.card = viewModelCard;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public final void setCardClickListener(OnClickListener onClickListener) {
        // Stored in secondaryClickListener and applied as the included binding's long-click
        // listener.
        this.secondaryClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public final void setHideAction(boolean hideAction) {
        // Stored in the field named visible; executeBindings negates it for setGone on the root
        // layout.
        this.visible = hideAction;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    public final void setLiveBadgeVisible(boolean liveBadgeVisible) {
        // Stored in selected; it drives the icon's invisibility and the trailer stub's visibility.
        this.selected = liveBadgeVisible;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    static {
        // Sized for the same 16 views as mapBindings. The include inside the root (index 0) goes
        // to index 9 and becomes the CardInfoBinding passed to the superclass.
        IncludedLayouts includedLayouts = new IncludedLayouts(16);
        INCLUDES = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"app_ui_hero_item_description_audio"}, new int[]{9}, new int[]{com.yle.webtv.R.layout.app_ui_hero_item_description_audio});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        // trailer maps to the ViewStub at index 6; the ids mapped to 10 through 15 are found but
        // not kept.
        sparseIntArray.put(com.yle.webtv.R.id.trailer, 6);
        VIEW_IDS.put(com.yle.webtv.R.id.background_image_overlay, 10);
        VIEW_IDS.put(com.yle.webtv.R.id.gradient, 11);
        VIEW_IDS.put(com.yle.webtv.R.id.progress_live_container, 12);
        VIEW_IDS.put(com.yle.webtv.R.id.control_wrapper, 13);
        VIEW_IDS.put(com.yle.webtv.R.id.reference_controls, 14);
        VIEW_IDS.put(com.yle.webtv.R.id.app_ui_hero_gradient_guideline, 15);
    }
}
