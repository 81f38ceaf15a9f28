/*
 * Binds a hero card view model to a wide layout made of an image, a content area, an action
 * button, an included description layout and a trailer stub that is inflated later. Each setter
 * stores its value in a base-class field, sets one bit in dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set. After that it runs the included description binding and, once the stub is
 * inflated, the stub's binding. Full invalidation, the lifecycle owner and pending-state queries
 * are also passed on to the description binding.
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

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;

import java.util.List;

public final class AppUiListItemCardHeroBindingW1024dpImpl extends CardBindingBase {

    /**
     * Twelve binding slots. Slot 3, the overlay RelativeLayout, includes the hero description
     * layout, and that layout's binding is placed in slot 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding tag to their slots so mapBindings can place them.
     * The trailer stub goes to slot 1, and slots 7 to 11 are the guidelines, gradient and control
     * wrappers.
     */
    public static final SparseIntArray sViewIds;
    
    /**
     * Bits: 0x1 the observed buttons object changed, 0x4 first click listener, 0x8 card, 0x40
     * selected, 0x80 second click listener, 0x100 visible, 0x400 full rebind. The starting -1 is
     * replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    public final AppUiHeroItemDescriptionBinding descriptionBinding;

    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, new String[]{"app_ui_hero_item_description"}, new int[]{6}, new int[]{com.yle.webtv.R.layout.app_ui_hero_item_description});
        sViewIds = new SparseIntArray();
        sViewIds.put(com.yle.webtv.R.id.trailer, 1);
        sViewIds.put(com.yle.webtv.R.id.guideline, 7);
        sViewIds.put(com.yle.webtv.R.id.guideline2, 8);
        sViewIds.put(com.yle.webtv.R.id.gradient, 9);
        sViewIds.put(com.yle.webtv.R.id.control_wrapper, 10);
        sViewIds.put(com.yle.webtv.R.id.reference_controls, 11);
    }

    public AppUiListItemCardHeroBindingW1024dpImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 12-element array, indexed as in sIncludes
        // and sViewIds, which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewIds));
    }
    private AppUiListItemCardHeroBindingW1024dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the base constructor expects, and the third view is passed
        // as null. Slot 1 is the trailer ViewStub, wrapped in a ViewStubProxy so it can be
        // inflated on demand.
        super(bindingComponent, root, (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , null
            , (ImageView) bindings[2]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        final LinearLayout controlWrapper = (LinearLayout) bindings[10]
;
        final RelativeLayout gradient = (RelativeLayout) bindings[9]
;
        final Guideline guideline = (Guideline) bindings[7]
;
        final View guideline2 = (View) bindings[8]
;
        final LinearLayout referenceControls = (LinearLayout) bindings[11]
;
        // Clears the binding tags that mapBindings read to locate each view.
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionBinding = (AppUiHeroItemDescriptionBinding) bindings[6]
;
        // Registers the included description binding as a child of this binding.
        if (this.descriptionBinding != null) {
            setContainedBinding(this.descriptionBinding);
        }
        this.overlayLayout.setTag(null);
        // Lets the binding created when the trailer stub inflates attach to this binding as its
        // parent.
        this.bindingData.setContainingBinding(this);
        setRootTag(root);
        // Sets 0x400 so the first executeBindings pass fills every view.
        invalidateAll();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the included description binding observes with the same lifecycle owner.
        this.descriptionBinding.setLifecycleOwner(owner);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object, and any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeButtons((CardButtonsBinding) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeButtons(CardButtonsBinding object, int fieldId) {
        // Field id 0 means the observed object as a whole changed. It sets bit 0x1 and returns
        // true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Every id listed below counts as handled, even those whose value is only read. Any other
        // id returns false.
        boolean handled = true;
        if (35 == variableId) {
            ((Boolean) object).booleanValue();
        } else
        if (55 == variableId) {
            this.firstClickListener = (View.OnClickListener) object;
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
            // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
            // executeBindings.
            notifyPropertyChanged(55);
            requestRebind();
        } else
        if (9 == variableId) {
            setCard((ViewModelCard) object)
;
        } else
        if (30 == variableId) {
            String text = (String) object;
        } else
        if (109 == variableId) {
            this.clickListeners = (List) object;
        } else
        if (84 == variableId) {
            setSelected((Boolean) object)
;
        } else
        if (69 == variableId) {
            setOnClick((View.OnClickListener) object)
;
        } else
        if (90 == variableId) {
            setVisible((Boolean) object)
;
        } else
        if (41 == variableId) {
            ((Boolean) object).booleanValue();
        } else {
            handled = false;
        }
        return handled;
    }
    /**
     * Bit 0x8, or a full rebind, refreshes the container and button visibility, the image, its
     * content description, and the card in the description and trailer bindings.
     */
    public final void setCard(ViewModelCard object) {
        this.card = object;
        synchronized(this) {
                dirtyFlags |= 0x8L;
            }
        notifyPropertyChanged(9);
        requestRebind();
    }
    /**
     * Stored in the focused field. Bit 0x40 controls whether contentLayout is gone.
     */
    public final void setSelected(boolean object) {
        this.focused = object;
        synchronized(this) {
                dirtyFlags |= 0x40L;
            }
        notifyPropertyChanged(84);
        requestRebind();
    }
    /**
     * Through bit 0x80, this listener becomes the description binding's overlay click listener.
     */
    public final void setOnClick(View.OnClickListener object) {
        this.secondClickListener = object;
        synchronized(this) {
                dirtyFlags |= 0x80L;
            }
        notifyPropertyChanged(69);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
                dirty = dirtyFlags;
                dirtyFlags = 0;
            }
        // The fields are copied to locals once so every branch below sees the same values.
        final View.OnClickListener clickListener = this.firstClickListener;
        final ViewModelCard card = this.card;
        final boolean selected = this.focused;
        final View.OnClickListener secondClickListener = this.secondClickListener;
        final boolean visible = this.visible;
        boolean isPackage;
        boolean notPresentationLink;
        String title;
        Image image;

        // 0x408 means the card changed or a full rebind is pending. With a null card, isPackage is
        // false and presentationLink is false, so notPresentationLink becomes true and both title
        // and image are null.
        if ((dirty & 0x408) != 0x0) {
            boolean presentationLink;
            if (card != null) {
                isPackage = card.isPackage();
                presentationLink = card.isPresentationLink();
                title = card.getTitle();
                image = card.getImage();
            }
            else {
                title = null;
                image = null;
                isPackage = false;
                presentationLink = false;
            }
            notPresentationLink = !presentationLink;
        }
        else {
            // These defaults are never applied to views, because every branch that reads them also
            // tests 0x408.
            title = null;
            image = null;
            isPackage = false;
            notPresentationLink = false;
        }
        // For example, setSelected(false) sets 0x40, so notSelected is true and is passed to
        // setGone for contentLayout.
        final boolean notSelected = (dirty & 0x440) != 0x0 ? !selected : false;
        int visibility = 0;
        // 0x500 means visible changed or a full rebind is pending. The value uses View constants:
        // 0 is VISIBLE and 8 is GONE.
        if ((dirty & 0x500) != 0x0) {
            if ((dirty & 0x500) != 0x0) {
                if (visible) {
                    dirty |= 0x1000;
                }
                else {
                    dirty |= 0x800;
                }
            }
            visibility = visible ? 0x0 : 0x8;
        }
        if ((dirty & 0x408) != 0x0) {
            BindingAdaptersKt.setGone(this.container, isPackage);
            ImageBindingAdapter.bindImage(this.imageView, image, "xhuge", null);
            BindingAdaptersKt.setGone(this.actionButton, notPresentationLink);
            this.descriptionBinding.setCard(card);
            // The card reaches the trailer's binding only after the stub has been inflated.
            if(this.bindingData.isInflated()) {
                this.bindingData.getBinding().setVariable(9, card);
            }
            // The content description is set from the title only when the build SDK is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(title);
            }
        }
        if ((dirty & 0x404) != 0x0) {
            // One listener serves the content area, the action button and the description's card
            // click.
            this.contentLayout.setOnClickListener(clickListener);
            this.actionButton.setOnClickListener(clickListener);
            this.descriptionBinding.setCardClickListener(clickListener);
        }
        if ((dirty & 0x440) != 0x0) {
            BindingAdaptersKt.setGone(this.contentLayout, notSelected);
        }
        // Only a full rebind sets the description's progress, to 2 out of a maximum of 2.
        if ((dirty & 0x400) != 0x0) {
            this.descriptionBinding.setMaxProgress(2);
            this.descriptionBinding.setProgress(2);
        }
        if ((dirty & 0x480) != 0x0) {
            this.descriptionBinding.setOverlayClickListener(secondClickListener);
        }
        if ((dirty & 0x500) != 0x0) {
            // Visibility is applied to the stub only while it is uninflated, since inflation
            // replaces the stub in the view tree.
            if(!this.bindingData.isInflated())
            this.bindingData.getViewStub().setVisibility(visibility);
        }
        // The nested bindings run after this binding has passed its values to them, so they bind
        // those values in the same pass.
        executeBindingsOn(this.descriptionBinding);
        ViewDataBinding stubBinding = this.bindingData.getBinding();
        if(stubBinding != null)
        executeBindingsOn(stubBinding);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x400 rather than ORing it in, since a full rebind covers every partial
                // bit.
                dirtyFlags = 0x400;
            }
        this.descriptionBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if(dirtyFlags != 0) {
                    return true;
                }
            }
        // Pending work in the included description binding also counts as pending here.
        if(this.descriptionBinding.hasPendingBindings())
        return true;
        return false;
    }
    public final void setVisible(boolean object) {
        // Bit 0x100 controls the trailer stub's visibility.
        this.visible = object;
        synchronized(this) {
                dirtyFlags |= 0x100L;
            }
        notifyPropertyChanged(90);
        requestRebind();
    }
}
