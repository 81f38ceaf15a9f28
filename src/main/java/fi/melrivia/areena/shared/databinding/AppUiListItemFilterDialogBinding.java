/*
 * Declares the views of the filter dialog row and its two variables: a title string and a click
 * listener for the card. Static helpers inflate the layout or attach to an existing view and
 * return the typed binding. The subclass's setters store each value and trigger a rebind.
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

public abstract class AppUiListItemFilterDialogBinding extends ViewDataBinding {
    /**
     * Menu icon of the row; the binding in this document exposes it but binds nothing to it.
     */
    @NonNull
    public final android.widget.ImageView filterMenu;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Title last given to setTitle and shown in titleText; null until set.
     */
    @Bindable
    protected java.lang.String mTitle;
    /**
     * Listener last given to setOnFilterCardClick. The subclass attaches it to the row's root
     * view, not to filterMenu.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnFilterCardClick;

    protected AppUiListItemFilterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView filterMenu, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterMenu = filterMenu;
        this.titleText = titleText;
    }
    public abstract void setTitle(@Nullable java.lang.String title);
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public abstract void setOnFilterCardClick(@Nullable android.view.View.OnClickListener onFilterCardClick);
    @Nullable
    public android.view.View.OnClickListener getOnFilterCardClick() {
        return mOnFilterCardClick;
    }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot false, root only supplies layout
     * params.
     */
    @NonNull
    public static AppUiListItemFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemFilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates the dialog row layout through the given component and casts the result to this
        // type.
        return (AppUiListItemFilterDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_filter_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned view is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (AppUiListItemFilterDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_filter_dialog, null, false, component);
    }

    /**
     * Binds a view that is the root of this layout; any other view fails the cast.
     */
    public static AppUiListItemFilterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemFilterDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppUiListItemFilterDialogBinding)bind(component, view, R.layout.app_ui_list_item_filter_dialog);
    }
}
