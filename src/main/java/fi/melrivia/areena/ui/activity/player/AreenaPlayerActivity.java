/*
 * Runs the full-screen player screen. It turns the launch intent into a program view and an active
 * card, fetches the players for that card, and hands the resulting MediaPlayerCombo to one player
 * fragment registered as "tag_player". That fragment is a local AreenaVideoPlayerFragment or,
 * while casting, a CastControlFragment. Most state changes arrive as bus events (SetMediaEvent,
 * MediaStateChangedEvent, ShowUiRequestEvent and others). Their handlers update mEpisodeCard,
 * mPlayableItem and playerFragment and push derived values into AreenaPlayerViewModel, which the
 * data-bound layout renders. The bus is registered only between onStart and onStop, and
 * onResumeFragments re-reads the intent extras each time to choose between reloading the program
 * view and reattaching to the current playback. Schedule data for live and webcast cards supplies
 * simulcast controls, shown as landscape buttons or portrait menu items, which can open a side web
 * view overlay that calls back through a JavaScript bridge.
 */
package fi.melrivia.areena.ui.activity.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.base.Objects;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import fi.melrivia.areena.AreenaApplication;
import fi.melrivia.areena.R;
import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.apiservices.service.ImageService;
import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.appui.ViewReloader;
import fi.melrivia.areena.appui.activity.AppUiActivity;
import fi.melrivia.areena.appui.adapter.InnerList;
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment;
import fi.melrivia.areena.appui.model.Analytics;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator;
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator;
import fi.melrivia.areena.appui.model.AppUiPointer;
import fi.melrivia.areena.appui.model.AppUiViewList;
import fi.melrivia.areena.appui.model.INavigable;
import fi.melrivia.areena.appui.model.Label;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Player;
import fi.melrivia.areena.appui.model.Players;
import fi.melrivia.areena.appui.model.ProgramView;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.appui.retrofit.AppUiErrorPage;
import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;
import fi.melrivia.areena.appui.retrofit.Page;
import fi.melrivia.areena.dagger.AppComponentProvider;
import fi.melrivia.areena.databinding.ActivityVideoPlayerBinding;
import fi.melrivia.areena.event.CardSelectedEvent;
import fi.melrivia.areena.event.LoginStateChangedEvent;
import fi.melrivia.areena.event.NoEpisodeSelectedEvent;
import fi.melrivia.areena.event.NowPlayingCardChangedEvent;
import fi.melrivia.areena.event.PlayFromInstantRequestEvent;
import fi.melrivia.areena.event.PointerActivatedEvent;
import fi.melrivia.areena.event.RequestNowPlayingInfoEvent;
import fi.melrivia.areena.event.ShowLoadingEvent;
import fi.melrivia.areena.event.ShowUiRequestEvent;
import fi.melrivia.areena.event.ToggleUiRequestEvent;
import fi.melrivia.areena.event.chromecast.CastStateEvent;
import fi.melrivia.areena.event.chromecast.CastDisconnectEvent;
import fi.melrivia.areena.event.player.MediaStateChangedEvent;
import fi.melrivia.areena.event.player.command.PlayerCommandEvent;
import fi.melrivia.areena.event.player.command.SetMediaEvent;
import fi.melrivia.areena.interfaces.IFocusListener;
import fi.melrivia.areena.interfaces.INavigator;
import fi.melrivia.areena.model.Cuepoint;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.LoginResponse;
import fi.melrivia.areena.model.MediaPlayerCombo;
import fi.melrivia.areena.player.ASeekHandler;
import fi.melrivia.areena.player.AreenaPlayerService;
import fi.melrivia.areena.model.LinkItemInfo;
import fi.melrivia.areena.player.PlaybackManager;
import fi.melrivia.areena.player.playlist.AppUiViewPlaylistManager;
import fi.melrivia.areena.player.playlist.PlayerPlaylistView;
import fi.melrivia.areena.player.playlist.PlaylistManager;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.provider.RestrictionFormatter;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.ui.ControlManager;
import fi.melrivia.areena.ui.dialog.CurrentProgramDialog;
import fi.melrivia.areena.ui.fragment.ChatViewModel;
import fi.melrivia.areena.ui.fragment.CustomChatInputFragment;
import fi.melrivia.areena.ui.fragment.DetailsDialogFragment;
import fi.melrivia.areena.ui.fragment.EpisodeListFragment;
import fi.melrivia.areena.ui.playerfragment.AreenaPlayerFragment;
import fi.melrivia.areena.ui.playerfragment.AreenaVideoPlayerFragment;
import fi.melrivia.areena.ui.playerfragment.CastControlFragment;
import fi.melrivia.areena.ui.playerfragment.IControllable;
import fi.melrivia.areena.ui.playerfragment.PlayerFragment;
import fi.melrivia.areena.ui.view.ExtendedWebView;
import fi.melrivia.areena.webview.JavascriptNativeBridgeInterface;
import fi.melrivia.areena.ui.view.VideoPlayerControlButton;
import fi.melrivia.areena.util.ChatUtils;
import fi.melrivia.areena.util.ContentRestrictionManager;
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver;
import fi.melrivia.areena.util.FixedSizeMap;
import fi.melrivia.areena.util.MenuItemPicassoTarget;
import fi.melrivia.areena.util.NavigationUtil;
import fi.melrivia.areena.util.SchedulerTransformer;
import fi.melrivia.areena.util.SimpleObserver;
import fi.melrivia.areena.util.Utils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Besides the player screen itself, it takes schedule reload callbacks, clicks on landscape
 * control buttons, navigation requests, focus listener registration and mini player callbacks, all
 * handled further down.
 */
