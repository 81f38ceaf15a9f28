/*
 * Binds a hero link card: a ViewModelCard fills a tag row, a title and two images, one click
 * listener goes to the root and to the included button wrapper, and two booleans hide the root or
 * swap the main image for a live stub. Each setter stores a value, sets one dirty bit and requests
 * a rebind. executeBindings later takes and clears the bits under the object lock and runs only
 * the blocks whose bits are set. The button wrapper and any inflated stub binding get their values
 * in the same pass and are executed after it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.util.Transformations;

import java.util.List;

public final class AppUiListItemCardHeroLinkBindingImpl extends CardActionsBinding {
    /**
     * Registers the button wrapper layout as an include under the view at index 0, so mapBindings
     * puts its binding in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    /**
     * These views are found by id rather than by binding tag: the trailer stub goes to slot 3, the
     * overlay to slot 7 and the gradient to slot 8.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Bit mask of pending changes; -1 marks everything dirty until the constructor's invalidateAll
     * replaces it with 0x200.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDES.setIncludes(0,
                   new String[] {"app_ui_hero_button_wrapper"},
                   new int[] {6},
                   new int[] {R.layout.app_ui_hero_button_wrapper});

        VIEW_IDS.put(R.id.trailer, 3);
        VIEW_IDS.put(R.id.background_image_overlay, 7);
        VIEW_IDS.put(R.id.gradient, 8);
    }

    public AppUiListItemCardHeroLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 9-slot array using the include and id tables
        // above, and the private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                                                                 INCLUDES,
                                                                 VIEW_IDS));
    }

    private AppUiListItemCardHeroLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (FlexboxLayout) bindings[4],
              (ConstraintLayout) bindings[0],
              (CardButtonsBinding) bindings[6],
              (TextView) bindings[5],
              (ImageView) bindings[2],
              (ImageView) bindings[1],
              new ViewStubProxy((ViewStub) bindings[3])
        );

        View backgroundImageOverlay = (View) bindings[7];
        View gradient = (View) bindings[8];

        // Clears the binding tags that mapBindings used to locate these views.
        this.tagsLayout.setTag(null);
        this.rootLayout.setTag(null);
        if (this.includedBinding != null) {
            setContainedBinding(this.includedBinding);
        }

        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);

        // Lets the trailer stub's layout be bound within this binding once it is inflated;
        // executeBindings then hands that binding the card.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);

        // Marks everything dirty so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. 0x200 alone falls inside every mask executeBindings
            // tests (0x204, 0x202, 0x240, 0x300), so one pass refreshes all views.
            dirtyFlags = 0x200L;
        }
        // The child keeps its own mask, so it has to be invalidated separately.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own bits are checked under the lock first; if they are clear, the button wrapper's
        // pending state decides the result.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each recognised id stores its value and returns true, and an unknown id returns false.
        // The click branch sets bit 0x2 inline instead of going through a setter.
        if (55 == variableId) {
            this.onClick = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(55);
            super.requestRebind();
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else if (30 == variableId) {
            String title = (String) variable;
        } else if (105 == variableId) {
            ((Integer) variable).intValue();
        } else if (109 == variableId) {
            this.onClickListeners = (List) variable;
        } else if (84 == variableId) {
            setFavorite((Boolean) variable);
        } else if (69 == variableId) {
            View.OnClickListener clickListener = (View.OnClickListener) variable;
        } else if (90 == variableId) {
            setShowLive((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Local field 0 is the included button wrapper binding.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        CardButtonsBinding buttons = (CardButtonsBinding) object;
        // Only a change to field 0 of the wrapper sets bit 0x1 and reports a change; any other
        // field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same lifecycle owner to the included binding.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a setter called while the views
        // are being updated sets fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener onClickCallback = this.onClick;
        ViewModelCard card = this.card;
        boolean favorite = this.hasPrimaryAction;
        boolean showLive = this.hasSecondaryAction;

        List viewModelLabelHighlightLabels = null;
        Image image = null;
        String viewModelTitle = null;
        int showGoneOrViewStubGone = 0;
        boolean favoriteNot = false;

        // Card values are read only when the card changed (0x4) or after a full invalidate
        // (0x200). A null card or null labels leaves these values null, and those nulls are still
        // pushed to the views below.
        if ((dirtyFlags & 0x204L) != 0) {

            if (card != null) {
                Labels viewModelLabel = card.getLabels();

                image = card.getImage();

                viewModelTitle = card.getCurrentTransmissionOrTitle();
                if (viewModelLabel != null) {
                    viewModelLabelHighlightLabels = viewModelLabel.getHighlightLabels();
                }
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // favoriteNot drives setGone below, so a false favorite hides the root layout.
            favoriteNot = !favorite;
        }
        if ((dirtyFlags & 0x300L) != 0) {

            if((dirtyFlags & 0x300L) != 0) {
                if(showLive) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // Example: showLive true gives VISIBLE for the stub and makes the main image
            // invisible; showLive false gives GONE for the stub.
            showGoneOrViewStubGone = (showLive) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x204L) != 0) {

            BindingAdaptersKt.setLabels(this.tagsLayout, viewModelLabelHighlightLabels, null);
            // The button wrapper gets the same card and binds it when it is executed at the end.
            this.includedBinding.setCard(card);

            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);

            // Both views bind the same card image: the main view at the "huge" size, and the icon
            // at the "large" size with a blur transformation.
            ImageBindingAdapter.bindImage(this.imageView, image, "huge", null);
            ImageBindingAdapter.bindImage(this.iconView, image, "large", Transformations.BlurTransformation.create());

            // Before inflation the stub has no binding. Once inflated, its binding receives the
            // card as variable 9, the same id that setCard notifies.
            if(this.viewStub.isInflated()) {
                this.viewStub.getBinding().setVariable(9, card);
            }
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // The same listener goes to the whole card and to the button wrapper.
            this.rootLayout.setOnClickListener(onClickCallback);
            this.includedBinding.setClickListener(onClickCallback);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdaptersKt.setGone(this.rootLayout, favoriteNot);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            BindingAdaptersKt.setInvisible(this.imageView, showLive);
            // Visibility is set on the raw ViewStub only while it is uninflated, because an
            // inflated ViewStub has been replaced in the layout.
            if(!this.viewStub.isInflated()) {
                this.viewStub.getViewStub().setVisibility(showGoneOrViewStubGone);
            }
        }

        // Child bindings run after this binding has set their variables, so they bind this pass's
        // values.
        executeBindingsOn(this.includedBinding);
        ViewDataBinding stubBinding = this.viewStub.getBinding();
        if(stubBinding != null) {
            executeBindingsOn(stubBinding);
        }
    }

    /**
     * Stores the card, sets bit 0x4, notifies property 9 and schedules a rebind; the views change
     * only when executeBindings runs.
     */
    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * The favorite flag is kept in hasPrimaryAction and sets bit 0x40, which only the
     * root-visibility block reads.
     */
    public final void setFavorite(boolean favorite) {
        this.hasPrimaryAction = favorite;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * showLive is kept in hasSecondaryAction and sets bit 0x100, which only the image and stub
     * visibility block reads.
     */
    public final void setShowLive(boolean showLive) {
        this.hasSecondaryAction = showLive;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

}
