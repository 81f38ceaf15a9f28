/*
 * Gives typed access to the views of a queue list row and holds three bindable inputs: an expired
 * flag, the media info shown in the row and a click listener for removal. Callers inflate or bind
 * through the static methods, then set values through abstract setters that a subclass applies at
 * the next rebind. The getters return the stored values. The expired flag is a boxed Boolean, so
 * it can be null as well as true or false.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

@SuppressWarnings("unchecked")
public abstract class ListitemQueueItemBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView image;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView secondaryTitle;

  @NonNull
  public final TextView title;

  /**
   * Boxed, so null is a possible third state besides true and false; the subclass decides how it
   * is shown.
   */
  @Bindable
  protected Boolean mExpired;

  /**
   * The row reads its image, video flag and titles from this object during a rebind.
   */
  @Bindable
  protected ICommonMediaInfo mMediaInfo;

  /**
   * Listener for the remove control; the subclass decides what a null listener means for the row.
   */
  @Bindable
  protected OnClickListener mOnRemoveFromQueueClickListener;

  protected ListitemQueueItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView image, ImageView removeButton, TextView secondaryTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.removeButton = removeButton;
    this.secondaryTitle = secondaryTitle;
    this.title = title;
  }

  /**
   * Each setter is implemented by a subclass that stores the value and schedules a rebind.
   */
  public abstract void setExpired(Boolean expired);

  public abstract void setMediaInfo(ICommonMediaInfo mediaInfo);

  public abstract void setOnRemoveFromQueueClickListener(OnClickListener onRemoveFromQueueClickListener);

  public ICommonMediaInfo getMediaInfo() {
    return mMediaInfo;
  }

  public Boolean getExpired() {
    return mExpired;
  }

  public OnClickListener getOnRemoveFromQueueClickListener() {
    return mOnRemoveFromQueueClickListener;
  }

  @NonNull
  public static ListitemQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the component registered as the default with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates listitem_queue_item with root as parent; when attachToRoot is false, root only
    // supplies layout params.
    return ViewDataBinding.<ListitemQueueItemBinding>inflateInternal(inflater, R.layout.listitem_queue_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemQueueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemQueueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row comes back unattached and the layout params on its root
    // element are not applied.
    return ViewDataBinding.<ListitemQueueItemBinding>inflateInternal(inflater, R.layout.listitem_queue_item, null, false, component);
  }

  public static ListitemQueueItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemQueueItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated listitem_queue_item view tree; the layout id selects the binding
    // class.
    return (ListitemQueueItemBinding)bind(component, view, R.layout.listitem_queue_item);
  }
}
