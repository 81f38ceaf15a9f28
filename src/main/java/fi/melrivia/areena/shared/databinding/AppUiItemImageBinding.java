/*
 * Holds the view references and bindable state for the app_ui_item_image layout. The constructor
 * receives the views already found in the inflated layout and keeps them in final fields, so
 * callers use them directly instead of looking them up. Each bindable variable pairs an abstract
 * setter with a plain getter. A concrete subclass implements the setter to store the value and
 * schedule a rebind, and the getter returns whatever was last stored. Instances come from the
 * static inflate and bind factories, which go through ViewDataBinding and use the default binding
 * component unless one is passed in.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.util.Transformations;

public abstract class AppUiItemImageBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout centeredPlayClickArea;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final ImageView imageOverlay;

  @NonNull
  public final FrameLayout imageOverlayGradient;

  @NonNull
  public final Group overlayLogoVisibility;

  @NonNull
  public final ImageView playIconCentered;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressLive;

  /**
   * Protected so the subclass setter can write it. Until setOnPlayClickListener runs, the getter
   * returns null.
   */
  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  /**
   * Null until setCard runs, so getCard must be null-checked by callers.
   */
  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  /**
   * Like the other boolean variables, this stays false until its setter is called.
   */
  @Bindable
  protected boolean mIsSimple;

  @Bindable
  protected boolean mHidePlay;

  @Bindable
  protected boolean mIsCentered;

  /**
   * Stays 0f until setAspectRatio runs. mImageOverlayGuidelinePercent behaves the same way.
   */
  @Bindable
  protected float mAspectRatio;

  @Bindable
  protected Transformations.ImageTransformation mTransformation;

  @Bindable
  protected AspectRatioImageView.DominantSide mDominantSide;

  @Bindable
  protected ImageView.ScaleType mScaleType;

  @Bindable
  protected float mImageOverlayGuidelinePercent;

  @Bindable
  protected boolean mAiPad;

  @Bindable
  protected boolean mIsList;

  @Bindable
  protected boolean mIsHero;

  @Bindable
  protected boolean mPreferTransmissionImage;

  @Bindable
  protected boolean mUseExtendedClickArea;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks. The view
   * arguments must be the matching views from the inflated layout, in this order, because each one
   * is stored without any check.
   */
  protected AppUiItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, FrameLayout centeredPlayClickArea, Guideline guideline,
      Guideline guideline2, AspectRatioImageView image, ImageView imageOverlay,
      FrameLayout imageOverlayGradient, Group overlayLogoVisibility, ImageView playIconCentered,
      ProgressBar progress, ProgressBar progressLive) {
    // Java requires the super call first, so the base binding is set up before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.centeredPlayClickArea = centeredPlayClickArea;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.imageOverlayGradient = imageOverlayGradient;
    this.overlayLogoVisibility = overlayLogoVisibility;
    this.playIconCentered = playIconCentered;
    this.progress = progress;
    this.progressLive = progressLive;
  }

  /**
   * Only declares the setter. Storing the listener in mOnPlayClickListener and requesting a rebind
   * are left to the concrete subclass.
   */
  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setImageSize(@Nullable String imageSize);

  @Nullable
  public String getImageSize() {
    return mImageSize;
  }

  public abstract void setIsSimple(boolean isSimple);

  public boolean getIsSimple() {
    return mIsSimple;
  }

  public abstract void setHidePlay(boolean hidePlay);

  public boolean getHidePlay() {
    return mHidePlay;
  }

  public abstract void setIsCentered(boolean isCentered);

  public boolean getIsCentered() {
    return mIsCentered;
  }

  public abstract void setAspectRatio(float aspectRatio);

  public float getAspectRatio() {
    return mAspectRatio;
  }

  public abstract void setTransformation(
      @Nullable Transformations.ImageTransformation transformation);

  @Nullable
  public Transformations.ImageTransformation getTransformation() {
    return mTransformation;
  }

  /**
   * Takes a non-null value, unlike the nullable setters for card, image size and transformation.
   */
  public abstract void setDominantSide(@NonNull AspectRatioImageView.DominantSide dominantSide);

  @NonNull
  public AspectRatioImageView.DominantSide getDominantSide() {
    return mDominantSide;
  }

  public abstract void setScaleType(@NonNull ImageView.ScaleType scaleType);

  @NonNull
  public ImageView.ScaleType getScaleType() {
    return mScaleType;
  }

  public abstract void setImageOverlayGuidelinePercent(float imageOverlayGuidelinePercent);

  public float getImageOverlayGuidelinePercent() {
    return mImageOverlayGuidelinePercent;
  }

  public abstract void setAiPad(boolean aiPad);

  public boolean getAiPad() {
    return mAiPad;
  }

  public abstract void setIsList(boolean isList);

  public boolean getIsList() {
    return mIsList;
  }

  public abstract void setIsHero(boolean isHero);

  public boolean getIsHero() {
    return mIsHero;
  }

  public abstract void setPreferTransmissionImage(boolean preferTransmissionImage);

  public boolean getPreferTransmissionImage() {
    return mPreferTransmissionImage;
  }

  public abstract void setUseExtendedClickArea(boolean useExtendedClickArea);

  public boolean getUseExtendedClickArea() {
    return mUseExtendedClickArea;
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component, so the result
   * is the same as calling that overload without a custom component.
   */
  @NonNull
  public static AppUiItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates app_ui_item_image and returns its binding. When attachToRoot is
    // false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<AppUiItemImageBinding>inflateInternal(inflater, R.layout.app_ui_item_image, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated on its own and gets no
    // parent layout parameters.
    return ViewDataBinding.<AppUiItemImageBinding>inflateInternal(inflater, R.layout.app_ui_item_image, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from app_ui_item_image, rather than inflating a
   * new one.
   */
  public static AppUiItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id so it can build the binding for this layout. The cast
    // relies on that layout producing this binding type.
    return (AppUiItemImageBinding)bind(component, view, R.layout.app_ui_item_image);
  }
}
