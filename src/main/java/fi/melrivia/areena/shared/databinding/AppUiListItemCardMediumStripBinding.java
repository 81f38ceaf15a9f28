/*
 * Declares the binding for the medium strip card layout. It exposes a ForegroundConstraintLayout
 * content view, the included image layout's binding and a FrameLayout text container. It keeps
 * four bindable variables: the card, an image size string, and the card click and play click
 * listeners. Each variable has an abstract setter left to the implementing class and a getter that
 * returns the stored field. The static inflate and bind methods go through ViewDataBinding with
 * the app_ui_list_item_card_medium_strip layout, the shorter overloads passing the default binding
 * component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public abstract class AppUiListItemCardMediumStripBinding extends ViewDataBinding {
  @NonNull
  public final ForegroundConstraintLayout content;

  /**
   * Binding of the included image layout; its own variables are reached through this object rather
   * than through plain views.
   */
  @NonNull
  public final AppUiItemImageBinding image;

  @NonNull
  public final FrameLayout textContent;

  /**
   * Bindable fields are protected so the implementation's setters can write them; each getter
   * below returns its field unchanged, null until set.
   */
  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  @Bindable
  protected OnClickListener mOnCardClickListener;

  @Bindable
  protected OnClickListener mOnPlayClickListener;

  /**
   * The implementation passes its observed-field count and the views it found in the inflated
   * layout.
   */
  protected AppUiListItemCardMediumStripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ForegroundConstraintLayout content, AppUiItemImageBinding image,
      FrameLayout textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.image = image;
    this.textContent = textContent;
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

  public abstract void setOnCardClickListener(@Nullable OnClickListener onCardClickListener);

  @Nullable
  public OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

  public abstract void setOnPlayClickListener(@Nullable OnClickListener onPlayClickListener);

  @Nullable
  public OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  /**
   * root gives layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static AppUiListItemCardMediumStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component; the three-argument inflate delegates here with the
   * default component.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardMediumStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardMediumStripBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_strip, root, attachToRoot, component);
  }

  /**
   * Parentless inflate: the result is not attached to any ViewGroup.
   */
  @NonNull
  public static AppUiListItemCardMediumStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardMediumStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardMediumStripBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_strip, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static AppUiListItemCardMediumStripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardMediumStripBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppUiListItemCardMediumStripBinding)bind(component, view, R.layout.app_ui_list_item_card_medium_strip);
  }
}
