/*
 * Declares the bound views and bindable state for the app_ui_list_item_card_medium_list layout,
 * together with the static factories that create its binding. Callers inflate or bind through
 * those factories, then set the card, image size and listeners. The setters are abstract, while
 * the getters return the protected fields. The ConstraintLayout and the three child bindings are
 * final and are assigned once by the constructor.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardMediumListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardContent;

  @NonNull
  public final AppUiListItemCardMediumListControlsBinding controls;

  @NonNull
  public final AppUiItemImageBinding image;

  @NonNull
  public final AppUiListItemCardMediumListTextContentBinding textContent;

  /**
   * Written by the concrete setters; each getter returns the last value stored, which may be null.
   */
  @Bindable
  protected OnClickListener mOnCardClickListener;

  @Bindable
  protected OnClickListener mOnPlayClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  @Bindable
  protected OnMenuItemClickListener mOnControlClickListener;

  @Bindable
  protected OnClickListener mOnControlIconClickListener;

  /**
   * Defaults to false until a concrete setter stores a value.
   */
  @Bindable
  protected boolean mIsCentered;

  /**
   * _localFieldCount tells the base class how many observed fields the concrete binding registers.
   */
  protected AppUiListItemCardMediumListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardContent,
      AppUiListItemCardMediumListControlsBinding controls, AppUiItemImageBinding image,
      AppUiListItemCardMediumListTextContentBinding textContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContent = cardContent;
    this.controls = controls;
    this.image = image;
    this.textContent = textContent;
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

  public abstract void setOnControlClickListener(@Nullable OnMenuItemClickListener onControlClickListener);

  @Nullable
  public OnMenuItemClickListener getOnControlClickListener() {
    return mOnControlClickListener;
  }

  public abstract void setOnControlIconClickListener(@Nullable OnClickListener onControlIconClickListener);

  @Nullable
  public OnClickListener getOnControlIconClickListener() {
    return mOnControlIconClickListener;
  }

  public abstract void setIsCentered(boolean isCentered);

  public boolean getIsCentered() {
    return mIsCentered;
  }

  /**
   * Uses the default binding component. inflateInternal inflates the layout and builds its
   * binding, attaching it to root only when attachToRoot is true.
   */
  @NonNull
  public static AppUiListItemCardMediumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation as the overload above, but with a caller-supplied binding component.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardMediumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardMediumListBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view is not yet in any
   * hierarchy.
   */
  @NonNull
  public static AppUiListItemCardMediumListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardMediumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardMediumListBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_medium_list, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component. The cast expects the view to come
   * from this layout.
   */
  public static AppUiListItemCardMediumListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardMediumListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppUiListItemCardMediumListBinding)bind(component, view, R.layout.app_ui_list_item_card_medium_list);
  }
}
