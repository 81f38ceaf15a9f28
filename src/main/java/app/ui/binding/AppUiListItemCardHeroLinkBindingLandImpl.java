/*
 * Binds a ViewModelCard and a few flags onto a landscape hero card layout: labels, title, two
 * copies of the card image, click handling and the visibility of the root, the image and a trailer
 * stub. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits and updates only the views whose masks
 * intersect them. The included button wrapper and, once inflated, the stub's binding get the card
 * and are executed at the end of the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;

import java.util.List;

public final class AppUiListItemCardHeroLinkBindingLandImpl extends CardActionsBinding {
    /**
     * Ten binding slots in total; the button wrapper layout is included inside the view at slot 0
     * and its binding takes slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"app_ui_hero_button_wrapper"},
            new int[] {6},
            new int[] {com.yle.webtv.R.layout.app_ui_hero_button_wrapper});
        // Views found by id rather than by tag; slot 3 is the trailer ViewStub, while slots 7 to 9
        // are located but never bound here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.yle.webtv.R.id.trailer, 3);
        sViewsWithIds.put(com.yle.webtv.R.id.background_image_overlay, 7);
        sViewsWithIds.put(com.yle.webtv.R.id.gradient, 8);
        sViewsWithIds.put(com.yle.webtv.R.id.app_ui_hero_gradient_guideline, 9);
    }

    public AppUiListItemCardHeroLinkBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a ten-entry array indexed by these slot
        // numbers, which the private constructor casts into the parent's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AppUiListItemCardHeroLinkBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FlexboxLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (CardButtonsBinding) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , new ViewStubProxy((ViewStub) bindings[3])
            );
        // Clears the layout tags that mapBindings matched on, now that each view is held in a
        // field.
        this.tagsLayout.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedBinding);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        // Registers this binding as the stub's container, so its layout is bound against this
        // binding when it inflates.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // Schedules a first full bind; the all-ones initial value of mDirtyFlags is replaced by
        // the single full-rebind bit 0x200.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same monitor the setters use; the included binding is asked
        // next, and the stub's binding is not checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets rather than ORs the full-rebind bit; every section mask in executeBindings contains
        // 0x200, so the next pass redraws everything.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        // The included wrapper is invalidated as well, so its own views are redrawn in the same
        // pass.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for each of the eight ids listed here, even those whose value is dropped,
        // and false for any other id. Ids 84 and 90 unbox a Boolean, so a null value throws
        // NullPointerException.
        boolean variableSet = true;
        if (55 == variableId) {
            this.onClick = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        }
        else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        }
        else if (30 == variableId) {
            String description = (String) variable;
        }
        else if (105 == variableId) {
            ((Integer) variable).intValue();
        }
        else if (109 == variableId) {
            // Stored without a dirty bit or a rebind request, so this assignment alone redraws
            // nothing.
            this.onClickListeners = (List) variable;
        }
        else if (84 == variableId) {
            setFlagged((boolean) variable);
        }
        else if (69 == variableId) {
            View.OnClickListener itemClickListener = (View.OnClickListener) variable;
        }
        else if (90 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which executeBindings tests through mask 0x204 to refresh the labels, title,
     * both images, the included binding and an inflated stub.
     */
    public void setCard(@Nullable ViewModelCard Card) {
        this.card = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stores into hasPrimaryAction and sets bit 0x40; executeBindings passes the negation to
     * setGone on the root, so Flagged false gives setGone true.
     */
    public void setFlagged(boolean Flagged) {
        this.hasPrimaryAction = Flagged;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    /**
     * Stores into hasSecondaryAction and sets bit 0x100; this one value drives both the image's
     * invisibility and the trailer stub's visibility.
     */
    public void setExpanded(boolean Expanded) {
        this.hasSecondaryAction = Expanded;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding follows the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 marks bit 0x1; any other combination reports no
        // change.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter running during binding sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = this.onClick;
        ViewModelCard card = this.card;
        boolean flagged = this.hasPrimaryAction;
        boolean expanded = this.hasSecondaryAction;
        Image image = null;
        List labelsHighlightLabels = null;
        String cardCurrentTransmissionOrTitle = null;
        Labels labels = null;
        boolean notFlagged = false;
        int trailerVisibility = 0;

        // Mask 0x204 is the card bit plus the full-rebind bit; with a null card, labels, image and
        // title all stay null and are bound as null.
        if ((dirtyFlags & 0x204L) != 0) {


                if (card != null) {
                    // read card.labels
                    labels = card.getLabels();
                    // read card.image
                    image = card.getImage();
                    // read card.currentTransmissionOrTitle
                    cardCurrentTransmissionOrTitle = card.getCurrentTransmissionOrTitle();
                }


                // A card without labels leaves labelsHighlightLabels null for setLabels.
                if (labels != null) {
                    // read card.labels.highlightLabels
                    labelsHighlightLabels = labels.getHighlightLabels();
                }
        }
        if ((dirtyFlags & 0x240L) != 0) {
                // read !flagged
                notFlagged = !flagged;
        }
        // expanded true gives View.VISIBLE and false gives View.GONE; the 0x800 and 0x400 bits
        // only mark the branch taken in the local copy.
        if ((dirtyFlags & 0x300L) != 0) {

            if((dirtyFlags & 0x300L) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read expanded ? View.VISIBLE : View.GONE
                trailerVisibility = expanded ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // Both image views get the same card image: the main one at "huge" size, the icon at
            // "large" size with a blur transformation.
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setLabels(this.tagsLayout, labelsHighlightLabels, null);
            this.includedBinding.setCard(card);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardCurrentTransmissionOrTitle);
            fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter.bindImage(this.imageView, image, "huge", null);
            fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter.bindImage(this.iconView, image, "large", fi.melrivia.areena.util.Transformations.BlurTransformation.create());
            // Once inflated, the stub's binding gets the card as variable id 9; before inflation
            // there is no binding to send it to.
            if (this.viewStub.isInflated()) { this.viewStub.getBinding().setVariable(9, card); }
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // A single listener serves both the root layout and the included wrapper.
            this.rootLayout.setOnClickListener(onClick);
            this.includedBinding.setClickListener(onClick);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setGone(this.rootLayout, notFlagged);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setInvisible(this.imageView, expanded);
            // Visibility is set on the ViewStub only while it is uninflated; after inflation the
            // stub is no longer in the hierarchy, so this step is skipped.
            if (!this.viewStub.isInflated()) { this.viewStub.getViewStub().setVisibility(trailerVisibility); }
        }
        // Child bindings run after this binding's own updates, so the card handed to them above is
        // bound in the same pass.
        executeBindingsOn(includedBinding);
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(this.viewStub.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
