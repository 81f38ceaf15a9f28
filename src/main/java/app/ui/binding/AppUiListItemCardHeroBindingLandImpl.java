/*
 * Binds a card view model onto a hero card layout that contains an included description layout and
 * a view stub for a trailer. Setters store a value in an inherited field, OR a bit into
 * mDirtyFlags, notify the property id and request a rebind. executeBindings later takes the flags
 * and clears them, then updates only the views whose mask overlaps the bits it took. The card, the
 * click listener and the details-hidden flag go both into this layout's views and into
 * mboundView6. The card also reaches the trailer binding once the stub has been inflated. Setters
 * and executeBindings change mDirtyFlags only while synchronized on this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;

import java.util.List;

public final class AppUiListItemCardHeroBindingLandImpl extends CardBindingBase {

    /**
     * Sets up twelve view slots. The view in slot 3 holds one included layout, and its binding is
     * placed in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Maps layout view ids to fixed slots in the array that mapBindings fills, for example the
     * trailer stub to slot 1.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes. The invalidateAll call in the constructor replaces the initial
     * -1 with 0x400, and every mask tested in executeBindings includes 0x400.
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the included description layout. setLifecycleOwner, executeBindings,
     * hasPendingBindings and invalidateAll all forward to it.
     */
    public final AppUiHeroItemDescriptionBinding mboundView6;

    static {
        String[] layouts = {"app_ui_hero_item_description"};
        sIncludes.setIncludes(3, layouts, new int[]{6}, new int[]{R.layout.app_ui_hero_item_description});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trailer, 1);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.gradient, 9);
        sViewsWithIds.put(R.id.control_wrapper, 10);
        sViewsWithIds.put(R.id.reference_controls, 11);
    }

    public AppUiListItemCardHeroBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and fills all 12 slots from sIncludes and sViewsWithIds
        // before the private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private AppUiListItemCardHeroBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is wrapped in a ViewStubProxy, so the trailer layout can be inflated later and
        // its binding reached through bindingData.
        super(bindingComponent, root, (LinearLayout) bindings[4], (ConstraintLayout) bindings[0], null,
                (ImageView) bindings[2], (Button) bindings[5], (RelativeLayout) bindings[3],
                new ViewStubProxy((ViewStub) bindings[1]));
        LinearLayout controlWrapper = (LinearLayout) bindings[10];
        RelativeLayout gradient = (RelativeLayout) bindings[9];
        Guideline guideline = (Guideline) bindings[7];
        View guideline2 = (View) bindings[8];
        LinearLayout referenceControls = (LinearLayout) bindings[11];
        // Clears the tags that mapBindings used to find these views.
        container.setTag(null);
        contentLayout.setTag(null);
        imageView.setTag(null);
        actionButton.setTag(null);
        // Registers the included binding as contained, which lets this binding drive its rebinds.
        mboundView6 = (AppUiHeroItemDescriptionBinding) bindings[6];
        if (mboundView6 != null) {
            setContainedBinding(mboundView6);
        }
        overlayLayout.setTag(null);
        // Links any binding inflated from the stub back to this one.
        bindingData.setContainingBinding(this);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        CardButtonsBinding buttons = (CardButtonsBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included description binding as well, so its observers follow
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (35 == variableId) {
            ((Boolean) variable).booleanValue();
        } else if (55 == variableId) {
            // Stored directly instead of through a setter. Bit 4 later makes executeBindings
            // attach it to contentLayout, actionButton and the included binding.
            firstClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(55);
            requestRebind();
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else if (30 == variableId) {
            String title = (String) variable;
        } else if (109 == variableId) {
            clickListeners = (List) variable;
        } else if (84 == variableId) {
            setDetailsHidden((Boolean) variable);
        } else if (69 == variableId) {
            setSecondaryListener((View.OnClickListener) variable);
        } else if (90 == variableId) {
            setBadgeVisible((Boolean) variable);
        } else {
            if (41 != variableId) {
                return false;
            }
            ((Boolean) variable).booleanValue();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits, and the next pass sees them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the fields into locals once, so the whole pass works from one snapshot.
        View.OnClickListener cardClickListener = this.firstClickListener;
        ViewModelCard card = this.card;
        boolean detailsHidden = this.focused;
        View.OnClickListener secondaryListener = secondClickListener;
        boolean badgeVisible = visible;
        boolean isPackage;
        boolean notPresentationLink;
        String cardTitle;
        Image cardImage;
        // Example: after setCard alone the flags taken are 8, and 8 & 0x408 is non-zero, so the
        // card data is read here. A null card leaves every derived value false or null.
        if ((dirtyFlags & 0x408L) != 0L) {
            boolean presentationLink;
            if (card != null) {
                isPackage = card.isPackage();
                presentationLink = card.isPresentationLink();
                cardTitle = card.getTitle();
                cardImage = card.getImage();
            } else {
                cardTitle = null;
                cardImage = null;
                isPackage = false;
                presentationLink = false;
            }
            notPresentationLink = !presentationLink;
        } else {
            cardTitle = null;
            cardImage = null;
            isPackage = false;
            notPresentationLink = false;
        }
        // Read only when the details flag or everything changed. detailsShown is the negation of
        // the stored flag.
        boolean detailsShown = (dirtyFlags & 0x440L) != 0L ? !detailsHidden : false;
        long visibilityFlags = dirtyFlags & 0x500L;
        int visibility;
        if (visibilityFlags != 0L) {
            if (visibilityFlags != 0L) {
                // Records the badge branch taken as bit 0x1000 (visible) or 0x800 (hidden).
                dirtyFlags |= badgeVisible ? 4096L : 2048L;
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            visibility = badgeVisible ? 0 : 8;
        } else {
            visibility = 0;
        }
        // Runs when the card or everything changed. With flags of 8 alone, 8 & 0x404 is 0, so the
        // listener block below is skipped.
        if ((0x408L & dirtyFlags) != 0L) {
            BindingAdaptersKt.setGone(container, isPackage);
            ImageBindingAdapter.bindImage(imageView, cardImage, "xhuge", null);
            BindingAdaptersKt.setGone(actionButton, notPresentationLink);
            mboundView6.setCard(card);
            if (bindingData.isInflated()) {
                // Variable id 9 is the id that setCard notifies, so the inflated trailer layout
                // receives the same card.
                bindingData.getBinding().setVariable(9, card);
            }
            // setContentDescription exists from API level 4 on, so older platforms skip this call.
            if (getBuildSdkInt() >= 4) {
                imageView.setContentDescription(cardTitle);
            }
        }
        if ((0x404L & dirtyFlags) != 0L) {
            contentLayout.setOnClickListener(cardClickListener);
            actionButton.setOnClickListener(cardClickListener);
            mboundView6.setCardClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x440L) != 0L) {
            BindingAdaptersKt.setGone(contentLayout, detailsShown);
        }
        // Runs only on a full invalidation, since no setter sets bit 0x400. The included binding's
        // progress is fixed at 2 out of 2.
        if ((0x400L & dirtyFlags) != 0L) {
            mboundView6.setMaxProgress(2);
            mboundView6.setProgress(2);
        }
        // Bit 0x80 comes from setSecondaryListener. The included binding receives that listener as
        // its overlay listener.
        if ((0x480L & dirtyFlags) != 0L) {
            mboundView6.setOverlayClickListener(secondaryListener);
        }
        // The stub only takes the visibility until it has been inflated.
        if ((dirtyFlags & 0x500L) != 0L && !bindingData.isInflated()) {
            bindingData.getViewStub().setVisibility(visibility);
        }
        // Runs the pending work of the included binding, and of the inflated trailer binding when
        // there is one, after this pass. That way they see the values just pushed to them.
        executeBindingsOn(mboundView6);
        ViewDataBinding trailerBinding = bindingData.getBinding();
        if (trailerBinding != null) {
            executeBindingsOn(trailerBinding);
        }
    }

    /**
     * Stores the card, marks bit 8 and notifies property id 9. executeBindings then updates the
     * card views, mboundView6 and the trailer binding.
     */
    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public final void setSecondaryListener(View.OnClickListener secondaryListener) {
        secondClickListener = secondaryListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    /**
     * Keeps the flag in the inherited focused field and marks bit 0x40. executeBindings inverts it
     * before calling setGone on contentLayout.
     */
    public final void setDetailsHidden(boolean detailsHidden) {
        this.focused = detailsHidden;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the flag in visible and marks bit 0x100. While the trailer stub is not inflated,
     * executeBindings then sets the stub's visibility from it.
     */
    public final void setBadgeVisible(boolean badgeVisible) {
        visible = badgeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }
}
