/*
 * Binds title, navigators and underline visibility onto the subheader views using a four-bit dirty
 * mask. Bit 0x1 is navigators, 0x2 is title, 0x4 is hasUnderline, and 0x8 is a full refresh.
 * Setters store the value, set their bit, notify observers and request a rebind. executeBindings
 * clears the mask, derives the button layout and the inverted underline flag, and then calls only
 * the adapters whose masks overlap.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.INavigable;
import fi.melrivia.areena.shared.BR;

import java.util.List;

public class AppUiListItemSubheaderBindingImpl extends AppUiListItemSubheaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public AppUiListItemSubheaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the ConstraintLayout root, 1 the title, 2 the underline and 3 the
        // navigator controls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppUiListItemSubheaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Index 3 goes to controlsView, index 1 to
        // titleText and index 2 to underline.
        super(bindingComponent, root, 0
            , (fi.melrivia.areena.ui.view.NavigatorsView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.controlsView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.underline.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps the 0x9, 0xa and 0xc masks, so a full refresh updates all three
                // views.
                mDirtyFlags = 0x8L;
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
        // Dispatches by BR id and returns false for unknown ids. The List cast is unchecked, so
        // element types are not verified here. The boolean cast throws on null.
        if (BR.navigators == variableId) {
            setNavigators((List<INavigable>) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.hasUnderline == variableId) {
            setHasUnderline((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigators(@Nullable List<INavigable> navigators) {
        this.mNavigators = navigators;
        synchronized(this) {
            // Bit 0x1 stands for navigators.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.navigators);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x2 stands for the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setHasUnderline(boolean hasUnderline) {
        this.mHasUnderline = hasUnderline;
        synchronized(this) {
            // Bit 0x4 stands for the underline flag.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hasUnderline);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so setters called during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<INavigable> navigators = mNavigators;
        java.lang.String title = mTitle;
        boolean hasUnderline = mHasUnderline;
        // 0 is a placeholder. It is only read when the 0x9 condition holds, and that same
        // condition assigns the real layout first.
        int navigatorLayout = 0;
        boolean hasUnderlineInvGone = false;

        if ((dirtyFlags & 0x9L) != 0) {
                navigatorLayout = fi.melrivia.areena.shared.R.layout.subheader_button;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The flag is inverted for setIsGone. hasUnderline true gives false, so the
                // underline stays visible. The default false gives true, so it is hidden.
                hasUnderlineInvGone = !hasUnderline;
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // The navigators go out together with the subheader_button layout that the
                // controls view receives. A null list is passed through as is.
                ViewBindingAdapters.setNavigators(this.controlsView, navigators, navigatorLayout);
        }
        // Mask 0xa is title or full refresh. The title is set through the data binding library's
        // TextView adapter.
        if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Mask 0xc is underline flag or full refresh.
                ViewBindingAdapters.setIsGone(this.underline, hasUnderlineInvGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
