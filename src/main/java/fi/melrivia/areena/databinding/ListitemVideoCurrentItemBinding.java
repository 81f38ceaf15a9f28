/*
 * Declares the binding type for the listitem_video_current_item layout. It keeps typed references
 * to nine views of that layout and four bindable variables: a remove-from-queue click listener, a
 * show-remove-button flag, the media info and the mini player view model. It also offers static
 * factories that inflate or attach to that layout. The getters only return the stored fields,
 * while the setters are abstract, so the subclass decides what setting a variable does to the
 * views. Every factory overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ListitemVideoCurrentItemBinding extends ViewDataBinding {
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

  /**
   * The bindable variables are protected fields so the subclass setters can assign them and its
   * binding pass can read them; each stays null until its setter is called.
   */
  @Bindable
  protected View.OnClickListener mOnRemoveFromQueueClickListener;

  @Bindable
  protected Boolean mShowRemoveButton;

  @Bindable
  protected ICommonMediaInfo mMediaInfo;

  @Bindable
  protected MiniPlayerViewModel mMiniPlayerViewModel;

  /**
   * The subclass passes the views it located in the inflated layout; _localFieldCount is handed to
   * the base class as the number of observed-field slots it may register.
   */
  protected ListitemVideoCurrentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, Barrier imageBarrierEnd,
      AspectRatioImageView imageFrame, TextView ondemandLeft, ImageButton playPauseToggle,
      ProgressBar progress, ImageButton removeButton, Barrier removeButtonBarrierStart,
      TextView title) {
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

  public abstract void setOnRemoveFromQueueClickListener(
      @Nullable View.OnClickListener onRemoveFromQueueClickListener);

  @Nullable
  public View.OnClickListener getOnRemoveFromQueueClickListener() {
    return mOnRemoveFromQueueClickListener;
  }

  /**
   * A Boolean rather than a boolean keeps "never set" (null) distinct from false.
   */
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

  /**
   * With attachToRoot false, root only supplies layout parameters, as with LayoutInflater; with
   * true, the inflated view is also added to root.
   */
  @NonNull
  public static ListitemVideoCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemVideoCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemVideoCurrentItemBinding>inflateInternal(inflater, R.layout.listitem_video_current_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the item root gets no layout parameters until a container adds it.
   */
  @NonNull
  public static ListitemVideoCurrentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemVideoCurrentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemVideoCurrentItemBinding>inflateInternal(inflater, R.layout.listitem_video_current_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated listitem_video_current_item layout, since the result
   * is cast to this type.
   */
  @NonNull
  public static ListitemVideoCurrentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemVideoCurrentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ListitemVideoCurrentItemBinding)bind(component, view, R.layout.listitem_video_current_item);
  }
}
