/*
 * Declares the binding surface of the miniplayer_expanded layout: its frame and scroll containers,
 * the image carousel, and two nested bindings for the controls and the toolbar. It holds a
 * MiniPlayerViewModel and a send-message click listener as bindable variables. The inflate and
 * bind overloads resolve the layout by R.layout.miniplayer_expanded, and the concrete subclass
 * implements the setters and forwards values into the nested bindings.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.ui.view.MiniPlayerImageCarousel;

/**
 * Only holds references and variable storage. Propagating values to child views and nested
 * bindings is left to the subclass.
 */
public abstract class MiniplayerExpandedBinding extends ViewDataBinding {
  /**
   * Nested binding for the included controls layout, so its views are reached through this field
   * and not directly.
   */
  @NonNull
  public final MiniplayerControlsBinding miniplayerControls;

  @NonNull
  public final FrameLayout miniplayerControlsBackground;

  @NonNull
  public final NestedScrollView miniplayerControlsWrapper;

  @NonNull
  public final ConstraintLayout miniplayerExpandedPlaybackController;

  @NonNull
  public final FrameLayout miniplayerExpandedRoot;

  @NonNull
  public final MiniPlayerImageCarousel miniplayerImageCarousel;

  /**
   * Nested binding for the included toolbar layout. The send-message listener set on this outer
   * binding is handed on to it.
   */
  @NonNull
  public final MiniplayerToolbarBinding toolbarBinding;

  /**
   * Null until setMiniPlayerViewModel runs. The getter exposes the last assigned value.
   */
  @Bindable
  protected MiniPlayerViewModel mMiniPlayerViewModel;

  @Bindable
  protected View.OnClickListener mOnSendMessageButtonClickListener;

  /**
   * View arguments arrive in a fixed positional order from the subclass's view lookup. Reordering
   * parameters would silently swap which views the fields point to.
   */
  protected MiniplayerExpandedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MiniplayerControlsBinding miniplayerControls,
      FrameLayout miniplayerControlsBackground, NestedScrollView miniplayerControlsWrapper,
      ConstraintLayout miniplayerExpandedPlaybackController, FrameLayout miniplayerExpandedRoot,
      MiniPlayerImageCarousel miniplayerImageCarousel, MiniplayerToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.miniplayerControls = miniplayerControls;
    this.miniplayerControlsBackground = miniplayerControlsBackground;
    this.miniplayerControlsWrapper = miniplayerControlsWrapper;
    this.miniplayerExpandedPlaybackController = miniplayerExpandedPlaybackController;
    this.miniplayerExpandedRoot = miniplayerExpandedRoot;
    this.miniplayerImageCarousel = miniplayerImageCarousel;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setMiniPlayerViewModel(@Nullable MiniPlayerViewModel miniPlayerViewModel);

  @Nullable
  public MiniPlayerViewModel getMiniPlayerViewModel() {
    return mMiniPlayerViewModel;
  }

  public abstract void setOnSendMessageButtonClickListener(@Nullable View.OnClickListener onSendMessageButtonClickListener);

  @Nullable
  public View.OnClickListener getOnSendMessageButtonClickListener() {
    return mOnSendMessageButtonClickListener;
  }

  /**
   * Delegates to the four-argument form with the default binding component.
   */
  @NonNull
  public static MiniplayerExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniplayerExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns it cast to this binding type.
    return ViewDataBinding.<MiniplayerExpandedBinding>inflateInternal(inflater, R.layout.miniplayer_expanded, root, attachToRoot, component);
  }

  @NonNull
  public static MiniplayerExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniplayerExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MiniplayerExpandedBinding>inflateInternal(inflater, R.layout.miniplayer_expanded, null, false, component);
  }

  /**
   * Wraps an existing view. The view must come from miniplayer_expanded for the cast below to
   * hold.
   */
  public static MiniplayerExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniplayerExpandedBinding bind(@NonNull View view, @Nullable Object component) {
    return (MiniplayerExpandedBinding)bind(component, view, R.layout.miniplayer_expanded);
  }
}
