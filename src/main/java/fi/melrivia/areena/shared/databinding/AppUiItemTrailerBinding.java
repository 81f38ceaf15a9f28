/*
 * Abstract binding for the app_ui_item_trailer layout, with a single bindable variable, the card.
 * setCard is left to a concrete subclass, which stores the card and schedules a rebind, and
 * getCard returns the stored value. The static inflate and bind factories create instances through
 * ViewDataBinding and pass the default binding component when none is given.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiItemTrailerBinding extends ViewDataBinding {
  /**
   * Null until setCard has run. Only the subclass setter writes it.
   */
  @Bindable
  protected ViewModelCard mCard;

  /**
   * The layout exposes no view fields, so only the component, root and observable-field count go
   * to the base class.
   */
  protected AppUiItemTrailerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  @NonNull
  public static AppUiItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiItemTrailerBinding>inflateInternal(inflater, R.layout.app_ui_item_trailer, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiItemTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<AppUiItemTrailerBinding>inflateInternal(inflater, R.layout.app_ui_item_trailer, null, false, component);
  }

  public static AppUiItemTrailerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiItemTrailerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from app_ui_item_trailer, because the layout id passed here decides which
    // binding is built.
    return (AppUiItemTrailerBinding)bind(component, view, R.layout.app_ui_item_trailer);
  }
}