public class AreenaPlayerActivity extends AbstractPlayerActivity implements
        ViewReloader.ReloaderCallback,
        VideoPlayerControlButton.ControlButtonListener,
        INavigator,
        IFocusListener,
        MiniPlayerFragment.MiniPlayerListener {
    private static final int AUTO_HIDE_DELAY = 2000;

    // Delay in milliseconds before making navigation bar invisible
    private static final int NAVIGATION_HIDE_DELAY = 300;

    /**
     * Static, so it outlives a single instance. It is set when the activity leaves
     * picture-in-picture and cleared only when PiP playback ends without a video to continue.
     * While it is set on Lollipop and later, finish() removes the whole task and starts
     * AppUiActivity as a fresh task instead of finishing normally.
     */
    private static boolean backStackLost = false;
    /**
     * Static flag raised by onNewIntent unless the intent carries "notification_launch".
     * createFromExtras returns true while it is set, which forces onResumeFragments to reload the
     * program view; onResumeFragments then clears it.
     */
    private static boolean hasNewIntent = false;
    /**
     * Tag given to scheduleReloader; onReload compares the incoming tag with it to decide whether
     * to refresh the schedule.
     */
    private static final String TAG_SCHEDULERELOADER = "SCHEDULERELOADER";

    @Inject
    protected ControlManager controlManager;
    @Inject
    protected AppUiService appUiService;
    @Inject
    protected AppUiRetrofitAdapter appUiRetrofitAdapter;
    @Inject
    protected ReminderController reminderController;
    @Inject
    protected PicassoAttributesProvider picassoAttributesProvider;
    @Inject
    protected AreenaApiService areenaApiService;
    @Inject
    protected RestrictionFormatter restrictionFormatter;
    @Inject
    public ContentRestrictionManager contentRestrictionManager;
    @Inject
    public AppUiRepository appUiRepository;
    @Inject
    public PlaybackManager playbackManager;
    /**
     * Fragment currently registered under "tag_player", or null before the first
     * createPlayerFragment and after destroyPlayerFragment. Much of the screen's behaviour
     * branches on its runtime type: isRealPlayer tests for AreenaPlayerFragment, and the cast
     * paths test for CastControlFragment.
     */
    private PlayerFragment playerFragment;
    /**
     * Item read from the "extra_item_info" extra. Its id is compared on each resume to detect a
     * different item, and startPlayback and pointer events replace it so that a later resume sees
     * the same id and does not reload.
     */
    protected LinkItemInfo mItemInfo;
    /**
     * loadProgramView tries the item info id first, then this pointer, then preloadedProgramView;
     * only the first one present is used.
     */
    private AppUiPointer programViewPointer;
    private ProgramView preloadedProgramView;
    /**
     * Start position for the next local playItem only. playItem resets it to 0 after use, so a
     * position from the intent or from a SetMediaEvent applies to a single start.
     */
    private int mStartPosOverride = 0;
    /**
     * Position carried into the cast fragment. onCastStateEvent sets it from the local fragment,
     * and playItem resets it to 0 when the player item id changes or after handing it to the cast
     * fragment.
     */
    protected int mSwitchPos;
    /**
     * Read from "extra_is_simulcast" and used only when loading from a preloaded program view.
     */
    private boolean isSimulcast;
    /**
     * Last login response seen on resume. A different value clears mProgramView so that
     * onResumeFragments reloads the view under the new login.
     */
    protected LoginResponse mLoginResponse;
    protected String lastMediaId;
    /**
     * Text stored by setMessage. onPageFinished injects it into the overlay page while the custom
     * chat input fragment is not visible.
     */
    protected String chatInputText;

    /**
     * Reloader that calls onReload at the expiration time of the last schedule page, so the
     * simulcast controls follow the running schedule.
     */
    private ViewReloader scheduleReloader = new ViewReloader(TAG_SCHEDULERELOADER, false);
    /**
     * Schedule entry matched to the current card, or null. When the playable item does not use the
     * live player, the info menu item is visible only while this is non-null.
     */
    private ViewModelCard scheduleCard = null;

    /**
     * Each of these holds at most one request. The unsubscribe helpers cancel the previous one
     * before a new request replaces it, so an older response cannot overwrite a newer card,
     * schedule or playback.
     */
    private Subscription cardSubscription;
    private Subscription scheduleSubscription;
    private Subscription playerSubscription;

    /**
     * Captured in onPause and read in onResumeFragments to restore the play state when the same
     * item is still loaded.
     */
    protected boolean mWasPlaying;
    protected boolean mWasPaused;
    protected boolean mAutoPlay;
    /**
     * The bound views are resolved by ButterKnife.bind in onCreate, which runs after
     * setContentView, so they are null before that point.
     */
    @BindView(R.id.webview_container)
    protected ConstraintLayout webViewContainer;
    @BindView(R.id.webview_overlay)
    protected ExtendedWebView webViewOverlay;
    @BindView(R.id.webview_guideline)
    protected Guideline webViewGuideline;
    @BindView(R.id.cue_buttons)
    protected ViewGroup cueView;
    @BindView(R.id.player_playlist)
    protected PlayerPlaylistView playerPlaylistView;
    public PlaylistManager playlistManager;
    @BindView(R.id.toolbar_episode_title)
    protected TextView toolbarEpisodeTitle;

    @BindView(R.id.toolbar_series_title)
    protected TextView toolbarSeriesTitle;
    @BindView(R.id.player_content_container)
    protected ConstraintLayout playerContentContainer;
    @BindView(R.id.player_controls_player_play_pause_icon)
    protected ImageView mPlayPauseIcon;

    /**
     * Whether the web view container counts as open. In landscape it is written by
     * setWebViewContainerVisible, at the start and end of the guideline animation; in portrait it
     * is written directly by showWebViewContainer. handleDialogHtmlPointer and navigateTo read it
     * to decide between opening and collapsing.
     */
    protected boolean webviewExpanded;

    /**
     * Records the position at which casting ended, keyed by media id; onCastDisconnectEvent writes
     * to it. It is created with size 1.
     */
    private FixedSizeMap<String, Integer> mSwicthPosCache = new FixedSizeMap<>(1);

    /**
     * Passes every content touch to mGestureDetector. The lambda reads the field when a touch
     * arrives, so it works even though the detector is assigned only later in onCreate.
     */
    private View.OnTouchListener mContentClickHandler = (view, event) -> this.mGestureDetector.onTouchEvent(event);

    private GestureDetector mGestureDetector;

    /**
     * Supplies the rewind and fast-forward handlers bound to the playback controls in onCreate.
     * Starting a seek brings the controls back, and the controllable fragment is looked up on
     * every call so the handler follows fragment swaps.
     */
    private ASeekHandler seekHandler = new ASeekHandler() {
        @Override
        protected void onSeekInitiated() {
            bus.post(new ShowUiRequestEvent(true));
        }

        @Nullable
        @Override
        protected IControllable getControllable() {
            return getControllableFragment();
        }
    };

    /**
     * Animator that moves the web view guideline. It is cancelled in onPause and before another
     * animation starts, so two animations never drive the guideline at the same time.
     */
    private ValueAnimator valueAnimator;
    /**
     * isTv returns this value, and it switches the back and other key handling to remote-control
     * behaviour.
     */
    private boolean noTouch; // There is no touchscreen on device (Android TV)

    /**
     * The mini player subscription is renewed in each onResume and cancelled in onPause. The
     * player service subscription is used only while waiting for the audio service to start.
     */
    private Subscription showMiniPlayerSubscription;
    private Subscription areenaPlayerServiceSubscription;
    private Subscription chatMessageSubscription;

    private ActivityVideoPlayerBinding binding;

    private boolean mHasFocus; // set on onWindowFocusChanged

    /**
     * ViewModelProvider returns the same instance for this activity on every call, so building a
     * provider on each access still shares one ChatViewModel.
     */
    @NonNull
    @Override
    protected ChatViewModel getChatViewModel() {
        return new ViewModelProvider(this).get(ChatViewModel.class);
    }

    @NonNull
    @Override
    public AreenaPlayerViewModel getPlayerViewModel() {
        return new ViewModelProvider(this).get(AreenaPlayerViewModel.class);
    }

    private boolean isUiActive() {
        return mUiActive;
    }

    private ActivityVideoPlayerBinding getBinding() {
        return binding;
    }

    /**
     * Returns null when there is no player fragment or it does not implement IControllable, so
     * callers such as the seek handler and the double-tap detector must check for null.
     */
    @Nullable
    protected IControllable getControllableFragment() {
        return playerFragment instanceof IControllable ? (IControllable) playerFragment : null;
    }

    @Subscribe
    public void onCastStateEvent(@NonNull final CastStateEvent event) {
        Timber.d("CAST: onCastStateEvent() %s", event);
        if (event.connected && !event.resumed) {
            mSwitchPos = playerFragment != null ? playerFragment.getCurrentPositionMillis() : 0;
            Timber.d("CAST: connected at: %d", mSwitchPos);
            playItem(mPlayableItem);
        }

        // The play-in-background toggle is hidden only when casting is connected and the cast
        // fragment is already in place. For example, connected with a CastControlFragment gives
        // false, and any other combination gives true.
        final boolean switchShown = !event.connected || !(playerFragment instanceof CastControlFragment);
        updatePlayInBackgroundMenuButtonVisibility(switchShown);
    }

    @Subscribe
    public void onCastDisconnectEvent(@NonNull final CastDisconnectEvent event) {
        Timber.d("CAST: onCastDisconnectEvent() %s", event);
        if (event.lastMediaInfo == null || !event.lastMediaInfo.isVideo()) {
            // only reconnect when it's a valid video to resume playback
            return;
        }
        mSwicthPosCache.put(event.lastMediaInfo.getId(), event.lastMediaPosition);
        Timber.d("CAST: disconnected at %d", event.lastMediaPosition);
        if (event.shouldResume && !Utils.INSTANCE.getPlayInBackground()) {
            onSetMediaEvent(new SetMediaEvent(event.lastMediaInfo, event.lastMediaPosition));
        } else {
            playCard(event.lastMediaInfo, null);
        }
    }

    @Subscribe
    public void onLoginStateChanged(@NonNull final LoginStateChangedEvent event) {
        Timber.d("onLoginStateChanged %s", event);
        if (event.loginState == AbstractLoginService.LoginState.LOGGED_IN) {
            if (!loginService.isLatestTosAccepted()) {
                loginService.showTunnusWebview(this, 2, Collections.emptyMap());
            }
        }
    }

    @Override
    protected void handleInjection() {
        AppComponentProvider.getAppComponent().inject(this);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        autoHideTimerSubject.onNext(true);
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Timber.e(e, "dispatchTouchEvent " + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("VPA: onCreate");
        setTitle("");
        // Records this activity's class name in the application, and onDestroy clears it again.
        AreenaApplication.AppAccessor.instance().setCastLaunchActivityName(getLocalClassName());
        mGestureDetector = new GestureDetector(this, new DoubleTapDetector(this));
        castController.initCastContext(this);
        checkIfWeWantToBeInFullscreenMode();
        // Inflated with no parent and then set as the content view, so the binding owns the root
        // view.
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_video_player, null, false);
        setContentView(binding.getRoot());
        // The play, start, login, identification and details clicks go to the view model.
        binding.setViewModel(getPlayerViewModel());
        binding.setLifecycleOwner(this);
        // Seeds the multi-window flag; onMultiWindowModeChanged keeps it current afterwards.
        getPlayerViewModel().isInMultiWindowLiveData().setValue(isInMultiWindowMode());
        binding.playbackControls.getBinding().setRewindHandler(seekHandler.getRewindHandler());
        binding.playbackControls.getBinding().setFastForwardHandler(seekHandler.getFastForwardHandler());
        // A device without a touchscreen is treated as a TV by isTv.
        noTouch = getResources().getConfiguration().touchscreen == Configuration.TOUCHSCREEN_NOTOUCH;
        ButterKnife.bind(this);
        updateCard();
        // mProgramView can already be set here, and then the title, tabs and selected tab are
        // restored at once; otherwise the pager starts empty until loadProgramView delivers.
        if (mProgramView != null) {
            setTitle();
            setupPager(mProgramView.getChildrenFiltered());
            // The saved tab index is applied only when it is below the adapter's page count, so a
            // stale index cannot select a page that does not exist.
            if (tabLayout != null && mViewPager != null && mViewPager.getAdapter() != null &&
                    mProgramView.getSelectedTabIndex() < mViewPager.getAdapter().getCount()) {
                mViewPager.setCurrentItem(mProgramView.getSelectedTabIndex());
                Timber.d("SELECT_TAB: (onCreate) " + mProgramView.getSelectedTabIndex());
            }
        } else {
            setupPager(null);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_player);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Passing false keeps any existing playlist manager and only builds one if the playable
        // item has a playlist.
        setupPlaylist(false);
        if (webViewOverlay != null) {
            // When the overlay closes itself, it is hidden, blanked so its page stops, and the
            // container collapses with hideAfter set so the player goes back to fullscreen; the
            // chat input is removed as well.
            webViewOverlay.getListeners().add(() -> {
                webViewOverlay.setVisibility(View.GONE);
                clearWebViewOverlay();
                showWebViewContainer(false, true, true);
                hideCustomInputFragment();
            });
            webViewOverlay.setNativeBridgeInterface(new NativeBridgeInterface(this));
        }
        binding.setContentClickHandler(mContentClickHandler);

        // Only on versions below KitKat does the system UI visibility listener bring the controls
        // back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            addSystemUiLstener();
        }
        // The timer observable must exist before subscribeToAutoHideObservable, which skips
        // subscribing when it is null or when accessibility features are enabled.
        handleAutoHideTimer();
        subscribeToAutoHideObservable();
    }

    /**
     * Replaces any earlier subscription so that only one is active. When told to show and no
     * attached mini player exists, it adds one under the tag "miniplayer". When told to hide and
     * one exists, it hides the overlay, removes the fragment and sets the bottom margin back to
     * zero. A fragment whose getActivity() is null counts as missing, so a detached one is
     * replaced.
     */
    private void handleMiniPlayer() {
        if (showMiniPlayerSubscription != null) {
            showMiniPlayerSubscription.unsubscribe();
        }
        showMiniPlayerSubscription = playbackManager.getShowMiniPlayerObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(show -> {
            Timber.d("showMiniPlayer %s", show);
            MiniPlayerFragment f = (MiniPlayerFragment) getSupportFragmentManager().findFragmentByTag("miniplayer");
            if (show && (f == null || f.getActivity() == null)) {
                MiniPlayerFragment fragment = MiniPlayerFragment.Companion.newInstance(0);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.player_coordinator, fragment, "miniplayer")
                        .commit();
            } else if (!show && f != null) {
                binding.miniplayerOverlay.setVisibility(View.GONE);
                getSupportFragmentManager().beginTransaction().remove(f).commit();
                setBottomMarginByMiniPlayerHeight(true);
            }
        }, e -> {
            Timber.e(e, "Failed to start miniPlayer");
            Utils.INSTANCE.toastSomethingWentWrong();
        });
    }

    public void enterPIP() {
        // Picture-in-picture parameters need API 26, so older devices ignore the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    private void addCustomChatInputFragment() {
        // Replacing the fragment keeps at most one chat input in the container. The
        // "customChatInputFragment" tag is what hideCustomInputFragment looks up.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_down, R.anim.slide_out_up, R.anim.slide_in_down, R.anim.slide_out_up)
                .replace(R.id.custom_input_fragment_container, CustomChatInputFragment.Companion.newInstance(), "customChatInputFragment")
                .commit();
    }

    @Override
    protected void setTabsVisibility(int i) {
        binding.setTabsVisible(i == View.VISIBLE);
    }

    private void checkIfWeWantToBeInFullscreenMode() {
        // In multi-window mode the fullscreen flag is cleared so the window keeps the system bars
        // of its split; in other cases the flag is set.
        if (isInMultiWindowMode()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void sendPlayerCommandEvent(PlayerCommandEvent event) {
        // Commands are dropped while no player fragment exists, because nothing would consume them
        // from the view model subject.
        if (playerFragment != null) {
            getPlayerViewModel().playerCommandSubject.onNext(event);
        }
    }

    private void tryToGoFullscreen() {
        // Only the real player gets the immersive flags; other fragments keep the default layout
        // flags. In both cases the on-screen controls are hidden. hide() calls this after a delay.
        final int flags = isRealPlayer() ? getFullscreenFlags() : getDefaultSystemUIFlags();
        binding.getRoot().setSystemUiVisibility(flags);
        getPlayerViewModel().setControlsVisible(false);
    }

    private void setupPlaylist(boolean reset) {
        // Passing true stops and drops the current manager. A new manager is built only when the
        // playable item has a playlist and no manager exists, and the local video fragment
        // receives it. The playlist view always gets the current manager, which can be null, so
        // its content clears when there is no playlist.
        Timber.d("setupPlaylist: ");
        if (reset && playlistManager != null) {
            playlistManager.onStop();
            playlistManager = null;
        }
        if (mPlayableItem != null && mPlayableItem.getPlaylist() != null && playlistManager == null) {
            AppUiViewList list = new AppUiViewList();
            list.setSource(mPlayableItem.getPlaylist());
            playlistManager = new AppUiViewPlaylistManager(list);
            if (playerFragment instanceof AreenaVideoPlayerFragment) {
                ((AreenaVideoPlayerFragment) playerFragment).setPlaylistManager(((AppUiViewPlaylistManager) playlistManager));
            }
        }
        if (playerPlaylistView != null) {
            playerPlaylistView.setManager(playlistManager);
        }
    }

    private void addSystemUiLstener() {
        final Window window = getWindow();
        View v = window != null ? window.getDecorView() : null;
        if (v != null) {
            v.setOnSystemUiVisibilityChangeListener(
                    new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            // Show the UI if the system UI leaves fullscreen on landscape orientation
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 && isLandscape()) {
                                bus.post(new ShowUiRequestEvent(true));
                            }
                        }
                    });
        }
    }

    private void setDetailsLoading(boolean loading) {
    }

    private void destroyPlayerFragment() {
        // commitNow removes the fragment at once, so a createPlayerFragment that follows in the
        // same call cannot find and reuse it.
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        PlayerFragment f = (PlayerFragment) supportFragmentManager.findFragmentByTag("tag_player");
        final FragmentTransaction ft = supportFragmentManager.beginTransaction();
        if (f != null) {
            ft.remove(f).commitNow();
        }
        playerFragment = null;
    }

    private boolean createPlayerFragment(boolean isLive) {
        // The choice follows the cast state. Because playInBackground is false whenever casting is
        // connected, the first branch runs exactly when casting is connected. Connected with an
        // old CastControlFragment reuses it, and connected otherwise builds a new cast fragment.
        // Not connected with no old fragment or an old cast fragment builds a new local video
        // fragment, and otherwise reuses the old one. The return value tells onResumeFragments
        // whether it must replay the item into a new fragment.
        boolean newFragmentCreated = false;
        Timber.d("CAST createPlayerFragment");
        final FragmentManager supportFragmentManager = getSupportFragmentManager();

        PlayerFragment oldFragment = (PlayerFragment) supportFragmentManager.findFragmentByTag("tag_player");
        Timber.d("CAST oldPlayerFragment: %s", oldFragment);
        boolean playInBackground = Utils.INSTANCE.getPlayInBackground() && !isCastConnected();
        final FragmentTransaction ft = supportFragmentManager.beginTransaction();
        if (isCastConnected() && !playInBackground) {
            Timber.d("CAST isCastConnected");
            if (oldFragment instanceof CastControlFragment) {
                Timber.d("CAST use existing fragment");
                playerFragment = oldFragment;
            } else {
                newFragmentCreated = true;
                createNewFragment(oldFragment, CastControlFragment.Companion.newInstance(isLive), ft);
            }
        } else {
            Timber.d("CAST is not CastConnected");
            if (oldFragment == null || oldFragment instanceof CastControlFragment) {
                newFragmentCreated = true;
                createNewFragment(oldFragment, AreenaVideoPlayerFragment.Companion.newInstance(), ft);
            } else {
                Timber.d("CAST use existing fragment");
                playerFragment = oldFragment;
            }
        }
        // Runs for a reused fragment too, placing it in the content container under "tag_player"
        // synchronously so the playItem that follows finds it attached.
        ft.replace(R.id.content, playerFragment, "tag_player").commitNow();
        return newFragmentCreated;
    }

    private void createNewFragment(final PlayerFragment oldFragment,
                                   final PlayerFragment newFragment,
                                   final FragmentTransaction ft) {
        Timber.d("CAST create new fragment: %s", newFragment);
        if (oldFragment != null) {
            oldFragment.stop();
            ft.remove(oldFragment);
        }
        playerFragment = newFragment;
        playerFragment.setRetainInstance(true);
    }

    private boolean isAudio() {
        // isAudio and isVideo are both false when there is no playable item or no preferred
        // player, so neither can be used as the negation of the other.
        return mPlayableItem != null &&
                mPlayableItem.getPreferredPlayer() != null &&
                !mPlayableItem.getPreferredPlayer().isMediaVideo();
    }

    private boolean isVideo() {
        return mPlayableItem != null &&
                mPlayableItem.getPreferredPlayer() != null &&
                mPlayableItem.getPreferredPlayer().isMediaVideo();
    }

    private void unsubscribeCardSubscription() {
        if (cardSubscription != null) {
            cardSubscription.unsubscribe();
        }
        cardSubscription = null;
    }

    private void unsubscribeScheduleSubscription() {
        if (scheduleSubscription != null) {
            scheduleSubscription.unsubscribe();
        }
        scheduleSubscription = null;
    }

    private void unsubscribePlayerSubscription() {
        if (playerSubscription != null) {
            playerSubscription.unsubscribe();
        }
        playerSubscription = null;
    }

    private void unsubscribeAudioPlayerServiceSubscription() {
        if (areenaPlayerServiceSubscription != null) {
            areenaPlayerServiceSubscription.unsubscribe();
        }
        areenaPlayerServiceSubscription = null;
    }

    private void setupContentRestriction() {
        // Clears the old restriction icons first so a card switch does not leave stale ones. Then
        // it adds one age icon when the card has a raw rating age and the formatter returns a URL,
        // and one icon per rating reason, each loaded by Picasso into its own overlay view.
        ViewGroup restrictionGroup = (ViewGroup) findViewById(R.id.player_restriction_group);
        restrictionGroup.removeAllViews();

        if (mEpisodeCard == null) {
            return;
        }

        final Labels labels = mEpisodeCard.getLabels();
        final LayoutInflater inflater = getLayoutInflater();
        String url = null;

        final Label ratingAge = labels.getRatingAge();
        if (ratingAge != null && ratingAge.getRaw() != null) {
            url = restrictionFormatter.formatAgeRestrictionUrl(Integer.valueOf(ratingAge.getRaw()));
            Timber.d("ageRestrictionUrl:" + url);
            if (url != null) {
                View restrictionOverlay = inflater.inflate(R.layout.restriction_overlay, restrictionGroup, false);
                final ImageView restriction = (ImageView) restrictionOverlay.findViewById(R.id.restriction_overlay_imageView);

                restrictionGroup.addView(restrictionOverlay);
                Picasso.get()
                        .load(url)
                        .into(restriction);
            }
        }

        for (Label reason : labels.getRatingReasons()) {
            url = restrictionFormatter.formatRestrictionReasonUrl(reason.getRaw());
            Timber.d("reasonUrl:" + url);
            View restrictionOverlay = inflater.inflate(R.layout.restriction_overlay, null);
            final ImageView restriction = (ImageView) restrictionOverlay.findViewById(R.id.restriction_overlay_imageView);

            restrictionGroup.addView(restrictionOverlay);
            Picasso.get()
                    .load(url)
                    .into(restriction);
        }
    }


    private void loadProgramView() {
        // Try to load from InfoItem, pointer or preloaded programview.
        // Then load schedule, possible simulcast

        bus.post(new ShowLoadingEvent(true));
        clearFavoriteAndNotification();
        unsubscribeCardSubscription();
        mProgramView = null;
        Observable<Pair<ViewModelCard, ProgramView>> cardAndProgramView = null;
        if (mItemInfo != null && mItemInfo.getId() != null) {
            cardAndProgramView = episodeInfoProvider.getProgramViewAndActiveCardForId(mItemInfo.getId(), mItemInfo.isSimulcast(), true);
        } else if (programViewPointer != null) {
            cardAndProgramView = episodeInfoProvider.getActiveCardAndProgramViewForPointer(programViewPointer);
        } else if (preloadedProgramView != null) {
            cardAndProgramView = episodeInfoProvider.loadCardToPlayFromProgramView(preloadedProgramView, isSimulcast, false)
                    .map(card -> Pair.create(card, preloadedProgramView));
        }

        // With no source set nothing is subscribed, and the method returns after logging.
        if (cardAndProgramView == null) {
            Timber.e("Cannot load programview, link to a programview hasn't been set");
            return;
        }

        // Players come either from the "player" pointer of the item info
        // or from the player of the active card.

        cardSubscription = cardAndProgramView
                .concatMap(cardAndProgram -> {
                    final ProgramView programView = cardAndProgram.second;
                    final ViewModelCard card = cardAndProgram.first;
                    // A "player" pointer in the item info means the players come from that
                    // pointer. When they exist, the current program source derived from them
                    // replaces the card in the container.
                    if (mItemInfo != null && mItemInfo.getPointer() != null && "player".equals(mItemInfo.getPointer().getType())) {
                        return appUiRepository.fetchPlayers(mItemInfo.getPointer())
                                .map(page -> new DataContainer(card, programView, page.getData()))
                                .concatMap(data -> {
                                    if (data.players != null) {
                                        return episodeInfoProvider.getCurrentProgramSourceFromPlayers(data.players, mItemInfo.isSimulcast())
                                                .map(c -> {
                                                    data.card = c;
                                                    return data;
                                                });
                                    } else {
                                        return Observable.just(data);
                                    }
                                })
                                .compose(new SchedulerTransformer<>());
                    }
                    // Otherwise the players come from the card itself, either in the live slot or
                    // the on-demand slot, and the current program source derived from them becomes
                    // the card. With no players, the card from the first step is kept as it is.
                    final Players players = card != null ? getPlayers(card) : null;
                    if (players != null) {
                        return episodeInfoProvider.getCurrentProgramSourceFromPlayers(players, false)
                                .map(c -> new DataContainer(c, programView, players));
                    } else {
                        return Observable.just(new DataContainer(card, programView, null));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorIgnoringSimpleObserver<DataContainer>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, e.getMessage());
                        bus.post(new ShowLoadingEvent(false));
                        // Only an HTTP 404 closes the activity, because there is nothing to play;
                        // other errors just stop the loading indicator.
                        if (e instanceof HttpException && ((HttpException) e).code() == 404) {
                            Timber.e("No media found with id, cannot play, closing activity");
                            finish();
                        }
                    }

                    @Override
                    public void onNext(DataContainer data) {
                        final ProgramView programView = data.programView;
                        final ViewModelCard card = data.card;
                        final Players players = data.players != null ? data.players : programView != null ? programView.getPlayers() : null;
                        Timber.d("Got programview %s", programView);
                        mProgramView = programView;

                        // A null program view leaves the screen as it was, apart from
                        // mProgramView, which has already been set to null.
                        if (programView == null) {
                            return;
                        }
                        mEpisodeCard = card;
                        setTitle();
                        updateCard();
                        sendAnalytics(programView.getAnalytics());
                        setDetailsLoading(false);
                        updateFavoriteAndNotification();
                        subscribeToSchedule();
                        setupPager(programView.getChildrenFiltered());

                        if (mViewPager != null && mViewPager.getAdapter() != null &&
                                programView.getSelectedTabIndex() < mViewPager.getAdapter().getCount()) {
                            mViewPager.setCurrentItem(programView.getSelectedTabIndex());
                            Timber.d("SELECT_TAB: (onNext) " + programView.getSelectedTabIndex());
                        }

                        // Autoplay starts from the item info's autoplay flag or a pointer launch,
                        // and becomes true for an unrestricted ongoing webcast. It is then
                        // cancelled for a restricted card unless the players have a live stream.
                        // For example, autoplay requested, a restricted card and no players gives
                        // false; the same with players.hasLive() true gives true.
                        boolean autoplay = (mItemInfo != null && mItemInfo.isAutoplay()) || programViewPointer != null;
                        autoplay = autoplay || card != null && card.isOnGoingWebcast() && !card.isRestricted();
                        autoplay = autoplay && (card == null || !card.isRestricted() || players != null && players.hasLive());
                        if (card != null && autoplay) {
                            playCard(card, players);
                        }
                    }
                });
    }

    /**
     * The card's single player is put in the live slot (second argument) for a live card and in
     * the first slot otherwise; a card without a player yields null.
     */
    private Players getPlayers(ViewModelCard card) {
        if (card.getPlayer() == null) {
            return null;
        } else {
            return card.isLive() ? new Players(null, card.getPlayer()) : new Players(card.getPlayer(), null);
        }
    }

    private void subscribeToSchedule() {
        // Only webcast and live cards have a schedule; any other card clears the controls and the
        // info button at once. A page that is null or empty leaves the current controls in place,
        // and a failed request clears them.
        unsubscribeScheduleSubscription();
        if (mEpisodeCard != null && (mEpisodeCard.isWebcast() || mEpisodeCard.isLive())) {
            ErrorIgnoringSimpleObserver<Page<List<ViewModelCard>>> scheduleObserver = new ErrorIgnoringSimpleObserver<Page<List<ViewModelCard>>>() {
                @Override
                public void onNext(Page<List<ViewModelCard>> page) {
                    if (page != null && page.getData() != null && page.getData().size() > 0) {
                        // The page's expiration time arms the reloader, which calls
                        // subscribeToSchedule again at that moment.
                        if (page.getExpirationDateTime() != null) {
                            startScheduleReloader(page.getExpirationDateTime());
                        }

                        // Use card id to match current item
                        int index = -1;
                        // A webcast is found in the list by card id. For example, the current id
                        // at position 3 uses the controls of entry 3, and an id not in the list
                        // leaves index at -1, so the controls are cleared. For a live channel,
                        // entry 0 of the now-schedule is used.
                        if (mEpisodeCard.isWebcast()) {
                            for (int i = 0; i < page.getData().size(); i++) {
                                if (page.getData().get(i).getId() != null && page.getData().get(i).getId().equals(mEpisodeCard.getId())) {
                                    index = i;
                                    break;
                                }
                            }
                        } else {
                            index = 0;
                        }
                        if (index >= 0) {
                            updateControls(page.getData().get(index).getControls());
                            showSimulcastInfoButton(page.getData().get(index));
                        } else {
                            updateControls(null);
                            showSimulcastInfoButton(null);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    updateControls(null);
                    showSimulcastInfoButton(null);
                }
            };

            // A webcast fetches up to 100 entries of the schedule of its broadcast service label;
            // without that label or its raw value, no request is made.
            if (mEpisodeCard.isWebcast()) {
                if (mEpisodeCard.getLabels().getBroadCastServiceLabel() != null) {
                    String broadcastId = mEpisodeCard.getLabels().getBroadCastServiceLabel().getRaw();
                    if (broadcastId != null) {
                        Map<String, String> queries = new HashMap<>();
                        queries.put("limit", "100");
                        scheduleSubscription = appUiService.createAppUiApi().fetchScheduleList(broadcastId, queries).compose(new SchedulerTransformer<>()).subscribe(scheduleObserver);
                    }
                }
            } else {
                // For a live card, the service id is the card's own id when its pointer type is
                // "service", and otherwise the broadcast service from its labels.
                String broadcastId = "service".equals(mEpisodeCard.getPointerType()) ? mEpisodeCard.getId() : mEpisodeCard.getLabels().getBroadcastService();
                if (broadcastId != null) {
                    scheduleSubscription = appUiService.createAppUiApi().fetchNowSchedules(Collections.singletonList(broadcastId)).compose(new SchedulerTransformer<>()).subscribe(scheduleObserver);
                }
            }
        } else {
            updateControls(null);
            showSimulcastInfoButton(null);
        }
    }

    private void startScheduleReloader(DateTime refreshTime) {
        // The previous timer is stopped first so only one reload is ever pending.
        stopScheduleReloader();
        scheduleReloader.startReloader(this, refreshTime);
    }

    private void stopScheduleReloader() {
        scheduleReloader.stopReloader();
    }

    private void showSimulcastInfoButton(ViewModelCard viewModelCard) {
        scheduleCard = viewModelCard;
        updateMenuButtonVisibility();
    }

    private void updateMenuButtonVisibility() {
        // Does nothing until a playable item exists. The info item follows the live player for
        // live-player items and the matched schedule entry otherwise. The episodes item appears
        // only in landscape, and its title says program guide when there is no program view or it
        // is live.
        if (mPlayableItem == null)
            return;
        if (infoMenuItem != null) {
            if (mPlayableItem.isUsingLivePlayer()) {
                infoMenuItem.setVisible(mPlayableItem.hasLivePlayer());
            } else {
                infoMenuItem.setVisible(scheduleCard != null);
            }
        }

        if (episodesMenuItem != null) {
            episodesMenuItem.setVisible(isLandscape());
            if (mProgramView == null || mProgramView.isLive()) {
                episodesMenuItem.setTitle(getString(R.string.program_guide_title));
            } else {
                episodesMenuItem.setTitle(getString(R.string.label_episodes));
            }
        }
    }

    private void updatePlayInBackgroundMenuButtonVisibility(boolean visible) {
        Timber.d("updatePlayInBackgroundMenuButtonVisibility: %s", visible);
        if (playInBackgroundItem != null) {
            playInBackgroundItem.setVisible(visible);
        }
    }

    /**
     * Last controls from the schedule, or null. Portrait menu creation builds items from it, and
     * onOptionsItemSelected matches clicks against it.
     */
    private List<? extends INavigable> simulcastControls;

    // Use simulcast navigation array provided by schedule call
    private void updateControls(List<? extends INavigable> controls) {
        // In landscape the button list is rebuilt, with a button only for navigators tagged
        // "live-interaction". Every navigator is still offered to
        // onLiveInteractionNavigatorCreated, which reacts only to "dialog-html" destinations. In
        // portrait the options menu is invalidated so onCreateOptionsMenu adds the controls as
        // menu items. listShown is true whenever a landscape list received a non-empty controls
        // list, even if no button was tagged.
        boolean listShown = false;
        simulcastControls = controls;
        if (isLandscape() && binding.controlsList != null && binding.controlsListWrap != null) {
            binding.controlsList.removeAllViews();
            if (controls != null && controls.size() > 0) {
                listShown = true;
                for (INavigable navigable : controls) {
                    if (navigable instanceof AppUiMenuChildNavigator) {
                        AppUiMenuChildNavigator controlNavigator = (AppUiMenuChildNavigator) navigable;

                        if (controlNavigator.getTag() != null && controlNavigator.getTag().equalsIgnoreCase("live-interaction")) {
                            VideoPlayerControlButton button = new VideoPlayerControlButton(this);
                            button.setup(controlNavigator, this);
                            binding.controlsList.addView(button);
                        }
                        onLiveInteractionNavigatorCreated(controlNavigator);
                    }
                }
            }
        } else {
            if (!isLandscape()) {
                invalidateOptionsMenu();
            }
        }
        getPlayerViewModel().getLandscapeControlsVisible().setValue(listShown);
    }

    private void playCard(@NonNull final ICommonMediaInfo info, @Nullable final Players players) {
        // Any earlier playback request is cancelled first. The mini player is shown for non-video
        // media or while casting.
        unsubscribePlayerSubscription();
        playbackManager.showMiniPlayer(!info.isVideo() || isCastConnected());
        bus.post(new ShowLoadingEvent(true));
        Observable<ICommonMediaInfo> cardObservable;
        // Outside a live view, unless the current card is the broadcast now running, the card is
        // fetched again so its data is current; otherwise the given info is used unchanged.
        if (!isLiveView() && (mEpisodeCard == null || !mEpisodeCard.isBroadcastCurrent())) {
            cardObservable = episodeInfoProvider.getSingleCard(info)
                    .map(card -> (ICommonMediaInfo) card);
        } else {
            cardObservable = Observable.just(info);
        }

        // Players passed in are used directly; otherwise they are fetched by the media id on the
        // IO scheduler. The card and players are paired and played on the main thread. A failure
        // stops the loading indicator and shows an error toast.
        playerSubscription = cardObservable.observeOn(Schedulers.io()).concatMap(card -> {
            Observable<Players> playersObservable = players != null ? Observable.just(players) : appUiService.getPlayers(info.getId());
            return playersObservable
                    .map(playbackInfo -> Pair.create(card, playbackInfo));
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorIgnoringSimpleObserver<Pair<ICommonMediaInfo, Players>>() {
                    @Override
                    public void onError(Throwable throwable) {
                        bus.post(new ShowLoadingEvent(false));
                        Timber.e(throwable, throwable.getMessage());
                        Utils.INSTANCE.toastError(throwable);
                    }

                    @Override
                    public void onNext(Pair<ICommonMediaInfo, Players> mediaInfoMediaPlaybackInfoPair) {
                        playItem(MediaPlayerCombo.from(mediaInfoMediaPlaybackInfoPair.first, mediaInfoMediaPlaybackInfoPair.second));
                    }
                });
    }

    private void playItem(final MediaPlayerCombo mediaPlayerCombo) {
        // Without media info or a preferred player nothing can play, so the loading indicator is
        // cleared and the method returns.
        if (mediaPlayerCombo == null || mediaPlayerCombo.getMediaInfo() == null || mediaPlayerCombo.getPreferredPlayer() == null) {
            bus.post(new ShowLoadingEvent(false));
            return;
        }
        // A different player item id resets the carried cast position, so a switch position from
        // one item is never applied to another. For example, "a" playing and "b" requested gives
        // mSwitchPos 0.
        if (mPlayableItem == null ||
                mPlayableItem.getPlayerItemId() == null ||
                !mPlayableItem.getPlayerItemId().equals(mediaPlayerCombo.getPlayerItemId())) {
            Timber.d("playItem() playable item changed");
            mSwitchPos = 0;
        }
        mPlayableItem = mediaPlayerCombo;
        mAutoPlay = false;
        patchPlayableItemMediaTypeWithPlayerInfo(mediaPlayerCombo);
        updateFavoriteAndNotification();
        lastMediaId = mPlayableItem.getMediaInfo().getId();
        // Marks the UI as playing before the fragment exists, so the controls react at once; the
        // last line replaces this with the fragment's real state.
        updatePlayState(true, false);
        setupPlaylist(true);
        createPlayerFragment(mPlayableItem.isUsingLivePlayer());
        Timber.d("playItem() continue playing from: %d, playerFragment: %s", mSwitchPos, playerFragment);
        // The cast fragment starts at mSwitchPos and the local fragment at mStartPosOverride. Each
        // value is reset after use so it applies to this start only.
        if (isCastConnected()) {
            Timber.d("playItem() play on chromecast");
            playerFragment.playItem(mediaPlayerCombo, mSwitchPos);
            mSwitchPos = 0;
        } else {
            Timber.d("playItem() startPosition %s", mStartPosOverride);
            playerFragment.playItem(mediaPlayerCombo, mStartPosOverride);
            mStartPosOverride = 0;
        }

        updatePlayState(isPlayerPlaying(), isPlayerPaused());
    }

    private void patchPlayableItemMediaTypeWithPlayerInfo(@NonNull final MediaPlayerCombo mediaPlayerCombo) {
        // With Java precedence this reads (player present and video) or the media info reports
        // video. The result is written back into the card, so later checks of the card's video
        // flag agree with the chosen player.
        final Player player = mediaPlayerCombo.getPreferredPlayer();
        final boolean isVideo = player != null && mediaPlayerCombo.getPreferredPlayer().isMediaVideo() || mediaPlayerCombo.getMediaInfo().isVideo();
        final ICommonMediaInfo ci = mPlayableItem.getMediaInfo();
        if (ci instanceof ViewModelCard) {
            ((ViewModelCard) ci).setVideo(isVideo);
        }
    }

    public void updatePlayState(boolean isPlaying, boolean isPaused) {
        // The real player counts as active only while playing or paused. The cast view shows only
        // when casting is connected, the player is playing or paused, and the fragment is the cast
        // one. For example, a paused cast with a CastControlFragment sets casting true and player
        // active false.
        boolean showAreenaPlayer = isRealPlayer() && (isPlaying || isPaused);
        boolean showCastPlayer = isCastConnected() && (isPlaying || isPaused) && playerFragment instanceof CastControlFragment;
        checkPlaylistVisibility();
        getPlayerViewModel().getCasting().setValue(showCastPlayer);
        getPlayerViewModel().getPlayerActive().setValue(showAreenaPlayer);
        getPlayerViewModel().isPlaying().setValue(isPlaying);
        mPlayPauseIcon.setActivated(isPlaying);
        // The screen is kept on only while the real player plays; every other state clears the
        // flag.
        requestKeepScreenOn(isPlaying);
    }

    private void checkPlaylistVisibility() {
        // The playlist shows only over the real player and only when the playlist view asks to be
        // visible.
        binding.setPlaylistVisible(isRealPlayer() && doesPlaylistViewWantToBeVisible());
    }

    private boolean doesPlaylistViewWantToBeVisible() {
        return playerPlaylistView != null && playerPlaylistView.getWantsToBeVisible();
    }

    @Subscribe
    public void onPlayerPlaylistViewVisibilityCheckEvent(@NonNull final fi.melrivia.areena.event.player.PlayerPlaylistViewVisibilityCheckEvent event) {
        checkPlaylistVisibility();
    }

    @Override
    protected void onStart() {
        Timber.d("VPA: onStart");

        bus.register(this);
        // The chat input's messages (set or send) go into the live-interaction page.
        chatMessageSubscription = getChatViewModel().getHandleMessageSubject().subscribe(event -> handleMessage(event.getJavascript(), event.getShouldRemoveFragment()));

        super.onStart();
    }

    @Override
    protected void onStop() {
        Timber.d("VPA: onStop");
        unsubscribe();
        if (playlistManager != null) {
            playlistManager.onStop();
            playlistManager = null;
        }
        bus.unregister(this);
        chatMessageSubscription.unsubscribe();
        super.onStop();
    }

    protected boolean createFromExtras() {
        // Overwrites all fields taken from the extras on each call. It returns true when the extra
        // carries a non-null id that differs from the previous item info id, or when hasNewIntent
        // is set. For example, previous "a" and extra "b" gives true; no item extra leaves the
        // result to hasNewIntent.
        LinkItemInfo item = (LinkItemInfo) getIntent().getSerializableExtra("extra_item_info");
        final String itemId = item != null ? item.getId() : null;
        boolean createFraqment = !Objects.equal(itemId, mItemInfo != null ? mItemInfo.getId() : null) && itemId != null;
        programViewPointer = (AppUiPointer) getIntent().getSerializableExtra("extra_pointer");
        preloadedProgramView = (ProgramView) getIntent().getSerializableExtra("extra_pointer_program_view");
        mStartPosOverride = getIntent().getIntExtra("extra_start_time_override", 0);
        isSimulcast = getIntent().getBooleanExtra("extra_is_simulcast", false);
        mItemInfo = item;
        return createFraqment || hasNewIntent;
    }

    @Override
    public void onResume() {
        super.onResume();
        castController.pausePlayback();
        final String mItemId = (mItemInfo != null ? mItemInfo.getId() : null);
        Timber.d("mItemId: %s", mItemId);
        handleMiniPlayer();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        final LoginResponse loginResponse = loginService.getLoginResponse();
        // A changed login clears mProgramView, which forces the reload branch below.
        if (!Objects.equal(loginResponse, mLoginResponse)) {
            mProgramView = null;
            mLoginResponse = loginResponse;
        }
        Timber.d("VPA: onResumeFragments");
        final boolean newItemId = createFromExtras();
        // A new item or a missing program view reloads everything. Only a real player is torn down
        // first, so an existing cast fragment survives the reload. Otherwise the schedule
        // subscription and reloader that onPause stopped are started again.
        if (newItemId || mProgramView == null) {
            // must clear playablecard and fragment if it changed to different item
            if (isRealPlayer()) {
                mPlayableItem = null;
                destroyPlayerFragment();
            }
            hasNewIntent = false;
            setupPlaylist(true);
            Timber.d("VPA: Item changed, loading new item");
            loadProgramView();
        } else {
            if (mEpisodeCard != null) {
                subscribeToSchedule();
            }
        }
        boolean newFragmentCreated = false;
        // Makes sure the player fragment matches the current cast state; the result tells whether
        // the old fragment was replaced.
        if (mPlayableItem != null) {
            newFragmentCreated = createPlayerFragment(mPlayableItem.isUsingLivePlayer());
        }
        if (isPlayerPlaying()) {
            postNowPlayingInfo();
        }
        // For the same item that was playing or paused, the actual state is read back from the
        // local video fragment and the UI is updated. If a new fragment replaced the old one, for
        // example after a cast state change, the item is played again into it.
        if (!newItemId && (mWasPlaying || mWasPaused)) {
            postNowPlayingInfo();
            if (playerFragment instanceof AreenaVideoPlayerFragment) {
                mWasPlaying = ((AreenaVideoPlayerFragment) playerFragment).isPlayerPlaying();
                mWasPaused = ((AreenaVideoPlayerFragment) playerFragment).isPlayerPaused();
            }
            updatePlayState(mWasPlaying, mWasPaused);
            if (playerFragment != null && playerFragment.isPlaying()) {
                bus.post(new ShowLoadingEvent(false));
            }
            setupPlaylist(false);
            if (newFragmentCreated) {
                if (mPlayableItem != null) {
                    playItem(mPlayableItem);
                }
            }
        }

        // Without a player fragment there is nothing to hide behind, so the controls are forced
        // visible.
        if (playerFragment == null) {
            mUiActive = true;
        }
        setUiActive(mUiActive);
        bus.post(new ShowUiRequestEvent(mUiActive));

        if (castController.isCastConnectedOrConnecting()) {
            setBottomMarginByMiniPlayerHeight(false);
        }

        // Reports focus to the registered focus listeners, because resuming may not deliver a
        // window focus change.
        onWindowFocusChanged(true);
    }

    @Subscribe
    public void onRequestNowPlayingInfoEvent(@NonNull final RequestNowPlayingInfoEvent event) {
        postNowPlayingInfo();
    }

    private void postNowPlayingInfo() {
        // The now-playing card comes from the first available source: the local fragment's card,
        // then while casting either the cast's current media (for the default episode) or the
        // episode card, then the bound player service's media when it is active. With none of
        // these, a null card is posted.
        final AreenaPlayerService areenaPlayerService = AreenaApplication.AppAccessor.instance().getBoundPlayerService();
        ICommonMediaInfo card;
        card = playerFragment != null && !(playerFragment instanceof CastControlFragment) ?
                playerFragment.getNowPlayingCard()
                : castController != null && castController.isCastConnected() ?
                isDefaultEpisode() ? castController.getCurrentMediaInfo() : mEpisodeCard
                : areenaPlayerService != null && areenaPlayerService.isActive() ?
                areenaPlayerService.getCurrentMediaInfo()
                : null;
        bus.post(new NowPlayingCardChangedEvent(card));
        setTitle();
    }

    private boolean isDefaultEpisode() {
        // True when the program header id equals the episode card id, ignoring case, or when there
        // is no episode card at all; false when the header or its id is missing.
        return mProgramView != null
                && mProgramView.getHeader() != null
                && mProgramView.getHeader().getId() != null
                && (mEpisodeCard == null || mProgramView.getHeader().getId().equalsIgnoreCase(mEpisodeCard.getId()));
    }

    @Override
    public void onPause() {
        Timber.d("VPA: onPause");
        super.onPause();
        castController.stopCast();
        // The play state is saved here so onResumeFragments can restore it for the same item.
        mWasPlaying = isPlayerPlaying();
        mWasPaused = isPlayerPaused();

        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        if (showMiniPlayerSubscription != null) {
            showMiniPlayerSubscription.unsubscribe();
        }
        // Stops the schedule reload timer; onResumeFragments starts it again through
        // subscribeToSchedule.
        stopScheduleReloader();
    }

    @Override
    protected void onDestroy() {
        // Pending fullscreen callbacks are removed so tryToGoFullscreen cannot run after the
        // activity is gone.
        mHideHandler.removeCallbacksAndMessages(null);
        if (ttsAlertDialog != null) {
            ttsAlertDialog.dismiss();
        }
        unsubscribeAutoHideObservable();
        AreenaApplication.AppAccessor.instance().setCastLaunchActivityName(null);
        // The overlay's web view is destroyed here, which is why handleMessage refuses to run once
        // the activity is destroyed.
        if (webViewOverlay.getWebView() != null) {
            webViewOverlay.getWebView().destroy();
        }
        AreenaApplication.AppAccessor.instance().isPlayerInPipMode = false;
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        Timber.d("VPA: newIntent");
        super.onNewIntent(intent);
        // setIntent lets the next createFromExtras read the new extras. A notification launch does
        // not raise hasNewIntent, so on its own it does not force a reload.
        setIntent(intent);
        hasNewIntent = !intent.hasExtra("notification_launch");
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void shareItem() {
        ICommonMediaInfo currentNowPlayingInfo = null;
        if (isRealPlayer()) {
            currentNowPlayingInfo = playerFragment.getNowPlayingCard();
        }
        if (currentNowPlayingInfo == null) {
            currentNowPlayingInfo = mEpisodeCard;
        }

        Intent shareIntent = shareService.createShareIntent(currentNowPlayingInfo);
        if (shareIntent != null) {
            startActivity(shareIntent);
        }
    }

    private boolean isInPictureInPictureModeCompat() {
        // Picture-in-picture state exists only from API 24, so it counts as false below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return isInPictureInPictureMode();
        } else {
            return false;
        }
    }

    @Subscribe
    public void onPointerActivatedEvent(final PointerActivatedEvent event) {
        Timber.d("onPointerActivatedEvent %s", event);
        if (event.getCard() != null && !isFinishing() && event.getPointer() != null && !isInPictureInPictureModeCompat()) {
            if (event.getPointer() != null) {
                if ("player".equals(event.getPointer().getType())) {
                    analyticsHelper.setPlayerContextAutoPlay(false);
                    // An upcoming broadcast that cannot be watched on demand only stops the
                    // current playback and shows the card's details and schedule. No playback
                    // starts; the intent is rewritten without autoplay.
                    if (event.getCard().isBroadcastUpcoming() && !event.getCard().isOndemandCurrent()) {
                        if (playerFragment instanceof AreenaPlayerFragment) {
                            ((AreenaPlayerFragment) playerFragment).stopAndClearCurrent();
                        }
                        mItemInfo = new LinkItemInfo(event.getCard().getId(), event.getCard().isLive() && !event.getCard().isWebcast(), false, event.getPointer());
                        updateIntentFromPlayableItem(event.getCard(), false, event.getPointer());
                        mEpisodeCard = event.getCard();
                        updateCard();
                        bus.post(new NowPlayingCardChangedEvent(event.getCard()));
                        subscribeToSchedule();
                    } else if (mEpisodeCard == null || !mEpisodeCard.getId().equals(event.getCard().getId())) {
                        bus.post(new ShowLoadingEvent(true));
                        handlePlayerPointer(event.getPointer(), event.getCard());
                    }
                } else {
                    finishAndHandleInAnotherActivity(event);
                }
            }
            // A non-live program view is dropped while the episode list is open, so the next
            // resume reloads the view for the newly selected item.
            if (mProgramView != null && isEpisodeListFragmentVisible() && mProgramView != null && !mProgramView.isLive()) {
                mProgramView = null;
            }
            hideEpisodeListFragment();
        }
    }

    private void finishAndHandleInAnotherActivity(PointerActivatedEvent event) {
        // Only a card whose labels carry an item id opens details; in any other case the event
        // changes nothing.
        if (event.getCard() != null && !event.getCard().getLabels().isEmpty() && event.getCard().getLabels().getItemId() != null) {
            final Intent intent = new Intent(this, AppUiActivity.class);
            intent.putExtra("extra.details.id", event.getCard().getLabels().getItemId());
            intent.setPackage(getPackageName());
            startActivity(intent);
            finish();
        }
    }

    private Subscription playerPointerSub;

    private void handlePlayerPointer(final AppUiPointer pointer, @NonNull final ICommonMediaInfo card) {
        // The previous pointer request is cancelled first. On success the item is played and then
        // becomes the shown card with its schedule; a failure shows the error page as a toast.
        unsubscribePlayerPointerSub();
        playerPointerSub = appUiRepository.fetchPlayers(pointer)
                .compose(new SchedulerTransformer<>())
                .subscribe(new SimpleObserver<Page<Players>>() {
                    @Override
                    public void onNext(Page<Players> playersPage) {
                        final MediaPlayerCombo item = MediaPlayerCombo.from(card, playersPage.getData());
                        startPlayback(item, pointer);
                        mEpisodeCard = (ViewModelCard) card;
                        updateCard();
                        subscribeToSchedule();
                    }

                    @Override
                    protected void onError(AppUiErrorPage appUiErrorPage) {
                        Utils.INSTANCE.toastError(appUiErrorPage.toString());
                    }
                });
    }

    private void unsubscribePlayerPointerSub() {
        if (playerPointerSub != null) {
            playerPointerSub.unsubscribe();
        }
    }

    private void startPlayback(final MediaPlayerCombo playableItem, AppUiPointer pointer) {
        // Nothing happens without a preferred player or for audio media; only non-audio media
        // continues.
        if (playableItem.getPreferredPlayer() == null) {
            Timber.e("No player available for item");
            return;
        }
        String itemId = playableItem.getPreferredPlayer().getItem().getId();
        boolean isLive = playableItem.isUsingLivePlayer() && playableItem.getLivePlayer().getItem().isTvChannel();

        if (!playableItem.getPreferredPlayer().getMedia().isAudio()) {
            // The intent is rewritten with autoplay for this item, and mItemInfo gets the same id.
            // As a result, the next onResumeFragments does not treat the item as new.
            final Intent intent = new Intent(this, AreenaPlayerActivity.class);
            intent.putExtra("extra_item_info", new LinkItemInfo(itemId, isLive, true, pointer));
            setIntent(intent);
            // For the same live item already playing in an existing fragment, the player seeks
            // instead of restarting. When the card is unchanged it seeks to the card's broadcast
            // start; otherwise it seeks to the player's play-from-instant time.
            if (playerFragment != null && playableItem.isUsingLivePlayer() && itemId != null && mItemInfo != null && itemId.equals(mItemInfo.getId())) {
                final DateTime time = playableItem.getPreferredPlayer().getPlayFromInstant();
                final ICommonMediaInfo newMediaInfo = playableItem.getMediaInfo();
                final String newId = newMediaInfo != null ? newMediaInfo.getId() : null;
                final String oldId = mEpisodeCard != null ? mEpisodeCard.getId() : null;
                handlePlayFromInstant(Objects.equal(newId, oldId) && newMediaInfo instanceof ViewModelCard ? ((ViewModelCard) newMediaInfo).getBroadcastStartDate() : time);
            } else {
                mItemInfo = new LinkItemInfo(itemId, isLive, true, pointer);
                playItem(playableItem);
            }
        }
    }

    private void handlePlayFromInstant(@Nullable final DateTime instant) {
        bus.post(new PlayFromInstantRequestEvent(instant));
    }

    @Subscribe
    public void onNoEpisodeSelectedEvent(@NonNull NoEpisodeSelectedEvent event) {
        Timber.d("onNoEpisodeSelectedEvent %s", event);
        mEpisodeCard = mProgramView != null ? mProgramView.getHeader() : null;
        updateCard();
    }

    @Subscribe
    public void onCardSelectedEvent(@NonNull final CardSelectedEvent event) {
        // show details
        if (event.detailsSelected) {
            if (event.card.getDetailsCard() != null) {
                final ViewModelCard detailsCard = event.card.getDetailsCard();
                DetailsDialogFragment.Companion.newInstance(detailsCard, event.card)
                        .show(getSupportFragmentManager(), DetailsDialogFragment.class.getSimpleName());
            }
        } else if (mEpisodeCard == null || (mEpisodeCard.getId() != null && !mEpisodeCard.getId().equalsIgnoreCase(event.card.getId()))) {
            mEpisodeCard = event.card;
            updateCard();
        }
    }

    private boolean isPlayerPlaying() {
        return playerFragment != null && playerFragment.isPlaying();
    }

    private boolean isPlayerPaused() {
        return playerFragment != null && playerFragment.isPaused();
    }

    private boolean shouldHandleSetMediaEvent(@NonNull final SetMediaEvent event) {
        // True only for video media or while casting, and never while the local video fragment is
        // in place.
        return event.card != null &&
                (event.card.isVideo() || castController.isCastConnected()) &&
                !(playerFragment instanceof AreenaVideoPlayerFragment);
    }

    @Subscribe
    public void onSetMediaEvent(@NonNull SetMediaEvent event) {
        Timber.d("setMediaEvent %s", event.toString());
        if (event.card == null || isFinishing()) {
            return;
        }

        String id = mItemInfo != null ? mItemInfo.getId() : null;
        if (id == null) {
            id = mProgramView != null && mProgramView.getHeader() != null ? mProgramView.getHeader().getLabels().getItemId() : null;
        }

        // If the current program view doesn't contain the item-to-play then start the activity again.
        boolean itemChanged = !Objects.equal(event.card.getId(), id);
        boolean seriesChanged = event.card.getSeriesId() == null ||
                !event.card.getSeriesId().equals(mProgramView != null ? mProgramView.getSeriesId() : null);
        // Media that is not live, from another series and with another id restarts the activity
        // through a rewritten autoplay intent. For example, a card from series S2 while S1 is
        // shown gives both changes true. Picture-in-picture is excluded so the floating window is
        // not replaced.
        if (!event.card.isLive() && seriesChanged && itemChanged && !isInPictureInPictureModeCompat()) {
            mProgramView = null;
            updateIntentFromPlayableItem(event.card, true, null);
            startActivity(getIntent());
        } else if (event.card != null && event.card.isVideo() != null && !event.card.isVideo() && !isCastConnected()) {
            final AreenaApplication application = AreenaApplication.AppAccessor.instance();
            if (application.getBoundPlayerService() == null) {
                // start the service and repost the event once it is available
                unsubscribeAudioPlayerServiceSubscription();
                areenaPlayerServiceSubscription = playbackManager.ensureAreenaPlayerServiceRunningObservable(true)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                audioPlayerService -> bus.post(event)
                                , e -> Timber.e(e, "getAudioPlayerServiceObservable()"));
            }
        } else if (shouldHandleSetMediaEvent(event)) {
            // The start position is stored before playCard so that playItem applies it to this
            // start.
            mStartPosOverride = event.startPosition;
            playCard(event.card, null);
            if (event.card instanceof ViewModelCard) {
                mEpisodeCard = (ViewModelCard) event.card;
                updateCard();
            }
        }
        hideEpisodeListFragment();
    }

    private void updateIntentFromPlayableItem(@Nullable ICommonMediaInfo card, boolean autoplay, AppUiPointer pointer) {
        // Live channels and webcasts always get autoplay. For example, a webcast with autoplay
        // false gives isTvChannel false and autoplay true, while an on-demand card keeps the
        // passed value.
        if (card == null) {
            return;
        }
        boolean isWebcast = card.isWebcast();
        boolean isTvChannel = card.isLive() && !isWebcast;

        Intent intent = new Intent(this, AreenaPlayerActivity.class);
        intent.putExtra("extra_item_info", new LinkItemInfo(card.getId(),
                isTvChannel,
                autoplay || (isTvChannel || isWebcast),
                pointer));
        setIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isTv() && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (mUiActive) {
                    bus.post(new ShowUiRequestEvent(false));
                    return true;
                }
            } else {
                if (!mUiActive) {
                    bus.post(new ShowUiRequestEvent(true));
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void showEpisodeListFragment() {
        // Landscape only. An existing fragment in the container is reused. Otherwise the list
        // source is the item info or the pointer for non-live views, and the program view itself
        // for a live one.
        Timber.d("showEpisodeListFragment()");
        if (isLandscape()) {
            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentById(R.id.episode_list_fragment_container);
            if (fragment == null) {
                if (mItemInfo != null && mItemInfo.getId() != null && (mProgramView == null || !mProgramView.isLive())) {
                    fragment = EpisodeListFragment.Companion.newInstance(mItemInfo);
                } else if (programViewPointer != null && (mProgramView == null || !mProgramView.isLive())) {
                    fragment = EpisodeListFragment.Companion.newInstance(programViewPointer);
                } else if (mProgramView != null && mProgramView.isLive()) {
                    fragment = EpisodeListFragment.Companion.newInstance(mProgramView);
                }
            }
            if (fragment != null) {
                fm.beginTransaction()
                        .replace(R.id.episode_list_fragment_container, fragment)
                        .commit();
            }
        }
    }

    private void hideEpisodeListFragment() {
        // Only landscape hosts the list, so in portrait there is nothing to remove.
        Timber.d("hideEpisodeListFragment()");
        if (isLandscape()) {
            final FragmentManager fm = getSupportFragmentManager();
            final Fragment f = fm.findFragmentById(R.id.episode_list_fragment_container);
            if (f != null) {
                fm.beginTransaction()
                        .remove(f)
                        .commit();
            }
        }
    }

    private boolean isEpisodeListFragmentVisible() {
        final Fragment f = getSupportFragmentManager().findFragmentById(R.id.episode_list_fragment_container);
        return f != null && f.isVisible();
    }

    private boolean isCustomInputFragmentVisible() {
        final Fragment f = getSupportFragmentManager().findFragmentById(R.id.custom_input_fragment_container);
        return f != null && f.isVisible();
    }

    private MenuItem infoMenuItem;
    private MenuItem episodesMenuItem;
    private MenuItem playInBackgroundItem;
    /**
     * Menu group holding the dynamic control items, so removeGroup can clear all of them before
     * each rebuild.
     */
    private static final int CONTROLS_GROUP_ID = 407253805;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        infoMenuItem = menu.findItem(R.id.action_info);
        episodesMenuItem = menu.findItem(R.id.action_episodes);
        updateMenuButtonVisibility();
        playInBackgroundItem = menu.findItem(R.id.action_play_in_background);
        playInBackgroundItem.setChecked(Utils.INSTANCE.getPlayInBackground());
        playInBackgroundItem.setVisible(!isCastConnected());
        menu.removeGroup(CONTROLS_GROUP_ID);
        if (!isLandscape() && simulcastControls != null && simulcastControls.size() > 0) {
            for (INavigable navigable : simulcastControls) {
                if (navigable instanceof AppUiMenuChildNavigator && navigable.getTitle() != null) {
                    AppUiMenuChildNavigator control = (AppUiMenuChildNavigator) navigable;
                    MenuItem item = menu.add(CONTROLS_GROUP_ID, navigable.getTitle().hashCode(), 0, navigable.getTitle());
                    String iconUrl = ImageService.getIconUrl(navigable.getIcon());
                    // An item goes into the action bar only once its icon has loaded. A failed
                    // load or a missing icon URL keeps it in the overflow menu.
                    if (!TextUtils.isEmpty(iconUrl)) {
                        MenuItemPicassoTarget target = new MenuItemPicassoTarget(item, this, control.getColor()) {
                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                super.onBitmapFailed(e, errorDrawable);
                                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                            }

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                super.onBitmapLoaded(bitmap, from);
                                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                            }
                        };
                        Picasso.get()
                                .load(iconUrl)
                                .tag(target)
                                .into(target);
                    } else {
                        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
                    }
                    onLiveInteractionNavigatorCreated((AppUiMenuChildNavigator) navigable);
                }
            }
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (R.id.action_info == item.getItemId()) {
            if (mEpisodeCard != null) {
                CurrentProgramDialog dialog = CurrentProgramDialog.newInstance(mEpisodeCard);
                dialog.show(getSupportFragmentManager(), "current_program");
            }
            return true;
        }
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }

        if (R.id.action_episodes == item.getItemId()) {
            showEpisodeListFragment();
            return true;
        }
        if (R.id.action_play_in_background == item.getItemId()) {
            item.setChecked(!item.isChecked());
            Utils.INSTANCE.setPlayInBackground(item.isChecked());
            return true;
        }

        if (simulcastControls != null) {
            for (INavigable navigable : simulcastControls) {
                if (navigable.getTitle() != null && navigable.getTitle().hashCode() == item.getItemId() && navigable instanceof AppUiMenuChildNavigator) {
                    onControlButtonClick((AppUiMenuChildNavigator) navigable);
                    break;
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Cancels all request subscriptions; onStop calls it so no response arrives while stopped.
     */
    private void unsubscribe() {
        unsubscribeCardSubscription();
        unsubscribeScheduleSubscription();
        unsubscribePlayerSubscription();
        unsubscribePlayerPointerSub();
        unsubscribeAudioPlayerServiceSubscription();
    }

    private void toggleControls() {
        // Shows the controls unless they are already active with the play/pause wrapper visible.
        // For example, active with the wrapper visible hides them, and active with the wrapper
        // hidden shows them.
        boolean show = !(mUiActive && binding != null &&
                binding.playbackControls.getBinding().playerControlsPlayPauseIconWrapper.getVisibility() == View.VISIBLE);
        bus.post(new ShowUiRequestEvent(show));
    }

    @Subscribe
    public void onMediaStateChangedEvent(final MediaStateChangedEvent event) {
        Timber.d("onMediaStateChangedEvent(): state: %s", event.state);
        // States 4, 11 and 12 also start the loading indicator, then share state 0's handling:
        // mark paused and show the controls.
        switch (event.state.getValue()) {
            case 4:
            case 11:
            case 12:
                bus.post(new ShowLoadingEvent(true));
                // falls through
            case 0:
                updatePlayState(false, true);
                bus.post(new ShowUiRequestEvent(true));
                break;
            case 2:
                // In state 2 with play context value 1 and the autoplay preference on, the first
                // card of the first playlist inner list is posted as the next media. Otherwise the
                // code falls through to the stop handling.
                if (event.playContext.getValue() == 1 && Utils.INSTANCE.getAutoplayPreference()) {
                    if (playlistManager != null && playlistManager.getAdapter() != null && playlistManager.getAdapter().getTotalCardsCount() > 0) {
                        // Plays item from headerless innerlist
                        bus.post(new SetMediaEvent((ICommonMediaInfo) ((InnerList) playlistManager.getAdapter().getInnerLists().get(0)).getCards().get(0)));
                        break;
                    }
                }
                // falls through
            case 3:
                onStopped(event);
                break;
            case 1:
                bus.post(new ShowLoadingEvent(false));
                updatePlayState(true, false);
                break;
            // In picture-in-picture, state 13 continues with the service's current media if it is
            // video. Otherwise it clears backStackLost and finishes normally; outside
            // picture-in-picture it is ignored.
            case 13:
                if (isInPictureInPictureModeCompat()) {
                    AreenaPlayerService service = AreenaApplication.AppAccessor.instance().getBoundPlayerService();
                    if (service != null) {
                        ICommonMediaInfo mediaInfo = service.getCurrentMediaInfo();
                        if (mediaInfo != null && mediaInfo.isVideo()) {
                            bus.post(new SetMediaEvent(mediaInfo));
                        } else {
                            backStackLost = false;
                            finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void onStopped(MediaStateChangedEvent event) {
        // Nothing happens while finishing. For the real player, only play context value 1 marks
        // the playback stopped; for other fragments, every stop does.
        if (!isFinishing() && (!isRealPlayer() || event.playContext.getValue() == 1)) {
            updatePlayState(false, false);
            bus.post(new ShowUiRequestEvent(true));
        }
    }

    @Subscribe
    public void onToggleUiRequestEvent(@NonNull final ToggleUiRequestEvent event) {
        Timber.d("onToggleUiRequestEvent()");
        toggleControls();
    }

    @Subscribe
    public void onShowUiRequestEvent(@NonNull final ShowUiRequestEvent event) {
        if (event.show) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void onBackPressed() {
        if (isTv() && isPlayerPlaying() && mUiActive) {
            Timber.d("TV hide UI");
            bus.post(new ShowUiRequestEvent(false));
        } else {
            if (isEpisodeListFragmentVisible()) {
                hideEpisodeListFragment();
            } else if (isCustomInputFragmentVisible()) {
                hideCustomInputFragment();
            } else {
                super.onBackPressed();
            }
        }
    }

    private boolean isTv() {
        return noTouch;
    }

    private int getDefaultSystemUIFlags() {
        // Outside multi-window it lays content out stable and behind the status bar, and in
        // landscape it also lays out behind the navigation bar. For example, landscape without
        // multi-window combines all three flags, while portrait in multi-window gives 0.
        return (!isInMultiWindowMode() ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN : 0) |
                (isLandscape() ? View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION : 0);
    }

    private int getFullscreenFlags() {
        // Adds the hiding and immersive flags only in landscape outside multi-window. In portrait
        // the result equals the default flags, so the bars stay visible.
        return getDefaultSystemUIFlags() | (isLandscape() && !isInMultiWindowMode() ? View.SYSTEM_UI_FLAG_LOW_PROFILE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0);
    }

    private boolean isRealPlayer() {
        return playerFragment instanceof AreenaPlayerFragment;
    }

    private void hide() {
        // Only the real player hides its controls; other fragments keep them visible. The
        // fullscreen switch runs through mHideHandler so show() can cancel it.
        if (!isRealPlayer()) {
            return;
        }
        if (mUiActive) {
            setUiActive(false);
        }
        mHideHandler.postDelayed(this::tryToGoFullscreen, getNavigationBarHideDelay());
    }

    private int getNavigationBarHideDelay() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? NAVIGATION_HIDE_DELAY : 0;
    }

    protected boolean mUiActive = true;
    private Observable<Long> autoHideTimerObservable;
    /**
     * Every signal restarts the auto-hide countdown; touches, show() and seeks feed it.
     */
    private BehaviorSubject<Boolean> autoHideTimerSubject = BehaviorSubject.create();
    private Subscription autoHideTimerSubscription;
    private AlertDialog ttsAlertDialog;

    private void handleAutoHideTimer() {
        // switchMap drops the previous timer on each signal, so hide() runs only after 2700 ms
        // without a new signal. For example, touches at 0 and 1000 ms hide the controls at 3700
        // ms.
        autoHideTimerObservable = autoHideTimerSubject.switchMap(
                signal -> {
                    return Observable.timer(2700L, TimeUnit.MILLISECONDS);
                }
        );
    }

    private void subscribeToAutoHideObservable() {
        // With accessibility features enabled, the controls never auto-hide. The check on the
        // current subscription keeps it to a single active subscription.
        if (Utils.INSTANCE.isAccessibilityFeaturesEnabled(this)) {
            return;
        }
        if (autoHideTimerObservable != null && (autoHideTimerSubscription == null || autoHideTimerSubscription.isUnsubscribed())) {
            autoHideTimerSubscription = autoHideTimerObservable.subscribe(signal -> hide());
        }
    }

    private void unsubscribeAutoHideObservable() {
        if (autoHideTimerSubscription != null) {
            autoHideTimerSubscription.unsubscribe();
        }
    }

    private final Handler mHideHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        AreenaApplication.AppAccessor.instance().isPlayerInPipMode = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            addCurrentToPlaylist();
        } else {
            backStackLost = true;
        }
        binding.setPipActive(isInPictureInPictureMode);
    }

    public void addCurrentToPlaylist() {
        // Only works when the playlist has at least one inner list; the card goes to the front of
        // the first one.
        if (playlistManager != null && playlistManager.getAdapter() != null &&
                !playlistManager.getAdapter().getInnerLists().isEmpty()) {
            ((InnerList) playlistManager.getAdapter().getInnerLists().get(0)).prependCards(Collections.singletonList(mEpisodeCard));
        }
    }

    private void setUiActive(boolean active) {
        // The view model drives the controls' visibility; the field keeps the same value for the
        // code here.
        mUiActive = active;
        getPlayerViewModel().setControlsVisible(active);
    }

    private void show() {
        // Cancels a pending fullscreen switch and restores the default flags. When the controls
        // are already visible, only the auto-hide countdown restarts.
        mHideHandler.removeCallbacksAndMessages(null);
        binding.getRoot().setSystemUiVisibility(getDefaultSystemUIFlags());
        if (!mUiActive) {
            setUiActive(true);
        } else {
            autoHideTimerSubject.onNext(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Outside picture-in-picture the activity is recreated so the orientation-specific layout
        // and controls are rebuilt. The retained player fragment survives that; in PiP no
        // recreation happens.
        if (!isInPictureInPictureModeCompat()) {
            recreate();
        }
    }

    private void updateCard() {
        // Restrictions are rebuilt, and for non-live cards the text-to-speech prompt is offered,
        // only when the card differs from the one in the view model. Repeated updates with the
        // same card therefore do neither again.
        if (mEpisodeCard == null) {
            return;
        }

        if (!Objects.equal(getPlayerViewModel().getCard(), mEpisodeCard)) {
            setupContentRestriction();
            if (!mEpisodeCard.isLive()) {
                ttsAlertDialog = Utils.INSTANCE.showEnableTTSIfNeeded(this, () -> { restartActivity(); return kotlin.Unit.INSTANCE; });
            }
        }
        getPlayerViewModel().setCard(mEpisodeCard);
        setDetailsLoading(mProgramView == null);
        setTitle();
    }

    private void restartActivity() {
        // Relaunches with the current intent, which a confirmed text-to-speech prompt requires.
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    private boolean isRealPlayerPlayingOrPaused() {
        return isRealPlayer() && (isPlayerPlaying() || isPlayerPaused());
    }

    public String getCurrentlySelectedItemId() {
        return mEpisodeCard != null ? mEpisodeCard.getId() : null;
    }

    @Subscribe
    public void onShowLoadingEvent(@NonNull final ShowLoadingEvent event) {
        getPlayerViewModel().setPlayerLoading(event.show);
    }

    private void requestKeepScreenOn(final boolean keep) {
        // Keeps the screen on only for a real player that is playing; every other call clears the
        // flag.
        if (isRealPlayer() && keep) {
            Timber.d("SCREEN_ON: %b", true);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            Timber.d("SCREEN_ON: %b", false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        getPlayerViewModel().isInMultiWindowLiveData().setValue(isInMultiWindowMode);
        checkIfWeWantToBeInFullscreenMode();
    }

    @Override
    public void onReload(String tag) {
        if (TAG_SCHEDULERELOADER.equals(tag)) {
            // update simulcast
            subscribeToSchedule();
        }
    }

    @Override
    public void onControlButtonClick(AppUiMenuChildNavigator navigator) {
        navigateTo(navigator);
    }

    @Override
    public void navigateTo(INavigable navigable) {
        if (navigable instanceof AppUiMenuChildNavigator && ((AppUiMenuChildNavigator)navigable).getDestination() != null) {
            AppUiMenuChildNavigator navigator = (AppUiMenuChildNavigator) navigable;
            if (navigator.getAnalytics() != null) {
                analyticsHelper.sendAnalytics(navigator.getAnalytics(), false);
            }
            AppUiPointer pointer = navigator.getDestination();
            String type = pointer.getType();
            String title = navigator.getTitle();

            if ("dialog-html".equals(type)) {
                showAndLoadWebViewOverlay(title, pointer.getUri());
                showWebViewContainer(!webviewExpanded, true);
            } else if ("html".equals(type)) {
                NavigationUtil.startWebviewActivity(this, title, pointer.getUri(), false);
            } else if ("external-html".equals(type)) {
                NavigationUtil.startWebviewActivity(this, title, pointer.getUri(), true);
            } else if ("article-html".equals(type)) {
                NavigationUtil.startAreenaWebviewActivity(this, title, pointer.getUri());
            } else if ("zendesk".equals(type)) {
                NavigationUtil.showZendeskHelpActivity(this, Utils.INSTANCE.uriAddTrailingSlashIfMissing(pointer.getUri()));
            } else if (!pointer.isWebUrl()) {
                NavigationUtil.handleNonWebSchemeUri(this, pointer.getUri());
            } else {
                Timber.w("unknown navigator %s", navigator);
            }
        }
    }

    @Override
    public boolean hasFocus() {
        return mHasFocus;
    }

    /**
     * Registered focus listeners; a set, so adding the same listener twice keeps one entry.
     */
    private Set<Listener> focusListeners = new HashSet<>();

    @Override
    public void addListener(Listener listener) {
        focusListeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        focusListeners.remove(listener);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The listeners are iterated over a copy, so a listener may remove itself during the
        // callback without breaking the loop.
        super.onWindowFocusChanged(hasFocus);
        Timber.d("FOCUS: %b", hasFocus);
        mHasFocus = hasFocus;
        for (Listener listener : new HashSet<>(focusListeners)) {
            listener.onFocusChanged(hasFocus);
        }
    }

    public void onShowCuePoints(List<Cuepoint> cuePoints) {
        // Children are removed from the last index down, so a removal does not shift children that
        // are still to be checked. Any view without a tag, or with a tag not among the current cue
        // ids, is removed; then a button is added for each cue without one.
        List<String> cuePointIds = Utils.INSTANCE.getCuepointIds(cuePoints);
        for (int i = cueView.getChildCount() - 1; i >= 0; i--) {
            final View v = cueView.getChildAt(i);
            if (v.getTag() == null || !cuePointIds.contains(v.getTag())) {
                cueView.removeView(v);
            }
        }
        // Add buttons for cuepoints that don't have one yet
        for (Cuepoint cuePoint : cuePoints) {
            View cueButton = findCueButton(cuePoint);
            if (cueButton == null) {
                addCueButton(cuePoint);
            }
        }
    }

    /**
     * Matches a child whose tag equals the cue id; a cue without an id never matches, so
     * addCueButton creates a new button for it.
     */
    private View findCueButton(Cuepoint cuePoint) {
        for (int i = 0; i < cueView.getChildCount(); i++) {
            View v = cueView.getChildAt(i);
            if (cuePoint.getId() != null && cuePoint.getId().equals(v.getTag())) {
                return v;
            }
        }
        return null;
    }

    private void addCueButton(final Cuepoint cuepoint) {
        // The tag is set on the view that is added to cueView, which is the one onShowCuePoints
        // and findCueButton compare. A click seeks the local video player to the cue's end time in
        // seconds times 1000; for example, 95 becomes 95000.
        View cueButton = LayoutInflater.from(cueView.getContext()).inflate(R.layout.cue_point_button, null);
        TextView titleTv = (TextView) cueButton.findViewById(R.id.cue_point_text_view);
        titleTv.setText(Utils.INSTANCE.getCueTitle(getApplicationContext(), cuepoint));
        titleTv.setTag(cuepoint.getId());
        titleTv.setOnClickListener(v -> {
            final Long endTime = cuepoint.getEndTime();
            if (endTime != null && playerFragment instanceof AreenaVideoPlayerFragment) {
                ((AreenaVideoPlayerFragment) playerFragment).getMediaControl().seekTo((int) (endTime * 1000L));
            }
        });
        cueView.addView(titleTv);
    }

    private void setTitle() {
        // The view model derives the series and episode title lines from the card and the view.
        getPlayerViewModel().getProgramView().setValue(mProgramView);
    }

    private String getEpisodeTitle() {
        // The episode card's title is used unless it equals its series title, ignoring case. In
        // that case the program header's title is used when it differs from the program view's
        // title, and otherwise the result is null.
        return mEpisodeCard != null && mEpisodeCard.getTitle() != null && !mEpisodeCard.getTitle().equalsIgnoreCase(mEpisodeCard.getSeriesTitle()) ?
                mEpisodeCard.getTitle() :
                mProgramView != null && mProgramView.getTitle() != null && mProgramView.getHeader() != null && !mProgramView.getTitle().equalsIgnoreCase(mProgramView.getHeader().getTitle()) ?
                        mProgramView.getHeader().getTitle() : null;
    }

    private String getSeriesTitle() {
        return mEpisodeCard != null && mEpisodeCard.getSeriesTitle() != null ? mEpisodeCard.getSeriesTitle() : null;
    }

    private void showWebViewContainer(boolean show, boolean animated) {
        // Closing the container this way also removes the chat input fragment.
        showWebViewContainer(show, animated, false);
        if (!show) {
            hideCustomInputFragment();
        }
    }

    private void setWebViewContainerVisible(boolean show, boolean hideAfter) {
        // Going fully closed with hideAfter also hides the controls.
        webviewExpanded = show;
        if (!show && hideAfter) {
            hide();
        }
    }

    private void showWebViewContainer(boolean show, boolean animated, boolean hideAfter) {
        // Opening always brings the controls back. Landscape moves the side container; portrait
        // only records the flag and optionally hides the controls.
        Timber.d("showWebViewContainer()");
        if (show) {
            bus.post(new ShowUiRequestEvent(true));
        }
        if (isLandscape()) {
            handleWebViewContainerVisibilityChange(show, animated, hideAfter);
        } else {
            if (!show && hideAfter) {
                hide();
            }
        }
        if (!isLandscape()) {
            webviewExpanded = show;
        }
    }

    private void handleWebViewContainerVisibilityChange(final boolean show, final boolean animated, final boolean hideAfter) {
        if (show) {
            webViewContainer.setVisibility(View.VISIBLE);
        }
        // The guideline runs from the container percent when open to 1f when closed, which pushes
        // the container out past the edge.
        final float newGuidelinePos = show ? getWebViewContainerPercent() : 1f;
        // Without animation, the flag and the guideline percent are set at once.
        if (!animated || webViewContainer == null) {
            setWebViewContainerVisible(show, hideAfter);
            if (webViewGuideline != null) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) webViewGuideline.getLayoutParams();
                lp.guidePercent = newGuidelinePos;
                webViewGuideline.setLayoutParams(lp);
                webViewGuideline.requestLayout();
            }
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) webViewGuideline.getLayoutParams();
            final float oldGuidelinePercent = lp.guidePercent;
            // Already at the target position, only the flag is updated, and no animation starts.
            if (oldGuidelinePercent == newGuidelinePos) {
                setWebViewContainerVisible(show, hideAfter);
                return;
            }
            // Cancelling a running animation still runs its onAnimationEnd after
            // onAnimationCancel, so the earlier target's flag is written before the new animation
            // starts.
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            valueAnimator = ObjectAnimator.ofFloat(oldGuidelinePercent, newGuidelinePos);
            valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            valueAnimator.setDuration(500);
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The container counts as expanded during the 500 ms move, even when closing;
                    // the final value is written when the animation ends.
                    setWebViewContainerVisible(true, false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setWebViewContainerVisible(show, hideAfter);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            valueAnimator.addUpdateListener(animation -> {
                lp.guidePercent = (float) animation.getAnimatedValue();
                webViewGuideline.setLayoutParams(lp);
                webViewGuideline.requestLayout();
            });
            valueAnimator.start();
        }
    }

    /**
     * Set after the first live-interaction navigator is seen; handleDialogHtmlPointer uses it to
     * open the overlay automatically only once, and setBottomMarginByMiniPlayerHeight waits for
     * it.
     */
    protected boolean liveInteractionNavigatorCreated;

    private void onLiveInteractionNavigatorCreated(final AppUiMenuChildNavigator controlNavigator) {
        Timber.d("onLiveInteractionNavigatorCreated(): %s", controlNavigator);
        // Only navigators whose destination is "dialog-html" can open the overlay; others are
        // ignored.
        AppUiPointer pointer = controlNavigator != null && controlNavigator.getDestination() != null ? controlNavigator.getDestination() : null;
        if (pointer != null && "dialog-html".equals(pointer.getType())) {
            handleDialogHtmlPointer(pointer, controlNavigator.getTitle());
        }
    }

    private float getWebViewContainerPercent() {
        // Read from a dimension resource so each configuration can size the open container.
        return ResourcesCompat.getFloat(getResources(), R.dimen.webview_container_guideline_percent);
    }

    private void handleDialogHtmlPointer(final AppUiPointer pointer, String title) {
        // The first navigator loads and opens the overlay while the container is collapsed. Later
        // ones reload it only when the container is expanded and the overlay has been closed. For
        // example, a second call with the container expanded and the overlay visible does nothing.
        boolean load = false;
        if (!webviewExpanded && !liveInteractionNavigatorCreated) { // show only on startup
            load = true;
        } else if (webviewExpanded && liveInteractionNavigatorCreated) {
            if (webViewOverlay.getVisibility() == View.GONE) {
                load = true;
            }
        }

        if (load) {
            showAndLoadWebViewOverlay(title, pointer.getUri());
            showWebViewContainer(true, true);
        }
        liveInteractionNavigatorCreated = true;
    }

    @Override
    public void finish() {
        // After the back stack is lost through PiP, the task is removed and AppUiActivity starts
        // as a new task, so going back does not land on an empty stack. Below Lollipop it finishes
        // normally.
        if(backStackLost && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)  {
            finishAndRemoveTask();
            Intent intent = Intent.makeRestartActivityTask(new ComponentName(this, AppUiActivity.class));
            startActivity(intent);
        } else {
            super.finish();
        }
    }

    public void onPageFinished() {
        Timber.d("onPageFinished() webview");
        // Pending chat text is pushed into the freshly loaded page only while the custom input
        // fragment is not covering it; injection does not close any fragment.
        if (!Utils.INSTANCE.isNullOrEmpty(chatInputText) && !isCustomInputFragmentVisible()) {
            String injectedMessage = ChatUtils.INSTANCE.injectChatMessage(chatInputText);
            handleMessage(injectedMessage, false);
        }
    }

    public void hideCustomInputFragment() {
        Timber.d("hideCustomInputFragment()");
        final CustomChatInputFragment f = (CustomChatInputFragment) getSupportFragmentManager().findFragmentByTag("customChatInputFragment");
        // Removal is skipped while finishing or when no fragment with the tag exists.
        if (!isFinishing() && f != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_down, R.anim.slide_out_up)
                    .remove(f)
                    .commit();
        }
    }

    public void handleMessage(String message, boolean hideCustomInputFragment) {
        // Runs the script in the overlay page. It is skipped once the activity is finishing or
        // destroyed, since onDestroy destroys that web view.
        if (!isFinishing() && !isDestroyed()) {
            webViewOverlay.getWebView().evaluateJavascript(message, null);
            if (hideCustomInputFragment) {
                hideCustomInputFragment();
            }
        }
    }

    public void setMessage(String message) {
        Timber.d("setMessage: %s", message);
        chatInputText = message;
    }

    @Override
    public void onMiniPlayerStateChanged(int state) {
        Timber.d("onMiniPlayerStateChanged: %s", state);
        // Only the hidden state resets the margin here; sliding and readiness recompute it from
        // the peek height.
        if (state == 5) { // BottomSheetBehavior.STATE_HIDDEN
            setBottomMarginByMiniPlayerHeight(true);
        }
    }

    @Override
    public void onMiniPlayerSlide(float slideOffset) {
        setBottomMarginByMiniPlayerHeight(false);
    }


    public void showMiniPlayerSnackBar() {
    }

    @Override
    public void onMiniPlayerReady() {
        setBottomMarginByMiniPlayerHeight(false);
    }

    private void setBottomMarginByMiniPlayerHeight(boolean hidden) {
        // Nothing changes until a live-interaction navigator exists. The content gets new
        // MATCH_PARENT layout params whose bottom margin equals the mini player's peek height, or
        // 0 when it is hidden or missing. For example, a peek height of 120 gives a bottom margin
        // of 120.
        if (!liveInteractionNavigatorCreated) {
            return;
        }
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int pH = 0;
        if (!hidden) {
            MiniPlayerFragment f = (MiniPlayerFragment) getSupportFragmentManager().findFragmentByTag("miniplayer");
            pH = f != null ? f.getPeekHeight() : 0;
        }
        lp.bottomMargin = pH;
        if (playerContentContainer != null) {
            playerContentContainer.setLayoutParams(lp);
        }
    }

    /**
     * Mutable holder passed through the loadProgramView chain; the "player" pointer path replaces
     * its card after resolving the current program source.
     */
    private class DataContainer {
        ViewModelCard card;
        ProgramView programView;
        Players players;

        DataContainer(ViewModelCard card, ProgramView programView, Players players) {
            this.card = card;
            this.programView = programView;
            this.players = players;
        }

    }

    /**
     * Shows the web overlay with the given title and loads the page into it.
     */
    private void showAndLoadWebViewOverlay(String title, String url) {
        webViewOverlay.setVisibility(View.VISIBLE);
        webViewOverlay.setTitle(title);
        webViewOverlay.loadUrl(url, null, null);
    }

    /**
     * Blanks the closed overlay, so its page stops playing and running scripts.
     */
    private void clearWebViewOverlay() {
        if (webViewOverlay.getWebView() != null) {
            webViewOverlay.getWebView().loadUrl("about:blank");
        }
    }

    /**
     * Page-to-app bridge for the overlay. JavaScript interface calls arrive on a WebView
     * background thread, so the methods that touch views post to the UI thread.
     */
    public class NativeBridgeInterface extends JavascriptNativeBridgeInterface {

        private final Context context;

        public NativeBridgeInterface(Context context) {
            this.context = context;
        }

        @Override
        public void toast(String msg) {
            if (!TextUtils.isEmpty(msg)) {
                android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void showSpinner(boolean show) {
        }

        @Override
        public void playVideo(String url) {

        }

        @Override
        public void close() {
            AreenaPlayerActivity.this.runOnUiThread(() -> {
                if (webViewOverlay != null) {
                    webViewOverlay.setVisibility(View.GONE);
                    clearWebViewOverlay();
                    showWebViewContainer(false, true);
                }
            });
        }

        @Override
        public void setTitle(String title) {
            AreenaPlayerActivity.this.runOnUiThread(() -> {
                if (webViewOverlay != null) {
                    webViewOverlay.setTitle(title);
                }
            });
        }

        @Override
        public void setShareUrl(String url) {
            AreenaPlayerActivity.this.runOnUiThread(() -> {
                if (webViewOverlay != null) {
                    webViewOverlay.setShareUrl(url);
                }
            });
        }

        @JavascriptInterface
        public void onTextfieldClick() {
            Timber.d("onTextfieldClick webview open custom");
            runOnUiThread(AreenaPlayerActivity.this::addCustomChatInputFragment);
        }

        @JavascriptInterface
        public void onMessageSent(boolean success) {
            Timber.d("onMessageSent() success: %s", success);
            AreenaPlayerActivity.this.runOnUiThread(() -> getChatViewModel().onMessageSent(success));
        }
    }

    /**
     * Holds the activity only weakly so the gesture detector cannot keep a finished activity
     * alive; each callback checks the reference first.
     */
    private static class DoubleTapDetector extends GestureDetector.SimpleOnGestureListener {
        private final WeakReference<AreenaPlayerActivity> weakAct;

        public DoubleTapDetector(AreenaPlayerActivity act) {
            weakAct = new WeakReference<>(act);
        }

        private void playAnimation(final LottieAnimationView animationView) {
            // Earlier listeners are removed so the end of a previous run cannot hide the view
            // while the new one plays. The view is shown from progress 0 and hidden again when the
            // animation ends.
            if (animationView != null) {
                animationView.setVisibility(View.VISIBLE);
                animationView.setProgress(0);
                //noinspection Convert2Diamond
                final WeakReference<LottieAnimationView> weakView = new WeakReference<LottieAnimationView>(animationView);
                animationView.removeAllAnimatorListeners();
                animationView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (weakView.get() != null) {
                            weakView.get().removeAnimatorListener(this);
                            weakView.get().setVisibility(View.GONE);
                        }
                    }
                });
                animationView.playAnimation();
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            final AreenaPlayerActivity act = weakAct.get();
            if (act != null) {
                act.toggleControls();
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            final AreenaPlayerActivity act = weakAct.get();
            if (act == null) {
                return true;
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                IControllable fragment = act.getControllableFragment();
                if (fragment != null && fragment.getMediaControl() != null) {
                    int position = fragment.getMediaControl().getCurrentPosition();
                    final View anchor = act.getBinding() != null && act.getBinding().playbackControls != null
                            ? act.getBinding().playbackControls
                            : null;
                    if (act.isUiActive()) {
                        act.setUiActive(false);
                    }
                    if (anchor != null) {
                        if (e.getX() > anchor.getWidth() / 2) {
                            fragment.getMediaControl().seekTo(position + 10000);
                            playAnimation(act.getBinding().playbackControls.getBinding().playerControlsAnimatedRightArrow);
                        } else {
                            fragment.getMediaControl().seekTo(position - 10000);
                            playAnimation(act.getBinding().playbackControls.getBinding().playerControlsAnimatedLeftArrow);
                        }
                    }
                }
            }
            return true;
        }
    }
}
