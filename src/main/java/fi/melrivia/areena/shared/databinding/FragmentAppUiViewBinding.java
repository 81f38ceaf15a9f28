/*
 * Declares the data-binding type for the app UI fragment layout, with four view references set
 * once in the constructor: a content LinearLayout, a loading FrameLayout, a ViewPager and a
 * CustomTabLayout. Every inflate overload funnels into ViewDataBinding.inflateInternal with the
 * fragment_app_ui_view layout id, and both bind overloads go through ViewDataBinding.bind with
 * that same id. The overloads without a component argument fill in DataBindingUtil's default
 * component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import fi.melrivia.areena.appui.CustomTabLayout;
import fi.melrivia.areena.shared.R;

public abstract class FragmentAppUiViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CustomTabLayout tabsInternal;

  /**
   * Subclasses supply views already located in the inflated hierarchy; _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected FragmentAppUiViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, FrameLayout loadingContainer, ViewPager pager,
      CustomTabLayout tabsInternal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.loadingContainer = loadingContainer;
    this.pager = pager;
    this.tabsInternal = tabsInternal;
  }

  @NonNull
  public static FragmentAppUiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppUiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded to the inflater, so attachment is decided there rather
    // than by an explicit addView.
    return ViewDataBinding.<FragmentAppUiViewBinding>inflateInternal(inflater, R.layout.fragment_app_ui_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppUiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppUiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to derive layout params from.
    return ViewDataBinding.<FragmentAppUiViewBinding>inflateInternal(inflater, R.layout.fragment_app_ui_view, null, false, component);
  }

  public static FragmentAppUiViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppUiViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, so the view must come from fragment_app_ui_view for
    // the cast to this type to hold.
    return (FragmentAppUiViewBinding)bind(component, view, R.layout.fragment_app_ui_view);
  }
}
