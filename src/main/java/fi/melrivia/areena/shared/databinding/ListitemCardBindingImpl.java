/*
 * Binds three variables (a title, a click listener and a selected flag) onto a card layout that
 * holds two buttons. Each setter stores its value, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes a snapshot of the flags, clears them and pushes only the
 * changed values into the views. Both buttons get the same title and the same listener, and the
 * selected flag decides which of the two is gone. Every read and write of mDirtyFlags happens
 * while synchronized on this instance.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.shared.BR;

public class ListitemCardBindingImpl extends ListitemCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton firstButton;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton secondButton;

    public ListitemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views of the layout into an array: the root at
        // index 0 and the buttons at indices 1 and 2, which is the order the casts in the private
        // constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListitemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag that located each view is cleared once a direct reference to the view is held.
        this.rootLayout.setTag(null);
        this.firstButton = (androidx.appcompat.widget.AppCompatButton) bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.secondButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pushes every variable,
        // including ones still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the three variable bits (0x1 title, 0x2 listener, 0x4 selected).
                // Every mask in executeBindings includes it, so a full invalidation updates every
                // view. For example, 0x9 is title or all, 0xa is listener or all, and 0xc is
                // selected or all.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, when a setter or invalidateAll has run since the
            // last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not use. A value of the wrong type for a
        // known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 marks the title. The other two setters use 0x2 and 0x4 the same way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setter that runs during the
            // binding pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.Boolean selected = mSelected;
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotSelected = false;

        if ((dirtyFlags & 0xcL) != 0) {
                    // safeUnbox maps a null selected value to false, so null is treated as not
                    // selected: the first button is gone and the second is shown.
                    androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                androidxDatabindingViewDataBindingSafeUnboxNotSelected = !androidxDatabindingViewDataBindingSafeUnboxSelected;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.firstButton.setOnClickListener(onClickListener);
            this.secondButton.setOnClickListener(onClickListener);
        }
        // Example: after only setTitle, the flags are 0x1. Then 0x1 & 0x9 is nonzero, so the text
        // is set, while 0x1 & 0xa and 0x1 & 0xc are zero, so the listeners and visibility are left
        // untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstButton, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondButton, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // the first button is shown while selected, the second one otherwise
            ViewBindingAdapters.setIsGone(this.firstButton, androidxDatabindingViewDataBindingSafeUnboxNotSelected);
            ViewBindingAdapters.setIsGone(this.secondButton, androidxDatabindingViewDataBindingSafeUnboxSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
