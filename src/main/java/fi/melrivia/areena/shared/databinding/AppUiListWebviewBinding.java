/*
 * Typed handle over the app_ui_list_webview layout, whose only exposed view is an ExtendedWebView.
 * It declares no bindable variables, so its job is to locate that view once and hand it to
 * callers. The static inflate overloads build a fresh view tree for this layout, while the bind
 * overloads wrap a tree that already exists. The shorter form of each fills in DataBindingUtil's
 * default component and delegates to the longer one.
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

@SuppressWarnings("unused")
public abstract class AppUiListWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedWebView extendedWebView;

  protected AppUiListWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedWebView extendedWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and final, so callers get the same view for the binding's whole life.
    this.extendedWebView = extendedWebView;
  }

  @NonNull
  public static AppUiListWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. When it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<AppUiListWebviewBinding>inflateInternal(inflater, R.layout.app_ui_list_webview, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<AppUiListWebviewBinding>inflateInternal(inflater, R.layout.app_ui_list_webview, null, false, component);
  }

  public static AppUiListWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already come from app_ui_list_webview. This wraps it rather than inflating a
    // new one.
    return (AppUiListWebviewBinding)bind(component, view, R.layout.app_ui_list_webview);
  }
}
