/*
 * Declares the abstract binding for the controls layout: it exposes the icon image view and the
 * root RelativeLayout and holds six bindable inputs. The setters are left to a subclass that
 * records each change and rebinds, and the getters return the last stored value. The static
 * inflate and bind methods either inflate the layout or attach to an existing view, using the
 * default binding component when none is given.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.shared.R;

import java.util.List;

public abstract class ControlsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView controlImageButton;

  @NonNull
  public final RelativeLayout controls;

  /**
   * Click handler for the operator menu items; the subclass passes it to the menu setup and hides
   * the whole bar when it is null.
   */
  @Bindable
  protected ActionMenuView.OnMenuItemClickListener mOnControlClickListener;

  /**
   * Drives the operator menu, the icon's visibility and whether the controls show at all.
   */
  @Bindable
  protected List<AppUiMenuChild> mOperatorsAndActivators;

  @Bindable
  protected View.OnClickListener mOnControlIconClickListener;

  @Bindable
  protected AppUiIcon mAppUiIcon;

  /**
   * Boxed so it may be null; the subclass reads null as false when choosing the icon colour.
   */
  @Bindable
  protected Boolean mHasReminder;

  @Bindable
  protected Boolean mIsInUserQueue;

  /**
   * _localFieldCount goes to the base class to size its tracking of observable fields; the two
   * views are those located from the layout.
   */
  protected ControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView controlImageButton, RelativeLayout controls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlImageButton = controlImageButton;
    this.controls = controls;
  }

  public abstract void setOnControlClickListener(@Nullable ActionMenuView.OnMenuItemClickListener onControlClickListener);

  @Nullable
  public ActionMenuView.OnMenuItemClickListener getOnControlClickListener() {
    return mOnControlClickListener;
  }

  public abstract void setOperatorsAndActivators(@Nullable List<AppUiMenuChild> operatorsAndActivators);

  @Nullable
  public List<AppUiMenuChild> getOperatorsAndActivators() {
    return mOperatorsAndActivators;
  }

  public abstract void setOnControlIconClickListener(@Nullable View.OnClickListener onControlIconClickListener);

  @Nullable
  public View.OnClickListener getOnControlIconClickListener() {
    return mOnControlIconClickListener;
  }

  public abstract void setAppUiIcon(@Nullable AppUiIcon appUiIcon);

  @Nullable
  public AppUiIcon getAppUiIcon() {
    return mAppUiIcon;
  }

  public abstract void setHasReminder(@Nullable Boolean hasReminder);

  @Nullable
  public Boolean getHasReminder() {
    return mHasReminder;
  }

  public abstract void setIsInUserQueue(@Nullable Boolean isInUserQueue);

  @Nullable
  public Boolean getIsInUserQueue() {
    return mIsInUserQueue;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.controls into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ControlsBinding>inflateInternal(inflater, R.layout.controls, root, attachToRoot, component);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is not attached anywhere.
    return ViewDataBinding.<ControlsBinding>inflateInternal(inflater, R.layout.controls, null, false, component);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, which should be the root of a controls layout for the cast
    // to hold.
    return (ControlsBinding)bind(component, view, R.layout.controls);
  }
}
