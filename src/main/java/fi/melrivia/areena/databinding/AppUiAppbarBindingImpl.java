/*
 * Concrete app bar binding that finds the layout's views and carries no bound variables. The
 * constructor maps the root views into a ten-slot array. Slots 4 to 9 come from the id table and
 * slots 0 to 3 from the views tagged in the layout. It then passes the slots to the superclass in
 * that constructor's parameter order. Because nothing is bound, executeBindings only clears the
 * dirty flags that invalidateAll sets.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.CustomTabLayout;
import fi.melrivia.areena.ui.view.SearchBar;

public class AppUiAppbarBindingImpl extends AppUiAppbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots: bindings[4] becomes toolbar and bindings[9] becomes
        // collapsedSearch, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title_container, 5);
        sViewsWithIds.put(R.id.toolbar_image_view, 6);
        sViewsWithIds.put(R.id.initials_circle_compose_view, 7);
        sViewsWithIds.put(R.id.collapsedFixTitle, 8);
        sViewsWithIds.put(R.id.collapsed_search, 9);
    }

    public AppUiAppbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Ten slots cover indices 0 to 9, and root[0] becomes the binding root passed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppUiAppbarBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0
            , (TextView) bindings[8]
            , (SearchBar) bindings[9]
            , (CollapsingToolbarLayout) bindings[0]
            , (SearchBar) bindings[3]
            , (ComposeView) bindings[7]
            , (CustomTabLayout) bindings[2]
            , (Toolbar) bindings[4]
            , (ComposeView) bindings[1]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[5]
            );
        // These four views came from slots 0 to 3, located by their layout tags. Clearing the tags
        // once the views are mapped leaves the tags free for other use.
        this.collapsingtoolbarlayout.setTag(null);
        this.expandedSearch.setTag(null);
        this.tabs.setTag(null);
        this.toolbarContextSwitchComposeView.setTag(null);
        // Attaches this binding to the root views so it can later be looked up from them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag here. A nonzero value keeps hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
