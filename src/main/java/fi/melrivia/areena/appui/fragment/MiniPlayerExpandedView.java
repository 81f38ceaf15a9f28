/*
 * Drives the expanded mini-player screen by inflating a data-bound layout, injecting its services
 * and wiring the toolbar menu, seek and volume bars, transport buttons, cast button, sleep timer,
 * playback-speed button and favorite toggle. Playback state and the queue come from
 * getCurrentController, which returns the cast controller while a cast session is connected and
 * the application's player service otherwise. The hosting fragment drives the lifecycle:
 * setMiniPlayerFragment creates the pager adapter, onResume registers on the event bus and
 * attaches queue listeners, onPause detaches them, and onDismissed drops favorite and speed
 * subscriptions. Player progress arrives through updateUI and item changes through updateItemInfo,
 * while bus events and queue callbacks refresh the play/pause icon, skip flags and loading state.
 */
package fi.melrivia.areena.appui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteChooserDialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.common.base.Objects;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import fi.melrivia.areena.AreenaApplication;
import fi.melrivia.areena.R;
import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.appui.adapter.QueuePagerAdapter;
import fi.melrivia.areena.appui.adapter.QueueRecyclerAdapter;
import fi.melrivia.areena.appui.model.AppUiPointer;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.appui.retrofit.AppUiErrorPage;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.dagger.AppComponentProvider;
import fi.melrivia.areena.databinding.MiniplayerExpandedBinding;
import fi.melrivia.areena.event.EpisodeSelectedEvent;
import fi.melrivia.areena.event.PointerActivatedEvent;
import fi.melrivia.areena.event.chromecast.CastDeviceAvailabilityChangeEvent;
import fi.melrivia.areena.event.chromecast.CastStateEvent;
import fi.melrivia.areena.event.player.MediaStateChangedEvent;
import fi.melrivia.areena.event.player.command.PlayerCommandEvent;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.Song;
import fi.melrivia.areena.player.IMiniPlayerControl;
import fi.melrivia.areena.player.SleepTimerController;
import fi.melrivia.areena.player.queue.IQueueManager;
import fi.melrivia.areena.playerparams.PlayerParamsController;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.ui.IconState;
import fi.melrivia.areena.ui.fragment.AbstractFullScreenBlurredBackgroundDialogFragment;
import fi.melrivia.areena.ui.fragment.SendMessageFullscreenDialogFragment;
import fi.melrivia.areena.ui.view.MiniPlayerImageCarousel;
import fi.melrivia.areena.ui.view.PaginatingRecyclerView;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver;
import fi.melrivia.areena.util.Utils;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Acts as the toolbar's menu click listener, as the queue list adapter's total-changed listener,
 * and as a queue-change listener on whichever queue manager is current.
 */
