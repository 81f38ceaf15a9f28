/*
 * Base for a subheader binding holding a navigators view, a title view and a divider view;
 * subclasses apply the label, navigables and selection state through the abstract setters. inflate
 * and bind obtain an instance through DataBindingUtil, either by inflating the subheader layout or
 * by binding an existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.INavigable;
import fi.melrivia.areena.ui.view.NavigatorsView;

import java.util.List;

public abstract class NavigatorsBinding extends ViewDataBinding
{

    public static final int NO_ID = 0;
    public final View dividerView;
    public final NavigatorsView navigatorsView;
    public String label;
    public List<INavigable> navigables;
    public boolean selected;
    public final TextView titleView;

    public NavigatorsBinding(Object bindingComponent, View view, NavigatorsView navigatorsview, TextView textview, View divider)
    {
        // Reserves zero observable-field slots.
        super(bindingComponent, view, 0);
        navigatorsView = navigatorsview;
        titleView = textview;
        dividerView = divider;
    }

    public abstract void setLabel(String label);

    public abstract void setNavigables(List<INavigable> navigables);

    public abstract void setSelected(boolean selected);

    public static NavigatorsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when it is true, the inflated view is added to
        // root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.yle.webtv.R.layout.app_ui_list_item_subheader, root, attachToRoot);
    }

    public static NavigatorsBinding bind(android.view.View view) {
        // Creates or returns the binding for a view inflated from a data-binding layout.
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
