/*
 * Declares the playlist queue header binding: one bindable header title string with an abstract
 * setter for the implementation to complete, and static factories. The factories either inflate
 * R.layout.listitem_playlist_queue_header or bind a view that is already inflated. Each overload
 * without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public abstract class ListitemPlaylistQueueHeaderBinding extends ViewDataBinding {
  @Bindable
  protected String mHeaderTitleText;

  protected ListitemPlaylistQueueHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeaderTitleText(@Nullable String headerTitleText);

  @Nullable
  public String getHeaderTitleText() {
    // Returns the value last stored by the setter, which is null until a title is set.
    return mHeaderTitleText;
  }

  @NonNull
  public static ListitemPlaylistQueueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and the new view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPlaylistQueueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemPlaylistQueueHeaderBinding>inflateInternal(inflater, R.layout.listitem_playlist_queue_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemPlaylistQueueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPlaylistQueueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<ListitemPlaylistQueueHeaderBinding>inflateInternal(inflater, R.layout.listitem_playlist_queue_header, null, false, component);
  }

  public static ListitemPlaylistQueueHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPlaylistQueueHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view.
    return (ListitemPlaylistQueueHeaderBinding)bind(component, view, R.layout.listitem_playlist_queue_header);
  }
}
