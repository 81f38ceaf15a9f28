/*
 * Binds a card and a title into a poster strip item made of an included item-image binding and an
 * included strip-body binding, both contained in this one. Setters store a field, set one bit in
 * dirtyFlags under the lock and request a rebind. executeBindings() copies and clears the bits,
 * colours the root background, forwards values to both included bindings and then flushes them.
 * Bits: 0x1 item image change, 0x2 image click listener, 0x4 click listener, 0x8 card, 0x10 title,
 * 0x40 full rebind. invalidateAll(), hasPendingBindings() and setLifecycleOwner() are passed on to
 * both included bindings.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

import java.util.List;

public final class StripCardBinding extends AppUiListItemCardPosterStripBinding {

    /**
     * Slot 2 receives the item-image binding included in the view at slot 0, and slot 3 receives
     * the strip-body binding included in the view at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public final ForegroundConstraintLayout rootLayout;

    public final CardStateBinding stripItemBinding;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x40.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"app_ui_item_image"}, new int[]{2}, new int[]{R.layout.app_ui_item_image});
        sIncludes.setIncludes(1, new String[]{"app_ui_strip_item_body"}, new int[]{3}, new int[]{R.layout.app_ui_strip_item_body});
    }

    public StripCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private StripCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (FrameLayout) bindings[1], (ItemImageBinding) bindings[2], bindingComponent);
        // The null checks here do not cover later use: invalidateAll(), hasPendingBindings(), setLifecycleOwner() and executeBindings() call both included
        // bindings unchecked, so both must be present.
        if (itemImage != null) setContainedBinding(itemImage);
        rootLayout = (ForegroundConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Typed as CardStateBinding, which provides the setCard() and setHighlighted() that
        // AppUiStripItemBodyBindingImpl overrides; only those two are called on it below.
        stripItemBinding = (CardStateBinding) bindings[3];
        if (stripItemBinding != null) setContainedBinding(stripItemBinding);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the item image, is handled. Bit 0x1 is tested by no mask in executeBindings(), so its
        // only effect is to keep hasPendingBindings() true until the next pass.
        switch (localFieldId) {
            case 0:
                return onChangeItemImage((ItemImageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemImage(ItemImageBinding itemImageBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemImage.setLifecycleOwner(lifecycleOwner);
        stripItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean retVal = true;
        // Id 69 is handled inline rather than through a setter, using the same store, bit, notify
        // and rebind steps. Id 109 only stores the list: it sets no bit and requests no rebind.
        // Unknown ids return false.
        if (69 == variableId) {
            imageClickListener = (View.OnClickListener) obj;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(69);
            requestRebind();
        } else if (55 == variableId) {
            setClickListener((View.OnClickListener) obj);
        } else if (9 == variableId) {
            setCard((ViewModelCard) obj);
        } else if (30 == variableId) {
            setTitle((String) obj);
        } else if (109 == variableId) {
            clickListeners = (List) obj;
        } else {
            retVal = false;
        }
        return retVal;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask executeBindings() tests, so one full pass rewrites every view
            // and pushes the fixed image settings once more.
            dirtyFlags = 0x40L;
        }
        // Both included bindings are invalidated too, so their next flush rewrites all their
        // views.
        itemImage.invalidateAll();
        stripItemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding with pending work keeps this one pending, so the rebind that
        // flushes them still runs.
        if (itemImage.hasPendingBindings()) {
            return true;
        }
        if (stripItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener viewModelItemImageImageClickListenerJavaLangObjectNull = imageClickListener;
        View.OnClickListener viewModelItemImageClickListenerJavaLangObjectNull = clickListener;
        ViewModelCard viewModel = card;
        int androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticleIntColorPaletteWhiteIntColorTransparent = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticle = false;

        // 0x48 covers card and full rebind. An article card gets a palette_white background; any
        // other card, or null, gets transparent.
        if ((dirtyFlags & 0x48L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticle = viewModel != null && viewModel.isPresentationArticle();
            if ((dirtyFlags & 0x48L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticle) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if (androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticle) {
                androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticleIntColorPaletteWhiteIntColorTransparent = ViewDataBinding.getColorFromResource(rootLayout, R.color.palette_white);
            } else {
                androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticleIntColorPaletteWhiteIntColorTransparent = ViewDataBinding.getColorFromResource(rootLayout, R.color.transparent);
            }
        }
        String viewModelTitle = title;

        if ((dirtyFlags & 0x48L) != 0) {
            itemImage.setCard(viewModel);
            rootLayout.setBackground(new ColorDrawable(androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticleIntColorPaletteWhiteIntColorTransparent));
            // The card goes to both included bindings, so both show the same card.
            stripItemBinding.setCard(viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            itemImage.setText(viewModelTitle);
        }
        // The fixed image settings and an unhighlighted strip body are set only on a full rebind,
        // as after invalidateAll(); no setter sets 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
            itemImage.setAspectRatio(0.6923077f);
            itemImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemImage.setShowTitle(true);
            itemImage.setProgressAlpha(0.8f);
            stripItemBinding.setHighlighted(false);
        }
        // Under 0x42 the image click listener goes to the included image, while 0x44 below puts
        // the other listener on the root layout.
        if ((dirtyFlags & 0x42L) != 0) {
            itemImage.setClickListener(viewModelItemImageImageClickListenerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            rootLayout.setOnClickListener(viewModelItemImageClickListenerJavaLangObjectNull);
        }
        // Flushed only after this pass has set their inputs, item image first, so the new values
        // reach their views in this same pass.
        executeBindingsOn(itemImage);
        executeBindingsOn(stripItemBinding);
    }

    public final void setCard(ViewModelCard card) {
        // Written before the bit is set under the lock, so a pass that is already running picks
        // the value up on the next rebind.
        this.card = card;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        requestRebind();
    }
}
