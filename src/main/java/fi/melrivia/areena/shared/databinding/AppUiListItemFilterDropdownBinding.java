/*
 * Typed handle over the app_ui_list_item_filter_dropdown layout. It exposes the spinner and the
 * title view found in the inflated tree, and it holds the bound AppUiFilter in mFilter. Callers
 * get an instance from one of the static inflate or bind entry points, each of which passes this
 * layout id on to ViewDataBinding, and then call setFilter. The concrete subclass decides how a
 * new filter reaches the views. getFilter returns whatever was last stored, so it is null until
 * setFilter runs.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiFilter;
import fi.melrivia.areena.shared.R;

@SuppressWarnings("unused")
public abstract class AppUiListItemFilterDropdownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner filterSpinner;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected AppUiFilter mFilter;

  protected AppUiListItemFilterDropdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatSpinner filterSpinner, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSpinner = filterSpinner;
    this.titleText = titleText;
  }

  public abstract void setFilter(@Nullable AppUiFilter filter);

  @Nullable
  public AppUiFilter getFilter() {
    return mFilter;
  }

  @NonNull
  public static AppUiListItemFilterDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil currently holds, so this behaves like the
    // four-argument overload given that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemFilterDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new tree is not
    // added to it.
    return ViewDataBinding.<AppUiListItemFilterDropdownBinding>inflateInternal(inflater, R.layout.app_ui_list_item_filter_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemFilterDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemFilterDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemFilterDropdownBinding>inflateInternal(inflater, R.layout.app_ui_list_item_filter_dropdown, null, false, component);
  }

  /**
   * Does not inflate anything: it wraps a view that must already come from the
   * app_ui_list_item_filter_dropdown layout.
   */
  public static AppUiListItemFilterDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemFilterDropdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppUiListItemFilterDropdownBinding)bind(component, view, R.layout.app_ui_list_item_filter_dropdown);
  }
}
