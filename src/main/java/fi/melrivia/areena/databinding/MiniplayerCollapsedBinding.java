/*
 * Declares the view handles and bindable variables for the collapsed miniplayer layout, and the
 * static ways to obtain a bound instance. A subclass passes the already-located views to the
 * constructor, which keeps them in public final fields. The subclass also implements the abstract
 * setters that write the protected @Bindable variables; the getters here just return those stored
 * values. The inflate overloads reach inflateInternal with R.layout.miniplayer_collapsed, the
 * non-deprecated ones supplying DataBindingUtil's default component, and bind wraps a view that
 * already holds that layout.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

public abstract class MiniplayerCollapsedBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null, giving callers direct
   * access to the views without a lookup.
   */
  @NonNull
  public final View accessibilityDescriptionView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView closeMiniPlayerButton;

  @NonNull
  public final FrameLayout closeMiniPlayerWrapper;

  @NonNull
  public final ConstraintLayout miniplayerCollapsedRoot;

  @NonNull
  public final AspectRatioImageView miniplayerImageView;

  @NonNull
  public final ProgressBar miniplayerLoadingView;

  @NonNull
  public final TextView miniplayerLowerTitle;

  @NonNull
  public final ImageView miniplayerPlayPauseToggle;

  @NonNull
  public final ProgressBar miniplayerProgressAod;

  @NonNull
  public final ProgressBar miniplayerProgressLive;

  @NonNull
  public final TextView miniplayerUpperTitle;

  @Bindable
  protected MiniPlayerViewModel mMiniPlayerViewModel;

  @Bindable
  protected View.OnClickListener mOnPlayClickListener;

  @Bindable
  protected View.OnClickListener mOnClickCollapsedMiniPlayer;

  @Bindable
  protected View.OnClickListener mOnClickCloseMiniPlayer;

  @Bindable
  protected Transmissions mLiveTransmissions;

  /**
   * A primitive int, so it reads 0 until setProgressMax is called, while the Boolean and object
   * variables read null instead.
   */
  @Bindable
  protected int mProgressMax;

  @Bindable
  protected Boolean mIsAudioLiveItem;

  protected MiniplayerCollapsedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accessibilityDescriptionView, Barrier barrier2, ImageView closeMiniPlayerButton,
      FrameLayout closeMiniPlayerWrapper, ConstraintLayout miniplayerCollapsedRoot,
      AspectRatioImageView miniplayerImageView, ProgressBar miniplayerLoadingView,
      TextView miniplayerLowerTitle, ImageView miniplayerPlayPauseToggle,
      ProgressBar miniplayerProgressAod, ProgressBar miniplayerProgressLive,
      TextView miniplayerUpperTitle) {
    // _localFieldCount tells the superclass how many observable variable slots to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibilityDescriptionView = accessibilityDescriptionView;
    this.barrier2 = barrier2;
    this.closeMiniPlayerButton = closeMiniPlayerButton;
    this.closeMiniPlayerWrapper = closeMiniPlayerWrapper;
    this.miniplayerCollapsedRoot = miniplayerCollapsedRoot;
    this.miniplayerImageView = miniplayerImageView;
    this.miniplayerLoadingView = miniplayerLoadingView;
    this.miniplayerLowerTitle = miniplayerLowerTitle;
    this.miniplayerPlayPauseToggle = miniplayerPlayPauseToggle;
    this.miniplayerProgressAod = miniplayerProgressAod;
    this.miniplayerProgressLive = miniplayerProgressLive;
    this.miniplayerUpperTitle = miniplayerUpperTitle;
  }

  /**
   * Each setter is supplied by the concrete subclass; this class only declares it and holds the
   * value through the matching field.
   */
  public abstract void setMiniPlayerViewModel(@Nullable MiniPlayerViewModel miniPlayerViewModel);

  @Nullable
  public MiniPlayerViewModel getMiniPlayerViewModel() {
    return mMiniPlayerViewModel;
  }

  public abstract void setOnPlayClickListener(@Nullable View.OnClickListener onPlayClickListener);

  @Nullable
  public View.OnClickListener getOnPlayClickListener() {
    return mOnPlayClickListener;
  }

  public abstract void setOnClickCollapsedMiniPlayer(@Nullable
      View.OnClickListener onClickCollapsedMiniPlayer);

  @Nullable
  public View.OnClickListener getOnClickCollapsedMiniPlayer() {
    return mOnClickCollapsedMiniPlayer;
  }

  public abstract void setOnClickCloseMiniPlayer(@Nullable
      View.OnClickListener onClickCloseMiniPlayer);

  @Nullable
  public View.OnClickListener getOnClickCloseMiniPlayer() {
    return mOnClickCloseMiniPlayer;
  }

  public abstract void setLiveTransmissions(@Nullable Transmissions liveTransmissions);

  @Nullable
  public Transmissions getLiveTransmissions() {
    return mLiveTransmissions;
  }

  public abstract void setProgressMax(int progressMax);

  public int getProgressMax() {
    return mProgressMax;
  }

  public abstract void setIsAudioLiveItem(@Nullable Boolean isAudioLiveItem);

  @Nullable
  public Boolean getIsAudioLiveItem() {
    return mIsAudioLiveItem;
  }

  @NonNull
  public static MiniplayerCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniplayerCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiniplayerCollapsedBinding>inflateInternal(inflater, R.layout.miniplayer_collapsed, root, attachToRoot, component);
  }

  @NonNull
  public static MiniplayerCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MiniplayerCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, the same as the two-argument form above.
    return ViewDataBinding.<MiniplayerCollapsedBinding>inflateInternal(inflater, R.layout.miniplayer_collapsed, null, false, component);
  }

  public static MiniplayerCollapsedBinding bind(@NonNull View view) {
    // For a view already inflated from miniplayer_collapsed, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniplayerCollapsedBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind is given the layout id, and its result is cast to this type.
    return (MiniplayerCollapsedBinding)bind(component, view, R.layout.miniplayer_collapsed);
  }
}
