/*
 * Declares the binding surface for the live image layout: two image views, two bindable image
 * values with getters, and abstract setters that the concrete binding implements to store a value
 * and schedule a rebind. The static inflate and bind helpers all resolve to the
 * fragment_live_image layout. The shorter overloads fill in DataBindingUtil's default component.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.model.Image;

public abstract class FragmentLiveImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageBroadcastService;
    /**
     * These fields change only through the subclass setters. The getters return whatever was
     * stored last, or null before any setter has run.
     */
    @Bindable
    protected Image mLiveImage;
    @Bindable
    protected Image mBroadcastServiceImage;

    protected FragmentLiveImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, ImageView imageBroadcastService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.imageBroadcastService = imageBroadcastService;
    }
    public abstract void setLiveImage(@Nullable Image liveImage);
    @Nullable
    public Image getLiveImage() {
        return mLiveImage;
    }
    public abstract void setBroadcastServiceImage(@Nullable Image broadcastServiceImage);
    @Nullable
    public Image getBroadcastServiceImage() {
        return mBroadcastServiceImage;
    }
    @NonNull
    public static FragmentLiveImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This overload and the other component overloads are deprecated. The non-deprecated ones
        // reach them with DataBindingUtil.getDefaultComponent().
        return ViewDataBinding.<FragmentLiveImageBinding>inflateInternal(inflater, fi.melrivia.areena.R.layout.fragment_live_image, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLiveImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLiveImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and gets no layout
        // parameters from a parent.
        return ViewDataBinding.<FragmentLiveImageBinding>inflateInternal(inflater, fi.melrivia.areena.R.layout.fragment_live_image, null, false, component);
    }
    public static FragmentLiveImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLiveImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that has already been inflated instead of inflating a new one. The cast
        // assumes the view came from fragment_live_image.
        return (FragmentLiveImageBinding)bind(component, view, fi.melrivia.areena.R.layout.fragment_live_image);
    }
}
