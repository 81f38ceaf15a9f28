/*
 * Abstract binding base for a layout with a loading container and a paginating list; inflate()
 * builds it from the view_player_playlist layout and bind() wraps a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

public abstract class PaginatingBinding extends ViewDataBinding {
    public PaginatingBinding(Object bindingComponent, View root, View loadingContainer, PaginatingRecyclerView recyclerView) {
        // Passes 0 observable slots, because this binding registers no observable fields.
        super(bindingComponent, root, 0);
        this.container = loadingContainer;
        this.recyclerView = recyclerView;
    }

    public final PaginatingRecyclerView recyclerView;

    public final View container;

    public static final int sBindingIndex;

    static {
        sBindingIndex = 0;
    }

    public static PaginatingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.view_player_playlist, root, attachToRoot);
    }

    /**
     * The result type is inferred from the return type, so the view must come from a layout whose
     * binding is this type.
     */
    public static PaginatingBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
