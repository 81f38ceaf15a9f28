/*
 * Abstract binding for the medium strip package card layout: it exposes the layout's four views,
 * holds three bindable variables with their getters, and leaves the setters to the implementation,
 * which also marks the binding dirty. All the static inflate and bind methods resolve to the
 * app_ui_list_item_card_medium_strip_package layout, and the overloads without a component pass
 * the default component from DataBindingUtil.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardMediumStripPackageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final fi.melrivia.areena.ui.view.SquareFrameLayout content;
    @NonNull
    public final fi.melrivia.areena.ui.view.AspectRatioImageView image;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * These fields are written only through the abstract setters and read back unchanged by the
     * getters; they are protected so the implementation can read them in executeBindings.
     */
    @Bindable
    protected android.view.View.OnClickListener mOnCardClickListener;
    @Bindable
    protected int mHostRecyclerOrientation;
    @Bindable
    protected fi.melrivia.areena.appui.model.ViewModelCard mCard;
    /**
     * The view arguments come from the implementation's bound-view slots, and _localFieldCount
     * tells ViewDataBinding how many observable fields that implementation tracks.
     */
    protected AppUiListItemCardMediumStripPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fi.melrivia.areena.ui.view.SquareFrameLayout content
        , fi.melrivia.areena.ui.view.AspectRatioImageView image
        , android.widget.TextView textView
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
        this.textView = textView;
        this.titleText = titleText;
    }
    public abstract void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener);
    /**
     * Each getter returns the last value passed to the matching setter, or the field default (null
     * or 0) if no value was set.
     */
    @Nullable
    public android.view.View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }
    public abstract void setHostRecyclerOrientation(int HostRecyclerOrientation);
    public int getHostRecyclerOrientation() {
        return mHostRecyclerOrientation;
    }
    public abstract void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card);
    @Nullable
    public fi.melrivia.areena.appui.model.ViewModelCard getCard() {
        return mCard;
    }
    @NonNull
    public static AppUiListItemCardMediumStripPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppUiListItemCardMediumStripPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AppUiListItemCardMediumStripPackageBinding)androidx.databinding.ViewDataBinding.<AppUiListItemCardMediumStripPackageBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_strip_package, root, attachToRoot, component);
    }
    @NonNull
    public static AppUiListItemCardMediumStripPackageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppUiListItemCardMediumStripPackageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (AppUiListItemCardMediumStripPackageBinding)androidx.databinding.ViewDataBinding.<AppUiListItemCardMediumStripPackageBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_strip_package, null, false, component);
    }
    /**
     * Binds a view that is already inflated; it must come from the package layout, because the
     * result is cast to this type.
     */
    public static AppUiListItemCardMediumStripPackageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemCardMediumStripPackageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (AppUiListItemCardMediumStripPackageBinding)bind(component, view, R.layout.app_ui_list_item_card_medium_strip_package);
    }
}
