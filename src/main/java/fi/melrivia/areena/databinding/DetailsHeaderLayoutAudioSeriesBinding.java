/*
 * Declares the typed binding for the audio series details header: public references to its views,
 * the bindable variables the layout reads, and static helpers that inflate the layout or attach to
 * an existing view. Each setter is abstract and is expected to store its value and trigger a
 * rebind, while the getters just return the protected fields. Compared with the episode header
 * above, it has no add-to-queue button and no queue icon or queue listener, but it adds a Barrier
 * below the controls.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.ExpandableTextView;

/**
 * The view fields are final and set once by the constructor, so they stay fixed for the life of
 * the binding.
 */
public abstract class DetailsHeaderLayoutAudioSeriesBinding extends ViewDataBinding {
  @NonNull
  public final View fragmentDetailsAudioBackground;

  @NonNull
  public final ImageView fragmentDetailsCollapsingImage;

  @NonNull
  public final View fragmentDetailsColorOverlay;

  @NonNull
  public final Barrier fragmentDetailsControlsBottomBarrier;

  @NonNull
  public final ExpandableTextView fragmentDetailsDescription;

  @NonNull
  public final AppCompatTextView fragmentDetailsDurationText;

  @NonNull
  public final Button fragmentDetailsGeoRestrictedButton;

  @NonNull
  public final AppCompatTextView fragmentDetailsLargeTitle;

  @NonNull
  public final Button fragmentDetailsPlayButton;

  @NonNull
  public final LinearLayout fragmentDetailsRestrictionGroup;

  @NonNull
  public final AppCompatTextView fragmentDetailsSmallTitle;

  /**
   * Bindable fields are written by the setters and read back unchanged by the matching getters; a
   * getter returns null until its setter has run.
   */
  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected View.OnClickListener mOnClickSeriesLabel;

  @Bindable
  protected View.OnClickListener mOnClickPlay;

  @Bindable
  protected Boolean mIsSeriesView;

  @Bindable
  protected View.OnClickListener mOnStartPortabilityIdentificationClickListener;

  @Bindable
  protected Boolean mHasNotification;

  @Bindable
  protected View.OnClickListener mOnClickNotificationButton;

  /**
   * _localFieldCount is the number of observable fields the concrete binding will register, and it
   * is passed to ViewDataBinding as is.
   */
  protected DetailsHeaderLayoutAudioSeriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View fragmentDetailsAudioBackground,
      ImageView fragmentDetailsCollapsingImage, View fragmentDetailsColorOverlay,
      Barrier fragmentDetailsControlsBottomBarrier, ExpandableTextView fragmentDetailsDescription,
      AppCompatTextView fragmentDetailsDurationText, Button fragmentDetailsGeoRestrictedButton,
      AppCompatTextView fragmentDetailsLargeTitle, Button fragmentDetailsPlayButton,
      LinearLayout fragmentDetailsRestrictionGroup, AppCompatTextView fragmentDetailsSmallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDetailsAudioBackground = fragmentDetailsAudioBackground;
    this.fragmentDetailsCollapsingImage = fragmentDetailsCollapsingImage;
    this.fragmentDetailsColorOverlay = fragmentDetailsColorOverlay;
    this.fragmentDetailsControlsBottomBarrier = fragmentDetailsControlsBottomBarrier;
    this.fragmentDetailsDescription = fragmentDetailsDescription;
    this.fragmentDetailsDurationText = fragmentDetailsDurationText;
    this.fragmentDetailsGeoRestrictedButton = fragmentDetailsGeoRestrictedButton;
    this.fragmentDetailsLargeTitle = fragmentDetailsLargeTitle;
    this.fragmentDetailsPlayButton = fragmentDetailsPlayButton;
    this.fragmentDetailsRestrictionGroup = fragmentDetailsRestrictionGroup;
    this.fragmentDetailsSmallTitle = fragmentDetailsSmallTitle;
  }

  /**
   * Declared abstract so the concrete binding can mark the card as changed and schedule a rebind,
   * instead of just storing it.
   */
  public abstract void setCard(@Nullable ViewModelCard Card);

  /**
   * Returns the last card passed to setCard, with no copy and no null check.
   */
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setOnClickSeriesLabel(@Nullable View.OnClickListener OnClickSeriesLabel);

  public View.OnClickListener getOnClickSeriesLabel() {
    return mOnClickSeriesLabel;
  }

  public abstract void setOnClickPlay(@Nullable View.OnClickListener OnClickPlay);

  public View.OnClickListener getOnClickPlay() {
    return mOnClickPlay;
  }

  public abstract void setIsSeriesView(@Nullable Boolean IsSeriesView);

  public Boolean getIsSeriesView() {
    return mIsSeriesView;
  }

  public abstract void setOnStartPortabilityIdentificationClickListener(
      @Nullable View.OnClickListener OnStartPortabilityIdentificationClickListener);

  public View.OnClickListener getOnStartPortabilityIdentificationClickListener() {
    return mOnStartPortabilityIdentificationClickListener;
  }

  public abstract void setHasNotification(@Nullable Boolean HasNotification);

  public Boolean getHasNotification() {
    return mHasNotification;
  }

  public abstract void setOnClickNotificationButton(
      @Nullable View.OnClickListener OnClickNotificationButton);

  public View.OnClickListener getOnClickNotificationButton() {
    return mOnClickNotificationButton;
  }

  /**
   * The root is used for layout parameters, and attachToRoot decides whether the inflated view is
   * also added to it.
   */
  @NonNull
  public static DetailsHeaderLayoutAudioSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsHeaderLayoutAudioSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the audio series header layout and returns its binding cast to this type.
    return ViewDataBinding.<DetailsHeaderLayoutAudioSeriesBinding>inflateInternal(inflater, R.layout.details_header_layout_audio_series, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no layout parameters from a parent.
   */
  @NonNull
  public static DetailsHeaderLayoutAudioSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsHeaderLayoutAudioSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, with null for the root and false for attachToRoot.
    return ViewDataBinding.<DetailsHeaderLayoutAudioSeriesBinding>inflateInternal(inflater, R.layout.details_header_layout_audio_series, null, false, component);
  }

  /**
   * The view is expected to be the root of the audio series header layout; ViewDataBinding
   * resolves the binding for it against that layout id.
   */
  public static DetailsHeaderLayoutAudioSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsHeaderLayoutAudioSeriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id passed pins the binding to this layout's type.
    return (DetailsHeaderLayoutAudioSeriesBinding)bind(component, view, R.layout.details_header_layout_audio_series);
  }
}
