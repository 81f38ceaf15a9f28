/*
 * Declares the typed handle for the now-playing dialog layout: six view references fixed at
 * construction and one bindable close-click listener. setOnCloseClickListener is abstract, so a
 * subclass decides which views get the listener, while getOnCloseClickListener reads back the
 * stored field. Static factories inflate R.layout.now_playing_dialog or bind an existing view of
 * it through ViewDataBinding, using the default component unless one is passed.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public abstract class NowPlayingDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nowPlayingDialogBackground;

  @NonNull
  public final Button nowPlayingDialogCloseButton;

  @NonNull
  public final FrameLayout nowPlayingDialogFragmentContainer;

  @NonNull
  public final ImageButton nowPlayingDialogImageViewClose;

  @NonNull
  public final TextView nowPlayingDialogTitle;

  @NonNull
  public final FrameLayout nowPlayingDialogViewWrapper;

  /**
   * Null until set; the getter returns whatever the subclass setter last stored.
   */
  @Bindable
  protected View.OnClickListener mOnCloseClickListener;

  /**
   * The root view passed as _root goes to ViewDataBinding rather than to a named field; only the
   * six named views are stored here.
   */
  protected NowPlayingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nowPlayingDialogBackground, Button nowPlayingDialogCloseButton,
      FrameLayout nowPlayingDialogFragmentContainer, ImageButton nowPlayingDialogImageViewClose,
      TextView nowPlayingDialogTitle, FrameLayout nowPlayingDialogViewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nowPlayingDialogBackground = nowPlayingDialogBackground;
    this.nowPlayingDialogCloseButton = nowPlayingDialogCloseButton;
    this.nowPlayingDialogFragmentContainer = nowPlayingDialogFragmentContainer;
    this.nowPlayingDialogImageViewClose = nowPlayingDialogImageViewClose;
    this.nowPlayingDialogTitle = nowPlayingDialogTitle;
    this.nowPlayingDialogViewWrapper = nowPlayingDialogViewWrapper;
  }

  public abstract void setOnCloseClickListener(
      @Nullable View.OnClickListener onCloseClickListener);

  @Nullable
  public View.OnClickListener getOnCloseClickListener() {
    return mOnCloseClickListener;
  }

  /**
   * Inflates with the default component; with attachToRoot false the parent only supplies layout
   * params.
   */
  @NonNull
  public static NowPlayingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NowPlayingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NowPlayingDialogBinding>inflateInternal(inflater, R.layout.now_playing_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement to the caller.
   */
  @NonNull
  public static NowPlayingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NowPlayingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NowPlayingDialogBinding>inflateInternal(inflater, R.layout.now_playing_dialog, null, false, component);
  }

  /**
   * Binds a view already inflated from now_playing_dialog with the default component and casts the
   * result to this type.
   */
  public static NowPlayingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NowPlayingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NowPlayingDialogBinding)bind(component, view, R.layout.now_playing_dialog);
  }
}
