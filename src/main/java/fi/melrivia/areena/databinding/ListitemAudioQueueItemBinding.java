/*
 * Declares the views and bindable variables of the listitem_audio_queue_item layout, along with
 * static factories that inflate the layout or bind an existing view. The views, including a label
 * text view and two layout barriers, are public final fields set once by the constructor. The
 * three setters are left to a subclass, which decides how a new value reaches the views; each
 * getter returns the stored field. The factories that take no component pass DataBindingUtil's
 * default component on to the overloads that take one.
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

/**
 * A subclass must implement setShowRemoveButton, setMediaInfo and
 * setOnRemoveFromQueueClickListener, and write their values into the views held here.
 */
public abstract class ListitemAudioQueueItemBinding extends ViewDataBinding {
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

  @Bindable
  protected Boolean mShowRemoveButton;

  @Bindable
  protected ICommonMediaInfo mMediaInfo;

  @Bindable
  protected View.OnClickListener mOnRemoveFromQueueClickListener;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass may register.
   */
  protected ListitemAudioQueueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardGenericLabels, TextView description, Barrier imageBarrierEnd,
      AspectRatioImageView imageFrame, ImageButton removeButton, Barrier removeButtonBarrierStart,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardGenericLabels = cardGenericLabels;
    this.description = description;
    this.imageBarrierEnd = imageBarrierEnd;
    this.imageFrame = imageFrame;
    this.removeButton = removeButton;
    this.removeButtonBarrierStart = removeButtonBarrierStart;
    this.title = title;
  }

  /**
   * The setter is abstract, so whether a new value triggers a rebind depends on the subclass.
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

  public abstract void setOnRemoveFromQueueClickListener(
      @Nullable View.OnClickListener onRemoveFromQueueClickListener);

  @Nullable
  public View.OnClickListener getOnRemoveFromQueueClickListener() {
    return mOnRemoveFromQueueClickListener;
  }

  @NonNull
  public static ListitemAudioQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAudioQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.listitem_audio_queue_item and returns the binding linked
    // to its root view.
    return ViewDataBinding.<ListitemAudioQueueItemBinding>inflateInternal(inflater, R.layout.listitem_audio_queue_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemAudioQueueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemAudioQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false applies no parent's layout parameters, so the
    // caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ListitemAudioQueueItemBinding>inflateInternal(inflater, R.layout.listitem_audio_queue_item, null, false, component);
  }

  public static ListitemAudioQueueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemAudioQueueItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from listitem_audio_queue_item for this cast to hold.
    return (ListitemAudioQueueItemBinding)bind(component, view, R.layout.listitem_audio_queue_item);
  }
}
