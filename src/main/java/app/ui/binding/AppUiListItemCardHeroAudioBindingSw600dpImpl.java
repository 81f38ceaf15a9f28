/*
 * Binds a card view model onto a wide-screen hero list item layout. It wires an image, labels,
 * progress bars, click listeners, an included badge binding and a trailer stub that is inflated
 * later. Setters and observable-field callbacks only record work: each ORs a bit into mDirtyFlags
 * under this object's lock and requests a rebind. executeBindings then takes and clears those bits
 * in one step and touches only the views whose bits are set. On each pass it re-registers the
 * observables read from the card, so their later changes come back through onFieldChange. The
 * constructor calls invalidateAll, which sets the 0x20000 bit that every mask in executeBindings
 * includes, so the first pass refreshes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.util.Transformations;

import java.util.List;

public final class AppUiListItemCardHeroAudioBindingSw600dpImpl extends AppUiListItemCardHeroAudioBinding {

    /**
     * Describes one included layout: binding slot 9 of the 16 is filled from the description
     * layout and is later cast to CardInfoBinding as rightBadge.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array so
     * mapBindings can place them; slot 6, for example, is the trailer ViewStub.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Pending-work bit set that starts as all ones. Each setter or field change ORs in its own
     * bit, and executeBindings reads and clears it under this object's lock. The constructor's
     * invalidateAll replaces the starting value with 0x20000.
     */
    public long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(16);
        String[] layouts = {
            "app_ui_hero_item_description_audio"
        };
        includes.setIncludes(0, layouts, new int[] {
            9
        }, new int[] {
            R.layout.app_ui_hero_item_description_audio
        });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.trailer, 6);
        viewsWithIds.put(R.id.background_image_overlay, 10);
        viewsWithIds.put(R.id.gradient, 11);
        viewsWithIds.put(R.id.progress_live_container, 12);
        viewsWithIds.put(R.id.control_wrapper, 13);
        viewsWithIds.put(R.id.reference_controls, 14);
        viewsWithIds.put(R.id.app_ui_hero_gradient_guideline, 15);
    }

    public AppUiListItemCardHeroAudioBindingSw600dpImpl(DataBindingComponent bindingComponent, View view)
    {
        // mapBindings walks the view tree and returns 16 slots, one per bound, id-mapped or
        // included view, which the private constructor casts into typed fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, includes, viewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by their binding position
    private AppUiListItemCardHeroAudioBindingSw600dpImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // Passes null for three view parameters that have no slot in this layout. Slot 6 holds the
        // trailer ViewStub, which is wrapped in a ViewStubProxy so it can be inflated later.
        super(bindingComponent, view, (ImageView) bindings[1], (FlexboxLayout) bindings[3], (LinearLayout) bindings[7],
                (ConstraintLayout) bindings[0], null, null, (ImageView) bindings[2], null, (Button) bindings[8],
                (ProgressBar) bindings[4], (ProgressBar) bindings[5], (CardInfoBinding) bindings[9],
                new ViewStubProxy((ViewStub) bindings[6]));
        // Clears the tags that mapBindings used to locate these views, leaving the tags free.
        imageView.setTag(null);
        flexboxLayout.setTag(null);
        linearLayout.setTag(null);
        constraintLayout.setTag(null);
        iconView.setTag(null);
        actionButton.setTag(null);
        progressBar.setTag(null);
        secondProgressBar.setTag(null);
        // Registers the included badge binding as a child of this one; the null check covers an
        // empty include slot.
        ViewDataBinding containedBinding = rightBadge;
        if (containedBinding != null)
        {
            setContainedBinding(containedBinding);
        }
        // The stub proxy needs its owning binding so that a later inflation can create the stub's
        // own binding under this one.
        viewStub.setContainingBinding(this);
        // Tags the root view with this binding so the binding can be found from the view.
        setRootTag(view);
        invalidateAll();
    }

    // Maps changes of observed fields to their dirty flags
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the
        // card's first transmission, 1 current progress, 4 the isProgress flag and 5 the maximum
        // progress. Returning true asks for a rebind; false ignores the change.
        switch (localFieldId)
        {
            case 0:
                if (fieldId == 0)
                {
                    synchronized (this)
                    {
                        mDirtyFlags = 1L | mDirtyFlags;
                    }
                } else
                {
                    // Of the first transmission's own properties, only field 82 matters; its bit
                    // 0x10000 and the whole-object bit 1 both feed the 0x30201 mask that refreshes
                    // the second progress bar.
                    if (fieldId != 82)
                    {
                        return false;
                    }
                    synchronized (this)
                    {
                        mDirtyFlags = 0x10000L | mDirtyFlags;
                    }
                }
                return true;
            case 1:
                return onChangeCurrentProgress(fieldId);
            case 2:
                return onChangeTransmissionItem(fieldId);
            case 3:
                return onChangeFirstTransmission(fieldId);
            case 4:
                return onChangeProgress(fieldId);
            case 5:
                return onChangeMaxProgress(fieldId);
            case 6:
                return onChangeTrailer(fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // The included badge binding gets the same lifecycle owner, so lifecycle-aware values
        // inside it follow this binding's lifecycle.
        rightBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value)
    {
        // Routes a variable id to its field. Ids 35, 30 and 41 are cast but stored nowhere. An
        // unknown id returns false so the caller can tell the variable is not part of this layout,
        // and a value of the wrong type throws ClassCastException at the cast.
        if (35 == variableId)
        {
            ((Boolean) value).booleanValue();
        } else if (55 == variableId)
        {
            // The click listener is stored directly rather than through a setter; bit 0x100 makes
            // executeBindings re-attach it to the root, the action button and the badge.
            clickListener = (View.OnClickListener) value;
            synchronized (this)
            {
                mDirtyFlags = 0x100L | mDirtyFlags;
            }
            notifyPropertyChanged(55);
            requestRebind();
        } else if (9 == variableId)
        {
            setCard((ViewModelCard) value);
        } else if (30 == variableId)
        {
            // Accepted but not used by this layout
            String ignored = (String) value;
        } else if (84 == variableId)
        {
            setVisible((Boolean) value);
        } else if (109 == variableId)
        {
            clickListeners = (List) value;
        } else if (69 == variableId)
        {
            setSecondaryClickListener((View.OnClickListener) value);
        } else if (90 == variableId)
        {
            // Id 90 goes to setFirstTransmissionLive, which stores the value in selected and sets
            // bit 0x4000.
            setFirstTransmissionLive((Boolean) value);
        } else
        {
            if (41 != variableId)
            {
                return false;
            }
            ((Boolean) value).booleanValue();
        }
        return true;
    }

    /**
     * Each onChange helper reacts only to a whole-object change (fieldId 0) and sets one dirty
     * bit. Here it sets bit 2, which the 0x20202 mask turns into a new progressBar position.
     */
    public final boolean onChangeCurrentProgress(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags = 2L | mDirtyFlags;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Sets bit 8 when the observed object changes as a whole.
     */
    public final boolean onChangeFirstTransmission(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags = 8L | mDirtyFlags;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Bit 32 feeds the 0x20220 mask, which reapplies progressBar's maximum.
     */
    public final boolean onChangeMaxProgress(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags = 32L | mDirtyFlags;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Bit 16 feeds the 0x20210 mask, which shows or hides progressBar according to the card's
     * isProgress flag.
     */
    public final boolean onChangeProgress(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags = 16L | mDirtyFlags;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Sets bit 64 when the object in slot 6 changes as a whole.
     */
    public final boolean onChangeTrailer(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags = 64L | mDirtyFlags;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Sets bit 4 when the object in slot 2 changes as a whole.
     */
    public final boolean onChangeTransmissionItem(int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags = 4L | mDirtyFlags;
            }
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        // Copying and zeroing mDirtyFlags under the lock means a change that arrives during the
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals so the whole pass works from one snapshot even if
        // setters run meanwhile.
        View.OnClickListener listener = clickListener;
        ViewModelCard uiViewModelCard = card;
        boolean isVisible = visible;
        View.OnClickListener secondaryListener = secondaryClickListener;
        boolean isSelected = selected;
        List highlightLabels;
        boolean notPresentationLink;
        int currentProgressValue;
        int maxProgressValue;
        String title;
        boolean isPackage;
        boolean notFirstTransmissionLive;
        int transmissionProgress;
        boolean progressHidden;
        Image image;
        // 0x30233 combines every bit that needs a value read from the card: 0x1, 0x2, 0x10, 0x20,
        // 0x200, 0x10000 and 0x20000. When none is set, the derived values take default values
        // that none of the apply blocks below use.
        if ((0x30233L & dirtyFlags) != 0L)
        {
            // Plain card properties are re-read only when the card was replaced (0x200) or
            // everything was invalidated. With a null card, presentationLink and
            // firstTransmissionLive are false, so the inverted flags later passed to setGone for
            // the action button and the second bar are true.
            if ((dirtyFlags & 0x20200L) != 0L)
            {
                Labels labels;
                boolean presentationLink;
                boolean firstTransmissionLive;
                if (uiViewModelCard != null)
                {
                    labels = uiViewModelCard.getLabels();
                    presentationLink = uiViewModelCard.isPresentationLink();
                    title = uiViewModelCard.getTitle();
                    isPackage = uiViewModelCard.isPackage();
                    firstTransmissionLive = uiViewModelCard.isFirstTransmissionLive();
                    image = uiViewModelCard.getImage();
                } else
                {
                    labels = null;
                    presentationLink = false;
                    title = null;
                    isPackage = false;
                    firstTransmissionLive = false;
                    image = null;
                }
                // A non-null card can still have no labels, so the highlight labels fall back to
                // null.
                highlightLabels = labels != null ? labels.getHighlightLabels() : null;
                notPresentationLink = !presentationLink;
                notFirstTransmissionLive = !firstTransmissionLive;
            } else
            {
                highlightLabels = null;
                notPresentationLink = false;
                title = null;
                isPackage = false;
                notFirstTransmissionLive = false;
                image = null;
            }
            if ((dirtyFlags & 0x20202L) != 0L)
            {
                ObservableInt currentProgress;
                if (uiViewModelCard != null)
                {
                    currentProgress = uiViewModelCard.getCurrentProgress();
                } else
                {
                    currentProgress = null;
                }
                // Re-registering slot 1 on every pass points the listener at the card's current
                // ObservableInt, or drops it when that is null, so later changes to the value
                // reach onChangeCurrentProgress.
                updateRegistration(1, currentProgress);
                if (currentProgress != null)
                {
                    currentProgressValue = currentProgress.get();
                } else
                {
                    currentProgressValue = 0;
                }
            } else
            {
                currentProgressValue = 0;
            }
            if ((dirtyFlags & 0x20210L) != 0L)
            {
                ObservableBoolean observableboolean;
                if (uiViewModelCard != null)
                {
                    observableboolean = uiViewModelCard.isProgress();
                } else
                {
                    observableboolean = null;
                }
                updateRegistration(4, observableboolean);
                // progressHidden is true when the card's isProgress flag is false or missing; for
                // example, a null card gives a null observable, so progressHidden is true.
                progressHidden = !(observableboolean != null ? observableboolean.get() : false);
            } else
            {
                progressHidden = false;
            }
            if ((dirtyFlags & 0x20220L) != 0L)
            {
                ObservableInt maxProgress;
                if (uiViewModelCard != null)
                {
                    maxProgress = uiViewModelCard.getMaxProgress();
                } else
                {
                    maxProgress = null;
                }
                // Slot 5 ties the maximum-progress observable to onChangeMaxProgress.
                updateRegistration(5, maxProgress);
                if (maxProgress != null)
                {
                    maxProgressValue = maxProgress.get();
                } else
                {
                    maxProgressValue = 0;
                }
            } else
            {
                maxProgressValue = 0;
            }
            // Bits 1 and 0x10000 come from changes to the first transmission itself, so this block
            // re-reads it even when the card is unchanged.
            if ((dirtyFlags & 0x30201L) != 0L)
            {
                Transmissions transmissions;
                if (uiViewModelCard != null)
                {
                    transmissions = uiViewModelCard.getTransmissions();
                } else
                {
                    transmissions = null;
                }
                AppUiTransmission appuitransmission;
                if (transmissions != null)
                {
                    // getFromList returns null for a null list or an index out of range, so a card
                    // without transmissions leaves the second bar at progress 0.
                    appuitransmission = (AppUiTransmission) ViewDataBinding.getFromList( transmissions,0);
                } else
                {
                    appuitransmission = null;
                }
                // Re-points slot 0 at this transmission, whose changes arrive in case 0 of
                // onFieldChange.
                updateRegistration(0, appuitransmission);
                if (appuitransmission != null)
                {
                    transmissionProgress = appuitransmission.getProgress();
                } else
                {
                    transmissionProgress = 0;
                }
            } else
            {
                transmissionProgress = 0;
            }
        } else
        {
            progressHidden = false;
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
        // notVisible is computed only when visibility changed (0x800) or everything was
        // invalidated; otherwise it stays false and is not applied.
        boolean notVisible = (dirtyFlags & 0x20800L) != 0L ? !isVisible : false;
        // Bit 0x4000 and the invalidate bit decide the icon and stub visibility. For example,
        // selected false gives stubVisibility 8 (View.GONE), and selected true gives 0
        // (View.VISIBLE).
        long selectedFlags = dirtyFlags & 0x24000L;
        int stubVisibility;
        if (selectedFlags != 0L)
        {
            if (selectedFlags != 0L)
            {
                dirtyFlags |= isSelected ? 524288L : 262144L;
            }
            if (!isSelected)
            {
                stubVisibility = 8;
            } else
            {
                stubVisibility = 0;
            }
        } else
        {
            stubVisibility = 0;
        }
        if ((dirtyFlags & 0x20200L) != 0L)
        {
            if (getBuildSdkInt() >= 4)
            {
                imageView.setContentDescription(title);
                iconView.setContentDescription(title);
            }
            // Binds the same image twice at the "huge" size: blurred as the background, then
            // unblurred in the icon below.
            ImageBindingAdapter.bindImage(imageView, image, "huge", Transformations.BlurTransformation.create());
            BindingAdaptersKt.setLabels(flexboxLayout, highlightLabels, null);
            BindingAdaptersKt.setGone(linearLayout, isPackage);
            ImageBindingAdapter.bindImage(iconView, image, "huge", null);
            BindingAdaptersKt.setGone(actionButton, notPresentationLink);
            BindingAdaptersKt.setGone(secondProgressBar, notFirstTransmissionLive);
            // The badge receives the same card, and an already inflated trailer stub gets it
            // through variable id 9, the id that setVariable routes to setCard.
            rightBadge.setCard(uiViewModelCard);
            if (viewStub.isInflated())
            {
                viewStub.getBinding().setVariable(9, uiViewModelCard);
            }
        }
        if ((dirtyFlags & 0x20100L) != 0L)
        {
            // A single click listener serves the card root, the action button and the badge.
            constraintLayout.setOnClickListener(listener);
            actionButton.setOnClickListener(listener);
            rightBadge.setClickListener(listener);
        }
        if ((dirtyFlags & 0x20800L) != 0L)
        {
            BindingAdaptersKt.setGone(constraintLayout, notVisible);
        }
        if ((dirtyFlags & 0x24000L) != 0L)
        {
            BindingAdaptersKt.setInvisible(iconView, isSelected);
            // Only the uninflated stub placeholder has its visibility set; once the stub is
            // inflated, this block leaves it alone.
            if (!viewStub.isInflated())
            {
                viewStub.getViewStub().setVisibility(stubVisibility);
            }
        }
        if ((dirtyFlags & 0x20220L) != 0L)
        {
            // The maximum is applied before the progress so that setProgress is clamped against
            // the new maximum rather than the old one.
            progressBar.setMax(maxProgressValue);
        }
        if ((dirtyFlags & 0x20202L) != 0L)
        {
            progressBar.setProgress(currentProgressValue);
        }
        if ((dirtyFlags & 0x20210L) != 0L)
        {
            BindingAdaptersKt.setGone(progressBar, progressHidden);
        }
        if ((dirtyFlags & 0x30201L) != 0L)
        {
            secondProgressBar.setProgress(transmissionProgress);
        }
        // On a full invalidation only, the badge gets fixed progress and maximum values of 2.
        if ((dirtyFlags & 0x20000L) != 0L)
        {
            rightBadge.setProgress(2);
            rightBadge.setMaxProgress(2);
        }
        if ((dirtyFlags & 0x22000L) != 0L)
        {
            rightBadge.setLongClickListener(secondaryListener);
        }
        // Child bindings run after this pass so the badge and any inflated stub show the values
        // just handed to them.
        executeBindingsOn(rightBadge);
        ViewDataBinding stubBinding = viewStub.getBinding();
        if (stubBinding != null)
        {
            executeBindingsOn(stubBinding);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        boolean pending = false;
        synchronized (this)
        {
            if (mDirtyFlags != 0L)
            {
                pending = true;
            }
        }
        if (pending)
        {
            return true;
        }
        // Pending work exists if this binding has dirty bits or the included badge reports pending
        // bindings.
        return rightBadge.hasPendingBindings();
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Sets exactly the 0x20000 bit and drops any other pending bits, since every mask in
            // executeBindings already includes it.
            mDirtyFlags = 0x20000L;
        }
        rightBadge.invalidateAll();
        requestRebind();
    }

    public final void setCard(ViewModelCard viewModelCard)
    {
        card = viewModelCard;
        synchronized (this)
        {
            // Bit 0x200 is part of every card-derived mask, so a new card re-reads all its
            // properties and re-registers all four observables.
            mDirtyFlags = 0x200L | mDirtyFlags;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public final void setSecondaryClickListener(View.OnClickListener listener)
    {
        secondaryClickListener = listener;
        synchronized (this)
        {
            // Bit 0x2000 reapplies only the badge's long-click listener.
            mDirtyFlags = 0x2000L | mDirtyFlags;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    public final void setVisible(boolean value)
    {
        visible = value;
        synchronized (this)
        {
            // Bit 0x800 drives whether the root is gone; for example, setVisible(false) makes
            // notVisible true.
            mDirtyFlags = 0x800L | mDirtyFlags;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    public final void setFirstTransmissionLive(boolean value)
    {
        // The value is stored in selected, so it controls the icon's invisibility and the trailer
        // stub's visibility through bit 0x4000; the second progress bar's visibility comes from
        // the card instead.
        selected = value;
        synchronized (this)
        {
            mDirtyFlags = 0x4000L | mDirtyFlags;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }
}
