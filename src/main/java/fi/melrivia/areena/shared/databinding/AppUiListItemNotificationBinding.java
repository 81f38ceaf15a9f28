/*
 * Abstract binding for the notification list item. It holds two bindable inputs: a nullable
 * notification model and the orientation of the host RecyclerView. Getters are defined here, and
 * the concrete subclass implements the setters. The static inflate and bind helpers create or
 * attach instances for the app_ui_list_item_notification layout. The short overloads pass the
 * default binding component to the deprecated overloads that take an explicit one.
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

import fi.melrivia.areena.appui.model.AppUiNotification;

public abstract class AppUiListItemNotificationBinding extends ViewDataBinding {

    /**
     * Null until set, and it may be set back to null.
     */
    @Bindable
    protected AppUiNotification mNotification;
    /**
     * Stays 0 until setHostRecyclerOrientation is called.
     */
    @Bindable
    protected int mHostRecyclerOrientation;

    protected AppUiListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. Views change on the
     * next binding pass, not right away.
     */
    public abstract void setNotification(@Nullable AppUiNotification notification);

    public AppUiNotification getNotification() {
        return mNotification;
    }

    public abstract void setHostRecyclerOrientation(int hostRecyclerOrientation);

    public int getHostRecyclerOrientation() {
        return mHostRecyclerOrientation;
    }

    @NonNull
    public static AppUiListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable Object component) {
        // Inflates the notification layout and returns its binding. attachToRoot decides whether
        // the new view is added to root.
        return (AppUiListItemNotificationBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_notification,
                root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is not attached anywhere.
        return (AppUiListItemNotificationBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_notification,
                null, false, component);
    }

    @NonNull
    public static AppUiListItemNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppUiListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (AppUiListItemNotificationBinding)bind(component, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_notification);
    }
}
