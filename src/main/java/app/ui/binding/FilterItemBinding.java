/*
 * Binds an AppUiFilter's title to a header TextView above a RecyclerView, hiding both the title
 * and a spacer when the title is empty. Setting variable 21 stores the filter and sets bit 0x1,
 * invalidateAll() sets 0x2, and executeBindings() updates the spacer and title when either bit is
 * set. The recycler is exposed to callers but is not bound here.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiFilter;

@SuppressWarnings("unchecked")
public final class FilterItemBinding extends FilterListBinding  {

    /**
     * Only the recycler has an id without a binding expression; it goes into slot 3, after the
     * root (0), the title (1) and the spacer (2).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final Space spacer;

    static {
        sViewsWithIds.put(R.id.recycler, 3);
    }

    public FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FilterItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.spacer = (Space) bindings[2];
        this.spacer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 21, the filter, is accepted; it is stored inline under bit 0x1.
        if (21 == variableId) {
            this.mFilter = (AppUiFilter) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(21);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppUiFilter filter = mFilter;
        String filterTitle = null;
        long filterDirty = dirtyFlags & 0x3L;
        boolean filterTitleIsEmpty;

        if (filterDirty != 0L) {
                if (filter != null) {
                    filterTitle = filter.getTitle();
                }
                // TextUtils.isEmpty() treats null as empty, so a null filter or a missing title
                // hides both the spacer and the title, while a title such as "All" leaves both
                // visible.
                filterTitleIsEmpty = TextUtils.isEmpty(filterTitle);
        } else {
                filterTitleIsEmpty = false;
        }
        if (filterDirty != 0L) {
            BindingAdaptersKt.setGone(this.spacer, filterTitleIsEmpty);
            TextViewBindingAdapter.setText(this.title, filterTitle);
            BindingAdaptersKt.setGone(this.title, filterTitleIsEmpty);
        }
    }
}
