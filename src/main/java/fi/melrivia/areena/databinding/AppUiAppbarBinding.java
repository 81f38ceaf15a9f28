/*
 * Holds the views of the app_ui_appbar layout and builds instances of itself. The layout's app bar
 * is made of a collapsing toolbar, a toolbar, two search bars, a tab layout and two Compose hosts.
 * Every inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.app_ui_appbar, which map the layout id to its concrete binding. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The view fields are final and
 * set once by the constructor, so callers read them directly after inflation and never reassign
 * them.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.CustomTabLayout;
import fi.melrivia.areena.ui.view.SearchBar;

public abstract class AppUiAppbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView collapsedFixTitle;

  @NonNull
  public final SearchBar collapsedSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarlayout;

  @NonNull
  public final SearchBar expandedSearch;

  @NonNull
  public final ComposeView initialsCircleComposeView;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComposeView toolbarContextSwitchComposeView;

  @NonNull
  public final ImageView toolbarImageView;

  @NonNull
  public final FrameLayout toolbarTitleContainer;

  /**
   * A subclass passes in the views it has already found in the inflated tree. _localFieldCount
   * tells ViewDataBinding how many observable fields to track, and the subclass shown here passes
   * 0.
   */
  protected AppUiAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView collapsedFixTitle, SearchBar collapsedSearch,
      CollapsingToolbarLayout collapsingtoolbarlayout, SearchBar expandedSearch,
      ComposeView initialsCircleComposeView, CustomTabLayout tabs, Toolbar toolbar,
      ComposeView toolbarContextSwitchComposeView, ImageView toolbarImageView,
      FrameLayout toolbarTitleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsedFixTitle = collapsedFixTitle;
    this.collapsedSearch = collapsedSearch;
    this.collapsingtoolbarlayout = collapsingtoolbarlayout;
    this.expandedSearch = expandedSearch;
    this.initialsCircleComposeView = initialsCircleComposeView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarContextSwitchComposeView = toolbarContextSwitchComposeView;
    this.toolbarImageView = toolbarImageView;
    this.toolbarTitleContainer = toolbarTitleContainer;
  }

  /**
   * Inflates with an optional parent. When attachToRoot is true the new root is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AppUiAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUiAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiAppbarBinding>inflateInternal(inflater, R.layout.app_ui_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result, so the caller must add the returned
   * root view to a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static AppUiAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiAppbarBinding>inflateInternal(inflater, R.layout.app_ui_appbar, null, false, component);
  }

  public static AppUiAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an app_ui_appbar inflation, and the result of
   * ViewDataBinding.bind is cast to this type.
   */
  @Deprecated
  public static AppUiAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppUiAppbarBinding)bind(component, view, R.layout.app_ui_appbar);
  }
}
