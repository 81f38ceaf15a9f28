/*
 * Concrete binding for the app-bar layout when it is inflated with several root views. The
 * constructor maps every root into one 10-slot array, hands the slots to the abstract parent in
 * its argument order, clears the tags on the views bound by tag and tags each root. Having no
 * variables, it keeps one full-rebind bit: invalidateAll() sets it and requests a rebind, and
 * executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

public final class SearchToolbarBindingImpl extends SearchToolbarBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views found by id fill slots 4 to 9; slots 0 to 3 are views bound by tag, whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title_container, 5);
        sViewsWithIds.put(R.id.toolbar_image_view, 6);
        sViewsWithIds.put(R.id.initials_circle_compose_view, 7);
        sViewsWithIds.put(R.id.collapsedFixTitle, 8);
        sViewsWithIds.put(R.id.collapsed_search, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 1.
     */
    public long mDirtyFlags = -1;

    public SearchToolbarBindingImpl(
        final DataBindingComponent pCmp, final View[] pRoots) {
        this(pCmp, pRoots, mapRootBindings(pCmp, pRoots, 10, null, sViewsWithIds));
    }

    private SearchToolbarBindingImpl(
        final DataBindingComponent pCmp, final View[] pRoots, final Object[] pBindings) {
        // The parent's first view argument takes slot 8 and its last slot 5; for example slot 0,
        // the CollapsingToolbarLayout, is the third argument and becomes collapsingToolbar.
        super(pCmp, pRoots[0]
            , (android.widget.TextView) pBindings[8]
            , (fi.melrivia.areena.ui.view.SearchBar) pBindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) pBindings[0]
            , (fi.melrivia.areena.ui.view.SearchBar) pBindings[3]
            , (androidx.compose.ui.platform.ComposeView) pBindings[7]
            , (fi.melrivia.areena.appui.CustomTabLayout) pBindings[2]
            , (androidx.appcompat.widget.Toolbar) pBindings[4]
            , (androidx.compose.ui.platform.ComposeView) pBindings[1]
            , (android.widget.ImageView) pBindings[6]
            , (android.widget.FrameLayout) pBindings[5]
        );
        this.collapsingToolbar.setTag(null);
        this.searchBar.setTag(null);
        this.tabLayout.setTag(null);
        this.toolbarComposeView.setTag(null);
        // Each root gets the root tag, so the binding can be looked up from any of them.
        for (final View r_ : pRoots) {
            setRootTag(r_);
        }
        invalidateAll();
    }

    // Collects the bound views of every root into one array.
    private static Object[] mapRootBindings(
        final DataBindingComponent pCmp, final View[] pRoots,
        final int pNumBindings, final IncludedLayouts pIncludes, final SparseIntArray pViewsWithIds) {
        return ViewDataBinding.mapBindings(pCmp, pRoots, pNumBindings, pIncludes
                , pViewsWithIds);
    }

    @Override
    public final boolean onFieldChange(final int pLocalFieldId, final Object pOther, final int pFieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int pVariableId, final Object pVariable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
