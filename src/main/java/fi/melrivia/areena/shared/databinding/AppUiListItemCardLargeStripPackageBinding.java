/*
 * Declares the view fields, bindable variables and inflate/bind entry points for the large strip
 * package card layout. Unlike the large strip layout it uses plain views, namely a square content
 * frame, an aspect-ratio image and two TextViews, and it adds an int orientation variable. The
 * concrete subclass implements the three setters, while the getters here return the stored values.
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

public abstract class AppUiListItemCardLargeStripPackageBinding extends ViewDataBinding {
    /**
     * View references taken from the inflated layout once, in the constructor, and never
     * reassigned.
     */
    @NonNull
    public final fi.melrivia.areena.ui.view.SquareFrameLayout content;
    @NonNull
    public final AspectRatioImageView image;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleText;
    @Nullable
    @Bindable
    protected android.view.View.OnClickListener mOnCardClickListener;
    /**
     * A primitive int with no Nullable marker, so it reads 0 until setHostRecyclerOrientation is
     * called.
     */
    @Bindable
    protected int mHostRecyclerOrientation;
    @Nullable
    @Bindable
    protected fi.melrivia.areena.appui.model.ViewModelCard mCard;

    protected AppUiListItemCardLargeStripPackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fi.melrivia.areena.ui.view.SquareFrameLayout content, AspectRatioImageView image, TextView textView, TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.image = image;
        this.textView = textView;
        this.titleText = titleText;
    }
    public abstract void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnCardClickListener() {
        return mOnCardClickListener;
    }
    /**
     * Abstract so the implementation can record the change and request a rebind; the getter
     * returns only the last value stored.
     */
    public abstract void setHostRecyclerOrientation(int hostRecyclerOrientation);
    public int getHostRecyclerOrientation() {
        return mHostRecyclerOrientation;
    }
    public abstract void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card);
    @Nullable
    public fi.melrivia.areena.appui.model.ViewModelCard getCard() {
        return mCard;
    }
    /**
     * Inflates the package layout with the default component and attaches it to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static AppUiListItemCardLargeStripPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppUiListItemCardLargeStripPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AppUiListItemCardLargeStripPackageBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_large_strip_package, root, attachToRoot, component);
    }
    @NonNull
    public static AppUiListItemCardLargeStripPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppUiListItemCardLargeStripPackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parentless deprecated overload passes null and false, so the result is never
        // attached to a parent.
        return ViewDataBinding.<AppUiListItemCardLargeStripPackageBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_large_strip_package, null, false, component);
    }
    /**
     * Wraps an existing view from the package layout using the default component, without
     * inflating anything.
     */
    public static AppUiListItemCardLargeStripPackageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUiListItemCardLargeStripPackageBinding bind(@NonNull View view, @Nullable Object component) {
        return (AppUiListItemCardLargeStripPackageBinding)bind(component, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_large_strip_package);
    }
}
