/*
 * Serves a browse tree, item lookups and search to car head-unit media clients, and builds every
 * list it returns from app UI configuration and content cards. onGetRoot accepts only the listed
 * client packages, activates the shared media session, starts a configuration load and returns the
 * root id "AreenaRootId". onLoadChildren and onSearch detach their result and wait through
 * awaitConfig for a config value or a load failure, then run RxJava chains on the io scheduler and
 * reply on the main thread. The companion turns cards into MediaItems whose extras and content-URI
 * album art drive how clients show them. A controller callback records recent playback states, and
 * browsing the root uses that record to leave an error state.
 */
package fi.melrivia.areena.auto

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media.MediaBrowserServiceCompat
import android.preference.PreferenceManager
import com.yle.webtv.R
import fi.melrivia.areena.BaseApplication.ApplicationHolder
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.model.AppUiConfig
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.config.ConfigurationLoader
import fi.melrivia.areena.feature.CookieConsentManager
import fi.melrivia.areena.playerparams.PlayerParamsController
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.LocaleCorrector
import fi.melrivia.areena.util.Utils
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.SearchHelper
import fi.melrivia.areena.util.RetryWithBackoff
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import playback.PlaybackAction
import playback.PlaybackCommand
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@Suppress("TooManyFunctions")
class AreenaMediaBrowserService :
    AreenaMediaBrowserServiceBase(),
    LifecycleOwner {

    companion object {
        /**
         * Only these client packages get a browse root; onGetRoot returns null for any other
         * package, so that client can browse nothing.
         */
        val AUTO_CLIENT_PACKAGES =
            listOf(
                "com.google.android.projection.gearhead",
                "com.android.car.media",
                "com.bmwgroup.apinext.mediaapp"
            )
        /**
         * Extra key for an item's playback status, with 1 for in progress and 2 for finished;
         * getPlaybackStatus returns 0 for neither, and a status of -1 leaves the key out.
         */
        const val PLAYBACK_STATUS_KEY = "android.media.extra.PLAYBACK_STATUS"
        const val PROGRESS_STATUS = 1
        const val FINISHED_STATUS = 2

        /**
         * Reads hasUser once, when this is called, and flat-maps that single Boolean through
         * RadioFetchLambda; later login changes do not re-emit.
         */
        fun observeLoginState(service: AreenaMediaBrowserService) =
            Observable.just(service.currentUser.hasUser()).flatMap(RadioFetchLambda(service)::invoke)

        /**
         * Maps the cards one for one, in order, into MediaItems and sends them all with one
         * sendResult call; an empty card list sends an empty list.
         */
        fun buildMediaItems(
            service: AreenaMediaBrowserService,
            cards: ArrayList<ViewModelCard>,
            result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
        ) {
            // Sized to the card count because each card adds exactly one item.
            val mediaItems = ArrayList<MediaBrowserCompat.MediaItem>(cards.size)
            for (card in cards) {
                val id = card.id
                val title: String?
                val subtitle: String?
                val imageUrl: String?
                val isAuthenticationRequired: Boolean
                val item: MediaBrowserCompat.MediaItem
                // Deck cards use "deck-" plus the title as their media id, which the "deck-"
                // branch of onLoadChildren uses as its deckCards key; a null title gives
                // "deck-null", and two decks with the same title get the same id.
                if (card.presentation == ViewModelCard.PRESENTATION_BROADCAST_DECK) { // Deck card
                    title = card.title
                    subtitle = card.secondaryTitle
                    imageUrl = card.image.buildImageUrl(ViewModelCardImageSize.Large)
                    isAuthenticationRequired = card.isService()
                    // createPlayableItem passes isPlayable false, so deck items are browsable
                    // folders that carry no playback status.
                    item =
                        createPlayableItem(
                            service,
                            "deck-$title",
                            title,
                            subtitle,
                            imageUrl,
                            isAuthenticationRequired,
                            card.isSimulcast
                        )
                } else if (card.isSeries) {
                    title = card.title
                    subtitle = card.secondaryTitle
                    imageUrl = card.image.buildImageUrl(ViewModelCardImageSize.Large)
                    isAuthenticationRequired = card.isService()
                    // The "series-" prefix sends a later browse of this item to the series branch
                    // of onLoadChildren.
                    item =
                        createPlayableItem(
                            service,
                            "series-$id",
                            title,
                            subtitle,
                            imageUrl,
                            isAuthenticationRequired,
                            card.isSimulcast
                        )
                } else {
                    title = card.title
                    subtitle = card.secondaryTitle
                    imageUrl = card.image.buildImageUrl(ViewModelCardImageSize.Large)
                    isAuthenticationRequired = card.isService()
                    // Live cards pass -1 so no status extra is written; other cards get 0, 1 or 2
                    // from getPlaybackStatus.
                    val playbackStatus =
                        if (card.isLive) -1 // Live block
                        else getPlaybackStatus(card)
                    // Cards that are neither decks nor series become playable leaves whose media
                    // id is the bare card id.
                    item =
                        createMediaItem(
                            id,
                            title,
                            subtitle,
                            imageUrl,
                            playbackStatus,
                            isAuthenticationRequired,
                            card.isSimulcast
                        )
                }
                mediaItems.add(item)
            }
            result.sendResult(mediaItems.toMutableList())
        }

        /**
         * Builds a browsable item (isPlayable false) with status -1, an empty source_url and auth
         * false; the isService argument only fills extra_is_service.
         */
        fun createPlayableItem(
            service: AreenaMediaBrowserService,
            id: String,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isService: Boolean,
            isSimulcast: Boolean
        ): MediaBrowserCompat.MediaItem =
            buildMediaItem(
                id,
                title,
                subtitle,
                imageUrl,
                false,
                -1,
                "",
                false,
                isService,
                isSimulcast
            )

        /**
         * Finished takes priority over progress: a finished card with 120 s of history gives 2, an
         * unfinished one with 120 s gives 1, and one with 0 s gives 0.
         */
        fun getPlaybackStatus(card: ViewModelCard): Int {
            return when {
                card.isFinished -> FINISHED_STATUS
                card.historyProgressSeconds > 0 -> PROGRESS_STATUS
                else -> 0
            }
        }

        /**
         * Shared builder for both helpers above; the flag passed with the description is
         * FLAG_PLAYABLE or FLAG_BROWSABLE, never both.
         */
        fun buildMediaItem(
            id: String?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            isPlayable: Boolean,
            playbackStatus: Int,
            parentId: String,
            isAuthenticationRequired: Boolean,
            isService: Boolean,
            isSimulcast: Boolean
        ): MediaBrowserCompat.MediaItem {
            // Album art is served through a content URI that maps back to the original image URL
            val imageUri = imageUrl?.let { url ->
                val uri = url.toUri()
                val pathSegments = uri.encodedPath?.substring(1)?.replace('/', ':')
                // A URL without a path gets Uri.EMPTY as its icon and adds no map entry.
                if (pathSegments != null) {
                    // Each built content URI is stored in AlbumArtContentProvider.uriMap with the
                    // original URI as its value; two URLs with the same path on different hosts
                    // produce the same key, so the later one replaces the earlier.
                    Uri
                        .Builder()
                        .scheme("content")
                        .authority(Utils.appContext.getString(R.string.album_art_authority))
                        .path(pathSegments)
                        .build().also { content ->
                            AlbumArtContentProvider.uriMap[content] = uri
                        }
                } else {
                    Uri.EMPTY
                }
            }
            val extras =
                Bundle().apply {
                    // Both helpers pass an empty string here, so items they build carry an empty
                    // source_url.
                    putString("source_url", parentId)
                    // The helpers always pass false for auth; a card's isService value goes only
                    // to extra_is_service. isAccessAllowed reads this auth flag on root items.
                    putBoolean("auth", isAuthenticationRequired)
                    putBoolean("extra_is_service", isService)
                    putBoolean("extra_is_simulcast", isSimulcast)
                    // -1 is the marker for "no status", so live and browsable items carry no
                    // PLAYBACK_STATUS_KEY.
                    if (playbackStatus != -1) {
                        Timber.d("playbackStatus: %s", playbackStatus)
                        putInt(PLAYBACK_STATUS_KEY, playbackStatus)
                    }
                    // Only the "radio-live" item sets its own content style hints, with 1 (list)
                    // for both its playable and browsable children.
                    if (id == "radio-live") {
                        putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1)
                        putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 1)
                    }
                }
            val description =
                MediaDescriptionCompat
                    .Builder()
                    .setMediaId(id)
                    .setTitle(title)
                    .setSubtitle(subtitle)
                    .setIconUri(imageUri)
                    .setExtras(extras)
                    .build()
            return MediaBrowserCompat.MediaItem(description, if (isPlayable) MediaBrowserCompat.MediaItem.FLAG_PLAYABLE else MediaBrowserCompat.MediaItem.FLAG_BROWSABLE)
        }

        /**
         * Builds a playable leaf with empty source_url and auth false; playbackStatus passes
         * through unchanged, including -1.
         */
        fun createMediaItem(
            id: String?,
            title: String?,
            subtitle: String?,
            imageUrl: String?,
            playbackStatus: Int,
            isService: Boolean,
            isSimulcast: Boolean
        ): MediaBrowserCompat.MediaItem {
            return buildMediaItem(
                id,
                title,
                subtitle,
                imageUrl,
                true,
                playbackStatus,
                "",
                false,
                isService,
                isSimulcast
            )
        }
    }

    /**
     * onLoadChildren answers the root from this list whenever it is non-empty. The login collector
     * in onCreate reads menuChildren at the same index, so the two lists have to line up by
     * position.
     */
    val rootItems = ArrayList<MediaBrowserCompat.MediaItem>()
    val menuChildren = ArrayList<AppUiMenuChildNavigator>()
    /**
     * Keyed by deck media ids such as "deck-<title>"; an id with no entry makes onLoadChildren
     * send a null result.
     */
    val deckCards = HashMap<String, List<ViewModelCard>>()
    /**
     * Every Rx chain started here is added to this, and onDestroy unsubscribes it. After that, a
     * subscription added to the composite is unsubscribed straight away.
     */
    val subscriptions = CompositeSubscription()
    /**
     * A BehaviorSubject replays its latest config to each new awaitConfig subscriber, so only
     * requests made before the first config have to wait.
     */
    val configSubject = BehaviorSubject.create<AppUiConfig>()
    /**
     * A PublishSubject reaches only subscribers present when the error is pushed, so a failure
     * before a request subscribes is not replayed to that request.
     */
    private val configFailures = PublishSubject.create<Throwable>()
    @Inject
    lateinit var areenaApiService: AreenaApiService
    @Inject
    lateinit var searchHelper: SearchHelper
    @Inject
    lateinit var playerParamsController: PlayerParamsController
    @Inject
    lateinit var appUiService: AppUiService
    @Inject
    lateinit var loginService: AbstractLoginService
    @Inject
    lateinit var currentUser: CurrentUser
    @Inject
    lateinit var episodeInfoProvider: EpisodeInfoProvider
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    @Inject
    lateinit var picassoAttributesProvider: PicassoAttributesProvider
    @Inject
    lateinit var cookieConsentManager: CookieConsentManager
    @Inject
    lateinit var configurationManager: ConfigurationManager
    @Inject
    lateinit var configurationLoader: ConfigurationLoader
    @Inject
    lateinit var userUpdateStates: UserUpdateStates
    /**
     * Registered once in onGetRoot and unregistered and cleared in onDestroy.
     */
    var preferenceListener: LanguageChangeListener? = null
    /**
     * Ensures the app start event is sent only once per service instance, although onGetRoot can
     * run many times.
     */
    var appLaunchTracked = false
    /**
     * Drives lifecycleScope; every lifecycle callback below notifies it before calling super, as
     * ServiceLifecycleDispatcher requires.
     */
    val lifecycleDispatcher = ServiceLifecycleDispatcher(this)
    /**
     * first is the latest playback state; second is the latest earlier state whose code differs
     * from it.
     */
    var previousPlaybackState: Pair<PlaybackStateCompat?, PlaybackStateCompat?>? = null

    override fun attachBaseContext(context: Context?) {
        // Gives the service a locale-corrected context; a null context is passed on as null.
        super.attachBaseContext(context?.let { LocaleCorrector.setLocale(it) })
    }

    @Suppress("ReturnCount")
    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot? {
        Timber.d("androidauto clientPackageName: %s", clientPackageName)

        if (clientPackageName !in AUTO_CLIENT_PACKAGES) {
            return null // Unknown client, block the request
        }
        cookieConsentManager
        AppUtils.instance
        // The session token is set only on the first accepted root request, and the controller
        // callback is registered only then as well.
        if (getSessionToken() == null) {
            getMediaSession().setActive(true)
            val token = getMediaSession().sessionToken
                ?: throw IllegalArgumentException("Session token may not be null")
            if (getSessionToken() != null) {
                throw IllegalStateException("The session token has already been set")
            }
            setSessionToken(token)
            val controller = MediaControllerCompat(this, getMediaSession())
            controller.registerCallback(this.MediaControllerCallback())
            // Seeds the history with the session's current state and no earlier state.
            previousPlaybackState = Pair(controller.playbackState, null)
        }
        // Playback speed is reset to 1 on every root request.
        playerParamsController.setPlaybackSpeed(1f)
        // Retries with backoff. The 60 s timeout fails the chain if nothing arrives within that
        // time, and waiting requests are answered on error. The subscription is released in onDestroy.
        val configObservable = configurationLoader.loadConfigs()
            .retryWhen(RetryWithBackoff(this))
            .timeout(60L, TimeUnit.SECONDS)
        // Each root request starts a new load, whose config goes through LoadConfigLambda on the
        // io scheduler before the result reaches the main thread.
        val menuObservable = configObservable.flatMap(LoadConfigLambda(this)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val subscription = menuObservable.subscribe(ConfigLoadedLambda(this)::invoke) { error ->
            Timber.e(error)
            // Pushing the error here makes requests that are already waiting in awaitConfig fail
            // with it.
            configFailures.onNext(error)
        }
        subscriptions.add(subscription)

        // The listener watches the default shared preferences file, and the null check keeps
        // repeated root requests from registering it twice.
        if (preferenceListener == null) {
            val preferences =
                getSharedPreferences(
                    PreferenceManager.getDefaultSharedPreferencesName(this),
                    Context.MODE_PRIVATE
                )
            preferenceListener = LanguageChangeListener(this)
            preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        }
        if (!appLaunchTracked) {
            analyticsHelper.sendAppStartEvent("auto-app-launch")
            appLaunchTracked = true
        }
        // Root extras enable search and ask clients to show browsable children as a grid (2) and
        // playable children as a list (1).
        val extras = Bundle()
        Timber.d("androidauto ID: %s", "AreenaRootId")
        extras.run {
            putBoolean("android.media.browse.SEARCH_SUPPORTED", true)
            putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)
            putInt("android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2)
            putInt("android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 1)
        }

        return MediaBrowserServiceCompat.BrowserRoot(
            "AreenaRootId",
            extras
        )
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        Timber.d("prevState first: %s", previousPlaybackState?.first)
        Timber.d("prevState second: %s", previousPlaybackState?.second)
        Timber.d("AUTO: androidauto parentId: %s", parentId)
        // The access check runs only when parentId is a root item's id; on refusal the result gets
        // an empty list and returns before detach.
        val item = rootItems.firstOrNull { it.description.mediaId == parentId }
        if (item != null && !isAccessAllowed(item, result)) return
        // A menu child whose tag matches parentId and which has analytics sends them every time it
        // is browsed.
        val child = menuChildren.firstOrNull { it.tag == parentId }
        if (child != null) {
            val analytics = child.analytics
            if (analytics != null) analyticsHelper.sendAnalytics(analytics, false)
        }
        // Detaching lets the branches below reply later; each branch sends exactly one result, or
        // null on error.
        result.detach()
        if ("AreenaRootId" == parentId) {
            // Restore the state that preceded an error once the root is browsed again
            val isErrorState =
                previousPlaybackState?.first?.state == PlaybackStateCompat.STATE_ERROR
            // When the latest state is an error and an earlier different state exists, that
            // earlier state is restored. For example, (ERROR, PLAYING) sets PLAYING again.
            if (isErrorState && previousPlaybackState?.second != null) {
                getMediaSession().setPlaybackState(previousPlaybackState?.second)
            }
            if (!rootItems.isEmpty()) {
                result.sendResult(rootItems)
            } else {
                // With no root items cached, the reply waits for the first config or the first
                // load failure, and a failure sends null.
                val configObservable = awaitConfig()
                subscriptions.add(
                    configObservable.subscribe(ResultCallback(this, result)::invoke) { error ->
                        Timber.e(error)
                        result.sendResult(null)
                    }
                )
            }
        } else if (parentId.startsWith("series-")) {
            val configObservable = awaitConfig()
                .observeOn(Schedulers.io())
            val seriesObservable = configObservable.flatMap(SeriesLoader(this, parentId)::invoke)
                .subscribeOn(Schedulers.io())
            val itemsObservable = seriesObservable.map(MediaItemListMapper(this)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
            subscriptions.add(
                itemsObservable.subscribe(ListResultSender(result)::invoke) { error ->
                    Timber.e(error)
                    result.sendResult(null)
                }
            )
        } else if (parentId == "radio-history") {
            val configObservable = awaitConfig()
                .observeOn(Schedulers.io())
            // RadioHistoryResolver also receives the result, and HistoryListMapper builds the list
            // that is sent.
            val historyObservable = configObservable.flatMap(RadioHistoryResolver(this, result)::invoke)
                .subscribeOn(Schedulers.io())
            val itemsObservable = historyObservable.map(HistoryListMapper(this)::invoke)
                .observeOn(AndroidSchedulers.mainThread())
            subscriptions.add(
                itemsObservable.subscribe(MutableListResultSender(result)::invoke) { error ->
                    Timber.e(error)
                    result.sendResult(null)
                }
            )
        } else if (parentId.startsWith("deck-")) {
            // Deck children are answered at once from deckCards with no network call; each card is
            // a playable leaf with no status extra.
            val cards = deckCards[parentId]
            result.sendResult(
                cards?.map { card ->
                    val id = card.id
                    val title = card.title
                    val subtitle = card.secondaryTitle
                    val imageUrl = card.image.buildImageUrl(ViewModelCardImageSize.Large)
                    val isAuthenticationRequired = card.isService()
                    createMediaItem(
                        id,
                        title,
                        subtitle,
                        imageUrl,
                        -1,
                        isAuthenticationRequired,
                        card.isSimulcast
                    )
                }?.toMutableList()
            )
        } else {
            // Any other id goes through ChildrenLoadLambda, and CardListLoader turns the cards it
            // returns into the reply.
            Timber.d("AUTO: loading %s", parentId)
            val configObservable = awaitConfig()
                .observeOn(Schedulers.io())
            val childrenObservable = configObservable.flatMap(
                ChildrenLoadLambda(
                    this,
                    parentId,
                    result
                )::invoke
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val subscription = childrenObservable.subscribe(CardListLoader(this, result)::invoke) { error ->
                Timber.e(error)
                result.sendResult(null)
            }
            subscriptions.add(subscription)
        }
    }

    override fun onLoadItem(
        itemId: String?,
        result: MediaBrowserServiceCompat.Result<MediaBrowserCompat.MediaItem>
    ) {
        Timber.d("androidauto itemId: %s", itemId)
        // Only logs the id before the default lookup runs.
        super.onLoadItem(itemId, result)
    }

    override fun onSearch(
        query: String,
        extras: Bundle?,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        Timber.d("androidauto SEARCH query: %s", query)
        // Detached because the search reply is sent later from the Rx chain; an error sends null.
        result.detach()
        val configObservable = awaitConfig().observeOn(Schedulers.io())
        // SearchLambda runs the query once config is available, and MergeResultsLambda builds the
        // reply on the main thread.
        val searchObservable = configObservable.flatMap(SearchLambda(this, query)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val subscription = searchObservable.subscribe(MergeResultsLambda(this, result)::invoke) { error ->
            Timber.e(error)
            result.sendResult(null)
        }
        subscriptions.add(subscription)
    }

    override val lifecycle: Lifecycle get() = lifecycleDispatcher.lifecycle

    /**
     * Returns false and sends an empty list when the item's auth extra is true and no user is
     * present; in every other case it returns true.
     */
    fun isAccessAllowed(
        item: MediaBrowserCompat.MediaItem,
        result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
    ): Boolean {
        val extras = item.description.extras
        val isAuthenticationRequired = extras?.getBoolean("auth") ?: false
        if (!currentUser.hasUser() && isAuthenticationRequired) {
            val controller = getMediaSession().controller
            // The error state is published only while the session has no state, so a state already
            // set is not overwritten.
            if (controller?.playbackState?.state == PlaybackStateCompat.STATE_NONE) {
                val string = getString(R.string.error_login_in_from_app)
                publishErrorState(PlaybackStateCompat.ERROR_CODE_AUTHENTICATION_EXPIRED, string)
            }
            result.sendResult(ArrayList())
            return false
        }
        return true
    }

    /**
     * Emits once and completes: a stored config is replayed at once, a failure pushed later
     * arrives as an error, and otherwise the call keeps waiting for the next load result.
     */
    private fun awaitConfig(): Observable<AppUiConfig> =
        configSubject.mergeWith(configFailures.flatMap { Observable.error<AppUiConfig>(it) }).take(1)

    /**
     * Uses the media session kept by the application holder, so the service and the player share
     * one session.
     */
    fun getMediaSession(): MediaSessionCompat =
        ApplicationHolder.getInstance().mediaSessionManager.mediaSession

    override fun onBind(intent: Intent?): IBinder? {
        // The dispatcher is notified before super in each callback, as ServiceLifecycleDispatcher
        // expects.
        lifecycleDispatcher.onServicePreSuperOnBind()
        return super.onBind(intent)
    }

    override fun onCreate() {
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
        Timber.d("androidauto OnCreate")
        // Registers this instance with the application holder; onDestroy clears that registration.
        ApplicationHolder.getInstance().setMediaBrowserService(this)
        lifecycleScope.launch {
            // The collectors run only while the lifecycle is at least STARTED and are restarted
            // when it returns to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    currentUser.isLoggedIn.collectLatest {
                        // On each login change, every root item whose auth extra is true has the
                        // menuChildren tag at the same index re-requested.
                        rootItems.forEachIndexed { index, item ->
                            val auth = item.description.extras?.getBoolean("auth") ?: false
                            if (auth) {
                                menuChildren[index].tag?.let { id ->
                                    Timber.i("androidauto notifyChildrenChanged $id")
                                    notifyChildrenChanged(id)
                                }
                            }
                        }
                    }
                }
                launch {
                    // Any user update refreshes the radio-favorites list.
                    userUpdateStates.userUpdates.collectLatest {
                        Timber.i("androidauto notifyChildrenChanged radio-favorites")
                        notifyChildrenChanged("radio-favorites")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        Timber.d("androidauto onDestroy")
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        // Unregisters the same listener instance registered in onGetRoot, then clears it so no
        // stale reference remains.
        preferenceListener?.let {
            getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(this),
                Context.MODE_PRIVATE
            )
                .unregisterOnSharedPreferenceChangeListener(it)
            preferenceListener = null
        }
        ApplicationHolder.getInstance().clearMediaBrowserService()
        // Cancels every pending load; detached results still waiting on these chains then get no
        // reply.
        subscriptions.unsubscribe()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lifecycleDispatcher.onServicePreSuperOnStart()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // Closing the app task stops playback through the player service, if one is present.
        val playbackAction = PlaybackAction.STOP
        ApplicationHolder.getInstance().getPlayerService()?.playerControls?.loadMedia(
            PlaybackCommand(playbackAction),
            null
        )
    }

    fun publishErrorState(
        errorCode: Int,
        errorMessage: String?
    ) {
        loginService
        // Position 0 and speed 0 with the code and message make clients show an error.
        val state =
            PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_ERROR, 0L, 0.0f)
                .setErrorMessage(errorCode, errorMessage)
                .build()
        getMediaSession().setPlaybackState(state)
    }

    inner class MediaControllerCallback :
        MediaControllerCompat.Callback() {

        override fun onAudioInfoChanged(info: MediaControllerCompat.PlaybackInfo?) {
            Timber.d("androidauto info: %s", info)
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            Timber.d("androidauto metadata: %s", metadata)
        }

        /**
         * Example: from (PLAYING, PAUSED), another PLAYING gives (PLAYING, PAUSED) and an ERROR
         * gives (ERROR, PLAYING), which the root browse can restore later.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            val service = this@AreenaMediaBrowserService
            val previousFirst = service.previousPlaybackState?.first
            // Keep the last state that differs from the current one as the second element
            service.previousPlaybackState =
                if (previousFirst != null) {
                    if (state != null && previousFirst.state == state.state) {
                        Pair(state, service.previousPlaybackState?.second)
                    } else {
                        Pair(state, service.previousPlaybackState?.first)
                    }
                } else {
                    // With no earlier record, the new state becomes first and second stays null.
                    Pair(state, service.previousPlaybackState?.first)
                }
            ApplicationHolder.getInstance().getPlayerService()?.updateMeta()
            Timber.d("androidauto state: %s", state)
            // Every playback state change asks clients to reload radio-history.
            service.notifyChildrenChanged("radio-history")
        }

        override fun onSessionDestroyed() {
            Timber.d("androidauto session destroyed")
            // The service stops itself when the shared session is destroyed.
            this@AreenaMediaBrowserService.stopSelf()
        }
    }
}
