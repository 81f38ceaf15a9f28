/*
 * Declares the loading row's container and its one variable, the orientation of the host
 * RecyclerView. Static helpers inflate this layout or attach to a view and return the typed
 * binding.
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

public abstract class AppUiListItemLoadingBinding extends ViewDataBinding {
    /**
     * Layout root and the view that the subclass adjusts for the host's orientation.
     */
    @NonNull
    public final android.widget.FrameLayout content;
    /**
     * Plain int, so it reads 0 until setHostRecyclerOrientation is called; the subclass passes it
     * on without a range check.
     */
    @Bindable
    protected int mHostRecyclerOrientation;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches.
     */
    protected AppUiListItemLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
    public abstract void setHostRecyclerOrientation(int hostRecyclerOrientation);
    public int getHostRecyclerOrientation() {
        return mHostRecyclerOrientation;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot true the row is added to root.
     */
    @NonNull
    public static AppUiListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (AppUiListItemLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_loading, root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the view is returned unattached.
        return (AppUiListItemLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_loading, null, false, component);
    }

    /**
     * Binds an existing view; the cast holds only for a view inflated from this layout.
     */
    public static AppUiListItemLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppUiListItemLoadingBinding)bind(component, view, R.layout.app_ui_list_item_loading);
    }
}
