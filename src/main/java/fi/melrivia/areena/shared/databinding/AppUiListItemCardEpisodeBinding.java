/*
 * Declares the views and bindable variables of an episode card list item: a selected flag, a card
 * view model and four click or long-click listeners. Getters read the protected fields directly,
 * while the setters are abstract so a concrete binding can record changes and rebind. The static
 * inflate overloads create the binding by inflating the episode card layout, and the bind
 * overloads attach it to a view inflated from that layout. Overloads without a component argument
 * use DataBindingUtil's default component.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;

public abstract class AppUiListItemCardEpisodeBinding extends ViewDataBinding {
  /**
   * Boxed, so it may be null as well as true or false.
   */
  @Bindable
  protected Boolean mSelected;

  public final Barrier barrierProgress;

  public final TextView cardDescription;

  public final TextView cardGenericLabels;

  public final AppCompatImageButton cardMenuButton;

  public final ProgressBar cardProgress;

  public final ProgressBar cardProgressLive;

  public final TextView cardTitle;

  public final Guideline guideline;

  /**
   * Binding of an included image layout rather than a plain view.
   */
  public final AppUiItemImageBinding image;

  public final Barrier menuBarrier;

  @Bindable
  protected OnClickListener mOnCardClickListener;

  @Bindable
  protected OnClickListener mOnDetailsClickListener;

  @Bindable
  protected OnClickListener mOnPlayClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected OnLongClickListener mOnLongClickListener;

  /**
   * _localFieldCount is the number of observables the concrete binding will track; the view fields
   * are filled once here and are final afterwards.
   */
  protected AppUiListItemCardEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierProgress, TextView cardDescription, TextView cardGenericLabels,
      AppCompatImageButton cardMenuButton, ProgressBar cardProgress, ProgressBar cardProgressLive,
      TextView cardTitle, Guideline guideline, AppUiItemImageBinding image, Barrier menuBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierProgress = barrierProgress;
    this.cardDescription = cardDescription;
    this.cardGenericLabels = cardGenericLabels;
    this.cardMenuButton = cardMenuButton;
    this.cardProgress = cardProgress;
    this.cardProgressLive = cardProgressLive;
    this.cardTitle = cardTitle;
    this.guideline = guideline;
    this.image = image;
    this.menuBarrier = menuBarrier;
  }

  /**
   * Abstract so the concrete binding can mark the value dirty and request a rebind when it is set.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setOnCardClickListener(@Nullable OnClickListener onCardClickListener);

  @Nullable
  public OnClickListener getOnCardClickListener() {
    // Returns the last stored value; reading it triggers no binding work.
    return mOnCardClickListener;
  }

  public abstract void setOnDetailsClickListener(@Nullable OnClickListener onDetailsClickListener);

  @Nullable
  public OnClickListener getOnDetailsClickListener() {
    return mOnDetailsClickListener;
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

  public abstract void setOnLongClickListener(@Nullable OnLongClickListener onLongClickListener);

  @Nullable
  public OnLongClickListener getOnLongClickListener() {
    return mOnLongClickListener;
  }

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; root can still be null when it is
   * false.
   */
  @NonNull
  public static AppUiListItemCardEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the episode card layout and creates its binding with the given component.
    return ViewDataBinding.<AppUiListItemCardEpisodeBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_episode, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding with no parent, for callers that attach the view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardEpisodeBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_episode, null, false, component);
  }

  @NonNull
  public static AppUiListItemCardEpisodeBinding bind(@NonNull View view) {
    // For a view already inflated from the episode card layout, such as one created without data
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is keyed by the episode card layout id, and its result is cast to this
    // type.
    return (AppUiListItemCardEpisodeBinding)bind(component, view, R.layout.app_ui_list_item_card_episode);
  }
}
