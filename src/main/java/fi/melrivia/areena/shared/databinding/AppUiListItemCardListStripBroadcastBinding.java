/*
 * Declares the typed view holder for the broadcast strip card layout. It exposes the layout's
 * text, image, badge, play icon, progress and barrier views as final fields, and keeps four
 * bindable inputs: the card click listener, the card model, the image size string and the play
 * click listener. Callers get an instance from an inflate or bind factory, then pass values
 * through the abstract setters. The concrete subclass implements those setters to mark work and
 * schedule a rebind. The getters only return the last value set.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import fi.melrivia.areena.ui.view.HighlightLabelBadgeView;

public abstract class AppUiListItemCardListStripBroadcastBinding extends ViewDataBinding {
  @NonNull
  public final TextView broadcastTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final HighlightLabelBadgeView highlightLabels;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final Barrier iconPlayBarrierStart;

  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final Barrier imageBarrierEnd;

  @NonNull
  public final ProgressBar progressLive;

  @NonNull
  public final TextView title;

  @NonNull
  public final Barrier titleRowBarrier;

  /**
   * The four bindable fields are written by the subclass setters; reading them through the getters
   * never starts any binding work.
   */
  @Bindable
  protected View.OnClickListener mOnCardClickListener;

  @Bindable
  protected ViewModelCard mCard;

  @Bindable
  protected String mImageSize;

  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy;
   * _localFieldCount tells the base class how many observable objects it may track.
   */
  protected AppUiListItemCardListStripBroadcastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView broadcastTitle, TextView description,
      HighlightLabelBadgeView highlightLabels, ImageView iconPlay, Barrier iconPlayBarrierStart,
      AspectRatioImageView image, Barrier imageBarrierEnd, ProgressBar progressLive,
      TextView title, Barrier titleRowBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.broadcastTitle = broadcastTitle;
    this.description = description;
    this.highlightLabels = highlightLabels;
    this.iconPlay = iconPlay;
    this.iconPlayBarrierStart = iconPlayBarrierStart;
    this.image = image;
    this.imageBarrierEnd = imageBarrierEnd;
    this.progressLive = progressLive;
    this.title = title;
    this.titleRowBarrier = titleRowBarrier;
  }

  /**
   * An implementation must store the value, flag it dirty and request a rebind so the views update
   * on the next binding pass.
   */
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

  public abstract void setOnPlayClickListener(
      @Nullable View.OnClickListener onPlayClickListener);

  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  /**
   * Uses the default binding component; the root, when given, supplies layout parameters and is
   * attached to only if attachToRoot is true.
   */
  @NonNull
  public static AppUiListItemCardListStripBroadcastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppUiListItemCardListStripBroadcastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding; the cast holds because
    // the broadcast strip layout binds to this class.
    return ((AppUiListItemCardListStripBroadcastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_list_strip_broadcast, root, attachToRoot, component));
  }

  /**
   * Inflates without a parent, so the returned root view is detached and the caller must add it to
   * a hierarchy.
   */
  @NonNull
  public static AppUiListItemCardListStripBroadcastBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AppUiListItemCardListStripBroadcastBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives a standalone view with no parent layout
    // parameters.
    return ((AppUiListItemCardListStripBroadcastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_ui_list_item_card_list_strip_broadcast, null, false, component));
  }

  /**
   * Binds a view already inflated from this layout, such as a recycled list row, instead of
   * inflating a new one.
   */
  public static AppUiListItemCardListStripBroadcastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AppUiListItemCardListStripBroadcastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id; the cast holds only when the view was inflated from the
    // broadcast strip layout.
    return (AppUiListItemCardListStripBroadcastBinding)bind(component, view, R.layout.app_ui_list_item_card_list_strip_broadcast);
  }
}
