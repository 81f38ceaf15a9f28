/*
 * Declares the views and the bindable variables of the listitem_audio_current_item layout, along
 * with static factories that inflate the layout or bind an existing view. The views are public
 * final fields, set once by the constructor from the mapped view array. The four setters are left
 * to a subclass, which decides whether a change schedules a rebind; each getter returns the last
 * stored value. The factories that take no component pass DataBindingUtil's default component on
 * to the overloads that take one.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

/**
 * A subclass supplies the setters and the work of writing variable values into these views.
 */
public abstract class ListitemAudioCurrentItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final Barrier imageBarrierEnd;

  @NonNull
  public final AspectRatioImageView imageFrame;

  @NonNull
  public final TextView ondemandLeft;

  @NonNull
  public final ImageButton playPauseToggle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final Barrier removeButtonBarrierStart;

  @NonNull
  public final TextView title;

  @Bindable
  protected Boolean mShowRemoveButton;

  /**
   * Read by the subclass for the row's texts and image.
   */
  @Bindable
  protected ICommonMediaInfo mMediaInfo;

  /**
   * Supplies the observable playing state, time left and progress that the subclass watches.
   */
  @Bindable
  protected MiniPlayerViewModel mMiniPlayerViewModel;

  /**
   * Attached by the subclass as the remove button's click listener.
   */
  @Bindable
  protected View.OnClickListener mOnRemoveFromQueueClickListener;

  /**
   * _localFieldCount is the number of observable slots the binding can register; the
   * implementation passes 4.
   */
  protected ListitemAudioCurrentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, Barrier imageBarrierEnd, AspectRatioImageView imageFrame,
      TextView ondemandLeft, ImageButton playPauseToggle, ProgressBar progress,
      ImageButton removeButton, Barrier removeButtonBarrierStart, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.imageBarrierEnd = imageBarrierEnd;
    this.imageFrame = imageFrame;
    this.ondemandLeft = ondemandLeft;
    this.playPauseToggle = playPauseToggle;
    this.progress = progress;
    this.removeButton = removeButton;
    this.removeButtonBarrierStart = removeButtonBarrierStart;
    this.title = title;
  }

  public abstract void setShowRemoveButton(@Nullable Boolean showRemoveButton);

  @Nullable
  public Boolean getShowRemoveButton() {
    return mShowRemoveButton;
  }

  public abstract void setMediaInfo(@Nullable ICommonMediaInfo mediaInfo);

  @Nullable
  public ICommonMediaInfo getMediaInfo() {
    return mMediaInfo;
  }

  public abstract void setMiniPlayerViewModel(@Nullable MiniPlayerViewModel miniPlayerViewModel);

  @Nullable
  public MiniPlayerViewModel getMiniPlayerViewModel() {
    return mMiniPlayerViewModel;
  }

  public abstract void setOnRemoveFromQueueClickListener(
      @Nullable View.OnClickListener onRemoveFromQueueClickListener);

  @Nullable
  public View.OnClickListener getOnRemoveFromQueueClickListener() {
    return mOnRemoveFromQueueClickListener;
  }

  @NonNull
  public static ListitemAudioCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAudioCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.listitem_audio_current_item and returns the binding linked
    // to its root view.
    return ViewDataBinding.<ListitemAudioCurrentItemBinding>inflateInternal(inflater, R.layout.listitem_audio_current_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemAudioCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAudioCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent's layout parameters are applied, and
    // the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ListitemAudioCurrentItemBinding>inflateInternal(inflater, R.layout.listitem_audio_current_item, null, false, component);
  }

  public static ListitemAudioCurrentItemBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemAudioCurrentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from listitem_audio_current_item for this cast to hold.
    return (ListitemAudioCurrentItemBinding)bind(component, view, R.layout.listitem_audio_current_item);
  }
}
