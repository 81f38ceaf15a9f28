/*
 * Declares the binding type for the listitem_video_queue_item layout. It holds typed references to
 * seven of its views and three bindable variables (a remove-from-queue click listener, a
 * show-remove-button flag and the media info), with getters and abstract setters. It also offers
 * static factories tied to that layout. The getters return the fields as last assigned by the
 * subclass setters. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class ListitemVideoQueueItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardGenericLabels;

  @NonNull
  public final TextView description;

  @NonNull
  public final Barrier imageBarrierEnd;

  @NonNull
  public final AspectRatioImageView imageFrame;

  @NonNull
  public final ImageButton removeButton;

  @NonNull
  public final Barrier removeButtonBarrierStart;

  @NonNull
  public final TextView title;

  /**
   * These fields are protected so the subclass setters can assign them; each is null until set.
   */
  @Bindable
  protected View.OnClickListener mOnRemoveFromQueueClickListener;

  @Bindable
  protected Boolean mShowRemoveButton;

  @Bindable
  protected ICommonMediaInfo mMediaInfo;

  /**
   * The subclass supplies the views found in the inflated layout, and _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ListitemVideoQueueItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cardGenericLabels, TextView description,
      Barrier imageBarrierEnd, AspectRatioImageView imageFrame, ImageButton removeButton,
      Barrier removeButtonBarrierStart, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardGenericLabels = cardGenericLabels;
    this.description = description;
    this.imageBarrierEnd = imageBarrierEnd;
    this.imageFrame = imageFrame;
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
   * Taking a Boolean rather than a boolean lets null mean "not set" apart from false.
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

  /**
   * With attachToRoot true, the new view is added to root; with false, root only supplies layout
   * parameters, as with LayoutInflater.
   */
  @NonNull
  public static ListitemVideoQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemVideoQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemVideoQueueItemBinding>inflateInternal(inflater, R.layout.listitem_video_queue_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters until a container adds it.
   */
  @NonNull
  public static ListitemVideoQueueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemVideoQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListitemVideoQueueItemBinding>inflateInternal(inflater, R.layout.listitem_video_queue_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated listitem_video_queue_item layout, since the result is
   * cast to this type.
   */
  @NonNull
  public static ListitemVideoQueueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemVideoQueueItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListitemVideoQueueItemBinding)bind(component, view, R.layout.listitem_video_queue_item);
  }
}
