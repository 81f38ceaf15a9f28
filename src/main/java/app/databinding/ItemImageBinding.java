/*
 * Wraps an included image layout and forwards the card model to it. The constructor maps two
 * slots, one of them the included binding, and marks it as contained so it follows this binding's
 * rebinds. setLifecycleOwner, invalidateAll and hasPendingBindings are all passed through to that
 * child. executeBindings hands the card to the child when a new card or a full invalidation is
 * flagged, then runs the child's bindings at once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.ViewModelCard;

public final class ItemImageBinding extends CardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts VIEW_IDS;

    @Nullable
    public final app.ui.binding.ItemImageBinding imageBinding;

    /**
     * Bit 0x2 marks a new card and 0x4 a full invalidation; the initial -1 sets both.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new ViewDataBinding.IncludedLayouts(2);
        VIEW_IDS.setIncludes(0,
                new String[] { "app_ui_item_image" },
                new int[] { 1 },
                new int[] { R.layout.app_ui_item_image });
    }

    public ItemImageBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, VIEW_IDS, null));
    }

    private ItemImageBinding(@NonNull final DataBindingComponent component, @NonNull final View root,
            @NonNull final Object[] bindings) {
        super(root, component);
        this.imageBinding = (app.ui.binding.ItemImageBinding) bindings[1];
        if (this.imageBinding != null) {
            setContainedBinding(this.imageBinding);
        }
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        this.imageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean set = false;
        // Id 55 is accepted without being stored.
        if (55 == variableId) {
            set = true;
        } else if (9 == variableId) {
            this.card = (ViewModelCard) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            set = true;
        }
        return set;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ViewModelCard card = this.card;
        // 6 is 0x2 | 0x4, so the card reaches the child both after setVariable(9, …) and after
        // invalidateAll.
        final boolean dirty1 = (6 & dirtyFlags) != 0;
        if (dirty1) {
            this.imageBinding.setCard(card);
        }
        // Runs the child's pending bindings now rather than waiting for its own scheduled pass.
        executeBindingsOn(this.imageBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held by the included binding.
        if (this.imageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so a full rebind covers the included layout too.
        this.imageBinding.invalidateAll();
        requestRebind();
    }
}
