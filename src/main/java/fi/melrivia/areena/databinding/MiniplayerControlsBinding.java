/*
 * Exposes typed references to every view of the miniplayer_controls layout, including two nested
 * progress bindings, and holds seven bindable variables: six click listeners and a
 * MiniPlayerViewModel. A concrete subclass must implement the abstract setters, and the getters
 * return whatever was last stored in the matching protected field. Callers get an instance from an
 * inflate or bind overload, which look the layout up by R.layout.miniplayer_controls, and then
 * assign the variables.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.cast.CastControlButton;
import fi.melrivia.areena.ui.view.RippleButton;

/**
 * The abstract base declares the public view fields and the variable storage, but it binds nothing
 * itself. A subclass must supply the setters and the code that pushes variable values into the
 * views.
 */
public abstract class MiniplayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout broadcastServiceTitleContainer;

  @NonNull
  public final RippleButton buttonSongList;

  @NonNull
  public final CastControlButton castControlButton;

  @NonNull
  public final ConstraintLayout controlsContainer;

  @NonNull
  public final ConstraintLayout controlsWrapper;

  @NonNull
  public final ImageButton fastforward;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Button line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final LinearLayout nowPlayingSongGroup;

  @NonNull
  public final ImageButton playPauseToggle;

  /**
   * The two progress areas are separate bindings, not plain views, so each carries its own
   * variables and its own binding pass.
   */
  @NonNull
  public final MiniplayerSeekableProgressBinding progressSeekable;

  @NonNull
  public final MiniplayerUnseekableProgressBinding progressUnseekable;

  @NonNull
  public final FrameLayout progressWrap;

  @NonNull
  public final ImageButton rewind;

  @NonNull
  public final FrameLayout rightWrapper;

  @NonNull
  public final ImageButton skipNext;

  @NonNull
  public final ImageButton skipPrev;

  @NonNull
  public final RippleButton sleepTimerButton;

  @NonNull
  public final TextView textNowPlayingPerformer;

  @NonNull
  public final TextView textNowPlayingSong;

  /**
   * Each bindable field starts as null and is written only through the matching setter that the
   * subclass implements, so its getter returns null until that setter runs.
   */
  @Bindable
  protected View.OnClickListener mCardClickListener;

  @Bindable
  protected View.OnClickListener mCastClickListener;

  @Bindable
  protected MiniPlayerViewModel mMiniPlayerViewModel;

  @Bindable
  protected View.OnClickListener mPlaybackSpeedClickListener;

  @Bindable
  protected View.OnClickListener mShowCardsClickListener;

  @Bindable
  protected View.OnClickListener mSleepTimerClickListener;

  @Bindable
  protected View.OnClickListener mSonglistClickListener;

  /**
   * The subclass resolves each view from the inflated hierarchy and passes it here positionally.
   * The argument order must therefore match the parameter order exactly, or views are assigned to
   * the wrong fields.
   */
  protected MiniplayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, FrameLayout broadcastServiceTitleContainer, RippleButton buttonSongList,
      CastControlButton castControlButton, ConstraintLayout controlsContainer,
      ConstraintLayout controlsWrapper, ImageButton fastforward, Guideline guidelineCenter,
      Button line1, TextView line2, LinearLayout nowPlayingSongGroup, ImageButton playPauseToggle,
      MiniplayerSeekableProgressBinding progressSeekable,
      MiniplayerUnseekableProgressBinding progressUnseekable, FrameLayout progressWrap,
      ImageButton rewind, FrameLayout rightWrapper, ImageButton skipNext, ImageButton skipPrev,
      RippleButton sleepTimerButton, TextView textNowPlayingPerformer, TextView textNowPlayingSong) {
    // The local field count tells the base class how many observable slots to reserve for change
    // tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.broadcastServiceTitleContainer = broadcastServiceTitleContainer;
    this.buttonSongList = buttonSongList;
    this.castControlButton = castControlButton;
    this.controlsContainer = controlsContainer;
    this.controlsWrapper = controlsWrapper;
    this.fastforward = fastforward;
    this.guidelineCenter = guidelineCenter;
    this.line1 = line1;
    this.line2 = line2;
    this.nowPlayingSongGroup = nowPlayingSongGroup;
    this.playPauseToggle = playPauseToggle;
    this.progressSeekable = progressSeekable;
    this.progressUnseekable = progressUnseekable;
    this.progressWrap = progressWrap;
    this.rewind = rewind;
    this.rightWrapper = rightWrapper;
    this.skipNext = skipNext;
    this.skipPrev = skipPrev;
    this.sleepTimerButton = sleepTimerButton;
    this.textNowPlayingPerformer = textNowPlayingPerformer;
    this.textNowPlayingSong = textNowPlayingSong;
  }

  /**
   * Abstract, so assigning a listener takes effect only through the subclass, which decides when
   * the views are refreshed.
   */
  public abstract void setCardClickListener(@Nullable View.OnClickListener cardClickListener);

  @Nullable
  public View.OnClickListener getCardClickListener() {
    return mCardClickListener;
  }

  public abstract void setCastClickListener(@Nullable View.OnClickListener castClickListener);

  @Nullable
  public View.OnClickListener getCastClickListener() {
    return mCastClickListener;
  }

  public abstract void setMiniPlayerViewModel(@Nullable MiniPlayerViewModel miniPlayerViewModel);

  @Nullable
  public MiniPlayerViewModel getMiniPlayerViewModel() {
    return mMiniPlayerViewModel;
  }

  public abstract void setPlaybackSpeedClickListener(@Nullable View.OnClickListener playbackSpeedClickListener);

  @Nullable
  public View.OnClickListener getPlaybackSpeedClickListener() {
    return mPlaybackSpeedClickListener;
  }

  public abstract void setShowCardsClickListener(@Nullable View.OnClickListener showCardsClickListener);

  @Nullable
  public View.OnClickListener getShowCardsClickListener() {
    return mShowCardsClickListener;
  }

  public abstract void setSleepTimerClickListener(@Nullable View.OnClickListener sleepTimerClickListener);

  @Nullable
  public View.OnClickListener getSleepTimerClickListener() {
    return mSleepTimerClickListener;
  }

  public abstract void setSonglistClickListener(@Nullable View.OnClickListener songlistClickListener);

  @Nullable
  public View.OnClickListener getSonglistClickListener() {
    return mSonglistClickListener;
  }

  /**
   * Uses the process-wide default binding component. When attachToRoot is false, root only
   * supplies layout parameters and the returned root view is left detached.
   */
  @NonNull
  public static MiniplayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal, which inflates the view and returns the binding typed
   * as this class.
   */
  @NonNull
  @Deprecated
  public static MiniplayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiniplayerControlsBinding>inflateInternal(inflater, R.layout.miniplayer_controls, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters from a container are applied.
   */
  @NonNull
  public static MiniplayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniplayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, which matches the single-argument overload above.
    return ViewDataBinding.<MiniplayerControlsBinding>inflateInternal(inflater, R.layout.miniplayer_controls, null, false, component);
  }

  /**
   * Binds an already inflated view, such as one included by an outer layout, instead of creating a
   * new one.
   */
  public static MiniplayerControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniplayerControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from miniplayer_controls, because the
    // layout id selects which binding type comes back.
    return (MiniplayerControlsBinding)bind(component, view, R.layout.miniplayer_controls);
  }
}
