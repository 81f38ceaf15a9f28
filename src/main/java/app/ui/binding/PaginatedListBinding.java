package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

/**
 * Base binding for a paginating list. Subclasses apply the loading state and page number through
 * the setters below.
 */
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
        super(0, root, bindingComponent);
        this.list = list;
    }

    /// variable setters
    public abstract void setLoadingEnabled(boolean Loading);

    public abstract void setPageNumber(int PageNumber);
}
