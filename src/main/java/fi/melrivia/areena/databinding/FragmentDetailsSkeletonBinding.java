/*
 * Declares typed view handles for a details skeleton layout: a shimmer wrapper, a container, and
 * placeholder image, play, description, tab and button views. There are no bindable variables or
 * setters, so after inflating or binding, the handles are the only thing a caller uses. The static
 * factories route through ViewDataBinding using R.layout.fragment_details_skeleton and cast the
 * result to this type.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.NonConsumingFrameLayout;
import fi.melrivia.areena.ui.view.NonConsumingShimmerLayout;

public abstract class FragmentDetailsSkeletonBinding extends ViewDataBinding {
  /**
   * Each handle is assigned once in the constructor from the subclass's arguments and is never
   * reassigned afterwards.
   */
  @NonNull
  public final LinearLayout fragmentDetailsSkeletonButtonsWrapper;

  @NonNull
  public final NonConsumingFrameLayout fragmentDetailsSkeletonContainer;

  @NonNull
  public final View fragmentDetailsSkeletonDescription;

  @NonNull
  public final AspectRatioImageView fragmentDetailsSkeletonImage;

  @NonNull
  public final View fragmentDetailsSkeletonPlay;

  @NonNull
  public final View fragmentDetailsSkeletonTabLayout;

  @NonNull
  public final NonConsumingShimmerLayout shimmer;

  protected FragmentDetailsSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout fragmentDetailsSkeletonButtonsWrapper,
      NonConsumingFrameLayout fragmentDetailsSkeletonContainer,
      View fragmentDetailsSkeletonDescription, AspectRatioImageView fragmentDetailsSkeletonImage,
      View fragmentDetailsSkeletonPlay, View fragmentDetailsSkeletonTabLayout,
      NonConsumingShimmerLayout shimmer) {
    // _localFieldCount goes to ViewDataBinding and sets how many observables the subclass may
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDetailsSkeletonButtonsWrapper = fragmentDetailsSkeletonButtonsWrapper;
    this.fragmentDetailsSkeletonContainer = fragmentDetailsSkeletonContainer;
    this.fragmentDetailsSkeletonDescription = fragmentDetailsSkeletonDescription;
    this.fragmentDetailsSkeletonImage = fragmentDetailsSkeletonImage;
    this.fragmentDetailsSkeletonPlay = fragmentDetailsSkeletonPlay;
    this.fragmentDetailsSkeletonTabLayout = fragmentDetailsSkeletonTabLayout;
    this.shimmer = shimmer;
  }

  @NonNull
  public static FragmentDetailsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed to the created binding instead of the default one.
    return ViewDataBinding.<FragmentDetailsSkeletonBinding>inflateInternal(inflater, R.layout.fragment_details_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailsSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no container layout parameters until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsSkeletonBinding>inflateInternal(inflater, R.layout.fragment_details_skeleton, null, false, component);
  }

  @NonNull
  public static FragmentDetailsSkeletonBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_details_skeleton.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with a ClassCastException if the binding found for this layout is of another
    // class.
    return (FragmentDetailsSkeletonBinding)bind(component, view, R.layout.fragment_details_skeleton);
  }
}
