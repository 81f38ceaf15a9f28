/*
 * Abstract data-binding base for the activity_webview layout, exposing its ExtendedWebView as
 * webViewWrapper. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind, keyed by the layout id. The data-binding runtime uses that id to return the concrete
 * binding class. Overloads without a component argument fill in DataBindingUtil's default
 * component.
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
import fi.melrivia.areena.ui.view.ExtendedWebView;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedWebView webViewWrapper;

  /**
   * The observable-field count goes straight to the base class; the subclass shown passes zero
   * because the layout observes nothing.
   */
  protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedWebView webViewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webViewWrapper = webViewWrapper;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free overloads supply DataBindingUtil.getDefaultComponent(), so callers need
    // not pick one and the deprecated variants can stay internal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent is used for layout parameters and is attached to only when attachToRoot is true.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<ActivityWebviewBinding>inflateInternal(inflater, R.layout.activity_webview, null, false, component);
  }

  public static ActivityWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this layout's
    // binding type.
    return (ActivityWebviewBinding)bind(component, view, R.layout.activity_webview);
  }
}
