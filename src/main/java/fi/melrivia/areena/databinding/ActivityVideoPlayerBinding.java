/*
 * Declares the typed handle for the activity_video_player layout. Public final fields expose its
 * views and one included series card binding. Five protected bindable variables hold the player
 * view model, picture-in-picture state, tab and playlist visibility, and a touch handler. The
 * constructor stores all views once. The variable setters are abstract, so the concrete binding
 * decides how each value is stored and applied, while the getters only read the protected fields.
 * The inflate and bind overloads resolve the binding through ViewDataBinding with
 * R.layout.activity_video_player; the short forms add DataBindingUtil's default component.
 */
package fi.melrivia.areena.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import fi.melrivia.areena.R;
import fi.melrivia.areena.player.playlist.DraggablePlaylistView;
import fi.melrivia.areena.player.playlist.PlayerPlaylistView;
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel;
import fi.melrivia.areena.ui.activity.player.CueButtonsView;
import fi.melrivia.areena.ui.activity.player.PlayerControlsView;
import fi.melrivia.areena.ui.view.ExtendedWebView;
import fi.melrivia.areena.ui.view.GuideFrameLayout;
import fi.melrivia.areena.ui.view.NonPressDelayingCoordinatorLayout;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final View actionBarPlaceholder;

  @NonNull
  public final AppCompatImageButton activityPlayerDetailsMenuButton;

  @NonNull
  public final AppCompatTextView activityPlayerDetailsTitle;

  @NonNull
  public final AppCompatTextView activityPlayerDetailsTitle2;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final View bottomGradientGuide;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout contentWrapper;

  @NonNull
  public final FrameLayout controlsBackground;

  @NonNull
  public final LinearLayout controlsList;

  @NonNull
  public final HorizontalScrollView controlsListWrap;

  @NonNull
  public final CueButtonsView cueButtons;

  @NonNull
  public final FrameLayout customInputFragmentContainer;

  @NonNull
  public final View detailsTitleBackground;

  @NonNull
  public final ConstraintLayout draggableMainLayout;

  @NonNull
  public final DraggablePlaylistView draggableView;

  @NonNull
  public final FrameLayout episodeListFragmentContainer;

  @NonNull
  public final GuideFrameLayout fitGuide;

  @NonNull
  public final ConstraintLayout fullscreenContentControls;

  @NonNull
  public final RelativeLayout mainWrap;

  @NonNull
  public final FrameLayout mediacontrollerContainer;

  @NonNull
  public final FrameLayout miniplayerOverlay;

  @NonNull
  public final View originalSizedViewGuide;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final PlayerControlsView playbackControls;

  @NonNull
  public final ConstraintLayout playerContentContainer;

  @NonNull
  public final NonPressDelayingCoordinatorLayout playerCoordinator;

  @NonNull
  public final GuideFrameLayout playerGuide;

  @NonNull
  public final PlayerPlaylistView playerPlaylist;

  @NonNull
  public final LinearLayout playerRestrictionGroup;

  @NonNull
  public final View playerRoot;

  @NonNull
  public final RelativeLayout playerWrap;

  @NonNull
  public final View resizer;

  @NonNull
  public final FrameLayout restrictionGroupWrap;

  /**
   * A nested binding for an included layout, not a View: reach its views through its own fields
   * and its root through getRoot().
   */
  @NonNull
  public final SeriesActivityCardImageBinding seriesImage;

  @NonNull
  public final View seriesImageBg;

  /**
   * A ConstraintLayout Group has no children of its own. Setting its visibility applies to every
   * view it references, so one call here hides or shows that whole set.
   */
  @NonNull
  public final Group seriesImageVisibility;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final TextView toolbarEpisodeTitle;

  /**
   * Also a Group: changing its visibility or elevation carries over to each referenced view at
   * once, and a referenced view's own visibility gets overridden on the next layout.
   */
  @NonNull
  public final Group toolbarGroup;

  @NonNull
  public final Toolbar toolbarPlayer;

  @NonNull
  public final TextView toolbarSeriesTitle;

  @NonNull
  public final View topGradient;

  @NonNull
  public final ConstraintLayout webviewContainer;

  /**
   * A Guideline is never drawn and only positions views constrained to it. Move it through its
   * layout params, such as guidePercent or guideBegin; its visibility does nothing.
   */
  @NonNull
  public final Guideline webviewGuideline;

  @NonNull
  public final ExtendedWebView webviewOverlay;

  /**
   * Null on a fresh binding, until a model is stored.
   */
  @Bindable
  protected AreenaPlayerViewModel mViewModel;

  /**
   * Primitive booleans start false, so getPipActive, getTabsVisible and getPlaylistVisible all
   * read false before their setters store anything.
   */
  @Bindable
  protected boolean mPipActive;

  @Bindable
  protected boolean mTabsVisible;

  @Bindable
  protected boolean mPlaylistVisible;

  /**
   * A touch listener rather than a click listener: it receives every MotionEvent of a gesture and
   * decides by its return value whether the event is consumed.
   */
  @Bindable
  protected View.OnTouchListener mContentClickHandler;

  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionBarPlaceholder, AppCompatImageButton activityPlayerDetailsMenuButton,
      AppCompatTextView activityPlayerDetailsTitle, AppCompatTextView activityPlayerDetailsTitle2,
      View bottomGradient, View bottomGradientGuide, FrameLayout content,
      FrameLayout contentWrapper, FrameLayout controlsBackground, LinearLayout controlsList,
      HorizontalScrollView controlsListWrap, CueButtonsView cueButtons,
      FrameLayout customInputFragmentContainer, View detailsTitleBackground,
      ConstraintLayout draggableMainLayout, DraggablePlaylistView draggableView,
      FrameLayout episodeListFragmentContainer, GuideFrameLayout fitGuide,
      ConstraintLayout fullscreenContentControls, RelativeLayout mainWrap,
      FrameLayout mediacontrollerContainer, FrameLayout miniplayerOverlay, View originalSizedViewGuide,
      ViewPager pager, PlayerControlsView playbackControls,
      ConstraintLayout playerContentContainer,
      NonPressDelayingCoordinatorLayout playerCoordinator, GuideFrameLayout playerGuide,
      PlayerPlaylistView playerPlaylist, LinearLayout playerRestrictionGroup, View playerRoot,
      RelativeLayout playerWrap, View resizer, FrameLayout restrictionGroupWrap,
      SeriesActivityCardImageBinding seriesImage, View seriesImageBg, Group seriesImageVisibility,
      TabLayout slidingTabs, TextView toolbarEpisodeTitle, Group toolbarGroup,
      Toolbar toolbarPlayer, TextView toolbarSeriesTitle, View topGradient,
      ConstraintLayout webviewContainer, Guideline webviewGuideline,
      ExtendedWebView webviewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarPlaceholder = actionBarPlaceholder;
    this.activityPlayerDetailsMenuButton = activityPlayerDetailsMenuButton;
    this.activityPlayerDetailsTitle = activityPlayerDetailsTitle;
    this.activityPlayerDetailsTitle2 = activityPlayerDetailsTitle2;
    this.bottomGradient = bottomGradient;
    this.bottomGradientGuide = bottomGradientGuide;
    this.content = content;
    this.contentWrapper = contentWrapper;
    this.controlsBackground = controlsBackground;
    this.controlsList = controlsList;
    this.controlsListWrap = controlsListWrap;
    this.cueButtons = cueButtons;
    this.customInputFragmentContainer = customInputFragmentContainer;
    this.detailsTitleBackground = detailsTitleBackground;
    this.draggableMainLayout = draggableMainLayout;
    this.draggableView = draggableView;
    this.episodeListFragmentContainer = episodeListFragmentContainer;
    this.fitGuide = fitGuide;
    this.fullscreenContentControls = fullscreenContentControls;
    this.mainWrap = mainWrap;
    this.mediacontrollerContainer = mediacontrollerContainer;
    this.miniplayerOverlay = miniplayerOverlay;
    this.originalSizedViewGuide = originalSizedViewGuide;
    this.pager = pager;
    this.playbackControls = playbackControls;
    this.playerContentContainer = playerContentContainer;
    this.playerCoordinator = playerCoordinator;
    this.playerGuide = playerGuide;
    this.playerPlaylist = playerPlaylist;
    this.playerRestrictionGroup = playerRestrictionGroup;
    this.playerRoot = playerRoot;
    this.playerWrap = playerWrap;
    this.resizer = resizer;
    this.restrictionGroupWrap = restrictionGroupWrap;
    this.seriesImage = seriesImage;
    this.seriesImageBg = seriesImageBg;
    this.seriesImageVisibility = seriesImageVisibility;
    this.slidingTabs = slidingTabs;
    this.toolbarEpisodeTitle = toolbarEpisodeTitle;
    this.toolbarGroup = toolbarGroup;
    this.toolbarPlayer = toolbarPlayer;
    this.toolbarSeriesTitle = toolbarSeriesTitle;
    this.topGradient = topGradient;
    this.webviewContainer = webviewContainer;
    this.webviewGuideline = webviewGuideline;
    this.webviewOverlay = webviewOverlay;
  }

  public abstract void setViewModel(@Nullable AreenaPlayerViewModel viewModel);

  /**
   * Returns mViewModel as currently held, null until a model has been stored.
   */
  @Nullable
  public AreenaPlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like the other variable setters; views change only through the concrete binding's
   * handling of the value.
   */
  public abstract void setPipActive(boolean pipActive);

  public boolean getPipActive() {
    return mPipActive;
  }

  public abstract void setTabsVisible(boolean tabsVisible);

  public boolean getTabsVisible() {
    return mTabsVisible;
  }

  public abstract void setPlaylistVisible(boolean playlistVisible);

  public boolean getPlaylistVisible() {
    return mPlaylistVisible;
  }

  public abstract void setContentClickHandler(@Nullable View.OnTouchListener contentClickHandler);

  @Nullable
  public View.OnTouchListener getContentClickHandler() {
    // Returns the stored listener, null before any has been set.
    return mContentClickHandler;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach getRoot(), for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root's XML layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies the root's layout params; attachToRoot true also adds the
    // inflated tree to root before returning.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    // The default component is whatever DataBindingUtil.setDefaultComponent installed, possibly
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated tree; the result is cast, so view should be the root of an
    // activity_video_player tree.
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
