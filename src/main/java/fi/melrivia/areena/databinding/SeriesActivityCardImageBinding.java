/*
 * Abstract data binding for the series_activity_card_image layout, with one image view and five
 * bindable inputs: a card model, an aspect ratio, an image size string and two click listeners.
 * The setters are abstract, so a concrete subclass stores each value and updates the image view,
 * while the getters return the stored fields. The static inflate and bind methods create that
 * concrete binding for series_activity_card_image.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.model.ViewModelCard;

public abstract class SeriesActivityCardImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView seriesActivityCardImageImage;

  /**
   * The card may be null and stays null until setCard runs.
   */
  @Bindable
  protected ViewModelCard mCard;

  /**
   * A primitive float, so it reads 0 until setAspectRatio runs.
   */
  @Bindable
  protected float mAspectRatio;

  /**
   * The image size is held as a string and may be null.
   */
  @Bindable
  protected String mImageSize;

  /**
   * Two listeners are kept apart, one for start-portability identification and one for the control
   * icon, and each may be null.
   */
  @Bindable
  protected OnClickListener mOnStartPortabilityIdentificationClickListener;

  @Bindable
  protected OnClickListener mOnControlIconClickListener;

  protected SeriesActivityCardImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView seriesActivityCardImageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesActivityCardImageImage = seriesActivityCardImageImage;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setAspectRatio(float aspectRatio);

  public float getAspectRatio() {
    // Returns 0.0f before any setAspectRatio call.
    return mAspectRatio;
  }

  public abstract void setImageSize(@Nullable String imageSize);

  @Nullable
  public String getImageSize() {
    return mImageSize;
  }

  public abstract void setOnStartPortabilityIdentificationClickListener(
      @Nullable OnClickListener onStartPortabilityIdentificationClickListener);

  @Nullable
  public OnClickListener getOnStartPortabilityIdentificationClickListener() {
    return mOnStartPortabilityIdentificationClickListener;
  }

  public abstract void setOnControlIconClickListener(
      @Nullable OnClickListener onControlIconClickListener);

  @Nullable
  public OnClickListener getOnControlIconClickListener() {
    return mOnControlIconClickListener;
  }

  @NonNull
  public static SeriesActivityCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated four-argument overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesActivityCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the views are attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<SeriesActivityCardImageBinding>inflateInternal(inflater, R.layout.series_activity_card_image, root, attachToRoot, component);
  }

  @NonNull
  public static SeriesActivityCardImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SeriesActivityCardImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated views are unattached.
    return ViewDataBinding.<SeriesActivityCardImageBinding>inflateInternal(inflater, R.layout.series_activity_card_image, null, false, component);
  }

  public static SeriesActivityCardImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SeriesActivityCardImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from series_activity_card_image, whose layout id is
    // passed to bind.
    return (SeriesActivityCardImageBinding)bind(component, view, R.layout.series_activity_card_image);
  }
}