public class MiniPlayerExpandedView extends FrameLayout implements Toolbar.OnMenuItemClickListener,
    QueueRecyclerAdapter.QueueAdapterTotalChangedListener, IQueueManager.QueueChangedListener {

    @Inject protected Bus bus;
    @Inject protected AppUiService appUiService;
    @Inject protected PlayerParamsController playerParamsController;
    @Inject protected AnalyticsHelper analyticsHelper;
    @Inject protected PicassoAttributesProvider picassoAttributesProvider;
    @Inject protected AbstractLoginService loginService;
    @Inject protected CastController castController;
    @Inject protected ShareService shareService;

    /**
     * Pending delayed navigation posted by a card click, kept so onPause can cancel it before it
     * fires; the runnable sets this back to null when it runs.
     */
    private Runnable mOpenSeriesRunnable;

    /**
     * Weak so the view does not keep the hosting fragment alive; get() can return null once the
     * fragment is collected, so uses check it before touching the fragment.
     */
    WeakReference<MiniPlayerFragment> miniPlayerFragmentWeakReference;
    Drawable mFavoriteDrawable;
    /**
     * Mirrors the clickable flag last passed to updateFavoriteIcon; toggleFavorite ignores taps
     * while it is false, so a second tap during a pending add or remove request does nothing.
     */
    private boolean favoriteClickable;
    /**
     * Profile item returned for the current favorite, or null when the item is not a favorite; its
     * labels' profile item id is what removeFavorite receives.
     */
    protected ViewModelCard favoriteCard;

    /**
     * True from the start to the end of a touch on the progress seek bar; updateUI skips seek bar
     * updates meanwhile so player progress does not pull the thumb away from the user's drag.
     */
    private boolean seeking = false;
    /**
     * True while the user drags the volume bar, so updateUI does not overwrite it with the
     * controller's stream volume mid-drag.
     */
    private boolean adjustingVol = false;

    /**
     * Last media info accepted by setMediaInfo; used for sharing, for the music list and to skip
     * rebinding when the same item id arrives again.
     */
    ICommonMediaInfo mCard;

    /**
     * Created in setMiniPlayerFragment on the fragment's child fragment manager, and null until
     * then.
     */
    QueuePagerAdapter queuePagerAdapter;
    QueueRecyclerAdapter queueRecyclerAdapter;
    MiniplayerExpandedBinding binding;

    /**
     * Found by id in the inflated layout; when present, the skip buttons page this carousel
     * instead of sending player commands directly.
     */
    MiniPlayerImageCarousel carousel;

    private MenuItem npButton;
    MenuItem playlistButton;
    private MenuItem autoplayButton;

    /**
     * Queue manager this view is currently registered on; setupQueueManagerForAdapters swaps it
     * and onPause unregisters from it.
     */
    private IQueueManager queueManager;

    private int mAnimationDuration;

    /**
     * Collects favorite lookup and toggle requests so onDismissed can cancel them together.
     */
    private final CompositeSubscription profileSubscriptions = new CompositeSubscription();
    /**
     * These four observables are handed to the binding in init, so setting them updates the layout
     * without direct view calls.
     */
    private final ObservableBoolean isPlaylistShowing = new ObservableBoolean();
    private final ObservableBoolean queHasNext = new ObservableBoolean();
    private final ObservableBoolean queHasPrev = new ObservableBoolean();
    private final ObservableBoolean isLoading = new ObservableBoolean();
    /**
     * Sleep timer countdown subscription; subscribeToSleepTimerObservable creates at most one
     * while it is still live.
     */
    private Subscription intervalSubscription;
    /**
     * Playback speed subscription; updatePlaybackSpeedButton creates it once and onDismissed ends
     * it so the next call subscribes again.
     */
    private Subscription playbackSpeedSubscription;

    /**
     * All three constructors funnel into init, so the view is set up the same way whether it is
     * created in code or inflated from XML with or without a default style.
     */
    public MiniPlayerExpandedView(final Context context) {
        super(context);
        init();
    }

    public MiniPlayerExpandedView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiniPlayerExpandedView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Re-reads the controller on every expand because a cast session may have started or ended
     * since the last time, then refreshes the cast button and the autoplay check mark.
     */
    public void onExpanded() {
        setupQueueManagerForAdapters();
        updateCastState();
        setAutoplayInitialState();
    }

    /**
     * The stored autoplay preference sets the check mark; the null check covers a menu without the
     * autoplay item.
     */
    private void setAutoplayInitialState() {
        final MenuItem item = binding.toolbar.getMenu().findItem(R.id.action_autoplay);
        if (item != null) {
            item.setChecked(Utils.INSTANCE.getAutoplayPreference());
        }
    }

    /**
     * Queries the cast controller directly instead of waiting for bus events, so the button is
     * correct even when events were missed while this view was unregistered.
     */
    private void updateCastState() {
        setCastButtonVisible(castController.isAnyDeviceAvailable());
        updateCastButton(castController.isCastConnected(), castController.getDeviceName());
    }

    /**
     * The activated state mirrors the connection; the label shows the device name when connected,
     * formatted through the casting_to_device string, and the devices-available string otherwise.
     */
    private void updateCastButton(final boolean connected, final String deviceName) {
        if (binding.miniplayerControls.castButton != null) {
            binding.miniplayerControls.castButton.setActivated(connected);
        }
        if (binding.miniplayerControls.castDevice != null) {
            if (connected) {
                binding.miniplayerControls.castDevice.setText(
                    getResources().getString(R.string.casting_to_device, deviceName));
            } else {
                binding.miniplayerControls.castDevice.setText(
                    getResources().getString(R.string.cast_devices_available));
            }
        }
    }

    /**
     * Does nothing without a controller. Otherwise it unregisters from the previous queue manager
     * before registering on the new one, so switching between local and cast playback leaves no
     * stale or duplicate listener, then refreshes skip flags and points both adapters at the new
     * manager.
     */
    private void setupQueueManagerForAdapters() {
        Timber.d("setupQueueManagerForAdapters");
        IMiniPlayerControl ctrl = getCurrentController();
        Timber.d("setupQueueManagerForAdapters ctrl %s", ctrl);
        if (ctrl != null) {
            if (queueManager != null) {
                queueManager.removeQueueChangedListener(this);
            }
            queueManager = ctrl.getQueueManager();
            queueManager.addQueueChangedListener(this);

            updateSkipButtons();
            if (queueRecyclerAdapter != null) {
                queueRecyclerAdapter.setQueueManager(ctrl.getQueueManager());
                queueRecyclerAdapter.notifyDataSetChanged();
            }
            // Uses queuePagerAdapter, which exists only after setMiniPlayerFragment has run.
            if (carousel != null) {
                queuePagerAdapter.setQueueManager(ctrl.getQueueManager());
            }
        }
    }

    /**
     * Hides the playlist on collapse so the next expand starts on the carousel view.
     */
    public void onCollapsed() {
        showPlaylist(false);
    }

    /**
     * clear() cancels pending favorite requests but keeps the composite usable for later ones; the
     * speed subscription is ended so updatePlaybackSpeedButton sees it as unsubscribed and
     * subscribes afresh.
     */
    public void onDismissed() {
        profileSubscriptions.clear();

        if (playbackSpeedSubscription != null) {
            playbackSpeedSubscription.unsubscribe();
        }
    }

    /**
     * Cast wins whenever a session is connected. Callers treat a null result from the
     * application's player service as having no controller.
     */
    private IMiniPlayerControl getCurrentController() {
        if (castController.isCastConnected()) {
            return castController;
        }
        return AreenaApplication.Companion.getApplication().getAreenaPlayerService();
    }

    /**
     * In the layout editor's edit mode this returns before injection and inflation, leaving an
     * empty view.
     */
    private void init() {
        if (isInEditMode()) {
            return;
        }

        // Injection must come first because the steps below use injected fields, for example the
        // cast controller in the cast button listener.
        AppComponentProvider.getAppComponent().inject(this);

        // Use this to inflate and connect the view
        binding = MiniplayerExpandedBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The observables are attached before any code sets them, so their first values already
        // reach the layout.
        binding.setIsPlaylistShowing(isPlaylistShowing);
        binding.setHasNext(queHasNext);
        binding.setHasPrev(queHasPrev);
        binding.setIsLoading(isLoading);

        // Ignores taps when there is no current item or it is live. The item is captured at tap
        // time, so navigation targets the tapped item even if the queue advances during the delay.
        binding.setCardClickListener(v -> {
            final ICommonMediaInfo mediaInfo = getCurrentMediaInfo();
            if (mediaInfo == null || mediaInfo.isLive()) {
                return;
            }

            if (miniPlayerFragmentWeakReference != null &&
                    miniPlayerFragmentWeakReference.get() != null) {
                miniPlayerFragmentWeakReference.get().tryCollapse();
            }
            // Collapses the fragment first and navigates 400 ms later; the runnable is stored so
            // onPause can cancel it.
            v.postDelayed(mOpenSeriesRunnable = () -> {
                // A pointer event is preferred when both pointer type and pointer URI are
                // non-empty; otherwise the item is opened as an episode by its id.
                if (!Utils.INSTANCE.isNullOrEmpty(mediaInfo.getPointerType()) &&
                    !Utils.INSTANCE.isNullOrEmpty(mediaInfo.getPointerUri())) {

                    bus.post(new PointerActivatedEvent(
                            new AppUiPointer(mediaInfo.getPointerUri(),
                                    mediaInfo.getPointerType(),
                                    null)));
                } else {
                    bus.post(new EpisodeSelectedEvent(
                        mediaInfo.getId()));
                }

                mOpenSeriesRunnable = null;
            }, 400);
        });

        carousel = binding.getRoot().findViewById(R.id.miniplayer_image_carousel);

        // Queue list adapter with item and header layouts; the binder sets the item or title on a
        // binding variable id and calls notifyChange so the row redraws.
        queueRecyclerAdapter = new QueueRecyclerAdapter(false, R.layout.listitem_queue_item,
            R.layout.listitem_queue_header,
            new QueueRecyclerAdapter.QueueAdapterBinder() {
                @Override
                public void bindItem(final ViewDataBinding binding, final ICommonMediaInfo mediaInfo) {
                    binding.setVariable(65, mediaInfo);
                    binding.notifyChange();
                }

                @Override
                public void bindHeader(final ViewDataBinding viewDataBinding, final String title) {
                    viewDataBinding.setVariable(33, title);
                    viewDataBinding.notifyChange();
                }
            });
        // onTotalChanged then tells the paginating list that forward paging is finished.
        queueRecyclerAdapter.setTotalChangedListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.miniplayerExpandedPlaylist.setLayoutManager(layoutManager);
        binding.miniplayerExpandedPlaylist.setAdapter(queueRecyclerAdapter);
        // Scrolling forward loads the adapter's next page; backward paging only logs an error and
        // size changes are ignored.
        binding.miniplayerExpandedPlaylist.setListener(new PaginatingRecyclerView.Listener() {
            @Override
            public void onPageLoadBackwards() {
                Timber.e("onPageLoadBackwards: TODO");
            }

            @Override
            public void onPageLoadForwards() {
                queueRecyclerAdapter.loadPage();
            }

            @Override
            public void onSizeChanged(final int newSize) {

            }
        });

        // Starts on a black background. mCard is still null during construction, so the
        // speed-button call returns without changing the button.
        updateBgColor(Color.BLACK);
        updatePlaybackSpeedButton(mCard);

        // Needs the fragment, its parent fragment manager and a route selector, and returns
        // quietly if any is missing. Disconnected shows the route chooser dialog and connected
        // shows the controller dialog for the active route.
        binding.miniplayerControls.castButtonWrap.setOnClickListener(v -> {
            if (miniPlayerFragmentWeakReference == null ||
                    miniPlayerFragmentWeakReference.get() == null) {
                return;
            }

            final FragmentManager fm =
                miniPlayerFragmentWeakReference.get().getParentFragmentManager();

            if (fm == null) {
                return;
            }

            final boolean isConnected = castController.isCastConnected();
            final MediaRouteSelector routeSelector = castController.getMediaRouteSelector();

            if (routeSelector == null) {
                Timber.e("No media route selector");
                return;
            }

            if (!isConnected) {
                final MediaRouteChooserDialogFragment mediaRouteChooserDialogFragment =
                    MediaRouteDialogFactory.getDefault().onCreateChooserDialogFragment();

                // The selector limits the chooser to routes the cast controller can use.
                mediaRouteChooserDialogFragment.setRouteSelector(routeSelector);

                mediaRouteChooserDialogFragment.show(
                    fm,
                    "android.support.v7.mediarouter:MediaRouteChooserDialogFragment");
            } else {
                final MediaRouteControllerDialogFragment mediaRouteControllerDialogFragment =
                    MediaRouteDialogFactory.getDefault().onCreateControllerDialogFragment();
                mediaRouteControllerDialogFragment.show(
                    fm,
                    "android.support.v7.mediarouter:MediaRouteControllerDialogFr" +
                            "\u200c\u200bagment");
            }
        });

        mAnimationDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);

        // Opens the send-message dialog for the bound card under the "blur-dialog" tag, which
        // refreshBlurredDialogBg later looks up to redraw its background.
        binding.miniplayerCarousel.setOnSendMessageButtonClickListener(button -> {
            final SendMessageFullscreenDialogFragment dialog =
                SendMessageFullscreenDialogFragment.newInstance(binding.getCard());

            if (miniPlayerFragmentWeakReference == null ||
                    miniPlayerFragmentWeakReference.get() == null) {
                return;
            }

            final FragmentManager fm = miniPlayerFragmentWeakReference.get().
                getParentFragmentManager();
            if (fm != null) {
                dialog.show(fm, "blur-dialog");
            }
        });

        // setupToolbar must come before setupControls because updateControls dereferences the
        // playlist and autoplay menu items that setupToolbar caches.
        setupToolbar();
        setupVolbar();
        setupSeekbar();
        setupControls();
    }

    @Override
    protected void onCreateContextMenu(final ContextMenu menu) {
        super.onCreateContextMenu(menu);

        final int visibility = binding.miniplayerControls.sleepTimerText.getVisibility();

        // choose menu type based on if timer is set
        if (visibility == View.VISIBLE) {
            menu.setHeaderTitle(getContext().getString(R.string.sleep_timer_menu_title_stop));
            final MenuInflater inflater = new MenuInflater(getContext());
            inflater.inflate(R.menu.sleep_timer_stop, menu);
        } else {
            menu.setHeaderTitle(getContext().getString(R.string.sleep_timer_menu_title));
            final MenuInflater inflater = new MenuInflater(getContext());
            inflater.inflate(R.menu.sleep_timer, menu);
        }
    }

    /**
     * Both sleep timer views open this view's context menu, which onCreateContextMenu then fills.
     */
    private void onClickSleepTimerButton(final View v) {
        Timber.d("Sleep timer clicked");
        showContextMenu();
    }

    private void onClickSleepTimerTextView(final View v) {
        Timber.d("Sleep timer clicked");
        showContextMenu();
    }

    /**
     * Works in milliseconds for the bar and converts to whole seconds for the labels by integer
     * division, so 125,900 ms shows as 125 s, formatted "02:05".
     */
    private void updateSeekBar(final int duration, final int currentPosition) {
        if (binding.miniplayerControls.progressSeekable.seekbar != null) {
            binding.miniplayerControls.progressSeekable.seekbar.setMax(duration);
            binding.miniplayerControls.progressSeekable.seekbar.setProgress(currentPosition);
        }

        binding.miniplayerControls.progressSeekable.seekStartText.setText(DateUtils
            .formatElapsedTime(currentPosition / 1000));
        binding.miniplayerControls.progressSeekable.seekEndText.setText(DateUtils
            .formatElapsedTime(duration / 1000));
    }

    /**
     * Called with player progress. Controls are refreshed every time, the seek bar only when the
     * user is not dragging, the live bar always, and volume only when it differs from the
     * controller's and the user is not adjusting it.
     */
    public void updateUI(final int duration, final int currentPosition) {
        final IMiniPlayerControl ctrl = getCurrentController();
        updateControls();
        if (!seeking) {
            updateSeekBar(duration, currentPosition);
        }
        updateLiveProgressBar(currentPosition);
        if (!adjustingVol && ctrl != null) {
            if (binding.miniplayerVol.volbar.getProgress() != ctrl.getCurrentStreamVolume()) {
                binding.miniplayerVol.volbar.setProgress(ctrl.getCurrentStreamVolume());
            }
        }
    }

    /**
     * The unseekable bar gets the same raw position value the seek bar uses.
     */
    private void updateLiveProgressBar(final int currentPosition) {
        binding.miniplayerControls.progressUnseekable.setProgress(currentPosition);
    }

    /**
     * The navigation icon collapses the fragment. Four menu resources are inflated into one
     * toolbar menu, then the three items used elsewhere are cached; findItem returns null for an
     * id that none of them contains.
     */
    private void setupToolbar() {
        binding.toolbar.setNavigationOnClickListener((v) -> {
            if (miniPlayerFragmentWeakReference != null &&
                    miniPlayerFragmentWeakReference.get() != null) {
                miniPlayerFragmentWeakReference.get().tryCollapse();
            }
        });

        binding.toolbar.setTitle(isPlaylistShowing.get() ?
                R.string.miniplayer_title_expanded_queue :
                R.string.miniplayer_title_expanded);

        binding.toolbar.inflateMenu(R.menu.player_audio);
        binding.toolbar.inflateMenu(R.menu.player_chromecast_subs);
        binding.toolbar.inflateMenu(R.menu.player_chromecast_audio);
        binding.toolbar.inflateMenu(R.menu.player_autoplay);

        npButton = binding.toolbar.getMenu().findItem(R.id.action_music_list);
        playlistButton = binding.toolbar.getMenu().findItem(R.id.action_playlist);
        autoplayButton = binding.toolbar.getMenu().findItem(R.id.action_autoplay);

        binding.toolbar.setOnMenuItemClickListener(this);
    }

    /**
     * Transport buttons send player commands through the current controller. Skip buttons page the
     * carousel when it exists, so the pager drives the change; favorite taps are ignored while the
     * button is not visible.
     */
    private void setupControls() {
        binding.miniplayerControls.share.setOnClickListener(v -> {
            final Intent shareIntent = shareService.createShareIntent(mCard);
            if (shareIntent != null &&
                    miniPlayerFragmentWeakReference.get() != null &&
                    miniPlayerFragmentWeakReference.get().getActivity() != null) {
                miniPlayerFragmentWeakReference.get().getActivity().startActivity(shareIntent);
            }
        });
        binding.miniplayerControls.favorite.setOnClickListener(v -> {
            if (v.getVisibility() == View.VISIBLE) {
                toggleFavorite();
            }
        });
        binding.miniplayerControls.playPauseToggle.setOnClickListener(v ->
            sendPlayerCommandEvent(new PlayerCommandEvent(0)));
        binding.miniplayerControls.skipNext.setOnClickListener(v -> {
            if (carousel != null) {
                carousel.next();
            } else {
                sendPlayerCommandEvent(new PlayerCommandEvent(4));
            }
        });
        binding.miniplayerControls.skipPrev.setOnClickListener(v -> {
            if (carousel != null) {
                carousel.prev();
            } else {
                sendPlayerCommandEvent(new PlayerCommandEvent(5));
            }
        });
        binding.miniplayerControls.fastforward.setOnClickListener(v ->
            sendPlayerCommandEvent(new PlayerCommandEvent(6)));
        binding.miniplayerControls.rewind.setOnClickListener(v ->
            sendPlayerCommandEvent(new PlayerCommandEvent(7)));

        updateControls();

        setupSleepTimerControls();
    }

    /**
     * Hides the sleep timer for a missing item, a video item or while casting. Otherwise it
     * registers start and end listeners on the current controller's timer and attaches click
     * handlers; it runs again when playback starts, since the item or controller may have changed.
     */
    public void setupSleepTimerControls() {
        if (getCurrentMediaInfo() == null ||
                getCurrentMediaInfo().isVideo() ||
                castController.isCastConnected()) {

            binding.miniplayerControls.sleepTimerText.setVisibility(View.GONE);
            binding.miniplayerControls.sleepTimerButton.setVisibility(View.GONE);

            return;
        }

        final SleepTimerController controller = getSleepTimerController();

        if (controller != null) {

            controller.setOnSleepTimerEndListener(this::onSleepTimerEnd);
            controller.setOnSleepTimerStartListener(this::onSleepTimerStart);
        }

        binding.miniplayerControls.sleepTimerText.setOnClickListener(this::onClickSleepTimerTextView);
        binding.miniplayerControls.sleepTimerButton.setOnClickListener(this::onClickSleepTimerButton);
    }

    /**
     * executePendingBindings applies the enabled flag right away instead of on the next frame,
     * then the countdown subscription starts.
     */
    private void onSleepTimerStart() {
        binding.setSleepTimerEnabled(true);
        binding.executePendingBindings();
        subscribeToSleepTimerObservable();
    }

    /**
     * Stops the countdown and logs an analytics event. View changes happen only while the
     * fragment's activity is alive: the flag is reset, click handlers are reattached and the
     * fragment refreshes its play/pause state.
     */
    private void onSleepTimerEnd() {
        Timber.d("Timer end!");
        if (intervalSubscription != null) {
            intervalSubscription.unsubscribe();
        }
        analyticsHelper.sendHiddenEvent("areena.sleep-timer.end");

        final MiniPlayerFragment fragment = miniPlayerFragmentWeakReference.get();
        if (fragment != null && fragment.isActivityAlive()) {
            binding.setSleepTimerEnabled(false);
            binding.executePendingBindings();

            binding.miniplayerControls.sleepTimerText.setOnClickListener(this::onClickSleepTimerTextView);
            binding.miniplayerControls.sleepTimerButton.setOnClickListener(this::onClickSleepTimerButton);

            fragment.updatePlayPause();
        }
    }

    /**
     * Subscribes only when there is no live subscription, so repeated calls from onResume and
     * onSleepTimerStart do not stack. Values of zero or below are dropped, so the label keeps the
     * last positive count; 90 seconds shows "01:30". Errors are only logged.
     */
    private void subscribeToSleepTimerObservable() {
        final Observable<Long> sleepTimerObservable;

        if (getSleepTimerController() != null) {
            sleepTimerObservable = getSleepTimerController().getSleepTimerObservable();
        } else {
            sleepTimerObservable = null;
        }

        if (sleepTimerObservable != null) {
            if (intervalSubscription == null || intervalSubscription.isUnsubscribed()) {
                intervalSubscription = sleepTimerObservable
                        .filter(s -> s > 0)
                        .subscribe(s -> {
                            Timber.d("timer: s: %s", s);
                            binding.miniplayerControls.sleepTimerText.setText(DateUtils
                                    .formatElapsedTime(s));
                        }, e -> Timber.e(e, "SleepTimer subscription error"));
            }
        }
    }

    /**
     * Null when there is no controller; otherwise the timer of whichever controller is current,
     * local or cast.
     */
    private SleepTimerController getSleepTimerController() {
        return getCurrentController() != null ? getCurrentController().getSleepTimerController() : null;
    }

    /**
     * Each command carries the current queue item; with no controller the tap is dropped.
     */
    private void sendPlayerCommandEvent(final PlayerCommandEvent event) {
        final IMiniPlayerControl ctrl = getCurrentController();
        if (ctrl != null) {
            ctrl.getMediaController().onPlayerCommandEvent(event,
                ctrl.getQueueManager().getCurrent());
        }
    }

    /**
     * Live audio toggles between stop and play icons, while other items toggle between pause and
     * play and also update the content description. Playlist and autoplay items are hidden for
     * live items. Nothing changes without a controller or current item.
     */
    private void updateControls() {
        final IMiniPlayerControl controller = getCurrentController();
        if (controller != null) {

            final ICommonMediaInfo item = controller.getQueueManager().getCurrent();
            if (item != null) {
                if (item.isLive() && !item.isVideo()) {
                    binding.miniplayerControls.playPauseToggle.setImageResource(
                        controller.getMediaController().isPlaying() ?
                                R.drawable.miniplayer_stop_large :
                                R.drawable.miniplayer_play_large);
                } else {
                    binding.miniplayerControls.playPauseToggle.setImageResource(
                        controller.getMediaController().isPlaying() ?
                                R.drawable.miniplayer_pause_large :
                                R.drawable.miniplayer_play_large);
                    binding.miniplayerControls.playPauseToggle.setContentDescription(
                        controller.getMediaController().isPlaying() ?
                                getContext().getString(R.string.content_description_pause) :
                                getContext().getString(R.string.content_description_play));
                }
                final boolean isLive = item.isLive();
                playlistButton.setVisible(!isLive);
                autoplayButton.setVisible(!isLive);
            }
        }
    }

    private void setupSeekbar() {
        // Dragging moves the thumb and labels to the user's position, but the player seeks only on
        // release, using the last user-set position.
        binding.miniplayerControls.progressSeekable.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private int seekToPosition;

            @Override
            public void onProgressChanged(final SeekBar seekBar,
                                          final int progress, final boolean fromUser) {
                if (fromUser) {
                    seekToPosition = progress;
                    updateSeekBar(seekBar.getMax(), seekToPosition);
                    Timber.d("onProgressChanged %d", progress);
                }
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                final IMiniPlayerControl ctrl = getCurrentController();
                if (ctrl != null) {
                    // With an end-of-episode sleep timer, the timer is reset to the remaining
                    // seconds after seeking; duration 3,600,000 ms and position 600,000 ms give
                    // 3000.
                    ctrl.getMediaController().seekTo(seekToPosition);

                    final SleepTimerController sleepTimerController = ctrl.getSleepTimerController();
                    if (sleepTimerController != null && sleepTimerController.isEnabled()
                            && sleepTimerController.isEndOfEpisode()) {
                        sleepTimerController.setTimer((ctrl.getMediaController().getDuration() -
                                ctrl.getMediaController().getCurrentPosition()) / 1000);
                    }
                }
                // Cleared even without a controller so updateUI resumes moving the bar.
                seeking = false;
            }
        });
    }

    /**
     * Hides the volume controls when there is no controller. Otherwise max and progress come from
     * the controller, and each user step is applied immediately; setOnSeekBarChangeListener
     * replaces the previous listener, so repeated calls do not add listeners.
     */
    private void setupVolbar() {
        final IMiniPlayerControl controller = getCurrentController();
        if (controller != null) {
            binding.miniplayerVol.volumeControls.setVisibility(View.VISIBLE);
            binding.miniplayerVol.volbar.setMax(controller.getMaxStreamVolume());
            binding.miniplayerVol.volbar.setProgress(controller.getCurrentStreamVolume());

            binding.miniplayerVol.volbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(final SeekBar seekBar,
                                              final int progress, final boolean fromUser) {
                    if (fromUser) {
                        final IMiniPlayerControl ctrl = getCurrentController();
                        if (ctrl != null) {
                            ctrl.setCurrentStreamVolume(progress);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(final SeekBar seekBar) {
                    adjustingVol = true;
                }

                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {
                    adjustingVol = false;
                }
            });
        } else {
            binding.miniplayerVol.volumeControls.setVisibility(View.GONE);
        }
    }

    /**
     * Feeds the binding's hasNext and hasPrev flags from the registered queue manager; without one
     * the flags keep their old values.
     */
    private void updateSkipButtons() {
        if (queueManager != null) {
            queHasNext.set(queueManager.hasNext());
            queHasPrev.set(queueManager.hasPrev());
        }
    }

    @Override
    //Toolbar Menu
    public boolean onMenuItemClick(final MenuItem item) {
        if (item.getItemId() == R.id.action_playlist) {
            showPlaylist(!isPlaylistShowing.get());
            return true;
        } else if (item.getItemId() == R.id.action_music_list) {
            showMusicList();
            return true;
        } else if (item.getItemId() == R.id.action_autoplay) {
            final boolean newCheckedState = !item.isChecked();
            item.setChecked(newCheckedState);
            Utils.INSTANCE.setAutoplayPreference(newCheckedState);
        }
        return false;
    }

    /**
     * Requires the fragment and a current card; the card's id is passed as the channel id.
     */
    private void showMusicList() {
        if (miniPlayerFragmentWeakReference != null &&
                miniPlayerFragmentWeakReference.get() != null &&
                mCard != null){
            miniPlayerFragmentWeakReference.get().showNowPlayingInfoForChannel(mCard.getId());
        }
    }

    /**
     * Updates the flag, title and toolbar icon together. Hiding shrinks the list to 1 pixel wide
     * instead of changing its visibility, and showing restores MATCH_PARENT.
     */
    private void showPlaylist(final boolean show) {
        isPlaylistShowing.set(show);
        binding.toolbar.setTitle(show ?
                R.string.miniplayer_title_expanded_queue :
                R.string.miniplayer_title_expanded);
        playlistButton.setIcon(show ?
                R.drawable.ic_view_carousel : R.drawable.ic_playlist_play_white_24dp);

        final ViewGroup.LayoutParams layoutParams = binding.miniplayerExpandedPlaylist.getLayoutParams();
        if (!show) {
            layoutParams.width = 1;
            binding.miniplayerExpandedPlaylist.setLayoutParams(layoutParams);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.miniplayerExpandedPlaylist.setLayoutParams(layoutParams);
        }
    }

    @Subscribe
    public void onMediaStateChangedEvent(final MediaStateChangedEvent event) {
        Timber.d("MiniPlayerExpandedView onMediaEventChanged: %s", event.state);
        switch (event.state) {
            case 0:
                binding.miniplayerControls.playPauseToggle.setImageResource(
                        R.drawable.miniplayer_play_large);
                break;
            case 1:
                setupVolbar();
                setupSleepTimerControls();
                binding.miniplayerControls.playPauseToggle.setImageResource(
                        isPlayingLiveAudio() ? R.drawable.miniplayer_stop_large :
                                R.drawable.miniplayer_pause_large);
                break;
            case 2:
                binding.miniplayerControls.playPauseToggle.setImageResource(
                        R.drawable.miniplayer_play_large);
                break;
            case 3:
                binding.miniplayerControls.playPauseToggle.setImageResource(
                        R.drawable.miniplayer_play_large);
                break;
            case 11:
                queuePagerAdapter.notifyDataSetChanged();
                break;
            case 12:
                showLoadingUi(true);
                break;
            case 13:
                showLoadingUi(false);
                break;
            case 14:
                showLoadingUi(false);
                break;
            default:
                break;
        }

        updateControls();
    }

    private void showLoadingUi(final boolean show) {
        isLoading.set(show);
    }

    @Subscribe
    public void onCastConnectivityChanged(final CastStateEvent event) {
        Timber.d("onCastConnectivityChanged() event: %s", event);
        updateCastButton(event.connected, event.deviceName);
        updatePlaybackSpeedButton(getCurrentMediaInfo());

        Timber.d("onCastConnectivityChanged() castController: %s",
                castController.isCastConnected());
    }

    @Subscribe
    public void onCastDeviceAvailabilityChange(final CastDeviceAvailabilityChangeEvent event) {
        setCastButtonVisible(event.available);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so the controls do not
     * shift as devices come and go.
     */
    private void setCastButtonVisible(final boolean visible) {
        if (binding.miniplayerControls.castButtonWrap != null) {
            binding.miniplayerControls.castButtonWrap.setVisibility(
                visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private boolean isPlayingLive() {
        return getCurrentMediaInfo() != null && getCurrentMediaInfo().isLive();
    }

    /**
     * True only for a live item that is not video; playback start uses it to choose the stop icon
     * over pause.
     */
    private boolean isPlayingLiveAudio() {
        return getCurrentMediaInfo() != null && getCurrentMediaInfo().isLive() &&
                !getCurrentMediaInfo().isVideo();
    }

    /**
     * Sets the item and transmissions first, then updates the pager: a full refresh when both are
     * null, otherwise onCurrentUpdated with the current transmission. Pending bindings are
     * executed before the blur refresh so the dialog sees the updated views.
     */
    public void updateItemInfo(final ICommonMediaInfo mediaInfo,
                               final Transmissions liveProgramInfo) {
        Timber.d("updateItemInfo");
        setMediaInfo(mediaInfo);
        setLiveTransmissions(liveProgramInfo);

        if (queuePagerAdapter != null) {
            Timber.d("updateItemInfo onCurrentUpdated, mediaInfo not null: %s, " +
                    "liveProgramInfo not null: %s",
                mediaInfo != null, liveProgramInfo != null);
            if (mediaInfo == null && liveProgramInfo == null) {
                queuePagerAdapter.notifyDataSetChanged();
            } else {
                queuePagerAdapter.onCurrentUpdated(mediaInfo, liveProgramInfo != null ?
                    liveProgramInfo.getCurrent() : null);
            }
        }

        binding.executePendingBindings();
        refreshBlurredDialogBg();
        updatePlaybackSpeedButton(mediaInfo);
    }

    /**
     * A null colour falls back to black; any open blur dialog is then asked to refresh its
     * background.
     */
    public void updateBgColor(@Nullable final Integer bgColor) {
        if (binding.miniplayerControlsBackground != null) {
            binding.miniplayerControlsBackground.setBackgroundColor(bgColor != null ?
                                                                            bgColor : Color.BLACK);
            refreshBlurredDialogBg();
        }
    }

    /**
     * Looks up the dialog by the "blur-dialog" tag and refreshes it only when it is a
     * blurred-background dialog fragment; with no fragment or fragment manager nothing happens.
     */
    public void refreshBlurredDialogBg() {
        if (miniPlayerFragmentWeakReference == null ||
                miniPlayerFragmentWeakReference.get() == null) {
            return;
        }

        final FragmentManager fm = miniPlayerFragmentWeakReference
                .get()
                .getParentFragmentManager();

        if (fm == null) {
            return;
        }
        final Fragment f = fm.findFragmentByTag("blur-dialog");
        if (f instanceof AbstractFullScreenBlurredBackgroundDialogFragment) {
            ((AbstractFullScreenBlurredBackgroundDialogFragment) f).refreshBlurredBackground();
        }
    }

    /**
     * Each call replaces the pager adapter with one on the fragment's child fragment manager;
     * onStart, onResume and setupQueueManagerForAdapters use that adapter, so this must run before
     * them.
     */
    public void setMiniPlayerFragment(final MiniPlayerFragment miniPlayerFragment) {
        Timber.d("setMiniPlayerFragment");
        this.miniPlayerFragmentWeakReference = new WeakReference<>(miniPlayerFragment);
        if (miniPlayerFragmentWeakReference.get() != null) {
            queuePagerAdapter = new QueuePagerAdapter(
                    miniPlayerFragmentWeakReference.get().getChildFragmentManager());
        }
    }

    public void setMediaInfo(final ICommonMediaInfo mediaInfo) {
        // Rebinds when either side is null or the ids differ, so the same id arriving again leaves
        // favorite state untouched and triggers no new lookup; a null argument clears mCard.
        // updateFavorite reads the controller's current queue item, not this argument.
        if (mCard == null || mediaInfo == null || !Objects.equal(mCard.getId(), mediaInfo.getId())) {
            setupVolbar();
            mCard = mediaInfo;
            binding.setMediaInfo(mCard);
            updateFavorite();
        }
    }

    public void setLiveTransmissions(final Transmissions liveProgramInfo) {
        binding.setLiveTransmissions(liveProgramInfo);
    }

    /**
     * A null card hides all three toolbar items; a live card hides playlist and autoplay, and the
     * now-playing item needs a card that has now-playing data.
     */
    public void setCard(final ViewModelCard card) {
        binding.setCard(card);
        npButton.setVisible(card != null && card.hasNowPlaying());
        playlistButton.setVisible(card != null && !card.isLive());
        autoplayButton.setVisible(card != null && !card.isLive());
    }

    /**
     * Null only when init returned early in edit mode without inflating the binding.
     */
    public Toolbar getToolbar() {
        if (binding != null) {
            return binding.toolbar;
        }
        return null;
    }

    /**
     * Null when there is no controller or queue manager, otherwise the queue's current item.
     */
    public ICommonMediaInfo getCurrentMediaInfo() {
        if (getCurrentController() != null && getCurrentController().getQueueManager() != null) {
            return getCurrentController().getQueueManager().getCurrent();
        }
        return null;
    }

    /**
     * A logged-out user is sent to the login webview before any other check. Otherwise taps are
     * ignored while a request is pending. The icon changes at once and stays unclickable until the
     * request answers; errors restore the previous icon.
     */
    private void toggleFavorite() {
        final String favoritableId = getFavoritableId();
        if (!loginService.isLoggedIn()) {
            loginService.showTunnusWebview(getContext(), 0,
                    Collections.emptyMap());
            return;
        }
        if (!favoriteClickable) {
            return;
        }
        if (favoritableId != null) {
            // No stored favorite means add: success stores the returned card, and a null result
            // shows the normal icon.
            if (favoriteCard == null) {
                updateFavoriteIcon(false, IconState.COLORED);
                final Subscription subscription = loginService.addFavorite(favoritableId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorIgnoringSimpleObserver<ViewModelCard>() {
                        @Override
                        public void onError(final Throwable e) {
                            super.onError(e);
                            updateFavoriteIcon(true, IconState.NORMAL);
                        }

                        @Override
                        public void onNext(final ViewModelCard favoriteItem) {
                            favoriteCard = favoriteItem;
                            updateFavoriteIcon(true,
                                favoriteItem != null ? IconState.COLORED : IconState.NORMAL);
                        }
                    });
                profileSubscriptions.add(subscription);
            } else {
                // Removal uses the stored profile item id; only a true result clears favoriteCard,
                // and false keeps the coloured icon.
                updateFavoriteIcon(false, IconState.NORMAL);
                final Subscription subscription = loginService.removeFavorite(
                    favoriteCard.getLabels().getProfileItemId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorIgnoringSimpleObserver<Boolean>() {
                        @Override
                        protected void onError(final AppUiErrorPage error) {
                            super.onError(error);
                            updateFavoriteIcon(true, IconState.COLORED);
                        }

                        @Override
                        public void onNext(final Boolean result) {
                            if (result) {
                                favoriteCard = null;
                            }
                            updateFavoriteIcon(true, result ? IconState.NORMAL : IconState.COLORED);
                        }
                    });
                profileSubscriptions.add(subscription);
            }
        }
    }

    /**
     * Every state but HIDDEN makes the button visible with its icon; HIDDEN makes it invisible.
     * The clickable flag is saved for toggleFavorite.
     */
    private void updateFavoriteIcon(final boolean clickable, final IconState iconState) {
        binding.miniplayerControls.favorite.setEnabled(clickable);
        switch (iconState) {
            case DISABLED:
                binding.miniplayerControls.favorite.setVisibility(View.VISIBLE);
                binding.miniplayerControls.favorite.setImageResource(
                    R.drawable.ic_favorite_disabled_24dp);
                break;
            case NORMAL:
                binding.miniplayerControls.favorite.setVisibility(View.VISIBLE);
                binding.miniplayerControls.favorite.setImageResource(R.drawable.ic_favorite_24dp);
                break;
            case COLORED:
                binding.miniplayerControls.favorite.setVisibility(View.VISIBLE);
                binding.miniplayerControls.favorite.setImageResource(
                    R.drawable.ic_favorite_red_24dp);
                break;
            case HIDDEN:
                binding.miniplayerControls.favorite.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        favoriteClickable = clickable;
    }

    /**
     * No favoritable id hides the button. Logged out shows a clickable normal icon, so a tap leads
     * to login. Logged in shows a disabled icon until the lookup answers; an error is treated as
     * not a favorite.
     */
    private void updateFavorite() {
        final String favoritableId = getFavoritableId();
        if (favoritableId == null) {
            updateFavoriteIcon(false, IconState.HIDDEN);
        } else if (!loginService.isLoggedIn()) {
            updateFavoriteIcon(true, IconState.NORMAL);
        } else {
            updateFavoriteIcon(false, IconState.DISABLED);
            final Subscription subscription = loginService.getFavorite(favoritableId)
                .subscribe(
                    new ErrorIgnoringSimpleObserver<ViewModelCard>() {
                        @Override
                        public void onError(final Throwable e) {
                            super.onError(e);
                            favoriteCard = null;
                            updateFavoriteIcon(true, IconState.NORMAL);
                        }

                        @Override
                        public void onNext(final ViewModelCard favoriteItem) {
                            favoriteCard = favoriteItem;
                            updateFavoriteIcon(true,
                                favoriteItem != null ? IconState.COLORED : IconState.NORMAL);
                        }
                    });
            profileSubscriptions.add(subscription);
        }
    }

    /**
     * Null when there is no current item or the item has no favoritable id; both lead
     * updateFavorite to hide the button.
     */
    @Nullable
    private String getFavoritableId() {
        final ICommonMediaInfo mediaInfo = getCurrentMediaInfo();
        return mediaInfo != null ? mediaInfo.getFavoritableId() : null;
    }

    @Override
    public void onTotalChanged() {
        if (binding.miniplayerExpandedPlaylist != null) {
            binding.miniplayerExpandedPlaylist.setDoneForwards(true);
        }
    }

    /**
     * Public entry point for the fragment after the queue changes; rebinds listeners and adapters.
     */
    public void handleQueueChange() {
        Timber.d("handleQueueChange");
        setupQueueManagerForAdapters();
    }

    @Override
    public void onQueueHistoryChanged() {
        updateSkipButtons();
    }

    @Override
    public void onQueueFutureChanged() {
        updateSkipButtons();
    }

    @Override
    public void onCurrentLoadStarted() {
    }

    @Override
    public void onCurrentLoadEnded() {
    }

    @Override
    public void onQueueFutureLoadStarted() {
    }

    @Override
    public void onQueueFutureLoadEnded() {
    }

    @Override
    public void onUserFutureChanged() {
        updateSkipButtons();
    }

    @Override
    public void onCurrentItemChanged(final ICommonMediaInfo current) {
        updateSkipButtons();
        updatePlaybackSpeedButton(current);
    }

    /**
     * Hidden for live items or while casting; a null item leaves visibility as it is. The speed
     * stream is subscribed once and formatted with the default locale, so 1.5 shows "1.50x" or
     * "1,50x" depending on the locale.
     */
    private void updatePlaybackSpeedButton(@Nullable final ICommonMediaInfo mediaInfo) {
        if (mediaInfo == null || mediaInfo.isLive() || castController.isCastConnected()) {
            if (mediaInfo != null) {
                binding.miniplayerControls.playbackSpeedButton.setVisibility(View.GONE);
            }
            return;
        }
        binding.miniplayerControls.playbackSpeedButton.setVisibility(View.VISIBLE);
        if (playbackSpeedSubscription == null || playbackSpeedSubscription.isUnsubscribed()) {
            playbackSpeedSubscription = playerParamsController.getPlaybackSpeedObservable()
                    .subscribe(speed -> {
                        binding.miniplayerControls.playbackSpeedButton.setText(
                                String.format(Locale.getDefault(), "%.2fx", speed));
                    });
        }
        // The click listener is reattached on every visible update and sends a player command for
        // the current item.
        binding.miniplayerControls.playbackSpeedButton.setOnClickListener(
            v -> sendPlayerCommandEvent(new PlayerCommandEvent(8)));
    }

    /**
     * Undoes onResume: cancels the delayed navigation, leaves the queue manager, destroys both
     * adapters, unregisters from the bus, pauses the carousel and stops the countdown. Otto
     * rejects unregistering an object that is not registered, so onPause and onResume must
     * alternate.
     */
    public void onPause() {
        if (mOpenSeriesRunnable != null) {
            removeCallbacks(mOpenSeriesRunnable);
            mOpenSeriesRunnable = null;
        }
        if (queueManager != null) {
            queueManager.removeQueueChangedListener(this);
        }
        if (queueRecyclerAdapter != null) {
            queueRecyclerAdapter.destroy();
        }
        if (queuePagerAdapter != null) {
            queuePagerAdapter.destroy();
        }

        bus.unregister(this);
        if (carousel != null) {
            carousel.onPause();
        }
        if (intervalSubscription != null) {
            intervalSubscription.unsubscribe();
            intervalSubscription = null;
        }
    }

    public void onResume() {
        // Registers first so bus events raised during the setup below are delivered. The pager
        // adapter is attached to the carousel before the queue manager is set on it.
        bus.register(this);

        if (carousel != null) {
            carousel.setQueueAdapter(queuePagerAdapter);
        }
        setupQueueManagerForAdapters();
        if (carousel != null) {
            carousel.onResume();
        }
        if (getCurrentController() != null) {
            // Loading state is read from the controller because loading events are missed while
            // unregistered.
            isLoading.set(getCurrentController().isLoading());
        }
        subscribeToSleepTimerObservable();
    }

    public void setNowPlayingItem(final Song item) {
        binding.setNowPlayingItem(item);
    }

    public void setFullScreenParent(final boolean isFullScreenParent) {
        binding.setFullScreenParent(isFullScreenParent);
    }

    /**
     * Requires setMiniPlayerFragment to have created the pager adapter.
     */
    public void onStart() {
        queuePagerAdapter.onStart();
    }
}
