/*
 * Abstract data binding for the player_controls layout. It holds references to the play/pause,
 * rewind and fast-forward icons and their wrapper frames, two animated arrow views and an included
 * loading spinner binding. It also has four bindable inputs: a player view model, a landscape flag
 * and separate click-touch handlers for rewind and fast forward. Each setter is abstract, so a
 * concrete subclass stores the value and applies it to the views, while the getters here return
 * the stored fields. The static inflate and bind methods create the concrete binding for
 * player_controls.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import fi.melrivia.areena.R;
import fi.melrivia.areena.interfaces.IClickTouchHandler;
import fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding;
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  /**
   * The spinner is a nested binding for an included layout, so its views are reached through it
   * rather than directly.
   */
  @NonNull
  public final LoadingSpinnerBinding loadingSpinner;

  @NonNull
  public final LottieAnimationView playerControlsAnimatedLeftArrow;

  @NonNull
  public final LottieAnimationView playerControlsAnimatedRightArrow;

  @NonNull
  public final ImageView playerControlsFfIcon;

  @NonNull
  public final FrameLayout playerControlsFfIconWrapper;

  @NonNull
  public final ImageView playerControlsPlayIcon;

  @NonNull
  public final FrameLayout playerControlsPlayPauseIconWrapper;

  @NonNull
  public final ImageView playerControlsPlayerPlayPauseIcon;

  @NonNull
  public final ImageView playerControlsRewindIcon;

  @NonNull
  public final FrameLayout playerControlsRewindIconWrapper;

  /**
   * Bindable fields are protected so that subclass setters can write them; each starts as null or
   * false until its setter runs.
   */
  @Bindable
  protected AreenaPlayerViewModel mViewModel;

  @Bindable
  protected boolean mLandscape;

  /**
   * Rewind and fast forward each get their own handler; both are typed IClickTouchHandler and both
   * may be null.
   */
  @Bindable
  protected IClickTouchHandler mRewindHandler;

  @Bindable
  protected IClickTouchHandler mFastForwardHandler;

  /**
   * Views arrive already resolved by the subclass, in the parameter order given here;
   * _localFieldCount is passed on for observed fields.
   */
  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingSpinnerBinding loadingSpinner, LottieAnimationView playerControlsAnimatedLeftArrow,
      LottieAnimationView playerControlsAnimatedRightArrow, ImageView playerControlsFfIcon,
      FrameLayout playerControlsFfIconWrapper, ImageView playerControlsPlayIcon,
      FrameLayout playerControlsPlayPauseIconWrapper, ImageView playerControlsPlayerPlayPauseIcon,
      ImageView playerControlsRewindIcon, FrameLayout playerControlsRewindIconWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingSpinner = loadingSpinner;
    this.playerControlsAnimatedLeftArrow = playerControlsAnimatedLeftArrow;
    this.playerControlsAnimatedRightArrow = playerControlsAnimatedRightArrow;
    this.playerControlsFfIcon = playerControlsFfIcon;
    this.playerControlsFfIconWrapper = playerControlsFfIconWrapper;
    this.playerControlsPlayIcon = playerControlsPlayIcon;
    this.playerControlsPlayPauseIconWrapper = playerControlsPlayPauseIconWrapper;
    this.playerControlsPlayerPlayPauseIcon = playerControlsPlayerPlayPauseIcon;
    this.playerControlsRewindIcon = playerControlsRewindIcon;
    this.playerControlsRewindIconWrapper = playerControlsRewindIconWrapper;
  }

  /**
   * Abstract, so the concrete subclass decides how a new view model is stored and bound.
   */
  public abstract void setViewModel(@Nullable AreenaPlayerViewModel viewModel);

  @Nullable
  public AreenaPlayerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLandscape(boolean landscape);

  /**
   * Returns false until setLandscape has stored a value, because the field is a primitive boolean.
   */
  public boolean getLandscape() {
    return mLandscape;
  }

  public abstract void setRewindHandler(@Nullable IClickTouchHandler rewindHandler);

  @Nullable
  public IClickTouchHandler getRewindHandler() {
    return mRewindHandler;
  }

  public abstract void setFastForwardHandler(@Nullable IClickTouchHandler fastForwardHandler);

  @Nullable
  public IClickTouchHandler getFastForwardHandler() {
    return mFastForwardHandler;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument form, which does the
    // actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params.
    return ViewDataBinding.<PlayerControlsBinding>inflateInternal(inflater, R.layout.player_controls, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is unattached.
    return ViewDataBinding.<PlayerControlsBinding>inflateInternal(inflater, R.layout.player_controls, null, false, component);
  }

  public static PlayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from player_controls; the cast assumes the view came from that
    // layout.
    return (PlayerControlsBinding)bind(component, view, R.layout.player_controls);
  }
}
