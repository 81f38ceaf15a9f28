/*
 * Declares the binding for the app_ui_strip_item_body layout. It holds two bindable values, a
 * ViewModelCard and an isLargeStrip flag, and exposes no views of its own. Subclasses supply the
 * setters. The static inflate and bind overloads build or attach the layout, with those lacking a
 * component forwarding DataBindingUtil.getDefaultComponent() to those that take one.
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

public abstract class AppUiStripItemBodyBinding extends ViewDataBinding {
  /**
   * Null until setCard is called.
   */
  @Bindable
  protected ViewModelCard mCard;

  /**
   * Defaults to false, so getIsLargeStrip reports false before any set.
   */
  @Bindable
  protected boolean mIsLargeStrip;

  /**
   * Takes no views because no view in this layout is exposed as a field.
   */
  protected AppUiStripItemBodyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setIsLargeStrip(boolean isLargeStrip);

  public boolean getIsLargeStrip() {
    return mIsLargeStrip;
  }

  @NonNull
  public static AppUiStripItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiStripItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated root is not added to root, which then only supplies
    // layout params.
    return ViewDataBinding.<AppUiStripItemBodyBinding>inflateInternal(inflater, R.layout.app_ui_strip_item_body, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiStripItemBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiStripItemBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the layout with no parent, leaving it detached.
    return ViewDataBinding.<AppUiStripItemBodyBinding>inflateInternal(inflater, R.layout.app_ui_strip_item_body, null, false, component);
  }

  public static AppUiStripItemBodyBinding bind(@NonNull View view) {
    // Attaches to a view tree of this layout that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiStripItemBodyBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppUiStripItemBodyBinding)bind(component, view, R.layout.app_ui_strip_item_body);
  }
}
