/*
 * Declares the typed view fields, variables and inflate/bind entry points for the large grid
 * package card layout; the concrete subclass supplies the setters. inflate creates the view tree
 * from the layout resource, while bind wraps a view that already exists. The TextViews and the
 * image are exposed as final fields set once in the constructor.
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

import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class AppUiListItemCardLargeGridPackageBinding extends ViewDataBinding {
    @NonNull
    public final AspectRatioImageView image;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleText;
    /**
     * Holds the values behind the two bindable variables. They are protected so that the subclass
     * setters can assign them, and the getters return whatever was last set, null by default.
     */
    @Nullable
    @Bindable
    protected android.view.View.OnClickListener mOnCardClickListener;
    @Nullable
    @Bindable
    protected fi.melrivia.areena.appui.model.ViewModelCard mCard;

    protected AppUiListItemCardLargeGridPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AspectRatioImageView image, TextView textView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.textView = textView;
        this.titleText = titleText;
    }
    /**
     * Left abstract so that the implementing class can mark its dirty state and rebind when the
     * value changes.
     */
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
    @NonNull
    public static AppUiListItemCardLargeGridPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppUiListItemCardLargeGridPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root, which may
        // be null, only supplies layout parameters.
        return ViewDataBinding.<AppUiListItemCardLargeGridPackageBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_large_grid_package, root, attachToRoot, component);
    }
    @NonNull
    public static AppUiListItemCardLargeGridPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemCardLargeGridPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AppUiListItemCardLargeGridPackageBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_large_grid_package, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout without inflating it again.
     */
    public static AppUiListItemCardLargeGridPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemCardLargeGridPackageBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppUiListItemCardLargeGridPackageBinding)bind(component, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_large_grid_package);
    }
}
