/*
 * Declares the data binding for the cast_control_button layout. It exposes two TextViews,
 * castDevice and castTitle, and has no bindable variables. The inflate and bind factories pass the
 * cast_control_button layout id to ViewDataBinding. The overloads without a component use
 * DataBindingUtil's default component, and the root-less inflate returns a detached view.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;

public abstract class CastControlButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView castDevice;

  @NonNull
  public final TextView castTitle;

  /**
   * _localFieldCount is the number of observed fields; the Impl subclass passes 0. The argument
   * order is castDevice, then castTitle.
   */
  protected CastControlButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView castDevice, TextView castTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castDevice = castDevice;
    this.castTitle = castTitle;
  }

  @NonNull
  public static CastControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates cast_control_button and returns its binding. Attaching to root depends on
    // attachToRoot.
    return ViewDataBinding.<CastControlButtonBinding>inflateInternal(inflater, R.layout.cast_control_button, root, attachToRoot, component);
  }

  @NonNull
  public static CastControlButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastControlButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching give a view with no parent.
    return ViewDataBinding.<CastControlButtonBinding>inflateInternal(inflater, R.layout.cast_control_button, null, false, component);
  }

  public static CastControlButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CastControlButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from cast_control_button.
    return (CastControlButtonBinding)bind(component, view, R.layout.cast_control_button);
  }
}
