/*
 * Declares the binding for the app_ui_menu_list_item layout. It holds the menuButton view and four
 * bindable values: title, extra text, icon and click listener. A subclass must supply the setters
 * for these values. The static inflate overloads build the layout and return the binding, and bind
 * attaches to a view that is already inflated. Overloads without a component argument forward to
 * the ones that take one, passing DataBindingUtil.getDefaultComponent(). Both paths therefore end
 * in inflateInternal or bind with the same app_ui_menu_list_item layout id.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.shared.R;

/**
 * The getters return whatever a setter last stored in these protected fields, and each value is
 * null until its setter runs.
 */
public abstract class AppUiMenuListItemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned; it is the only view this binding
   * exposes.
   */
  @NonNull
  public final AppCompatButton menuButton;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mExtraText;

  @Bindable
  protected AppUiIcon mAppUiMenuIcon;

  @Bindable
  protected View.OnClickListener mMenuItemClick;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the menu item subclass passes 0 because it
   * observes no fields.
   */
  protected AppUiMenuListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton menuButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuButton = menuButton;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setExtraText(@Nullable String extraText);

  @Nullable
  public String getExtraText() {
    return mExtraText;
  }

  public abstract void setAppUiMenuIcon(@Nullable AppUiIcon appUiMenuIcon);

  @Nullable
  public AppUiIcon getAppUiMenuIcon() {
    return mAppUiMenuIcon;
  }

  public abstract void setMenuItemClick(@Nullable View.OnClickListener menuItemClick);

  @Nullable
  public View.OnClickListener getMenuItemClick() {
    return mMenuItemClick;
  }

  @NonNull
  public static AppUiMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params and the caller still
    // has to add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiMenuListItemBinding>inflateInternal(inflater, R.layout.app_ui_menu_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // params.
    return ViewDataBinding.<AppUiMenuListItemBinding>inflateInternal(inflater, R.layout.app_ui_menu_list_item, null, false, component);
  }

  public static AppUiMenuListItemBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiMenuListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppUiMenuListItemBinding)bind(component, view, R.layout.app_ui_menu_list_item);
  }
}
