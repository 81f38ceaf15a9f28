/*
 * Binds a card and a highlighted flag onto a RelativeLayout row and onto an included description
 * binding. setCard() and setHighlighted() store the value, set one bit in dirtyFlags under the
 * object's lock and request a rebind. executeBindings() copies and clears the bits, adjusts the
 * row's side padding, forwards the card and flag to the included binding and then flushes it.
 * Bits: 0x1 card, 0x2 highlighted, 0x4 full rebind. The included binding is registered as
 * contained, and invalidation, pending checks and the lifecycle owner are passed on to it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import bindingadapters.DimensionBindings;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.ViewModelCard;

public final class AppUiStripItemBodyBindingImpl extends CardStateBinding {

    /**
     * Declares one include, app_ui_strip_item_description, placed in binding slot 1 and nested in
     * the view at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public final AppUiStripItemDescriptionBinding descriptionBinding;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"app_ui_strip_item_description"}, new int[]{1}, new int[]{R.layout.app_ui_strip_item_description});
    }

    public AppUiStripItemBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() fills a two-slot array: slot 0 is the root RelativeLayout and slot 1 is
        // the included description binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private AppUiStripItemBodyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        descriptionBinding = (AppUiStripItemDescriptionBinding) bindings[1];
        // The null check does not cover later use: invalidateAll(), hasPendingBindings(), setLifecycleOwner() and executeBindings() call descriptionBinding
        // unchecked.
        if (descriptionBinding != null) setContainedBinding(descriptionBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is registered with updateRegistration(), so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        descriptionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        boolean retVal = true;
        // Unknown ids return false, so the caller knows no field here matches. A null Boolean for
        // id 37 throws when it is unboxed for setHighlighted().
        if (9 == variableId) {
            setCard((ViewModelCard) obj);
        } else if (37 == variableId) {
            setHighlighted((Boolean) obj);
        } else {
            retVal = false;
        }
        return retVal;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks of executeBindings(), so the first pass writes the padding and both forwarded
            // values.
            dirtyFlags = 0x4L;
        }
        descriptionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the included binding is dirty, so a rebind still
        // runs and executeBindings() flushes it.
        if (descriptionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit again and is picked up by the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewModelCard viewModel = card;
        boolean androidxDatabindingViewDataBindingSafeUnboxHighlighted = highlighted;
        boolean androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticle = false;
        float rootLayoutPaddingLeftPaddingTopViewUtilJavaLangObjectNullIntDimenAppUiSpacingSmall = 0f;

        // 0x5 covers card and full rebind. Only an article card gets app_ui_spacing_small; any
        // other card, or null, leaves the value at 0f.
        if ((dirtyFlags & 0x5L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticle = viewModel != null && viewModel.isPresentationArticle();
            if ((dirtyFlags & 0x5L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticle) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (androidxDatabindingViewDataBindingSafeUnboxCardIsPresentationArticle) {
                rootLayoutPaddingLeftPaddingTopViewUtilJavaLangObjectNullIntDimenAppUiSpacingSmall = rootLayout.getResources().getDimension(R.dimen.app_ui_spacing_small);
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Each call sets one side from the same value and reads the other sides back. For a
            // non-article card, left and right both become toPixelSize(0f), while top and bottom
            // keep their values.
            rootLayout.setPadding(DimensionBindings.toPixelSize(rootLayoutPaddingLeftPaddingTopViewUtilJavaLangObjectNullIntDimenAppUiSpacingSmall), rootLayout.getPaddingTop(), rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
            int endPadding = DimensionBindings.toPixelSize(rootLayoutPaddingLeftPaddingTopViewUtilJavaLangObjectNullIntDimenAppUiSpacingSmall);
            rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(), endPadding, rootLayout.getPaddingBottom());
            descriptionBinding.setCard(viewModel);
        }
        // 0x6 covers highlighted and full rebind, so a card change alone leaves the audio flag as
        // it is.
        if ((dirtyFlags & 0x6L) != 0) {
            descriptionBinding.setAudioVisible(androidxDatabindingViewDataBindingSafeUnboxHighlighted);
        }
        // Runs the included binding's pending work now, after its inputs were set above.
        executeBindingsOn(descriptionBinding);
    }

    @Override
    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }
}
