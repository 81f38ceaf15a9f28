/*
 * Declares the player controls layout binding: nine views plus controls, which is held as a
 * ProgressBarBinding rather than a View. The nine views are two Lottie animation views, four
 * ImageViews and three FrameLayout containers. Four inputs are set through abstract setters: two
 * PlaybackItem values, a playing flag and an AreenaPlayerViewModel. The constructor takes the
 * views in a different order from the field declarations, so each argument must match its
 * parameter position, not the field list.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.playback.PlaybackItem;
import app.ui.binding.ProgressBarBinding;
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {
  public static final int BINDING_ID = 0;

  @NonNull
  public final FrameLayout bufferingContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ProgressBarBinding controls;

  @NonNull
  public final FrameLayout controlsContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final LottieAnimationView spinnerAnimation;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final ImageView forwardButton;

  @Nullable
  public PlaybackItem primaryItem;

  /**
   * A primitive boolean, so it defaults to false and cannot be null, unlike the other three
   * inputs.
   */
  public boolean playing;

  @Nullable
  public PlaybackItem secondaryItem;

  @Nullable
  public AreenaPlayerViewModel playerState;

  public PlayerControlsBinding2(Object _bindingComponent, View _root, ProgressBarBinding controls,
      LottieAnimationView spinnerAnimation, LottieAnimationView progressAnimation,
      ImageView thumbnail, FrameLayout overlayContainer, ImageView closeButton,
      FrameLayout bufferingContainer, ImageView rewindButton, ImageView forwardButton,
      FrameLayout controlsContainer) {
    // Reserves nine observable slots in which a subclass can register observables.
    super(_bindingComponent, _root, 9);
    this.controls = controls;
    this.spinnerAnimation = spinnerAnimation;
    this.progressAnimation = progressAnimation;
    this.thumbnail = thumbnail;
    this.overlayContainer = overlayContainer;
    this.closeButton = closeButton;
    this.bufferingContainer = bufferingContainer;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.controlsContainer = controlsContainer;
  }

  public abstract void setPrimaryItem(@Nullable PlaybackItem primaryItem);

  public abstract void setPlaying(boolean playing);

  public abstract void setSecondaryItem(@Nullable PlaybackItem secondaryItem);

  public abstract void setPlayerState(@Nullable AreenaPlayerViewModel playerState);
}
