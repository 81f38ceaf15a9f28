/*
 * Abstract binding for a list item whose root is a paginating RecyclerView. It exposes that view
 * and two bindable inputs, a height and a live flag. Getters are here, and the subclass implements
 * the setters. The static inflate and bind helpers create or attach instances for the
 * app_ui_list_item_strip_recycler layout. The short overloads pass the default binding component
 * to the deprecated overloads that take an explicit one.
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

import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

public abstract class AppUiListItemStripRecyclerBinding extends ViewDataBinding {

    /**
     * The subclass supplies this view from its mapped bindings. It is the layout root itself.
     */
    @NonNull
    public final PaginatingRecyclerView recyclerView;
    /**
     * Stays 0 until setHeight is called.
     */
    @Bindable
    protected int mHeight;
    /**
     * Stays false until setIsLive is called.
     */
    @Bindable
    protected boolean mIsLive;

    protected AppUiListItemStripRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, PaginatingRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations mark the height dirty, and the view's layout height changes on the next
     * binding pass.
     */
    public abstract void setHeight(int height);

    public int getHeight() {
        return mHeight;
    }

    /**
     * Implementations mark the flag dirty, and the recycler receives the new value on the next
     * binding pass.
     */
    public abstract void setIsLive(boolean isLive);

    public boolean getIsLive() {
        return mIsLive;
    }

    @NonNull
    public static AppUiListItemStripRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemStripRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        // Inflates the strip recycler layout. attachToRoot decides whether the new view is added
        // to root.
        return (AppUiListItemStripRecyclerBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_strip_recycler,
                root, attachToRoot, component);
    }

    @NonNull
    public static AppUiListItemStripRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppUiListItemStripRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view is detached.
        return (AppUiListItemStripRecyclerBinding) ViewDataBinding.inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_strip_recycler,
                null, false, component);
    }

    @NonNull
    public static AppUiListItemStripRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppUiListItemStripRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout.
        return (AppUiListItemStripRecyclerBinding)bind(component, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_strip_recycler);
    }
}
