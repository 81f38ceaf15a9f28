/*
 * Declares the base binding for the medium list broadcast card: it holds final references to the
 * layout's views and included bindings, plus bindable fields with getters whose setters a subclass
 * must implement along with change tracking. The static inflate and bind factories build an
 * instance from R.layout.app_ui_list_item_card_medium_list_broadcast, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardMediumListBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout badgeLive;

  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final LinearLayout controlsWrapper;

  /**
   * An included binding, not a plain view; its own variables are set through it.
   */
  @NonNull
  public final AppUiItemImageBinding image;

  @NonNull
  public final TextView service;

  /**
   * Also an included binding, for the transmission row part of the card.
   */
  @NonNull
  public final AppUiItemTransmissionRowBinding transmissionFrame;

  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected View.OnClickListener mOnControlIconClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  @Bindable
  protected ActionMenuView.OnMenuItemClickListener mOnControlClickListener;

  /**
   * A primitive, so it reads false until setIsList is called.
   */
  @Bindable
  protected boolean mIsList;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass registers; the
   * view arguments come from the subclass's mapped binding slots.
   */
  protected AppUiListItemCardMediumListBroadcastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout badgeLive, ConstraintLayout cardContent,
      LinearLayout controlsWrapper, AppUiItemImageBinding image, TextView service,
      AppUiItemTransmissionRowBinding transmissionFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLive = badgeLive;
    this.cardContent = cardContent;
    this.controlsWrapper = controlsWrapper;
    this.image = image;
    this.service = service;
    this.transmissionFrame = transmissionFrame;
  }

  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

  @Nullable
  public View.OnClickListener getOnControlIconClickListener() {
    return mOnControlIconClickListener;
  }

  public abstract void setOnControlIconClickListener(
      @Nullable View.OnClickListener onControlIconClickListener);

  @Nullable
  public ViewModelCard getCard() {
    return mCard;
  }

  public abstract void setCard(@Nullable ViewModelCard card);

  @Nullable
  public String getImageSize() {
    return mImageSize;
  }

  public abstract void setImageSize(@Nullable String imageSize);

  @Nullable
  public ActionMenuView.OnMenuItemClickListener getOnControlClickListener() {
    return mOnControlClickListener;
  }

  public abstract void setOnControlClickListener(
      @Nullable ActionMenuView.OnMenuItemClickListener onControlClickListener);

  public boolean getIsList() {
    return mIsList;
  }

  public abstract void setIsList(boolean isList);

  @NonNull
  public static AppUiListItemCardMediumListBroadcastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated card is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardMediumListBroadcastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for its root view.
    return ViewDataBinding.<AppUiListItemCardMediumListBroadcastBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list_broadcast, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardMediumListBroadcastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardMediumListBroadcastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, layout parameters set on the layout's root element are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<AppUiListItemCardMediumListBroadcastBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list_broadcast, null, false, component);
  }

  @NonNull
  public static AppUiListItemCardMediumListBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardMediumListBroadcastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout, this returns its binding; the cast assumes the
    // view came from that same layout.
    return (AppUiListItemCardMediumListBroadcastBinding)bind(component, view, R.layout.app_ui_list_item_card_medium_list_broadcast);
  }
}
