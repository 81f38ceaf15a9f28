/*
 * Declares the data-binding holder for the player playlist layout, exposing its two overlay views
 * and its paginating recycler as final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the view_player_playlist layout, and bind ends in the base
 * class bind with that same layout. The overloads without a component argument fill in
 * DataBindingUtil's default component, while the deprecated ones take the component explicitly.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

public abstract class ViewPlayerPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final View playlistClickDragOverlay;

  @NonNull
  public final View playlistClickOverlay;

  @NonNull
  public final PaginatingRecyclerView playlistRecycler;

  /**
   * _localFieldCount is passed through to the base class. The three views are stored exactly as
   * given, with no null checks.
   */
  protected ViewPlayerPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View playlistClickDragOverlay, View playlistClickOverlay,
      PaginatingRecyclerView playlistRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistClickDragOverlay = playlistClickDragOverlay;
    this.playlistClickOverlay = playlistClickOverlay;
    this.playlistRecycler = playlistRecycler;
  }

  @NonNull
  public static ViewPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerPlaylistBinding>inflateInternal(inflater, R.layout.view_player_playlist, parent, attachToParent, component);
  }

  @NonNull
  public static ViewPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * params. The caller must add it to a container itself.
   */
  @Deprecated
  @NonNull
  public static ViewPlayerPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerPlaylistBinding>inflateInternal(inflater, R.layout.view_player_playlist, null, false, component);
  }

  public static ViewPlayerPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerPlaylistBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a general ViewDataBinding, and this cast assumes the view was
    // inflated from view_player_playlist.
    return (ViewPlayerPlaylistBinding)bind(component, view, R.layout.view_player_playlist);
  }
}
