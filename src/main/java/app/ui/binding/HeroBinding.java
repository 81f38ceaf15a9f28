/*
 * Binds a hero card made of a content layout, an image, an included description binding, the
 * binding held in progressBar, and a view stub that may later hold another binding. Setters record
 * a bit in mDirtyFlags and request a rebind. executeBindings snapshots the bits, recomputes only
 * the values whose bits are set, pushes the card and listeners into both child bindings, and then
 * runs the children's pending bindings in the same pass. invalidateAll and hasPendingBindings also
 * reach into both child bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;

import java.util.List;

public final class HeroBinding extends CardBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    /**
     * Bits are 1 for a change in the progressBar binding, 4 for firstClickListener, 8 for card, 64
     * for featured, 128 for secondClickListener, 256 for highlighted and 1024 for a full rebind.
     * Every mask in executeBindings includes 1024.
     */
    public long mDirtyFlags = -1L;
    public final AppUiHeroItemDescriptionBinding mboundView3;

    static {
        // There are six binding slots: 0 is the root, 1 the trailer stub, 2 an ImageView, 3 and 4
        // the included layouts, and 5 the gradient.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // the root layout includes the description at index 3 and the button wrapper at index 4
        includes.setIncludes(0, new String[] {
            "app_ui_hero_item_description", "app_ui_hero_button_wrapper"
        }, new int[] {
            3, 4
        }, new int[] {
            com.yle.webtv.R.layout.app_ui_hero_item_description, com.yle.webtv.R.layout.app_ui_hero_button_wrapper
        });
        // Views without expressions are located by id and placed in the given slots.
        viewIds = new SparseIntArray();
        viewIds.put(com.yle.webtv.R.id.trailer, 1);
        viewIds.put(com.yle.webtv.R.id.gradient, 5);
    }

    public HeroBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, viewIds));
    }

    // receives the views mapped from the layout before the base class is set up
    private HeroBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, null, (ConstraintLayout) bindings[0], (CardButtonsBinding) bindings[4],
                (ImageView) bindings[2], null, null, new ViewStubProxy((ViewStub) bindings[1]));
        RelativeLayout gradient = (RelativeLayout) bindings[5];
        this.contentLayout.setTag(null);
        ViewDataBinding buttonsBinding = this.progressBar;
        if (buttonsBinding != null) {
            // Registering the child routes its rebind requests through this parent.
            setContainedBinding(buttonsBinding);
        }
        this.imageView.setTag(null);
        this.mboundView3 = (AppUiHeroItemDescriptionBinding) bindings[3];
        if (this.mboundView3 != null) {
            setContainedBinding(this.mboundView3);
        }
        // Lets a binding that is later inflated into the stub attach to this one.
        this.bindingData.setContainingBinding(this);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                CardButtonsBinding cardButtonsBinding = (CardButtonsBinding) object;
                switch (fieldId) {
                    case 0:
                        // Field id 0 from the included binding sets bit 1 and returns true, so the
                        // change triggers a rebind.
                        synchronized (this) {
                            this.mDirtyFlags |= 1;
                            result = true;
                        }
                        return result;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so any lifecycle-aware values they observe follow this
        // view's lifecycle.
        this.mboundView3.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 35 and 41 only unbox the value: a null throws NullPointerException and a non-Boolean
        // throws ClassCastException. Ids 30 and 109 are accepted without setting a dirty bit.
        if (35 == variableId) {
            ((Boolean) variable).booleanValue();
        } else if (55 == variableId) {
            this.firstClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            notifyPropertyChanged(55);
            requestRebind();
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else if (30 == variableId) {
            String subtitle = (String) variable;
        } else if (109 == variableId) {
            this.clickListeners = (List) variable;
        } else if (84 == variableId) {
            // setFeatured and setHighlighted take a primitive boolean, so a null variable fails
            // during unboxing.
            setFeatured((Boolean) variable);
        } else if (69 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (90 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (41 == variableId) {
            ((Boolean) variable).booleanValue();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, as the setters do, so concurrent updates are kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = null;
        Image image = null;
        View.OnClickListener firstClickListener = this.firstClickListener;
        ViewModelCard card = this.card;
        boolean featured = this.focused;
        View.OnClickListener clickListener = this.secondClickListener;
        boolean highlighted = this.visible;
        boolean featuredNo = false;

        int highlightedVisibility = 0;

        // A null card leaves title and image null, and they are bound as null.
        if ((dirtyFlags & 1032) != 0 && card != null) {
            title = card.getTitle();
            image = card.getImage();
        }

        if ((dirtyFlags & 1088) != 0) {
            featuredNo = !featured;
        }

        // Example: setHighlighted(false) sets bit 256. Since 256 & 1280 is nonzero,
        // highlightedVisibility becomes View.GONE and the stub is hidden below.
        if ((dirtyFlags & 1280) != 0) {
            if ((dirtyFlags & 1280) != 0) {
                if (highlighted) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            highlightedVisibility = !highlighted ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 1028) != 0) {
            this.contentLayout.setOnClickListener(firstClickListener);
            this.progressBar.setClickListener(firstClickListener);
            this.mboundView3.setCardClickListener(firstClickListener);
        }

        if ((dirtyFlags & 1088) != 0) {
            // When featured is false, featuredNo is true and the content layout gets the gone
            // flag.
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setGone(this.contentLayout, featuredNo);
        }

        if ((dirtyFlags & 1032) != 0) {
            this.progressBar.setCard(card);
            ImageBindingAdapter.bindImage(this.imageView, image, "xhuge", null);
            this.mboundView3.setCard(card);

            // Once the stub is inflated, its binding receives the card through variable id 9, the
            // same id setVariable uses for the card.
            if (this.bindingData.isInflated()) {
                this.bindingData.getBinding().setVariable(9, card);
            }

            // setContentDescription exists from API level 4 on, so older platforms skip it.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(title);
            }
        }

        if ((dirtyFlags & 1024) != 0) {
            // These two fixed values are written only when the full-rebind bit is set.
            this.mboundView3.setMaxProgress(2);
            this.mboundView3.setProgress(2);
        }

        if ((dirtyFlags & 1152) != 0) {
            this.mboundView3.setOverlayClickListener(clickListener);
        }

        if ((dirtyFlags & 1280) != 0) {
            // Visibility is applied to the stub only until it is inflated. After that, the
            // inflated views are left as they are.
            if (!this.bindingData.isInflated()) {
                this.bindingData.getViewStub().setVisibility(highlightedVisibility);
            }
        }

        // The children run after their inputs were set above, so the values pushed in this pass
        // reach their views now. The stub's binding runs only once it exists.
        executeBindingsOn(this.mboundView3);
        executeBindingsOn(this.progressBar);

        ViewDataBinding bindingData = this.bindingData.getBinding();
        if (bindingData != null) {
            executeBindingsOn(bindingData);
        }
    }

    public final void setCard(ViewModelCard viewModelCard) {
        this.card = viewModelCard;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.secondClickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    public final void setFeatured(boolean featured) {
        this.focused = featured;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending means this binding's bits or either child's bits. The stub's binding is not
        // consulted.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView3.hasPendingBindings()) {
            return true;
        }
        if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final void setHighlighted(boolean highlighted) {
        this.visible = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024;
        }
        // Full invalidation cascades into both children, so they also rebind every view.
        this.mboundView3.invalidateAll();
        this.progressBar.invalidateAll();
        requestRebind();
    }
}
