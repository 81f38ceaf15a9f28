package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

/**
 * Base for a paginating list inside a swipe-refresh layout. The mFilter field pairs with setFilter.
 */
public abstract class AppUiRecyclerFilterBinding extends fi.melrivia.areena.shared.databinding.AppUiRecyclerBinding {
    public static final int FLAG_NONE;

    public final FrameLayout container;

    public final PaginatingRecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public String mFilter;

    public abstract void setFilter(final String filter);

    public AppUiRecyclerFilterBinding(final Object bindingComponent, final View root, final FrameLayout container, final PaginatingRecyclerView recyclerView, final SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, 1, container, recyclerView, swipeRefresh);
        this.container = container;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    static {
        FLAG_NONE = 0;
    }

    // Screens typed to the generated-named AppUiRecyclerBinding set the same variable as "tag".
    public void setTag(final String tag) {
        setFilter(tag);
    }
}
