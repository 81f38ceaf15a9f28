/*
 * Abstract binding for the filter date-strip list item, holding the filter variable, its
 * RecyclerView and its title TextView. inflate() and bind() go through DataBindingUtil, which
 * returns the concrete binding created for that layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fi.melrivia.areena.appui.model.AppUiFilter;

public abstract class FilterListBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // variables
    public AppUiFilter mFilter;
    // views
    public final RecyclerView recycler;
    public final TextView title;

    static {
        DEFAULT_VALUE = 0;
    }

    public FilterListBinding(Object _bindingComponent, View _root
        , RecyclerView recycler
        , TextView title
        ) {
        super(_bindingComponent, _root, 0);
        this.recycler = recycler;
        this.title = title;
    }

    /**
     * Inflates app_ui_list_item_filter_datestrip; root and attachToRoot behave as they do in
     * LayoutInflater.inflate().
     */
    public static FilterListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_filter_datestrip, root, attachToRoot);
    }

    public static FilterListBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
