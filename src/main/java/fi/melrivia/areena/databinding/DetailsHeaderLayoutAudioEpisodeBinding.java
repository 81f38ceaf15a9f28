/*
 * Abstract binding for the details_header_layout_audio_episode layout. It holds the header's views
 * as final fields, plus nine bindable properties: a card, five click listeners, a queue icon and
 * two Boolean flags. Each property has a concrete getter that returns its protected field and an
 * abstract setter left to a subclass. Callers therefore set every value through the setters and
 * read back whatever was last stored. The static inflate and bind overloads resolve through
 * R.layout.details_header_layout_audio_episode, with DataBindingUtil.getDefaultComponent() filling
 * in when no component is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.ExpandableTextView;

public abstract class DetailsHeaderLayoutAudioEpisodeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from views a subclass found in the inflated layout.
   */
  @NonNull
  public final Button fragmentDetailsAddQueueButton;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View fragmentDetailsAudioBackground;

  @NonNull
  public final ImageView fragmentDetailsCollapsingImage;

  @NonNull
  public final View fragmentDetailsColorOverlay;

  /**
   * A ConstraintLayout Flow helper, which arranges the views it references rather than holding
   * them as children.
   */
  @NonNull
  public final Flow fragmentDetailsControlsFlow;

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
  public final LinearLayout fragmentDetailsRestrictionGroup;

  @NonNull
  public final AppCompatTextView fragmentDetailsSmallTitle;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected View.OnClickListener mOnClickSeriesLabel;

  @Bindable
  protected View.OnClickListener mOnClickPlay;

  @Bindable
  protected View.OnClickListener mOnClickUserQueueButton;

  @Bindable
  protected AppUiIcon mUserQueueIcon;

  /**
   * Boxed Booleans, so null is possible, and callers that unbox them must handle it.
   */
  @Bindable
  protected Boolean mIsSeriesView;

  @Bindable
  protected Boolean mHasNotification;

  @Bindable
  protected View.OnClickListener mOnClickNotificationButton;

  @Bindable
  protected View.OnClickListener mOnStartPortabilityIdentificationClickListener;

  /**
   * The subclass supplies each view in this parameter order. Swapping two of the same type, such
   * as two of the Button parameters, would still compile but would bind the wrong widget.
   */
  protected DetailsHeaderLayoutAudioEpisodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button fragmentDetailsAddQueueButton,
      View fragmentDetailsAudioBackground, ImageView fragmentDetailsCollapsingImage,
      View fragmentDetailsColorOverlay, Flow fragmentDetailsControlsFlow,
      ExpandableTextView fragmentDetailsDescription,
      AppCompatTextView fragmentDetailsDurationText,
      Button fragmentDetailsGeoRestrictedButton, AppCompatTextView fragmentDetailsLargeTitle,
      Button fragmentDetailsNotificationControlButton, Button fragmentDetailsPlayButton,
      LinearLayout fragmentDetailsRestrictionGroup, AppCompatTextView fragmentDetailsSmallTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentDetailsAddQueueButton = fragmentDetailsAddQueueButton;
    this.fragmentDetailsAudioBackground = fragmentDetailsAudioBackground;
    this.fragmentDetailsCollapsingImage = fragmentDetailsCollapsingImage;
    this.fragmentDetailsColorOverlay = fragmentDetailsColorOverlay;
    this.fragmentDetailsControlsFlow = fragmentDetailsControlsFlow;
    this.fragmentDetailsDescription = fragmentDetailsDescription;
    this.fragmentDetailsDurationText = fragmentDetailsDurationText;
    this.fragmentDetailsGeoRestrictedButton = fragmentDetailsGeoRestrictedButton;
    this.fragmentDetailsLargeTitle = fragmentDetailsLargeTitle;
    this.fragmentDetailsNotificationControlButton = fragmentDetailsNotificationControlButton;
    this.fragmentDetailsPlayButton = fragmentDetailsPlayButton;
    this.fragmentDetailsRestrictionGroup = fragmentDetailsRestrictionGroup;
    this.fragmentDetailsSmallTitle = fragmentDetailsSmallTitle;
  }

  /**
   * Abstract so the subclass controls how a new card reaches the views; null is accepted.
   */
  public abstract void setCard(@Nullable ViewModelCard card);

  /**
   * Returns the stored card as it is, null included, without triggering any binding.
   */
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

  public abstract void setOnClickUserQueueButton(
      @Nullable View.OnClickListener onClickUserQueueButton);

  @Nullable
  public View.OnClickListener getOnClickUserQueueButton() {
    return mOnClickUserQueueButton;
  }

  public abstract void setUserQueueIcon(@Nullable AppUiIcon userQueueIcon);

  @Nullable
  public AppUiIcon getUserQueueIcon() {
    return mUserQueueIcon;
  }

  /**
   * Accepts null as well as true and false.
   */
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

  public abstract void setOnClickNotificationButton(
      @Nullable View.OnClickListener onClickNotificationButton);

  @Nullable
  public View.OnClickListener getOnClickNotificationButton() {
    return mOnClickNotificationButton;
  }

  public abstract void setOnStartPortabilityIdentificationClickListener(
      @Nullable View.OnClickListener onStartPortabilityIdentificationClickListener);

  @Nullable
  public View.OnClickListener getOnStartPortabilityIdentificationClickListener() {
    return mOnStartPortabilityIdentificationClickListener;
  }

  /**
   * Inflates with an optional parent. With attachToRoot false, the parent only lends layout
   * parameters.
   */
  @NonNull
  public static DetailsHeaderLayoutAudioEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DetailsHeaderLayoutAudioEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailsHeaderLayoutAudioEpisodeBinding>inflateInternal(inflater, R.layout.details_header_layout_audio_episode, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsHeaderLayoutAudioEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the caller to place the returned root view.
   */
  @Deprecated
  @NonNull
  public static DetailsHeaderLayoutAudioEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DetailsHeaderLayoutAudioEpisodeBinding>inflateInternal(inflater, R.layout.details_header_layout_audio_episode, null, false, component);
  }

  public static DetailsHeaderLayoutAudioEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout, and the library's result is cast to this type.
   */
  @Deprecated
  public static DetailsHeaderLayoutAudioEpisodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DetailsHeaderLayoutAudioEpisodeBinding)bind(component, view, R.layout.details_header_layout_audio_episode);
  }
}
