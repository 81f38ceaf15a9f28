/*
 * Shows a single String input in a hint TextView and exposes the container, background, input
 * field and send button found in the layout. setInputText(), also reached through setVariable()
 * with id 32, stores the text, marks bit 0x1 and requests a rebind. executeBindings() then writes
 * the text into hintView. No binding step writes to the EditText itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WebViewInputBindingImpl extends WebViewInputBinding  {

    /**
     * Looks up views by id into slots 2 to 5 of the six-slot array. Slots 0 and 1 hold the tagged
     * container and hint view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_input_background, 2);
        sViewsWithIds.put(R.id.webview_input_container, 3);
        sViewsWithIds.put(R.id.webview_input_field, 4);
        sViewsWithIds.put(R.id.webview_input_send_button, 5);
    };
    // views
    @NonNull
    public final TextView hintView;
    public WebViewInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private WebViewInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[5]
        );
        this.container.setTag(null);
        // hintView is held only in this class, not in the base class, so callers reach it only
        // through this concrete type.
        this.hintView = (TextView) bindings[1];
        this.hintView.setTag(null);
        setRootTag(root);
        // invalidateAll() is called after hintView is assigned, so the first pass has a view to
        // write to.
        invalidateAll();
    }
/**
 * Bit 0x1 is inputText and 0x2 is the initial refresh bit from invalidateAll(). Either one writes inputText
 * into hintView, null included. Flags are copied and cleared under the lock before any view is
 * touched.
 */
@Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Get data
        java.lang.String inputText = this.inputText;

        // Set controls values
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.hintView, inputText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
                // Only id 32 is recognized; other ids return false without touching state.
                boolean variableSet = false;
                switch (variableId) {
                        case 32 :
                                setInputText((java.lang.String) variable);
                                variableSet = true;
                            break;
                }
                return variableSet;
    }

    @Override
    public void setInputText(@Nullable String inputText) {
                // The id passed to notifyPropertyChanged() matches the one setVariable() accepts,
                // so property callbacks on this binding see the update under that id.
                this.inputText = inputText;
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(32);
            super.requestRebind();
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;

        /* flag mapping
            flag 0 (0x1L): inputText
            flag 1 (0x2L): null
    flag mapping end*/
}
