/*
 * Declares the typed binding for the video details header layout. It exposes each laid-out view as
 * a final non-null field and holds the card model, listeners and flags that the layout binds. The
 * view fields are filled once, through the constructor, by a subclass that maps the inflated
 * views. Setters for the bindable values are abstract, so the subclass decides how a change
 * reaches the views; the getters only return the stored values. Static inflate and bind methods
 * create the binding for the details_header_layout_video layout, either from a fresh inflation or
 * from an existing view.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.ExpandableTextView;

public abstract class DetailsHeaderLayoutVideoBinding extends ViewDataBinding {
  /**
   * View references are public final fields, fixed at construction, so callers can reach the views
   * directly without a lookup.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView fragmentDetailsCollapsingImage;

  @NonNull
  public final View fragmentDetailsColorOverlay;

  @NonNull
  public final Barrier fragmentDetailsControlsBottomBarrier;

  @NonNull
  public final Flow fragmentDetailsControlsFlow;

  @NonNull
  public final Barrier fragmentDetailsControlsTopBarrier;

  @NonNull
  public final ExpandableTextView fragmentDetailsDescription;

  @NonNull
  public final AppCompatTextView fragmentDetailsDurationText;

  @NonNull
  public final Button fragmentDetailsGeoRestrictedButton;

  @NonNull
  public final AppCompatTextView fragmentDetailsLargeTitle;

  @NonNull
  public final Button fragmentDetailsNotificationControlButton;

  @NonNull
  public final Button fragmentDetailsPlayButton;

  @NonNull
  public final Button fragmentDetailsReminderButton;

  @NonNull
  public final LinearLayout fragmentDetailsRestrictionGroup;

  @NonNull
  public final AppCompatTextView fragmentDetailsSmallTitle;

  @NonNull
  public final Guideline fragmentDetailsVerticalGuide;

  @NonNull
  public final ConstraintLayout imageWrapper;

  /**
   * Bindable values are protected so subclass setters can write them. Each stays null until its
   * setter runs.
   */
  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected View.OnClickListener mOnClickSeriesLabel;

  @Bindable
  protected View.OnClickListener mOnClickPlay;

  @Bindable
  protected View.OnClickListener mOnClickNotificationButton;

  @Bindable
  protected View.OnClickListener mOnClickReminder;

  @Bindable
  protected Boolean mIsSeriesView;

  @Bindable
  protected Boolean mHasNotification;

  @Bindable
  protected View.OnClickListener mOnStartPortabilityIdentificationClickListener;

  protected DetailsHeaderLayoutVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow flow, ImageView fragmentDetailsCollapsingImage, View fragmentDetailsColorOverlay,
      Barrier fragmentDetailsControlsBottomBarrier, Flow fragmentDetailsControlsFlow,
      Barrier fragmentDetailsControlsTopBarrier, ExpandableTextView fragmentDetailsDescription,
      AppCompatTextView fragmentDetailsDurationText, Button fragmentDetailsGeoRestrictedButton,
      AppCompatTextView fragmentDetailsLargeTitle,
      Button fragmentDetailsNotificationControlButton, Button fragmentDetailsPlayButton,
      Button fragmentDetailsReminderButton, LinearLayout fragmentDetailsRestrictionGroup,
      AppCompatTextView fragmentDetailsSmallTitle, Guideline fragmentDetailsVerticalGuide,
      ConstraintLayout imageWrapper) {
    // _localFieldCount tells the base binding how many observable fields it tracks. The views are
    // then stored in exactly the order the parameters list them.
    super(_bindingComponent, _root, _localFieldCount);
    this.flow = flow;
    this.fragmentDetailsCollapsingImage = fragmentDetailsCollapsingImage;
    this.fragmentDetailsColorOverlay = fragmentDetailsColorOverlay;
    this.fragmentDetailsControlsBottomBarrier = fragmentDetailsControlsBottomBarrier;
    this.fragmentDetailsControlsFlow = fragmentDetailsControlsFlow;
    this.fragmentDetailsControlsTopBarrier = fragmentDetailsControlsTopBarrier;
    this.fragmentDetailsDescription = fragmentDetailsDescription;
    this.fragmentDetailsDurationText = fragmentDetailsDurationText;
    this.fragmentDetailsGeoRestrictedButton = fragmentDetailsGeoRestrictedButton;
    this.fragmentDetailsLargeTitle = fragmentDetailsLargeTitle;
    this.fragmentDetailsNotificationControlButton = fragmentDetailsNotificationControlButton;
    this.fragmentDetailsPlayButton = fragmentDetailsPlayButton;
    this.fragmentDetailsReminderButton = fragmentDetailsReminderButton;
    this.fragmentDetailsRestrictionGroup = fragmentDetailsRestrictionGroup;
    this.fragmentDetailsSmallTitle = fragmentDetailsSmallTitle;
    this.fragmentDetailsVerticalGuide = fragmentDetailsVerticalGuide;
    this.imageWrapper = imageWrapper;
  }

  /**
   * Abstract so the subclass can flag the change and schedule a rebind. The getter returns only
   * the last value stored.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setOnClickSeriesLabel(@Nullable View.OnClickListener onClickSeriesLabel);

  @Nullable
  public View.OnClickListener getOnClickSeriesLabel() {
    return mOnClickSeriesLabel;
  }

  public abstract void setOnClickPlay(@Nullable View.OnClickListener onClickPlay);

  @Nullable
  public View.OnClickListener getOnClickPlay() {
    return mOnClickPlay;
  }

  public abstract void setOnClickNotificationButton(
      @Nullable View.OnClickListener onClickNotificationButton);

  @Nullable
  public View.OnClickListener getOnClickNotificationButton() {
    return mOnClickNotificationButton;
  }

  /**
   * The reminder listener is declared here like the others. Which view receives it depends on the
   * subclass's binding code.
   */
  public abstract void setOnClickReminder(@Nullable View.OnClickListener onClickReminder);

  @Nullable
  public View.OnClickListener getOnClickReminder() {
    return mOnClickReminder;
  }

  public abstract void setIsSeriesView(@Nullable Boolean isSeriesView);

  @Nullable
  public Boolean getIsSeriesView() {
    return mIsSeriesView;
  }

  public abstract void setHasNotification(@Nullable Boolean hasNotification);

  @Nullable
  public Boolean getHasNotification() {
    return mHasNotification;
  }

  public abstract void setOnStartPortabilityIdentificationClickListener(
      @Nullable View.OnClickListener onStartPortabilityIdentificationClickListener);

  @Nullable
  public View.OnClickListener getOnStartPortabilityIdentificationClickListener() {
    return mOnStartPortabilityIdentificationClickListener;
  }

  /**
   * Uses the library's default binding component, so the deprecated overloads are needed only to
   * pass a custom one.
   */
  @NonNull
  public static DetailsHeaderLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsHeaderLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id under root. With attachToRoot true,
    // the inflated view is added to root before the binding is returned.
    return (DetailsHeaderLayoutVideoBinding)ViewDataBinding.<DetailsHeaderLayoutVideoBinding>inflateInternal(inflater, R.layout.details_header_layout_video, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsHeaderLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so LayoutInflater ignores the layout params on
    // the layout's root and the caller must add the view to a parent later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsHeaderLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DetailsHeaderLayoutVideoBinding)ViewDataBinding.<DetailsHeaderLayoutVideoBinding>inflateInternal(inflater, R.layout.details_header_layout_video, null, false, component);
  }

  @NonNull
  public static DetailsHeaderLayoutVideoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsHeaderLayoutVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library call is given this layout's id, and its result is cast to this binding type.
    return (DetailsHeaderLayoutVideoBinding)bind(component, view, R.layout.details_header_layout_video);
  }
}
