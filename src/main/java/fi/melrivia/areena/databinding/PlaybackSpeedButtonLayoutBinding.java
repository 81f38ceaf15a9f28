/*
 * Abstract data binding for playback_speed_button_layout, exposing its two text views. Its static
 * factories either inflate the layout or bind a view that is already inflated. It declares no
 * bindable variables, so it carries only view references, and a subclass supplies the binding
 * behaviour.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public abstract class PlaybackSpeedButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView playbackSpeedButton;

  @NonNull
  public final TextView playbackSpeedText;

  /**
   * _localFieldCount is the number of observed fields the subclass reserves; it is passed straight
   * to ViewDataBinding.
   */
  protected PlaybackSpeedButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView playbackSpeedButton, TextView playbackSpeedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playbackSpeedButton = playbackSpeedButton;
    this.playbackSpeedText = playbackSpeedText;
  }

  @NonNull
  public static PlaybackSpeedButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackSpeedButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new views are not added to
    // it.
    return ViewDataBinding.<PlaybackSpeedButtonLayoutBinding>inflateInternal(inflater, R.layout.playback_speed_button_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PlaybackSpeedButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaybackSpeedButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views are inflated unattached.
    return ViewDataBinding.<PlaybackSpeedButtonLayoutBinding>inflateInternal(inflater, R.layout.playback_speed_button_layout, null, false, component);
  }

  public static PlaybackSpeedButtonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackSpeedButtonLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind creates the binding registered for this layout id, and the cast assumes the view came
    // from playback_speed_button_layout.
    return (PlaybackSpeedButtonLayoutBinding)bind(component, view, R.layout.playback_speed_button_layout);
  }
}
