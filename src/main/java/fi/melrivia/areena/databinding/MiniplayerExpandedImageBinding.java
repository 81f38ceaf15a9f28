/*
 * Declares the typed handle for the expanded mini-player image layout: four view references fixed
 * at construction, three bindable values (whether the send-message button shows, its click
 * listener and its colour string), and static factories that inflate or bind that layout. The
 * setters are abstract, so a concrete subclass decides how a stored value reaches the views, while
 * the getters only read back the protected fields. Every factory goes through ViewDataBinding with
 * R.layout.miniplayer_expanded_image and casts the result to this type.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.ui.view.MiniPlayerImageCarousel;

public abstract class MiniplayerExpandedImageBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSendMessageToStudio;

  @NonNull
  public final ConstraintLayout carouselWrapper;

  @NonNull
  public final View guideline;

  @NonNull
  public final MiniPlayerImageCarousel miniplayerImageCarousel;

  /**
   * Backing value for whether the send-message button shows; it reads false until a setter stores
   * a value.
   */
  @Bindable
  protected boolean mShowSendMessageButton;

  @Bindable
  protected View.OnClickListener mOnSendMessageButtonClickListener;

  /**
   * Colour kept as a string rather than a resolved colour int, and it may be null.
   */
  @Bindable
  protected String mButtonColor;

  /**
   * Receives views already located by the subclass and stores each in its final field; the root
   * and _localFieldCount go straight to ViewDataBinding.
   */
  protected MiniplayerExpandedImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonSendMessageToStudio, ConstraintLayout carouselWrapper,
      View guideline, MiniPlayerImageCarousel miniplayerImageCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSendMessageToStudio = buttonSendMessageToStudio;
    this.carouselWrapper = carouselWrapper;
    this.guideline = guideline;
    this.miniplayerImageCarousel = miniplayerImageCarousel;
  }

  public abstract void setShowSendMessageButton(boolean showSendMessageButton);

  public boolean getShowSendMessageButton() {
    return mShowSendMessageButton;
  }

  public abstract void setOnSendMessageButtonClickListener(
      View.OnClickListener onSendMessageButtonClickListener);

  public View.OnClickListener getOnSendMessageButtonClickListener() {
    return mOnSendMessageButtonClickListener;
  }

  public abstract void setButtonColor(@Nullable String buttonColor);

  public String getButtonColor() {
    return mButtonColor;
  }

  /**
   * Inflates with the default component; with attachToRoot false the parent only supplies layout
   * params and the caller adds the root itself.
   */
  @NonNull
  public static MiniplayerExpandedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniplayerExpandedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiniplayerExpandedImageBinding>inflateInternal(inflater, R.layout.miniplayer_expanded_image, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so placing the root view is left to the caller.
   */
  @NonNull
  public static MiniplayerExpandedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniplayerExpandedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MiniplayerExpandedImageBinding>inflateInternal(inflater, R.layout.miniplayer_expanded_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from miniplayer_expanded_image, using the default component.
   */
  public static MiniplayerExpandedImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniplayerExpandedImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MiniplayerExpandedImageBinding)bind(component, view, R.layout.miniplayer_expanded_image);
  }
}
