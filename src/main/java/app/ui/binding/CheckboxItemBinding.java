/*
 * Binds two strings to a checkbox row: variable 44 goes to descriptionView and variable 7 goes to
 * textView. Each setter sets its own dirty bit, and executeBindings writes only the matching text
 * view, or both on a full rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.databinding.TextSwitchBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CheckboxItemBinding extends TextSwitchBinding {

    /**
     * The checkbox has an id but no binding tag, so it is mapped to slot 3 by its id.
     */
    public static final SparseIntArray viewIdMap;

    static
    {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.checkbox, 3);
    }

    /**
     * Bits: 0x1 text, 0x2 switchCompat, 0x4 full rebind. The initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    public final TextView textView;

    public CheckboxItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the ConstraintLayout root, 1 descriptionView, 2 textView and 3 the
        // checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }
    private CheckboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CheckBox) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[2]
;
        this.textView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        if (44 == variableId) {
            this.text = (String) object;
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            notifyPropertyChanged(44);
            requestRebind();
        } else
        if (7 == variableId) {
            setSwitchCompat((String) object);
        } else {
            handled = false;
        }
        return handled;
    }
    public final void setSwitchCompat(String object) {
        this.switchCompat = object;
        synchronized(this) {
                dirtyFlags |= 0x2L;
            }
        notifyPropertyChanged(7);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
                dirty = dirtyFlags;
                dirtyFlags = 0;
            }
        final String text = this.text;
        final String switchText = (String) this.switchCompat;
        // For example, setSwitchCompat("On") sets 0x2, which matches 0x6 but not 0x5, so only
        // textView changes.
        if ((dirty & 0x6) != 0x0) {
            TextViewBindingAdapter.setText(this.textView, switchText);
        }
        if ((dirty & 0x5) != 0x0) {
            TextViewBindingAdapter.setText(this.descriptionView, text);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks, so a full rebind sets both texts.
                dirtyFlags = 0x4;
            }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
            }
    }
}
