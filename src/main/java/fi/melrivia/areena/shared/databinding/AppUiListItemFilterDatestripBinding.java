/*
 * Declares the views and the filter variable of the date-strip filter row, plus static helpers
 * that return the typed binding. The helpers either inflate the layout or attach to a view already
 * inflated from it. A subclass implements setFilter to store the filter and refresh the title.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemFilterDatestripBinding extends ViewDataBinding {
    /**
     * List view of the row; the binding in this document locates it but binds nothing to it, so
     * the caller supplies its adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Filter last passed to setFilter; getFilter returns it and gives null until one is set.
     */
    @Bindable
    protected fi.melrivia.areena.appui.model.AppUiFilter mFilter;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already cast from the mapped bindings.
     */
    protected AppUiListItemFilterDatestripBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.recyclerview.widget.RecyclerView recycler, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.titleText = titleText;
    }
    public abstract void setFilter(@Nullable fi.melrivia.areena.appui.model.AppUiFilter filter);
    @Nullable
    public fi.melrivia.areena.appui.model.AppUiFilter getFilter() {
        return mFilter;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot true the new layout is added to
     * root; otherwise root only supplies layout params.
     */
    @NonNull
    public static AppUiListItemFilterDatestripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemFilterDatestripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (AppUiListItemFilterDatestripBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_filter_datestrip, root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemFilterDatestripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemFilterDatestripBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is left unattached and gets no parent layout params.
        return (AppUiListItemFilterDatestripBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_filter_datestrip, null, false, component);
    }

    /**
     * Binds an existing view; the cast holds only if the view was inflated from this layout.
     */
    public static AppUiListItemFilterDatestripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemFilterDatestripBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppUiListItemFilterDatestripBinding)bind(component, view, R.layout.app_ui_list_item_filter_datestrip);
    }
}
