/*
 * Typed handle for the transparent loading playlist strip layout. That layout has no variables and
 * exposes no views. The static helpers only inflate it or attach to an existing view.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemLoadingPlaylistStripTransparentBinding extends ViewDataBinding {
    /**
     * With no variables or view fields to keep, the constructor only forwards to ViewDataBinding.
     */
    protected AppUiListItemLoadingPlaylistStripTransparentBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AppUiListItemLoadingPlaylistStripTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; with attachToRoot true the strip is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemLoadingPlaylistStripTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates through the given component and casts the result; root supplies layout params
        // even when the view is not attached.
        return (AppUiListItemLoadingPlaylistStripTransparentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_loading_playlist_strip_transparent, root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemLoadingPlaylistStripTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemLoadingPlaylistStripTransparentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The view is returned unattached and without parent layout params.
        return (AppUiListItemLoadingPlaylistStripTransparentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_loading_playlist_strip_transparent, null, false, component);
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static AppUiListItemLoadingPlaylistStripTransparentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemLoadingPlaylistStripTransparentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for a view inflated from this layout.
        return (AppUiListItemLoadingPlaylistStripTransparentBinding)bind(component, view, R.layout.app_ui_list_item_loading_playlist_strip_transparent);
    }
}
