package fi.melrivia.areena

import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.media.AudioTrack
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Process
import android.support.v4.media.MediaBrowserCompat
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.di.AreenaComponent
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment
import fi.melrivia.areena.databinding.MiniplayerControlsBinding
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.auto.AreenaMediaBrowserService
import fi.melrivia.areena.cookie_consent.CookieConsentActivity
import fi.melrivia.areena.ui.tutorial.FinishActivityAction
import fi.melrivia.areena.ui.tutorial.TutorialPageActivity
import fi.melrivia.areena.model.LinkItemInfo
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowMediaController

/**
 * The host's part for the playback tests: the remote configuration loaded as the splash loads it (the player screens,
 * services and the car browser find it cached on a device); AppHost runs the services as the platform does.
 */
class PlaybackHost(val host: AppHost = AppHost()) {
    val app get() = RuntimeEnvironment.getApplication()
    val graph get() = ComponentHolder.getComponent() as AreenaComponent
    val services get() = host.services.created

    fun loadConfig(): PlaybackHost {
        graph.provideConfigurationLoader().loadConfigs().subscribe({ it.setLoadedDuringCurrentSession() }, { it.printStackTrace() })
        check(host.until(30000) { graph.configurationManagerProvider.get().isLoaded() }) { "configuration not loaded" }
        return this
    }

    /** Creates [type] as the platform does for its first start or bind (AppHost's HostServices), before the app asks. */
    fun <T : Service> serve(type: Class<T>): T = type.cast(host.services.service(Intent(app, type))!!.get())

    /** A card's play button opens the video player with the item (as the app's navigation starts it). */
    fun startEpisode(id: String): AreenaPlayerService {
        loadConfig()
        val service = serve(AreenaPlayerService::class.java)
        host.start(Intent(app, AreenaPlayerActivity::class.java).putExtra("extra_item_info", LinkItemInfo(id, false, true)))
        return service
    }

    /** The main screen started from the launcher, cookies accepted and notifications allowed. */
    fun startMainScreen(): AppUiActivity {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        host.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName))
        check(host.until(30000) { host.top is CookieConsentActivity }) { "no consent asked: ${host.stack.map { it.get().javaClass.simpleName }} ${host.texts()}" }
        check(host.until { host.click("Hyväksy kaikki") }) { "consent: ${host.texts()}" }
        // A first start offers the login tutorial; the user skips it (its skip button runs FinishActivityAction).
        check(host.until {
            (host.top as? TutorialPageActivity)?.let { FinishActivityAction(it).invoke() }
            host.top is AppUiActivity && shadowOf(host.top!!).peekNextStartedActivity() == null && shadowOf(app).peekNextStartedActivity() == null
        }) { "main screen not back: ${host.stack.map { it.get().javaClass.simpleName }} ${host.texts()}" }
        return host.top as AppUiActivity
    }

    /** A card's play button on the main screen: the app plays the card in the background service (PlaybackManager). */
    fun playInApp(card: ViewModelCard) {
        graph.playerProvider.get().playAudioInService(card).subscribe({}, { it.printStackTrace() })
    }

    /** The current card of [channel], as the widget (and the car) hand it to the player. */
    fun channelCard(channel: String) = await(graph.historyProvider.get().getCurrentCardForItemOrServiceId(null, channel, true))

    /** The first value of [observable], letting the main looper run meanwhile (the app delivers on it). */
    fun <T> await(observable: rx.Observable<T>): T {
        var value: Any? = NONE
        observable.first().subscribe({ value = it }, { value = it })
        check(host.until { value !== NONE }) { "no value" }
        (value as? Throwable)?.let { throw it }
        @Suppress("UNCHECKED_CAST") return value as T
    }
    private object NONE

    /** The home-screen widget's play button for [channel]: the intent the platform delivers to the player service. */
    fun playFromWidget(channel: String) {
        app.startService(Intent(app, AreenaPlayerService::class.java).setAction("fi.melrivia.areena.widget.action.play")
            .putExtra("fi.melrivia.areena.widget.mediainfo", channelCard(channel)))
    }

    /** Settles until [condition] holds (the host delivers service starts on the way). */
    fun until(ms: Long = 15000, condition: () -> Boolean) = host.until(ms, condition)

    /** The car's media app: a client under its own package, as Android Auto connects. */
    val car = "com.google.android.projection.gearhead"
    val carContext by lazy { object : ContextWrapper(app) { override fun getPackageName() = car } }

    /** Android Auto connects to the app's media browser service (the system tells the service the client's package). */
    fun connectCar(): MediaBrowserCompat {
        shadowOf(app.packageManager).setPackagesForUid(Process.myUid(), app.packageName, car)
        val browser = MediaBrowserCompat(carContext, ComponentName(app, AreenaMediaBrowserService::class.java), MediaBrowserCompat.ConnectionCallback(), null)
        browser.connect()
        check(until { browser.isConnected }) { "the car did not connect" }
        return browser
    }

    /** The children of the car's browse node [parentId]. */
    fun children(browser: MediaBrowserCompat, parentId: String): List<MediaBrowserCompat.MediaItem> {
        var items: List<MediaBrowserCompat.MediaItem>? = null
        browser.subscribe(parentId, object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, children: MutableList<MediaBrowserCompat.MediaItem>) { items = children }
            override fun onError(parentId: String) { items = emptyList() }
        })
        check(until { items != null }) { "no children of $parentId" }
        browser.unsubscribe(parentId)
        return items!!
    }

    /** The car's search for [query]. */
    fun search(browser: MediaBrowserCompat, query: String): List<MediaBrowserCompat.MediaItem> {
        var found: List<MediaBrowserCompat.MediaItem>? = null
        browser.search(query, null, object : MediaBrowserCompat.SearchCallback() {
            override fun onSearchResult(query: String, extras: Bundle?, items: MutableList<MediaBrowserCompat.MediaItem>) { found = items }
            override fun onError(query: String, extras: Bundle?) { found = emptyList() }
        })
        check(until { found != null }) { "no search result" }
        return found!!
    }

    /** The main screen's mini player. */
    fun miniPlayer() = (host.stack.map { it.get() }.filterIsInstance<AppUiActivity>().firstOrNull())
        ?.supportFragmentManager?.findFragmentByTag("miniplayer") as? MiniPlayerFragment

    /** The mini player's controls, expanded as the user opens it, once [ready] is shown. */
    fun expandedControls(ready: (MiniplayerControlsBinding) -> View = { it.playPauseToggle }): MiniplayerControlsBinding {
        check(until { miniPlayer()?.bottomSheetBehavior?.state.let { it == BottomSheetBehavior.STATE_COLLAPSED || it == BottomSheetBehavior.STATE_EXPANDED } })
        if (miniPlayer()!!.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) miniPlayer()!!.binding!!.miniplayerCollapsed.root.performClick()
        check(until { miniPlayer()?.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED })
        val expanded = miniPlayer()!!.childFragmentManager.fragments.filterIsInstance<MiniPlayerExpandedFragment>().single()
        check(until { expanded.binding?.miniplayerControls?.let { ready(it).isShown } == true })
        return expanded.binding!!.miniplayerControls
    }
}

