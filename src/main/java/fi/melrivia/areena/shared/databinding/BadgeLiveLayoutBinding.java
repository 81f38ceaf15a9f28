/*
 * Declares the data binding for the badge_live_layout layout. It has no variables and no public
 * view fields, so it only supplies the inflate and bind factories. The overloads without a
 * component use DataBindingUtil's default component, and the inflate overloads without a root
 * produce a detached view.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

public abstract class BadgeLiveLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields; the Impl subclass passes 0.
   */
  protected BadgeLiveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BadgeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates badge_live_layout. Attaching the view to root is governed by attachToRoot.
    return ViewDataBinding.<BadgeLiveLayoutBinding>inflateInternal(inflater, R.layout.badge_live_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BadgeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BadgeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching return a view with no parent.
    return ViewDataBinding.<BadgeLiveLayoutBinding>inflateInternal(inflater, R.layout.badge_live_layout, null, false, component);
  }

  public static BadgeLiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BadgeLiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from badge_live_layout.
    return (BadgeLiveLayoutBinding)bind(component, view, R.layout.badge_live_layout);
  }
}
