/*
 * Declares the binding type for the details skeleton list item. It holds three placeholder views,
 * an AspectRatioImageView for the image and plain views for the title and subtitle. Its static
 * inflate and bind methods all build their binding from layout details_skeleton_list_item, and the
 * overloads without a component pass the default component from DataBindingUtil.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class DetailsSkeletonListItemBinding extends ViewDataBinding {
    @NonNull
    public final AspectRatioImageView fragmentDetailsSkeletonListImage;
    @NonNull
    public final View fragmentDetailsSkeletonListSubtitle;
    @NonNull
    public final View fragmentDetailsSkeletonListTitle;
    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the three views are
     * kept in public final fields for direct access.
     */
    protected DetailsSkeletonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AspectRatioImageView fragmentDetailsSkeletonListImage, View fragmentDetailsSkeletonListSubtitle,
            View fragmentDetailsSkeletonListTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentDetailsSkeletonListImage = fragmentDetailsSkeletonListImage;
        this.fragmentDetailsSkeletonListSubtitle = fragmentDetailsSkeletonListSubtitle;
        this.fragmentDetailsSkeletonListTitle = fragmentDetailsSkeletonListTitle;
    }

    @NonNull
    public static DetailsSkeletonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailsSkeletonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates details_skeleton_list_item with the given component and returns
        // the binding created for it.
        return ViewDataBinding.<DetailsSkeletonListItemBinding>inflateInternal(inflater, R.layout.details_skeleton_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static DetailsSkeletonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DetailsSkeletonListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // null root and false attachToRoot mean the caller must add the returned root view itself.
        return ViewDataBinding.<DetailsSkeletonListItemBinding>inflateInternal(inflater, R.layout.details_skeleton_list_item, null, false, component);
    }

    @NonNull
    public static DetailsSkeletonListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DetailsSkeletonListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from details_skeleton_list_item.
        return (DetailsSkeletonListItemBinding)bind(component, view, R.layout.details_skeleton_list_item);
    }
}
