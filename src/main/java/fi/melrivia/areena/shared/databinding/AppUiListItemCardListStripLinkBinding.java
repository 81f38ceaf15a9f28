/*
 * Declares the typed view holder for the link strip card. It exposes a title, a description, an
 * image and a barrier from the layout, plus three bindable inputs: the card click listener, the
 * card model and the image size. The static inflate and bind factories create or attach it. The
 * abstract setters, implemented by the concrete subclass, record each value and schedule a rebind,
 * while the getters return what was last set.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class AppUiListItemCardListStripLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final Barrier imageBarrierEnd;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setters; the getters below read them without triggering any binding
   * work.
   */
  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  /**
   * The concrete subclass passes a local field count of 0, since this layout observes no model
   * objects.
   */
  protected AppUiListItemCardListStripLinkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, AspectRatioImageView image,
      Barrier imageBarrierEnd, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.imageBarrierEnd = imageBarrierEnd;
    this.title = title;
  }

  public abstract void setOnCardClickListener(
      @Nullable View.OnClickListener onCardClickListener);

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

  /**
   * Uses the default binding component; the root, when given, supplies layout parameters and is
   * attached to only if attachToRoot is true.
   */
  @NonNull
  public static AppUiListItemCardListStripLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppUiListItemCardListStripLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((AppUiListItemCardListStripLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_list_strip_link, root, attachToRoot, component));
  }

  /**
   * Inflates without a parent, so the returned root view is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static AppUiListItemCardListStripLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppUiListItemCardListStripLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((AppUiListItemCardListStripLinkBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_list_strip_link, null, false, component));
  }

  /**
   * Wraps a view already inflated from the link strip layout, such as a recycled row, instead of
   * inflating a new one.
   */
  public static AppUiListItemCardListStripLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppUiListItemCardListStripLinkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from the link strip layout.
    return (AppUiListItemCardListStripLinkBinding)bind(component, view, R.layout.app_ui_list_item_card_list_strip_link);
  }
}
