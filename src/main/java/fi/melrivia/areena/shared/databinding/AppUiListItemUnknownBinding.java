/*
 * Abstract binding for the fallback list item layout, app_ui_list_item_unknown. It has no views or
 * variables exposed. It only provides the static inflate and bind helpers. The short overloads
 * pass the default binding component to the deprecated overloads that take an explicit one.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AppUiListItemUnknownBinding extends ViewDataBinding {

    /**
     * The subclass passes the local field count, which its constructor sets to 0.
     */
    protected AppUiListItemUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AppUiListItemUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // Inflates the fallback layout. attachToRoot decides whether the new view is added to
        // root.
        return (AppUiListItemUnknownBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_unknown, root,
                attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemUnknownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is detached.
        return (AppUiListItemUnknownBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_unknown, null, false,
                component);
    }

    @NonNull
    public static AppUiListItemUnknownBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppUiListItemUnknownBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout.
        return (AppUiListItemUnknownBinding)bind(component, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_unknown);
    }
}
