/*
 * Binds a hero card layout for wide screens. The constructor resolves ten view slots, including an
 * included button-wrapper binding and a trailer view stub. Each setter records a dirty bit,
 * notifies its property and requests a rebind. executeBindings then takes and clears those bits
 * under the lock and pushes only the affected values: card data to the tag row, title, two images,
 * the included binding and the inflated stub binding; the click listener to the root and buttons;
 * and the two flags to root, image and stub visibility. Bit 512 from invalidateAll makes every
 * section run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.util.Transformations;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class AppUiListItemCardHeroLinkBindingSw600dpImpl extends CardActionsBinding {

    /**
     * Slot 0, the root, contains one included layout, which is mapped into slot 6 of the ten-slot
     * view array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * These views have no binding expressions, so they are found by id and placed in slots 3, 7, 8
     * and 9.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        String[] strArr = new String[1];
        strArr[0] = "app_ui_hero_button_wrapper";
        INCLUDES.setIncludes(0, strArr, new int[]{6}, new int[]{R.layout.app_ui_hero_button_wrapper});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.trailer, 3);
        VIEW_IDS.put(R.id.background_image_overlay, 7);
        VIEW_IDS.put(R.id.gradient, 8);
        VIEW_IDS.put(R.id.app_ui_hero_gradient_guideline, 9);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 512. The
     * bits are 1 for an included binding change, 2 for the click listener, 4 for the card, 64 for
     * highlighted, 256 for dimmed and 512 for a full refresh.
     */
    public long dirtyFlags = -1L;

    public AppUiListItemCardHeroLinkBindingSw600dpImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }

    // The bound views have to be resolved before the superclass constructor runs.
    private AppUiListItemCardHeroLinkBindingSw600dpImpl(DataBindingComponent dataBindingComponent, View view, Object[] v) {
        // The slot indexes must match the mapping: 4 is the tag row, 0 the root, 6 the included
        // buttons, 5 the title, 2 and 1 the images and 3 the trailer stub.
        super(dataBindingComponent, view, (FlexboxLayout) v[4], (ConstraintLayout) v[0], (CardButtonsBinding) v[6],
                (TextView) v[5], (ImageView) v[2], (ImageView) v[1], new ViewStubProxy((ViewStub) v[3]));

        final Guideline guideline =
                (Guideline) v[9];

        final View view2 = (View) v[7];

        final View view3 =
                (View) v[8];

        // Clears the tags that the mapping step read, so these views carry no binding markers
        // afterwards.
        this.tagsLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Registering the included binding as contained lets its changes and rebinds follow this
        // binding.
        ViewDataBinding binding = this.includedBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        // Lets a binding created when the stub inflates attach to this one.
        this.viewStub.setContainingBinding(this);
        setRootTag(view);
        // Sets flag 512 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included button binding, and it is the only observed field.
        switch (i) {
            case 0:
                return onChangeIncludedBinding((CardButtonsBinding) obj, i2);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(CardButtonsBinding cardButtonsBinding, int i) {

        // Property id 0 means the whole object changed, and only that case sets bit 1, which keeps
        // hasPendingBindings true until the next pass. Any other property id returns false.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Id 90 falls through to setDimmed in the final branch, and any id that is neither listed
        // nor 90 returns false.
        if (55 == i) {
            onClick = (View.OnClickListener) obj;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(55);
            requestRebind();
        } else if (9 == i) {
            setCard((ViewModelCard) obj);
        } else if (30 == i) {
            String title = (String) obj;
        } else if (105 == i) {
            ((Integer) obj).intValue();
        } else if (109 == i) {
            onClickListeners = (List) obj;
        } else if (84 == i) {
            setHighlighted((Boolean) obj);
        } else if (69 == i) {
            View.OnClickListener innerClickListener = (View.OnClickListener) obj;
        } else if (90 != i) {
            return false;
        } else {
            setDimmed((Boolean) obj);
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        Labels labels;
        Image image;
        String str;
        boolean z;
        List list;
        int i;
        // Taking a snapshot and then resetting means a setter called during the pass sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = onClick;
        ViewModelCard viewModelCard = card;
        boolean z2 = hasPrimaryAction;
        boolean z3 = hasSecondaryAction;
        // 516 is 512 plus 4, so either setCard alone (flags 4) or invalidateAll (512) enters this
        // branch. A null card leaves labels, image and title null.
        if ((j & 516) != 0) {
            if (viewModelCard != null) {
                labels = viewModelCard.getLabels();
                image = viewModelCard.getImage();
                String currentTransmissionOrTitle = viewModelCard.getCurrentTransmissionOrTitle();
                str = currentTransmissionOrTitle;
            } else {
                labels = null;
                image = null;
                str = null;
            }
            list = labels != null ? labels.getHighlightLabels() : null;
        } else {
            image = null;
            str = null;
            list = null;
        }
        // 576 is 512 plus 64. When not highlighted, z is true, which hides the root.
        if ((j & 576) != 0) {
            z = !z2;
        } else {
            z = false;
        }
        long j2 = j & 768;
        if (j2 != 0) {
            if (j2 != 0) {
                j = z3 ? j | 2048 : j | 1024;
            }
            // 768 is 512 plus 256. When dimmed, the stub gets View.VISIBLE (0); otherwise it gets
            // View.GONE (8).
            i = z3 ? 0 : 8;
        } else {
            i = 0;
        }
        if ((j & 516) != 0) {
            BindingAdaptersKt.setLabels(this.tagsLayout, list, null);
            this.includedBinding.setCard(viewModelCard);
            TextViewBindingAdapter.setText(this.titleView, str);
            // The same image fills both views: the "huge" size plainly, and the "large" size
            // through a blur transformation.
            ImageBindingAdapter.bindImage(this.imageView, image, "huge", null);
            ImageBindingAdapter.bindImage(this.iconView, image, "large", Transformations.BlurTransformation.create());
            // The stub's binding exists only after inflation, so before that the card, variable 9,
            // cannot be handed to it.
            if (this.viewStub.isInflated()) {
                this.viewStub.getBinding().setVariable(9, viewModelCard);
            }
        }
        // 514 is 512 plus 2, and the same listener goes to both the root and the included buttons.
        if ((j & 514) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
            this.includedBinding.setClickListener(onClickListener);
        }
        if ((j & 576) != 0) {
            BindingAdaptersKt.setGone(this.rootLayout, z);
        }
        if ((j & 768) != 0) {
            BindingAdaptersKt.setInvisible(this.imageView, z3);
            // The trailer stub is only hidden directly while it is not inflated yet.
            if (!this.viewStub.isInflated()) {
                this.viewStub.getViewStub().setVisibility(i);
            }
        }
        // Runs after the values above have been set on the included binding, so it binds in this
        // same pass. The stub binding is run only once it has been inflated.
        executeBindingsOn(includedBinding);
        ViewDataBinding dataBinding2 = this.viewStub.getBinding();
        if (dataBinding2 != null) {
            executeBindingsOn(dataBinding2);
        }
    }

    /**
     * Every setter follows the same pattern: store the value, set a bit under the lock, notify the
     * id, then request a rebind. Here the bit is 4 and the property id is 9.
     */
    public final void setCard(ViewModelCard viewModelCard) {
        card = viewModelCard;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Stored as hasPrimaryAction with bit 64 and id 84; a false value later hides the root.
     */
    public final void setHighlighted(boolean z) {
        hasPrimaryAction = z;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(84);
        requestRebind();
    }

    /**
     * Stored as hasSecondaryAction with bit 256 and id 90, and it drives the image and trailer
     * stub visibility.
     */
    public final void setDimmed(boolean z) {
        hasSecondaryAction = z;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Bindings are pending if any of its own bits is set or the included binding still has
        // work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return includedBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 512 alone is enough when every section tests it.
            this.dirtyFlags = 512;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }
}
