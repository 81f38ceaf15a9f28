/*
 * Abstract binding for the menu grid card layout: it declares four views, plus a bindable click
 * listener, card and host recycler orientation with their getters, and leaves abstract setters for
 * the implementation. All the static inflate and bind methods resolve to the
 * app_ui_list_item_card_menu_grid layout, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardMenuGridBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final androidx.cardview.widget.CardView imageWrapper;
    @NonNull
    public final android.widget.TextView maincategoryLink;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Protected so the implementation's executeBindings can read them; each getter returns the
     * last value set, or null or 0 if no value was set.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnCardClickListener;
    @Bindable
    protected fi.melrivia.areena.appui.model.ViewModelCard mCard;
    @Bindable
    protected int mHostRecyclerOrientation;
    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable fields the
     * subclass tracks; the views are then stored in field order.
     */
    protected AppUiListItemCardMenuGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , androidx.cardview.widget.CardView imageWrapper
        , android.widget.TextView maincategoryLink
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageWrapper = imageWrapper;
        this.maincategoryLink = maincategoryLink;
        this.titleText = titleText;
    }
    public abstract void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }
    public abstract void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card);
    @Nullable
    public fi.melrivia.areena.appui.model.ViewModelCard getCard() {
        return mCard;
    }
    public abstract void setHostRecyclerOrientation(int HostRecyclerOrientation);
    public int getHostRecyclerOrientation() {
        return mHostRecyclerOrientation;
    }
    /**
     * Inflates the menu grid layout and returns its binding; attachToRoot decides whether the new
     * view is added to root.
     */
    @NonNull
    public static AppUiListItemCardMenuGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppUiListItemCardMenuGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppUiListItemCardMenuGridBinding)androidx.databinding.ViewDataBinding.<AppUiListItemCardMenuGridBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_menu_grid, root, attachToRoot, component);
    }
    @NonNull
    public static AppUiListItemCardMenuGridBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppUiListItemCardMenuGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (AppUiListItemCardMenuGridBinding)androidx.databinding.ViewDataBinding.<AppUiListItemCardMenuGridBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_menu_grid, null, false, component);
    }
    /**
     * Binds an existing view, which must have been inflated from the menu grid layout because the
     * result is cast to this type.
     */
    public static AppUiListItemCardMenuGridBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemCardMenuGridBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (AppUiListItemCardMenuGridBinding)bind(component, view, R.layout.app_ui_list_item_card_menu_grid);
    }
}
