package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

/**
 * Declares the views and bindable values for bindings of the player playlist card layout: duration
 * and episode-name text, an aspect-ratio image, and two progress bars. The setters are abstract,
 * and the getters return the fields those setters store. Unlike the package card, this binding has
 * no host orientation variable. The static inflate and bind overloads all resolve to
 * R.layout.app_ui_list_item_card_player_playlist. The ones without a component delegate with
 * DataBindingUtil's default component.
 */
public abstract class AppUiListItemCardPlayerPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView episodeName;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressLive;

  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected ViewModelCard mCard;

  /**
   * Keeps the views a subclass found in the inflated layout. progress and progressLive are
   * separate ProgressBar instances.
   */
  protected AppUiListItemCardPlayerPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView duration, TextView episodeName, AspectRatioImageView image,
      ProgressBar progress, ProgressBar progressLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duration = duration;
    this.episodeName = episodeName;
    this.image = image;
    this.progress = progress;
    this.progressLive = progressLive;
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

  @NonNull
  public static AppUiListItemCardPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiListItemCardPlayerPlaylistBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_player_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiListItemCardPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiListItemCardPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is neither attached nor given parent layout params.
    return ViewDataBinding.<AppUiListItemCardPlayerPlaylistBinding>inflateInternal(inflater, R.layout.app_ui_list_item_card_player_playlist, null, false, component);
  }

  public static AppUiListItemCardPlayerPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiListItemCardPlayerPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view's binding is for this
    // layout id.
    return (AppUiListItemCardPlayerPlaylistBinding)bind(component, view, R.layout.app_ui_list_item_card_player_playlist);
  }
}
