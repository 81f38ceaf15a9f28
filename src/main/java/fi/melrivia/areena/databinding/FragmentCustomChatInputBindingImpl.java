/*
 * Binds one text value to a chat input layout. A String passed to setInputLengthString, or to
 * setVariable with id 36, is stored and marked dirty with bit 0x1, and a rebind is requested.
 * executeBindings then copies it into the TextView held as mboundView1. The background, container,
 * field and send button views are only looked up by id and handed to the superclass; no code here
 * writes to them. mDirtyFlags is shared by the setter, invalidateAll and executeBindings, and is
 * read and written only under the object's lock.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public class FragmentCustomChatInputBindingImpl extends FragmentCustomChatInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 of the bindings array are filled by view id from this table. Slots 0 and 1,
        // the container and mboundView1, are not in it and have their tags cleared in the
        // constructor.
        sViewsWithIds.put(R.id.webview_input_background, 2);
        sViewsWithIds.put(R.id.webview_input_container, 3);
        sViewsWithIds.put(R.id.webview_input_field, 4);
        sViewsWithIds.put(R.id.webview_input_send_button, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentCustomChatInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are needed because the private constructor reads indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCustomChatInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            );
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x2, so the first pass writes the text
                // even if no string has been set; in that case the TextView receives null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is accepted. Any other id leaves the binding unchanged and returns false, so
        // the caller can tell that the variable belongs elsewhere.
        if (36 == variableId) {
            setInputLengthString((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputLengthString(@Nullable String InputLengthString) {
        this.mInputLengthString = InputLengthString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since the local field count passed to the superclass is
        // 0, so nothing here ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared before any view is touched. A setter that runs during
            // this pass therefore sets fresh bits and schedules another pass rather than being
            // lost.
            mDirtyFlags = 0;
        }
        java.lang.String inputLengthString = mInputLengthString;
        // Mask 0x3 joins the setter bit 0x1 and the invalidateAll bit 0x2. For example, after
        // setInputLengthString alone the flags are 0x1, 0x1 & 0x3 is non-zero, and the text is
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, inputLengthString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputLengthString
        flag 1 (0x2L): null
    flag mapping end*/
}
