/*
 * Concrete binding for a large strip card made of a foreground layout, an included image binding
 * and an included body binding. Setters store a value, set a dirty bit under the object lock and
 * request a rebind. executeBindings() takes and clears the bits, pushes only the changed values
 * into the child bindings, and then runs the children's own pending bindings. Bits: 0x2 secondary
 * listener, 0x4 click listener, 0x8 card, 0x10 image URL and 0x40 full rebind; 0x1 marks a field
 * change on the image item.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

import java.util.List;

public final class AppUiItemBinding extends AppUiListItemCardLargeStripBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    static {
        // Sized for the four binding slots that mapBindings fills. Slot 0 includes the image
        // layout at slot 2, and slot 1 includes the body layout at slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(
                0,
                new String[] {"app_ui_item_image"},
                new int[] {2},
                new int[] {com.yle.webtv.R.layout.app_ui_item_image});
        INCLUDES.setIncludes(
                1,
                new String[] {"app_ui_strip_item_body"},
                new int[] {3},
                new int[] {com.yle.webtv.R.layout.app_ui_strip_item_body});
    }

    /**
     * Starts as all ones so hasPendingBindings() is true before the first executeBindings().
     */
    public long dirtyFlags = -1L;
    public final CardStateBinding bodyBinding;

    public AppUiItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds the foreground layout at 0, the body frame at 1, the image binding at 2
        // and the body binding at 3, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, null));
    }

    private AppUiItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root,
                (ForegroundConstraintLayout) objects[0],
                (ItemImageBinding) objects[2],
                (FrameLayout) objects[1]);
        this.foregroundLayout.setTag(null);
        ViewDataBinding _imageItem = this.imageItem;
        if (_imageItem != null) {
            // Marks the child as contained, so its rebinds go through this binding's
            // executeBindings() pass.
            setContainedBinding(_imageItem);
        }
        this.bodyBinding = (CardStateBinding) objects[3];
        ViewDataBinding _bodyBinding = this.bodyBinding;
        if (_bodyBinding != null) {
            setContainedBinding(_bodyBinding);
        }
        this.bodyFrame.setTag(null);
        setRootTag(root);
        // Ends construction with every view marked for its first bind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The lock guards only this object's flags. The children are asked afterwards, so pending
        // work in either child also counts as pending here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (imageItem.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask that executeBindings() tests (0x48, 0x44, 0x50, 0x40 and
            // 0x42), so a single pass reapplies every value. The children are invalidated too, so
            // they redraw as well.
            dirtyFlags = 0x40L;
        }
        imageItem.invalidateAll();
        bodyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the observable slot set up through the superclass constructor, is
        // handled. Field id 0 there sets 0x1; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        ItemImageBinding changedItem = (ItemImageBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        imageItem.setLifecycleOwner(lifecycleOwner);
        bodyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean wasHandled = false;
        // Id 69 is stored inline under bit 0x2. Id 109 only stores the list: it sets no bit and
        // requests no rebind. An unknown id returns false.
        if (69 == variableId) {
            this.secondaryClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(69);
            requestRebind();
            wasHandled = true;
        } else if (55 == variableId) {
            setClickListener((View.OnClickListener) variable);
            wasHandled = true;
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
            wasHandled = true;
        } else if (30 == variableId) {
            setImageUrl((String) variable);
            wasHandled = true;
        } else if (109 == variableId) {
            this.clickListeners = (List<View.OnClickListener>) variable;
            wasHandled = true;
        }
        return wasHandled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        View.OnClickListener clickListener2 = this.secondaryClickListener;
        View.OnClickListener clickListener = this.clickListener;
        ViewModelCard modelCard = this.card;
        String imageUrl = this.imageUrl;
        int backgroundColor = 0;
        // 0x48 is the card bit 0x8 or the full-rebind bit 0x40.
        long cardFlags = flags & 0x48L;
        boolean isAudio;

        if (cardFlags != 0) {
            boolean isArticle = false;
            // A null card counts as neither audio nor article, so the badge is off and the
            // background is transparent.
            if (modelCard != null) {
                isAudio = modelCard.isAudio();
                isArticle = modelCard.isPresentationArticle();
            } else {
                isAudio = false;
            }
            if (cardFlags != 0) {
                if (isArticle) {
                    flags |= 0x100;
                } else {
                    flags |= 0x80;
                }
            }
            // Article cards get a white background, others stay transparent
            backgroundColor = getColorFromResource(this.foregroundLayout,
                    isArticle ? com.yle.webtv.R.color.palette_white : com.yle.webtv.R.color.transparent);
        } else {
            isAudio = false;
        }
        long imageUrlFlags = flags & 0x50L;
        if ((flags & 0x48L) != 0) {
            // Example: setCard with an article card sets 0x8, and 0x8 & 0x48 is non-zero, so the
            // background becomes the white palette color and both children receive the card.
            this.foregroundLayout.setBackground(new ColorDrawable(backgroundColor));
            this.imageItem.setCard(modelCard);
            this.imageItem.setShowBadge(isAudio);
            this.bodyBinding.setCard(modelCard);
        }
        // 0x44: the main click listener changed, or a full rebind.
        if ((flags & 0x44L) != 0) {
            this.foregroundLayout.setOnClickListener(clickListener);
        }
        // 0x50: the image URL changed, or a full rebind.
        if (imageUrlFlags != 0) {
            this.imageItem.setText(imageUrl);
        }
        // These fixed settings are applied only on a full rebind, since no setter sets 0x40 alone.
        if ((flags & 0x40L) != 0) {
            // 16:9 image
            this.imageItem.setAspectRatio(1.7777778F);
            this.imageItem.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.bodyBinding.setHighlighted(true);
        }
        // 0x42: the secondary listener changed, or a full rebind.
        if ((flags & 0x42L) != 0) {
            this.imageItem.setClickListener(clickListener2);
        }
        // Runs the children's pending bindings now, so their new values appear in this same pass.
        executeBindingsOn(this.imageItem);
        executeBindingsOn(this.bodyBinding);
    }

    /**
     * Each setter stores its value, sets its bit under the lock read by executeBindings(), then notifies with
     * its variable id.
     */
    public final void setCard(ViewModelCard Value) {
        this.card = Value;
        synchronized(this) {
            // 0x8 reaches executeBindings() through mask 0x48.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    public final void setImageUrl(String Value) {
        this.imageUrl = Value;
        synchronized(this) {
            // 0x10 reaches executeBindings() through mask 0x50.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }
    public final void setClickListener(View.OnClickListener Value) {
        this.clickListener = Value;
        synchronized(this) {
            // 0x4 reaches executeBindings() through mask 0x44.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
}
