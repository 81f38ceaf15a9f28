/*
 * Abstract data-binding base for the strip recycler layout: it holds the PaginatingRecyclerView
 * plus loading and page state, and its static helpers inflate or bind that layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

public abstract class PaginatedListBinding extends ViewDataBinding {
    // variables
    public static final int DEFAULT_PAGE;
    public boolean loading;
    public int page;
    // views
    public final PaginatingRecyclerView list;

    static {
        DEFAULT_PAGE = 0;
    }

    public PaginatedListBinding(final Object bindingComponent, final View root, final PaginatingRecyclerView list) {
        // The 0 tells ViewDataBinding that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.list = list;
    }

    /// variable setters
    public abstract void setLoadingEnabled(boolean Loading);

    public abstract void setPageNumber(int PageNumber);

    public static PaginatedListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding registered for this layout; a layout bound to
        // another class would fail the implicit cast.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_strip_recycler, root, attachToRoot);
    }

    public static PaginatedListBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
