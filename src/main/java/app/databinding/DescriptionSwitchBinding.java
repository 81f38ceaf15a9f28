/*
 * Binds a layout with a description text and a switch, and writes one String variable into a text
 * view. setVariable stores the text and sets bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then writes the text when either bit
 * was set. The static id table tells mapBindings which child views go into slots 2 and 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import adapters.TextBindingAdapter;

public final class DescriptionSwitchBinding extends TextSwitchBinding {

    /**
     * Maps view ids to binding slots: description_text to slot 2 and recommendations_switch to
     * slot 3.
     */
    public static final SparseIntArray SWITCH_IDS;

    public long dirtyFlags = -1L;

    static {
        SWITCH_IDS = new SparseIntArray();
        SWITCH_IDS.put(R.id.description_text, 2);
        SWITCH_IDS.put(R.id.recommendations_switch, 3);
    }

    public DescriptionSwitchBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // Four slots: 0 is the root layout, 1 is a text view, and 2 and 3 come from SWITCH_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, SWITCH_IDS));
    }

    private DescriptionSwitchBinding(@NonNull final DataBindingComponent component, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // bindings[2] becomes descriptionView, bindings[3] the SwitchCompat, and bindings[1]
        // switchView, which is the view the text is written to.
        super(component, root, (TextView) bindings[2], (SwitchCompat) bindings[3], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((TextView) this.switchView).setTag(null);
        // Registering on the root lets DataBindingUtil find this instance again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean B(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean set = false;
        // Only id 24 is handled; any other id returns false, so the caller sees the variable was
        // not consumed.
        if (24 == variableId) {
            this.text = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(24);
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
        @Nullable
        final String text = this.text;
        // 3 covers 0x1 (text set) and 0x2 (invalidateAll). For example, flags of 0x1 after
        // setVariable give 1 & 3 = 1, so the text is written.
        final boolean dirty1 = (3 & dirtyFlags) != 0;
        if (dirty1) {
            TextBindingAdapter.setText((TextView) this.switchView, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
