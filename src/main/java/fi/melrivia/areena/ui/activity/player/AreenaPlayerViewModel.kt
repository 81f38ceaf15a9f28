/*
 * Holds the state behind the player screen as LiveData and forwards user actions to the player,
 * the event bus and the login, favorite and notification helpers. Construction runs the property
 * initializers first. The init block then wires the title and visibility mediators and calls the
 * injector. Only after that does it subscribe to the bus and collect the login flow, so those
 * lateinit dependencies are read after injection. The current card in cardLiveData is the shared
 * input: titles, visibility, favorites, notifications and the activator all read it. Clearing the
 * ViewModel ends the bus subscription, and viewModelScope cancels the login collection.
 */
package fi.melrivia.areena.ui.activity.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fi.melrivia.areena.cast.AbstractCastController
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.event.NoEpisodeSelectedEvent
import fi.melrivia.areena.event.CardSelectedEvent
import fi.melrivia.areena.event.player.command.SetMediaEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.player.MediaState
import fi.melrivia.areena.event.player.MediaStateChangedEvent
import fi.melrivia.areena.event.player.command.PlayerCommandEvent
import fi.melrivia.areena.event.player.command.PlayerCommand
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.cast.CastDeviceNameLiveData
import fi.melrivia.areena.feature.FeatureFlagManager
import fi.melrivia.areena.model.LinkItemInfo
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.playlist.PlaylistManager
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.ui.ControlManager
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.FavoriteToggleUtils
import fi.melrivia.areena.util.NotificationToggleUtils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject

/**
 * The SavedStateHandle is read only for the orientation lock.
 */
