/*
 * Abstract binding for the app_ui_item_transmission_row layout. It exposes the layout's
 * ProgressBar and three bindable variables: transmissionNow, transmissionNext and the card. Each
 * setter is abstract and left to a concrete subclass, which stores the value and schedules a
 * rebind. Each getter returns its stored field, which is null until that setter has run. Instances
 * come from the static inflate and bind factories, which go through ViewDataBinding and use the
 * default binding component when none is passed.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiItemTransmissionRowBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  /**
   * Null until setTransmissionNow runs. The subclass setter is its only writer.
   */
  @Bindable
  protected AppUiTransmission mTransmissionNow;

  @Bindable
  protected AppUiTransmission mTransmissionNext;

  @Bindable
  protected ViewModelCard mCard;

  /**
   * progress must be the ProgressBar from the inflated layout. It is stored without any check.
   */
  protected AppUiItemTransmissionRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  /**
   * Accepts null. Storing the value and requesting a rebind happen in the concrete subclass.
   */
  public abstract void setTransmissionNow(@Nullable AppUiTransmission transmissionNow);

  @Nullable
  public AppUiTransmission getTransmissionNow() {
    return mTransmissionNow;
  }

  /**
   * Like setTransmissionNow, this can be set independently of the other two variables.
   */
  public abstract void setTransmissionNext(@Nullable AppUiTransmission transmissionNext);

  @Nullable
  public AppUiTransmission getTransmissionNext() {
    return mTransmissionNext;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  @NonNull
  public static AppUiItemTransmissionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemTransmissionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates app_ui_item_transmission_row. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<AppUiItemTransmissionRowBinding>inflateInternal(inflater, R.layout.app_ui_item_transmission_row, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiItemTransmissionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemTransmissionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated row gets no parent layout parameters.
    return ViewDataBinding.<AppUiItemTransmissionRowBinding>inflateInternal(inflater, R.layout.app_ui_item_transmission_row, null, false, component);
  }

  public static AppUiItemTransmissionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiItemTransmissionRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is created, so the view must come from
    // app_ui_item_transmission_row for the cast to hold.
    return (AppUiItemTransmissionRowBinding)bind(component, view, R.layout.app_ui_item_transmission_row);
  }
}
