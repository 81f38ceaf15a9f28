/*
 * Declares the binding for a filter list item built around one AppCompatCheckBox, with bindable
 * variables for the filter model and a checked-change listener. Static factories either inflate
 * app_ui_list_item_filter_checkbox or bind a view already inflated from it. A concrete subclass
 * implements the two setters and decides how the values reach the checkbox. The getters here
 * return whatever that subclass last stored.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiFilter;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemFilterCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Holds the filter last passed to setFilter, or null until one is set.
   */
  @Bindable
  protected AppUiFilter mFilter;

  /**
   * Listener held for the subclass to apply; getOnCheckedChangedListener returns it unchanged.
   */
  @Bindable
  protected CompoundButton.OnCheckedChangeListener mOnCheckedChangedListener;

  /**
   * Stores the checkbox handed over by the subclass once the layout has been mapped.
   * _localFieldCount goes to the base class as the number of observable slots.
   */
  protected AppUiListItemFilterCheckboxBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setFilter(@Nullable AppUiFilter filter);

  @Nullable
  public AppUiFilter getFilter() {
    return mFilter;
  }

  public abstract void setOnCheckedChangedListener(
      @Nullable CompoundButton.OnCheckedChangeListener onCheckedChangedListener);

  @Nullable
  public CompoundButton.OnCheckedChangeListener getOnCheckedChangedListener() {
    return mOnCheckedChangedListener;
  }

  /**
   * Passing attachToRoot true adds the new root to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static AppUiListItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemFilterCheckboxBinding>inflateInternal(inflater, R.layout.app_ui_list_item_filter_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component and inflates without a parent, so the root is left
   * unattached.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemFilterCheckboxBinding>inflateInternal(inflater, R.layout.app_ui_list_item_filter_checkbox, null, false, component);
  }

  /**
   * Binds a view already inflated from app_ui_list_item_filter_checkbox, using the default
   * component.
   */
  public static AppUiListItemFilterCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemFilterCheckboxBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppUiListItemFilterCheckboxBinding)bind(component, view, R.layout.app_ui_list_item_filter_checkbox);
  }
}
