/*
 * Declares the typed view handles and bindable variables for a card that shows a broadcast's
 * on-demand state, laid out by app_ui_list_item_card_schedule. It also gives static factories that
 * either inflate that layout or attach to a view already inflated from it. Callers get an instance
 * through inflate or bind, then pass data through the abstract setters. The concrete subclass
 * records each value, marks it dirty and schedules a rebind that copies card data into the views
 * held here. The controls field is a nested binding, so card values reach the included controls
 * layout through it rather than through plain views.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

/**
 * Subclasses receive the views already located by the data binding library and must implement the
 * five abstract setters below. Each getter returns the last value its setter stored.
 */
public abstract class AppUiListItemCardScheduleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView availabilityView;

  @NonNull
  public final Button buttonEpgGoToLiveTv;

  @NonNull
  public final TextView buttonEpgOndemandNotPublishedYet;

  @NonNull
  public final Button buttonEpgStartOndemand;

  /**
   * This is the binding of the included controls layout, not a plain view. Reminder state, queue
   * state, operator data and control listeners are forwarded into it.
   */
  @NonNull
  public final ControlsBinding controls;

  @NonNull
  public final ForegroundConstraintLayout epgItemWrap;

  @NonNull
  public final LinearLayout liveWrap;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textviewEpgOnlyAvailableLive;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected ActionMenuView.OnMenuItemClickListener mOnControlClickListener;

  @Bindable
  protected View.OnClickListener mOnControlIconClickListener;

  @Bindable
  protected AppUiIcon mAppUiIcon;

  /**
   * _localFieldCount is the number of observable slots the subclass may register for change
   * callbacks. The view arguments are stored once, since the fields are final.
   */
  protected AppUiListItemCardScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView availabilityView, Button buttonEpgGoToLiveTv,
      TextView buttonEpgOndemandNotPublishedYet, Button buttonEpgStartOndemand,
      ControlsBinding controls, ForegroundConstraintLayout epgItemWrap, LinearLayout liveWrap,
      ProgressBar progress, TextView textviewEpgOnlyAvailableLive, TextView timeView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availabilityView = availabilityView;
    this.buttonEpgGoToLiveTv = buttonEpgGoToLiveTv;
    this.buttonEpgOndemandNotPublishedYet = buttonEpgOndemandNotPublishedYet;
    this.buttonEpgStartOndemand = buttonEpgStartOndemand;
    this.controls = controls;
    this.epgItemWrap = epgItemWrap;
    this.liveWrap = liveWrap;
    this.progress = progress;
    this.textviewEpgOnlyAvailableLive = textviewEpgOnlyAvailableLive;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  /**
   * The subclass stores the listener, marks its dirty bit and schedules a rebind. The listener is
   * then attached to both the start-on-demand button and the card's root layout.
   */
  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

  /**
   * A new card refreshes the text, visibility and nested controls on the next rebind. Null is
   * accepted and leaves the state-dependent views hidden.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setOnControlClickListener(
      @Nullable ActionMenuView.OnMenuItemClickListener onControlClickListener);

  @Nullable
  public ActionMenuView.OnMenuItemClickListener getOnControlClickListener() {
    return mOnControlClickListener;
  }

  public abstract void setOnControlIconClickListener(
      @Nullable View.OnClickListener onControlIconClickListener);

  @Nullable
  public View.OnClickListener getOnControlIconClickListener() {
    return mOnControlIconClickListener;
  }

  public abstract void setAppUiIcon(@Nullable AppUiIcon appUiIcon);

  @Nullable
  public AppUiIcon getAppUiIcon() {
    return mAppUiIcon;
  }

  /**
   * Inflates with the default binding component. Passing attachToRoot true adds the inflated root
   * to root, as LayoutInflater does.
   */
  @NonNull
  public static AppUiListItemCardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<AppUiListItemCardScheduleBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_schedule, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root is left unattached and its layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static AppUiListItemCardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardScheduleBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_schedule, null, false, component);
  }

  /**
   * Binds a view that was already inflated from app_ui_list_item_card_schedule, using the default
   * component.
   */
  public static AppUiListItemCardScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to this layout.
    return (AppUiListItemCardScheduleBinding)bind(component, view, R.layout.app_ui_list_item_card_schedule);
  }
}