class AreenaPlayerViewModel(
        private val state: SavedStateHandle
) : ViewModel() {

    /**
     * Carries the commands that playerCommand exposes. Being lateinit, it throws
     * UninitializedPropertyAccessException if read before it is assigned.
     */
    lateinit var playerCommandSubject: PublishSubject<PlayerCommandEvent>
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var controlManager: ControlManager
    lateinit var loginService: AbstractLoginService
    lateinit var currentUser: CurrentUser
    lateinit var featureFlagManager: FeatureFlagManager
    var playlistManager: PlaylistManager? = null
    var mediaPlayerCombo: MediaPlayerCombo? = null
    var loginResponse: LoginResponse? = null
    var linkItemInfo: LinkItemInfo? = null
    var isResumed = false
    var isMinimizedView = false
    var onlyPlayIfActive = false
    var isFullscreen = false

    /**
     * Silences lint's warning about a Context kept in a field of an object that can outlive its
     * screen.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var applicationContext: Context
    lateinit var resources: Resources
    lateinit var castController: AbstractCastController

    val programView = MutableLiveData<ProgramView?>()
    val cardLiveData = MutableLiveData<ViewModelCard?>()
    val controlsVisible = MutableLiveData(false)
    val castingAvailable = MutableLiveData(false)
    val trailerShown = MutableLiveData(false)
    val restrictedShown = MutableLiveData(false)
    val flagVisible = MutableLiveData(true)
    val playerLoading = MutableLiveData(false)
    val seriesFlag = MutableLiveData(false)
    val castManager = CastDeviceNameLiveData

    /**
     * What the player screen's bindings read: the local player shows (playerActive), a cast plays
     * (casting), the play state, the cast device name and the two title lines.
     */
    val playerActive = MutableLiveData(false)
    val casting = MutableLiveData(false)
    val isPlaying = MutableLiveData(false)
    /**
     * Returns the same object as castManager.
     */
    val castDeviceName get() = castManager
    val isInMultiWindowLiveData = MutableLiveData(false)

    /**
     * The live-interaction controls row shown in landscape.
     */
    val landscapeControlsVisible = MutableLiveData(false)
    val episodeCardLiveData: LiveData<ViewModelCard?> get() = cardLiveData

    /**
     * The play button is hidden while the local player or a cast is playing.
     */
    val hidePlay = MediatorLiveData<Boolean>().apply {
        // Each source combines its new value with the other's current value, and hidePlay has no
        // value until one emits. Example: playerActive false and casting true give true.
        addSource(playerActive) { value = it == true || casting.value == true }
        addSource(casting) { value = it == true || playerActive.value == true }
    }

    /**
     * These four mediators form a chain fed by the card and the program view; init shows how each
     * value is derived.
     */
    val titleLiveData = MediatorLiveData<String?>()
    val seriesTitleLiveData = MediatorLiveData<String?>()
    val subtitleLiveData = MediatorLiveData<String?>()
    val headerLiveData = MediatorLiveData<String?>()

    /**
     * Computed by isCardVisible from the card, trailerShown and seriesFlag.
     */
    val visibilityLiveData = MediatorLiveData<Boolean?>()
    /**
     * Set in init and released in onCleared.
     */
    private var busSubscription: Subscription? = null
    lateinit var favoriteToggleUtils: FavoriteToggleUtils
    lateinit var notificationToggleUtils: NotificationToggleUtils
    lateinit var bus: RxBus
    private val _castStateView = MutableLiveData(false)
    val castStateView: LiveData<Boolean> = _castStateView

    /**
     * Besides publishing the card, it refreshes the favorite state for the card's favoritableId,
     * which is null when the card is null.
     */
    fun setCard(card: ViewModelCard?) {
        cardLiveData.value = card
        favoriteToggleUtils.updateFavorite(card?.favoritableId, null)
    }

    /**
     * Read from the saved state under the key orientationLock. It is 0 when the key is absent or
     * holds null.
     */
    val orientationLock: Int get() = state.get<Int>("orientationLock") ?: 0

    /**
     * Player commands from the controls; the video fragment passes them to its media control.
     */
    val playerCommand: Observable<PlayerCommandEvent>
        get() = playerCommandSubject.asObservable()

    /**
     * True while the player controls are shown.
     */
    val uiActive: MutableLiveData<Boolean>
        get() = controlsVisible

    fun setPlayerLoading(loading: Boolean) {
        playerLoading.value = loading
    }

    fun dismissLoginDialogs() {
        loginService.dismissDialogs()
    }

    fun updateFavorite() {
        favoriteToggleUtils.updateFavorite(getCard()?.favoritableId)
    }

    fun updateNotification() {
        notificationToggleUtils.updateNotification(getCard()?.seriesId)
    }

    /**
     * Each callback is wrapped so it runs only when the helper reports error as false.
     */
    fun onClickFavorite(onMarkedFavorite: () -> Unit, onRemovedFavorite: () -> Unit) {
        favoriteToggleUtils.toggleFavorite(getCard()?.favoritableId, applicationContext,
            onAdded = { error -> if (!error) onMarkedFavorite() },
            onRemoved = { error -> if (!error) onRemovedFavorite() })
    }

    fun onClickNotification(onMarkedNotification: () -> Unit, onRemovedNotification: () -> Unit) {
        notificationToggleUtils.toggleNotification(getCard()?.seriesId, applicationContext,
            onAdded = { error -> if (!error) onMarkedNotification() },
            onRemoved = { error -> if (!error) onRemovedNotification() })
    }

    /**
     * postValue lets callers on any thread set this. Observers get the value later on the main
     * thread, and if several posts arrive before then, only the last is delivered.
     */
    fun setControlsVisible(visible: Boolean) {
        controlsVisible.postValue(visible)
    }

    fun setFlagVisible(visible: Boolean) {
        // A request to hide the flag is dropped while force login is enabled, so the flag then
        // stays visible. A request to show it is always posted.
        if (!visible && featureFlagManager.isForceLoginEnabled()) {
            return
        }
        flagVisible.postValue(visible)
    }

    override fun onCleared() {
        super.onCleared()
        // The login collection needs no cleanup here, because viewModelScope is cancelled when the
        // ViewModel is cleared.
        busSubscription?.unsubscribe()
        busSubscription = null
    }

    /**
     * Null until a card has been set.
     */
    fun getCard() = cardLiveData.value

    @JvmName("getProgramViewValue")
    fun getProgramView() = programView.value

    /**
     * First title line: the series title, or the title when there is no series.
     */
    val playerTitle: MediatorLiveData<String?> get() = subtitleLiveData

    /**
     * Second title line: the title, shown only under a series title.
     */
    val playerDescription: MediatorLiveData<String?> get() = headerLiveData

    fun onPlayClick() {
        // PublishSubject keeps no history, so the command is lost if nothing subscribes to
        // playerCommand at this moment.
        playerCommandSubject.onNext(PlayerCommandEvent(PlayerCommand.PLAY_PAUSE_TOGGLE))
    }

    fun onStartClicked() {
        // Does nothing without a card.
        getCard()?.let { bus.post(SetMediaEvent(it)) }
    }

    fun showLogin() {
        loginService.showTunnusWebview(applicationContext, 0, emptyMap())
    }

    fun showIdentification() {
        loginService.showTunnusWebview(applicationContext, 3, emptyMap())
    }

    fun onControlClick() {
        openActivator()
    }

    /**
     * A card without a title takes the program view's title before it is opened.
     */
    fun onDetailsClicked() {
        val card = getCard() ?: return
        if (card.title == null) {
            // This sets the title on the object held in cardLiveData, which does not notify
            // observers, so titleLiveData keeps its old value until the card or program view is
            // set again.
            card.title = getProgramView()?.title
        }
        bus.post(CardSelectedEvent(card, true))
    }

    /**
     * False when there is no program view.
     */
    fun isLive() = getProgramView()?.isLive ?: false

    private fun resolveTitle(card: ViewModelCard?, view: ProgramView?): String? {
        // Prefers the card's own title unless it only repeats the series title, ignoring case.
        // Example: title "Episode 2" with seriesTitle "Show" gives "Episode 2", while title "show"
        // with seriesTitle "Show" falls through.
        return if (card?.title != null && !card.title.equals(other = card.seriesTitle, ignoreCase = true)) {
            card.title
        } else if (view?.title != null && view.header != null && !view.title.equals(other = view.header?.title, ignoreCase = true)) {
            view.header?.title
        } else {
            null
        }
    }

    fun openActivator() {
        val card = getCard()
        val op = card?.firstOperatorOrActivator
        val view = getProgramView()
        // All three must exist and the operator must be an AppUiMenuChildActivator; any other case
        // does nothing.
        if (card != null && op != null && view != null) {
            if (op is AppUiMenuChildActivator) {
                // The context is set before the click is handled, and only when the view has one,
                // so otherwise the previously set context stays.
                if (view.getAnalyticsContext() != null) {
                    analyticsHelper.setAnalyticsContext(view.getAnalyticsContext())
                }
                controlManager.onActivatorClicked(op, card, applicationContext)
            }
        }
    }

    private fun isCardVisible(card: ViewModelCard?, trailerShown: Boolean?, seriesFlag: Boolean?): Boolean {
        // A present, unrestricted, non-series card is visible only while a trailer shows or
        // seriesFlag is true. A null, restricted or series card is always visible. Example:
        // trailerShown null and seriesFlag false give false.
        return if (card != null && !card.isRestricted() && !card.isSeries) trailerShown == true || seriesFlag == true else true
    }

    init {
        // Each source recomputes from its own new value and the other's current value, so the
        // result does not depend on which one was set first.
        titleLiveData.addSource(cardLiveData) {
            this.titleLiveData.value = resolveTitle(it, this.programView.value)
        }

        titleLiveData.addSource(programView) {
            this.titleLiveData.value = resolveTitle(cardLiveData.value, it)
        }

        // The series title falls back to the resolved title. Example: seriesTitle "Show" with
        // title "Episode 2" gives "Show", and a card without a seriesTitle gives "Episode 2".
        seriesTitleLiveData.addSource(cardLiveData) {
            this.seriesTitleLiveData.value = it?.seriesTitle ?: titleLiveData.value
        }

        seriesTitleLiveData.addSource(titleLiveData) {
            this.seriesTitleLiveData.value = cardLiveData.value?.seriesTitle ?: it
        }

        // With the fallback above, this first line is "Show" in the series example and "Episode 2"
        // otherwise.
        subtitleLiveData.addSource(seriesTitleLiveData) {
            this.subtitleLiveData.value = it ?: titleLiveData.value
        }

        subtitleLiveData.addSource(titleLiveData) {
            this.subtitleLiveData.value = seriesTitleLiveData.value ?: it
        }

        // Cleared when the card has no seriesTitle, because the first line already shows the title
        // then. In the series example it is "Episode 2".
        headerLiveData.addSource(seriesTitleLiveData) {
            this.headerLiveData.value = if (cardLiveData.value?.seriesTitle == null) null else titleLiveData.value
        }

        headerLiveData.addSource(titleLiveData) {
            this.headerLiveData.value = if (cardLiveData.value?.seriesTitle == null) null else it
        }

        // Recomputed whenever any of its three inputs changes.
        visibilityLiveData.addSource(cardLiveData) {
            visibilityLiveData.value = isCardVisible(it, trailerShown.value, seriesFlag.value)
        }

        visibilityLiveData.addSource(trailerShown) {
            visibilityLiveData.value = isCardVisible(cardLiveData.value, it, seriesFlag.value)
        }

        visibilityLiveData.addSource(seriesFlag) {
            visibilityLiveData.value = isCardVisible(cardLiveData.value, trailerShown.value, it)
        }

        // Runs after the mediators are wired and before bus and currentUser are read below; those
        // lateinit fields would throw if read earlier.
        AppComponentProvider.appComponent.inject(this)
        // Events arrive on the main thread, which setValue requires. A media state change shows
        // the flag on STARTED and asks to hide it for any other state.
        busSubscription = bus.subscribeOnMainThread { event ->
            when (event) {
                is NoEpisodeSelectedEvent -> {
                    Timber.d("onNoEpisodeSelectedEvent %s", event)
                    // Falls back to the program view's header card, or null when there is no
                    // program view. Unlike setCard, this does not refresh the favorite state.
                    cardLiveData.value = getProgramView()?.header
                }
                is MediaStateChangedEvent -> setFlagVisible(event.state == MediaState.STARTED)
            }
        }

        viewModelScope.launch {
            // collectLatest cancels an unfinished block when a newer response arrives. A null
            // response counts as logged out and triggers nothing.
            currentUser.loginResponseFlow.collectLatest {
                val isLoggedIn = it != null
                Timber.d("user isLoggedIn=$isLoggedIn latestTermsOfServiceAccepted=${it?.latestTermsOfServiceAccepted}")
                // A logged-in user who has not accepted the latest terms of service is logged out
                if (isLoggedIn && it?.latestTermsOfServiceAccepted != true) {
                    loginService.logoutSubscription.subscribe()
                }
            }
        }
    }
}
