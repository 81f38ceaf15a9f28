/*
 * Declares the views and variables of the medium list card controls layout: a LinearLayout named
 * controls plus the card, two control listeners, a user-queue flag and an icon. Each variable is
 * read through a getter and written through an abstract setter that a concrete binding supplies.
 * The static inflate and bind methods create or attach that binding for the layout resource
 * app_ui_list_item_card_medium_list_controls, using the default DataBindingComponent unless one is
 * passed.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AppUiListItemCardMediumListControlsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout controls;
    /**
     * Bindable fields hold the variables; the getters return them as stored and give null until
     * the matching setter has run.
     */
    @Bindable
    protected fi.melrivia.areena.appui.model.ViewModelCard mCard;
    @Bindable
    protected androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener mOnControlClickListener;
    @Bindable
    protected android.view.View.OnClickListener mOnControlIconClickListener;
    @Bindable
    protected java.lang.Boolean mIsInUserQueue;
    @Bindable
    protected fi.melrivia.areena.appui.model.AppUiIcon mAppUiIcon;
    /**
     * _localFieldCount tells the base class how many observable fields the concrete binding may
     * register.
     */
    protected AppUiListItemCardMediumListControlsBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout controls
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controls = controls;
    }
    public abstract void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card);
    @Nullable
    public fi.melrivia.areena.appui.model.ViewModelCard getCard() {
        return mCard;
    }
    public abstract void setOnControlClickListener(@Nullable androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener OnControlClickListener);
    @Nullable
    public androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener getOnControlClickListener() {
        return mOnControlClickListener;
    }
    public abstract void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnControlIconClickListener() {
        return mOnControlIconClickListener;
    }
    public abstract void setIsInUserQueue(@Nullable java.lang.Boolean IsInUserQueue);
    @Nullable
    public java.lang.Boolean getIsInUserQueue() {
        return mIsInUserQueue;
    }
    public abstract void setAppUiIcon(@Nullable fi.melrivia.areena.appui.model.AppUiIcon AppUiIcon);
    @Nullable
    public fi.melrivia.areena.appui.model.AppUiIcon getAppUiIcon() {
        return mAppUiIcon;
    }
    @NonNull
    public static AppUiListItemCardMediumListControlsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil; attachToRoot has its usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumListControlsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        // inflateInternal inflates the controls layout and returns its binding cast to this type.
        return androidx.databinding.ViewDataBinding.<AppUiListItemCardMediumListControlsBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_medium_list_controls, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppUiListItemCardMediumListControlsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the new root is not attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemCardMediumListControlsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<AppUiListItemCardMediumListControlsBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_medium_list_controls, null, false, bindingComponent);
    }
    public static AppUiListItemCardMediumListControlsBinding bind(@NonNull android.view.View view) {
        // Binds a view that already exists, using the default DataBindingComponent.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemCardMediumListControlsBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // Casts the binding the base class creates for this view and layout, so the view must come
        // from the controls layout.
        return (AppUiListItemCardMediumListControlsBinding)bind(bindingComponent, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_medium_list_controls);
    }
}
