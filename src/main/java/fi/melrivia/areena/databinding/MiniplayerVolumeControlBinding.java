/*
 * Declares the typed handle for the mini-player volume control layout: the root RelativeLayout,
 * the seek bar and the two images at its ends, all fixed at construction. The layout binds no
 * variables, so the class offers only these view references and static factories that inflate or
 * bind R.layout.miniplayer_volume_control through ViewDataBinding.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public abstract class MiniplayerVolumeControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView volEndImage;

  @NonNull
  public final ImageView volStartImage;

  @NonNull
  public final SeekBar volbar;

  @NonNull
  public final RelativeLayout volumeControls;

  /**
   * Stores views located by the subclass; the image parameters come end first, then start, so
   * positional callers must keep that order.
   */
  protected MiniplayerVolumeControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView volEndImage, ImageView volStartImage, SeekBar volbar,
      RelativeLayout volumeControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.volEndImage = volEndImage;
    this.volStartImage = volStartImage;
    this.volbar = volbar;
    this.volumeControls = volumeControls;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new root is added to the
   * given parent.
   */
  @NonNull
  public static MiniplayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniplayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiniplayerVolumeControlBinding>inflateInternal(inflater, R.layout.miniplayer_volume_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so placing the root view is left to the caller.
   */
  @NonNull
  public static MiniplayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniplayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MiniplayerVolumeControlBinding>inflateInternal(inflater, R.layout.miniplayer_volume_control, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static MiniplayerVolumeControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniplayerVolumeControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (MiniplayerVolumeControlBinding)bind(component, view, R.layout.miniplayer_volume_control);
  }
}
