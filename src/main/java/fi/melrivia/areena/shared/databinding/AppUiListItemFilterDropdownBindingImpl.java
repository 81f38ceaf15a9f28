/*
 * Concrete binding for the filter dropdown row, which pushes the filter's title into titleText.
 * setFilter stores the value, raises bit 0x1 in mDirtyFlags and asks for a rebind. Later,
 * executeBindings takes and clears the flags under the object lock. If bit 0x1 or the
 * invalidate-all bit 0x2 is set, it copies filter.getTitle() into the text view, using null when
 * there is no filter. The spinner is located so the base class can expose it, but nothing here
 * writes to it.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiFilter;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

@SuppressWarnings("unchecked")
public class AppUiListItemFilterDropdownBindingImpl extends AppUiListItemFilterDropdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the spinner's id to slot 2 of the bindings array so mapBindings can find it by id.
        // The root and the title, which get setTag(null) below, fill slots 0 and 1 through their
        // tags.
        sViewsWithIds.put(R.id.filter_spinner, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AppUiListItemFilterDropdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array: root, title and spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppUiListItemFilterDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatSpinner) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that were used to locate these views stops them being matched again.
        // The spinner has no such tag because it was found by id.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so the title is set (to null) even
        // if setFilter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests against mask 0x3, so this
                // bit alone makes it reapply the title.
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
        // Any id other than BR.filter returns false, so generic callers can tell this layout has
        // no such variable. A value of another type throws ClassCastException in the cast.
        if (BR.filter == variableId) {
            setFilter((AppUiFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable AppUiFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified at once, while the view itself is updated later, when the
        // scheduled rebind runs executeBindings.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // view updates below sets a fresh bit and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String filterTitle = null;
        fi.melrivia.areena.appui.model.AppUiFilter filter = mFilter;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null filter, filterTitle stays null, so the title view is cleared rather
                // than keeping the previous filter's text.
                if (filter != null) {
                    // read filter.title
                    filterTitle = filter.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, filterTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}
