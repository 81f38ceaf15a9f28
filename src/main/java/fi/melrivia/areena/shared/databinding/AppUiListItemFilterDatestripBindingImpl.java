/*
 * Fills the date-strip filter row from its filter. The title text goes into a TextView, and an
 * emptiness check on that title is passed to setIsGone for both the title and a Space. setFilter
 * sets dirty bit 0x1 and invalidateAll sets 0x2; executeBindings acts when either is set. The
 * RecyclerView is only located here and is left to the caller.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemFilterDatestripBindingImpl extends AppUiListItemFilterDatestripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The recycler is found by its id and stored at slot 3, while the other three views are
        // found by tag; for that reason its tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.legacy.widget.Space mboundView2;

    public AppUiListItemFilterDatestripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, title at 1, Space at 2, recycler at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppUiListItemFilterDatestripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.legacy.widget.Space) bindings[2];
        this.mboundView2.setTag(null);
        // Frees the tags used for lookup, then registers the binding on the root and queues the
        // first full bind.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags so that only the full-bind bit is set; the 0x3 mask in
                // executeBindings accepts it.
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
        // Filter is the only variable here; any other id returns false and leaves the flags
        // untouched.
        if (BR.filter == variableId) {
            setFilter((fi.melrivia.areena.appui.model.AppUiFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable fi.melrivia.areena.appui.model.AppUiFilter filter) {
        this.mFilter = filter;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the bit cannot be lost between
            // that method's read and its reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.filter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take the flags and reset them in one locked step, so a setFilter call during this pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean textUtilsIsEmptyFilterTitle = false;
        fi.melrivia.areena.appui.model.AppUiFilter filter = mFilter;
        java.lang.String filterTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null filter leaves the title null, and TextUtils.isEmpty treats null as empty.
                if (filter != null) {
                    // read filter.title
                    filterTitle = filter.getTitle();
                }


                // read TextUtils.isEmpty(filter.title)
                textUtilsIsEmptyFilterTitle = android.text.TextUtils.isEmpty(filterTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both calls get the same value, so the Space and the title follow one rule. For
            // example, a title of "" or null passes true to each, and "This week" passes false.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView2, textUtilsIsEmptyFilterTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, filterTitle);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.titleText, textUtilsIsEmptyFilterTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}
