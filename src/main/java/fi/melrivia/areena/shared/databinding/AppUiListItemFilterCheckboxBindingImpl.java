/*
 * Binds one filter checkbox row: a label built from the filter's title and its first option's
 * title goes into a TextView, and a checked-change listener goes onto the checkbox. Each setter
 * stores its value, sets a dirty bit and asks for a rebind. executeBindings later takes the bits
 * under the lock and updates only the views whose inputs changed. Bit 0x1 is the listener, 0x2 is
 * the filter and 0x4 is a full invalidation, which the constructor sets so that the first pass
 * applies both.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;

public class AppUiListItemFilterCheckboxBindingImpl extends AppUiListItemFilterCheckboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AppUiListItemFilterCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the three tagged views into an array (root at 0, label at 1, checkbox at 2) and
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppUiListItemFilterCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, then registers this binding
        // on the root and schedules the first full bind.
        this.checkbox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing them; 0x4 alone passes both the 0x5 and
                // the 0x6 masks in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including a bit set while a bind was
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.onCheckedChangedListener == variableId) {
            setOnCheckedChangedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.filter == variableId) {
            setFilter((fi.melrivia.areena.appui.model.AppUiFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCheckedChangedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener OnCheckedChangedListener) {
        this.mOnCheckedChangedListener = OnCheckedChangedListener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change cannot slip between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCheckedChangedListener);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable fi.melrivia.areena.appui.model.AppUiFilter filter) {
        this.mFilter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Snapshot the flags and zero them in one locked step; a setter called during this pass
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.CompoundButton.OnCheckedChangeListener onCheckedChangedListener = mOnCheckedChangedListener;
        fi.melrivia.areena.appui.model.AppUiFilter filter = mFilter;
        java.util.List<fi.melrivia.areena.appui.model.AppUiFilter.Option> filterOptions = null;
        fi.melrivia.areena.appui.model.AppUiFilter.Option filterOptions0 = null;
        java.lang.String filterTitle = null;
        java.lang.String filterOptions0Title = null;
        boolean labelTextFilterTitleIsEmpty = false;
        boolean labelTextFilterTitleIsNotEmpty = false;
        java.lang.String filterTitleColon = null;
        java.lang.String labelText = null;

        // Runs when the filter changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                if (filter != null) {
                    // read filter.options
                    filterOptions = filter.getOptions();
                    // read filter.title
                    filterTitle = filter.getTitle();
                }


                // When the options list is not null it must hold at least one entry, because the
                // first element is read without a size check.
                if (filterOptions != null) {
                    // read filter.options.get(0)
                    filterOptions0 = filterOptions.get(0);
                }


                // read TextUtils.isEmpty(filter.title)
                labelTextFilterTitleIsEmpty = android.text.TextUtils.isEmpty(filterTitle);
                if (filterOptions0 != null) {
                    // read filter.options.get(0).title
                    filterOptions0Title = filterOptions0.getTitle();
                }


                // read !TextUtils.isEmpty(filter.title)
                labelTextFilterTitleIsNotEmpty = !labelTextFilterTitleIsEmpty;
            // Records the label's prefix branch as a derived bit: 0x10 when the title has text,
            // 0x8 when it is empty or null. This way the "title: " string is built only when it is
            // used.
            if((dirtyFlags & 0x6L) != 0) {
                if(labelTextFilterTitleIsNotEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // read filter.title + ": "
                filterTitleColon = (filterTitle) + (": ");
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // read (!TextUtils.isEmpty(filter.title) ? filter.title + ": " : "") + filter.options.get(0).title
                labelText = ((labelTextFilterTitleIsNotEmpty) ? (filterTitleColon) : ("")) + (filterOptions0Title);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on a listener change or a full bind. The null inverse listener means only the
            // given checked-change listener is attached.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkbox, (android.widget.CompoundButton.OnCheckedChangeListener)onCheckedChangedListener, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Same condition as the label computation above, so the text is set only when the
            // filter changed or on a full bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, labelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCheckedChangedListener
        flag 1 (0x2L): filter
        flag 2 (0x4L): null
        flag 3 (0x8L): !TextUtils.isEmpty(filter.title) ? filter.title + ": " : "" == ""
        flag 4 (0x10L): !TextUtils.isEmpty(filter.title) ? filter.title + ": " : "" == filter.title + ": "
    flag mapping end*/
}
