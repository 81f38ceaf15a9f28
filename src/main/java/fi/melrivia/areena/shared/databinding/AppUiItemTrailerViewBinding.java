/*
 * Abstract binding for the app_ui_item_trailer_view layout. It exposes a mute ImageButton and an
 * ExoPlayer PlayerView, plus one bindable flag, muted. setMuted is left to concrete subclasses,
 * which store the flag and update the mute button, and getMuted returns the stored value. Static
 * inflate and bind factories create instances through ViewDataBinding, using the default binding
 * component unless one is passed.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import fi.melrivia.areena.shared.R;

public abstract class AppUiItemTrailerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final PlayerView playerView;

  /**
   * Stays false until setMuted runs, so a newly created binding starts in the unmuted state.
   */
  @Bindable
  protected boolean mMuted;

  /**
   * muteButton and playerView must be the matching views from the inflated layout. They are stored
   * as given in final fields.
   */
  protected AppUiItemTrailerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton muteButton, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.muteButton = muteButton;
    this.playerView = playerView;
  }

  public abstract void setMuted(boolean muted);

  public boolean getMuted() {
    return mMuted;
  }

  @NonNull
  public static AppUiItemTrailerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemTrailerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppUiItemTrailerViewBinding>inflateInternal(inflater, R.layout.app_ui_item_trailer_view, root, attachToRoot, component);
  }

  @NonNull
  public static AppUiItemTrailerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppUiItemTrailerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied.
    return ViewDataBinding.<AppUiItemTrailerViewBinding>inflateInternal(inflater, R.layout.app_ui_item_trailer_view, null, false, component);
  }

  public static AppUiItemTrailerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUiItemTrailerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the already-inflated view.
    // The cast assumes the view came from app_ui_item_trailer_view.
    return (AppUiItemTrailerViewBinding)bind(component, view, R.layout.app_ui_item_trailer_view);
  }
}
