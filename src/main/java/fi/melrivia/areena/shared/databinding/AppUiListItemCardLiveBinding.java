/*
 * Declares the view handles and bindable variables for the app_ui_list_item_card_live layout. It
 * holds five views: a broadcast title, a play button, a progress bar, a service label and a start
 * time. It also holds seven variables covering card, play, long and operator menu clicks, the card
 * itself, an image size and a centring flag. Getters return the stored fields, while the setters
 * are abstract so that an implementing binding can flag each change and rebind. The static inflate
 * and bind methods follow the same pattern as the other card bindings here, using this layout's
 * resource.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardLiveBinding extends ViewDataBinding {
  /**
   * The view fields are final, assigned once in the constructor, and annotated non-null.
   */
  @NonNull
  public final TextView broadcastTitle;

  @NonNull
  public final ImageButton playIcon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView startTime;

  /**
   * Card clicks and play clicks are held in separate listener variables, each starting as null.
   */
  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  /**
   * Receives item clicks from an ActionMenuView rather than from a plain view.
   */
  @Bindable
  protected ActionMenuView.OnMenuItemClickListener mOperatorClickListener;

  /**
   * A primitive, so it starts as false rather than null and its getter carries no nullability
   * annotation.
   */
  @Bindable
  protected boolean mIsCentered;

  /**
   * Long-click listener; its boolean return tells Android whether the long click was consumed.
   */
  @Bindable
  protected View.OnLongClickListener mOnLongClickListener;

  /**
   * Stores only the five view handles; the bindable variables are left at their defaults.
   */
  protected AppUiListItemCardLiveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView broadcastTitle, ImageButton playIcon, ProgressBar progress,
      TextView service, TextView startTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastTitle = broadcastTitle;
    this.playIcon = playIcon;
    this.progress = progress;
    this.service = service;
    this.startTime = startTime;
  }

  public abstract void setOnCardClickListener(@Nullable View.OnClickListener onCardClickListener);

  @Nullable
  public View.OnClickListener getOnCardClickListener() {
    return mOnCardClickListener;
  }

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

  public abstract void setOperatorClickListener(@Nullable ActionMenuView.OnMenuItemClickListener operatorClickListener);

  @Nullable
  public ActionMenuView.OnMenuItemClickListener getOperatorClickListener() {
    return mOperatorClickListener;
  }

  /**
   * Takes a primitive boolean, so this setter cannot receive null.
   */
  public abstract void setIsCentered(boolean isCentered);

  public boolean getIsCentered() {
    return mIsCentered;
  }

  public abstract void setOnLongClickListener(@Nullable View.OnLongClickListener onLongClickListener);

  @Nullable
  public View.OnLongClickListener getOnLongClickListener() {
    return mOnLongClickListener;
  }

  @NonNull
  public static AppUiListItemCardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<AppUiListItemCardLiveBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_live, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not yet attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the caller must add the root view to a parent.
    return ViewDataBinding.<AppUiListItemCardLiveBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_live, null, false, component);
  }

  @NonNull
  public static AppUiListItemCardLiveBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent when attaching to an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AppUiListItemCardLiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an inflated app_ui_list_item_card_live layout, and casts the
    // base bind result to this type.
    return (AppUiListItemCardLiveBinding)bind(component, view, R.layout.app_ui_list_item_card_live);
  }
}