/**
 * The system's media session service, as far as the tests need it: a controller's media button reaches the session's
 * callback binder (ISessionCallback), as the system relays it. Robolectric's own controller drops it.
 */
@Implements(MediaController::class)
class SystemMediaSessions : ShadowMediaController() {
    @Implementation
    protected fun dispatchMediaButtonEvent(keyEvent: KeyEvent): Boolean {
        deliver("onMediaButtonFromController", Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, keyEvent))
        return true
    }

    companion object {
        /** Calls the app's session the way the system does for a controller in [caller]'s package. */
        fun deliver(command: String, vararg args: Any?, caller: String = RuntimeEnvironment.getApplication().packageName) {
            val session = BaseApplication.ApplicationHolder.getInstance().mediaSessionManager.mediaSession.mediaSession as MediaSession
            val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)!!
            val method = stub.javaClass.methods.first { it.name == command && it.parameterCount == args.size + 3 }
            method.invoke(stub, caller, Process.myPid(), Process.myUid(), *args)
        }
    }
}

/**
 * The system's part between a controller's transport controls and the session: each command reaches the session's
 * callback binder under the controller's package, as the system relays it (Robolectric's session binder drops it).
 */
@Implements(MediaController.TransportControls::class)
class SystemTransportControls {
    @RealObject private lateinit var controls: MediaController.TransportControls
    private val caller get() = (ReflectionHelpers.getField<Any>(ReflectionHelpers.getField<MediaController>(controls, "this\$0"), "mContext") as android.content.Context).packageName

    @Implementation protected fun play() = SystemMediaSessions.deliver("onPlay", caller = caller)
    @Implementation protected fun pause() = SystemMediaSessions.deliver("onPause", caller = caller)
    @Implementation protected fun stop() = SystemMediaSessions.deliver("onStop", caller = caller)
    @Implementation protected fun playFromMediaId(id: String, extras: Bundle?) = SystemMediaSessions.deliver("onPlayFromMediaId", id, extras ?: Bundle(), caller = caller)
    @Implementation protected fun playFromSearch(query: String?, extras: Bundle?) = SystemMediaSessions.deliver("onPlayFromSearch", query ?: "", extras ?: Bundle(), caller = caller)
}

/**
 * An audio output that plays in real time (on the looper clock), as a device's does: Robolectric's own AudioTrack
 * reports every written frame as played at once, so audio-only media would end as soon as it starts.
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    @RealObject private lateinit var track: AudioTrack
    private var playedMs = 0L
    private var last = -1L

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (last >= 0 && track.playState == AudioTrack.PLAYSTATE_PLAYING) playedMs += now - last
        last = now
        return minOf(super.getPlaybackHeadPosition().toLong(), playedMs * track.sampleRate / 1000).toInt()
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedMs = 0
    }
}
