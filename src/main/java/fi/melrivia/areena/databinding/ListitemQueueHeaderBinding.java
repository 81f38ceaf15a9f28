/*
 * Declares the queue header binding, which has one bindable header title string. An abstract
 * setter is left to the implementation. Static factories inflate R.layout.listitem_queue_header or
 * attach to an existing view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public abstract class ListitemQueueHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mHeaderTitleText;

  protected ListitemQueueHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeaderTitleText(@Nullable String headerTitleText);

  @Nullable
  public String getHeaderTitleText() {
    // Holds whatever the setter last stored, and null before any call.
    return mHeaderTitleText;
  }

  @NonNull
  public static ListitemQueueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view joins the parent only when attachToRoot is true; otherwise the parent only shapes
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemQueueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemQueueHeaderBinding>inflateInternal(inflater, R.layout.listitem_queue_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemQueueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemQueueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so placing the root in a container is left to
    // the caller.
    return ViewDataBinding.<ListitemQueueHeaderBinding>inflateInternal(inflater, R.layout.listitem_queue_header, null, false, component);
  }

  public static ListitemQueueHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemQueueHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library creates for this view.
    return (ListitemQueueHeaderBinding)bind(component, view, R.layout.listitem_queue_header);
  }
}
