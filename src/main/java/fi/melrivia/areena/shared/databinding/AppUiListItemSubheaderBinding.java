/*
 * Abstract binding for a list subheader made of a title text, a row of navigator controls and an
 * underline view. It exposes those three views and holds three bindable inputs: a nullable title,
 * a nullable navigator list and an underline flag. Getters are defined here, and the concrete
 * subclass implements the setters. The static inflate and bind helpers create or attach instances
 * for the app_ui_list_item_subheader layout. The short overloads pass the default binding
 * component to the deprecated overloads.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.INavigable;
import fi.melrivia.areena.ui.view.NavigatorsView;

import java.util.List;

public abstract class AppUiListItemSubheaderBinding extends ViewDataBinding {

    /**
     * Receives the navigator list together with a button layout on each binding pass.
     */
    @NonNull
    public final NavigatorsView controlsView;
    /**
     * Shows mTitle.
     */
    @NonNull
    public final TextView titleText;
    /**
     * Its visibility follows mHasUnderline.
     */
    @NonNull
    public final View underline;
    /**
     * Null until set.
     */
    @Bindable
    protected String mTitle;
    /**
     * Null until set. The reference is kept as given, not copied here.
     */
    @Bindable
    protected List<INavigable> mNavigators;
    /**
     * Stays false until set, which leaves the underline marked as gone.
     */
    @Bindable
    protected boolean mHasUnderline;

    /**
     * The subclass passes the three views taken from its mapped bindings.
     */
    protected AppUiListItemSubheaderBinding(Object _bindingComponent, View _root, int _localFieldCount, NavigatorsView controlsView,
                                            TextView titleText, View underline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlsView = controlsView;
        this.titleText = titleText;
        this.underline = underline;
    }

    /**
     * Implementations mark the title dirty, and the text changes on the next binding pass.
     */
    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return mTitle;
    }

    /**
     * Implementations mark the list dirty, and the controls are rebuilt on the next binding pass.
     */
    public abstract void setNavigators(@Nullable List<INavigable> navigators);

    public List<INavigable> getNavigators() {
        return mNavigators;
    }

    /**
     * Implementations mark the flag dirty, and the underline's visibility changes on the next
     * binding pass.
     */
    public abstract void setHasUnderline(boolean hasUnderline);

    public boolean getHasUnderline() {
        return mHasUnderline;
    }

    @NonNull
    public static AppUiListItemSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                        @Nullable Object component) {
        // Inflates the subheader layout. attachToRoot decides whether the new view is added to
        // root.
        return (AppUiListItemSubheaderBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_subheader,
                root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemSubheaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is detached.
        return (AppUiListItemSubheaderBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_subheader,
                null, false, component);
    }

    @NonNull
    public static AppUiListItemSubheaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppUiListItemSubheaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout.
        return (AppUiListItemSubheaderBinding)bind(component, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_subheader);
    }
}
