/*
 * Declares the poster strip card binding: public references to the included image binding and the
 * textContent container. It also holds five bindable values (play and card click listeners, card,
 * image size, transmission handlers) whose getters read protected fields and whose setters a
 * subclass supplies. The static inflate and bind methods create or attach a binding for layout
 * app_ui_list_item_card_poster_strip through ViewDataBinding, using DataBindingUtil's default
 * component when none is given.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

public abstract class AppUiListItemCardPosterStripBinding extends ViewDataBinding {
  /**
   * Binding of the included image layout, exposed so callers can reach its views and variables
   * directly.
   */
  @NonNull
  public final AppUiItemImageBinding image;

  @NonNull
  public final FrameLayout textContent;

  /**
   * Written by the subclass setters; each getter below only returns its field.
   */
  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  @Bindable
  protected List<View.OnClickListener> mTransmissionHandlers;

  /**
   * _localFieldCount sizes the table of observables the subclass may register for field-change
   * callbacks.
   */
  protected AppUiListItemCardPosterStripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppUiItemImageBinding image, FrameLayout textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textContent = textContent;
  }

  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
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

  public abstract void setTransmissionHandlers(
      @Nullable List<View.OnClickListener> transmissionHandlers);

  @Nullable
  public List<View.OnClickListener> getTransmissionHandlers() {
    return mTransmissionHandlers;
  }

  /**
   * Overloads without a component pass DataBindingUtil.getDefaultComponent(); the overloads taking
   * an explicit component are deprecated.
   */
  @NonNull
  public static AppUiListItemCardPosterStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUiListItemCardPosterStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardPosterStripBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_poster_strip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add the root to a container.
   */
  @NonNull
  public static AppUiListItemCardPosterStripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUiListItemCardPosterStripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardPosterStripBinding>inflateInternal(inflater, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_poster_strip, null, false, component);
  }

  /**
   * Attaches a binding to an already inflated view of this layout, using the default component.
   */
  public static AppUiListItemCardPosterStripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardPosterStripBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from app_ui_list_item_card_poster_strip.
    return (AppUiListItemCardPosterStripBinding)bind(component, view, fi.melrivia.areena.shared.R.layout.app_ui_list_item_card_poster_strip);
  }
}
