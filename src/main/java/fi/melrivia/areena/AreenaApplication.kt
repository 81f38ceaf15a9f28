/*
 * Application subclass that binds to the player service and publishes the bound service through a
 * BehaviorSubject, so callers can read the current service or subscribe to changes.
 * startPlayerService starts the service and then binds it. The connection callbacks push the
 * service, or null, into playerSubject and notify the base class listeners once connected.
 * serviceBound records whether unbindService may be called and decides whether a binding that died
 * is renewed. onCreate publishes the static instance, runs the base setup, then sets up
 * notification channels, Firebase Performance, AWS and Pinpoint, and the Android Auto connection
 * receiver.
 */
package fi.melrivia.areena

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import rx.Observable
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobile.config.AWSConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.google.common.collect.ImmutableSet
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance
import app.di.AppDependencies
import app.di.HiltApplicationBase
import app.di.AreenaComponent
import dagger.hilt.EntryPoints
import fi.melrivia.areena.dagger.CoreInjector
import fi.melrivia.areena.pinpoint.PinpointWrapper
import fi.melrivia.areena.player.PlaybackManager
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.service.AbstractPlayerService
import fi.melrivia.areena.util.AndroidAutoConnectionChecker
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.NotificationChannelManager
import javax.inject.Inject
import timber.log.Timber
import rx.subjects.BehaviorSubject

class AreenaApplication : HiltApplicationBase() {

    companion object {
        /**
         * Assigned at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: AreenaApplication
    }

    /**
     * Static entry points for Java callers; instance and getApplicationInstance return the same
     * object.
     */
    object AppAccessor {
        @JvmStatic
        fun instance(): AreenaApplication {
            return AreenaApplication.application
        }
        @JvmStatic
        fun applicationContext(): Context {
            return AreenaApplication.application.applicationContext
        }
        @JvmStatic
        fun getApplicationInstance(): AreenaApplication {
            return AreenaApplication.application
        }
    }

    /**
     * True from a successful bindService until unbindPlayerService runs; onServiceDisconnected
     * leaves it unchanged.
     */
    var serviceBound = false
    /**
     * Holds the connected service, or null after a disconnect or unbind, and replays the latest
     * value to each new subscriber.
     */
    val playerSubject: BehaviorSubject<AreenaPlayerService?> = BehaviorSubject.create()
    val playerObservable: Observable<AreenaPlayerService?> = playerSubject.asObservable()
    lateinit var initialName: String
    /**
     * Name of the activity a Cast notification opens; AppUiActivity unless it names the player.
     */
    var castLaunchActivityName: String? = null
    /**
     * Set by the player activity while it is in picture-in-picture mode.
     */
    @JvmField
    var isPlayerInPipMode = false
    @Inject
    lateinit var notificationChannelManager: NotificationChannelManager
    @Inject
    lateinit var pinPointWrapper: PinpointWrapper
    @Inject
    lateinit var androidAutoConnectionChecker: AndroidAutoConnectionChecker
    @Inject
    lateinit var playbackManager: PlaybackManager

    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            Timber.d("LIFECYCLE: Service connected")
            // The cast throws ClassCastException for any other binder type, while the safe cast on
            // player yields null when the player is not an AreenaPlayerService.
            val binder = service as AbstractPlayerService.PlayerBinder
            playerSubject.onNext(binder.player as? AreenaPlayerService)
            // Iterates over a copy because PlayerReadyHandler removes itself from listeners inside
            // onServiceReady, which would throw ConcurrentModificationException on the live
            // LinkedHashSet.
            for (listener in ImmutableSet.copyOf(listeners)) {
                listener.onServiceReady()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Timber.d("LIFECYCLE: Service disconnected")
            // The binding stays registered after a disconnect, so only the published service is
            // cleared and serviceBound is kept.
            playerSubject.onNext(null)
        }

        override fun onBindingDied(name: ComponentName) {
            Timber.d("LIFECYCLE: binding died")
            // Checked before unbinding, which clears the binding. The service is rebound only if
            // it was bound.
            val hadService = serviceBound
            unbindPlayerService()
            if (hadService) {
                bindPlayerService()
            }
        }
    }

    override fun createAppComponent(): CoreInjector {
        // Called from BaseApplication.attachBaseContext under ComponentHolder.lock, before
        // onCreate.
        return EntryPoints.get(this, AreenaComponent::class.java)
    }

    override fun createDependencies(): AppDependencies {
        // Returns a new instance on each call; BaseApplication reads its referer for image
        // requests.
        return AppDependencies(this)
    }

    /**
     * True on TV devices (television UI mode with leanback).
     */
    val isTelevision: Boolean
        get() = AppUtils.isAndroidTv(this)

    override fun getPlayerService(): AreenaPlayerService? {
        return boundPlayerService
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. When bindService returns false,
     * unbindPlayerService only acts if an earlier bind left serviceBound true, and in that case
     * releases it and publishes null.
     */
    fun bindPlayerService() {
        Timber.d("LIFECYCLE bindService")
        val intent = Intent(AppAccessor.instance(), AreenaPlayerService::class.java)
        if (AppAccessor.instance().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            serviceBound = true
        } else {
            unbindPlayerService()
        }
    }

    /**
     * Null until the first connection and after any disconnect or unbind.
     */
    val boundPlayerService: AreenaPlayerService?
        get() = playerSubject.value

    override fun startPlayerService() {
        Timber.d("LIFECYCLE start AreenaPlayerService")
        // Does nothing while a service is published, so repeated calls after connecting neither
        // start nor bind again.
        if (boundPlayerService == null) {
            val playerIntent = Intent(AppAccessor.applicationContext(), AreenaPlayerService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26, background starts are restricted, so the service is started as a
                // foreground service and must then call startForeground.
                ContextCompat.startForegroundService(AppAccessor.instance(), playerIntent)
            } else {
                AppAccessor.instance().startService(playerIntent)
            }
            // Binding after starting gives the app the binder, and the started service outlives a
            // later unbind.
            bindPlayerService()
        }
    }

    override fun pausePlayer() {
        // No-op when no service is connected.
        boundPlayerService?.pause()
    }

    override fun unbindPlayerService() {
        Timber.d("LIFECYCLE unbindService")
        // Only unbinds while bound. Calling unbindService for a connection that is not
        // registered throws IllegalArgumentException.
        if (serviceBound) {
            AppAccessor.instance().unbindService(serviceConnection)
            serviceBound = false
            // An explicit unbind does not trigger onServiceDisconnected, so null is published here
            // for subscribers.
            playerSubject.onNext(null)
        }
    }

    override fun onCreate() {
        // Set before super.onCreate so that AppAccessor already works for anything the base setup
        // calls.
        application = this

        // The @Inject fields are read only after this call.
        super.onCreate()

        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // drop obsolete notification channels and create the current ones
            val channelManager = notificationChannelManager
            val notificationManager = channelManager.notificationManager
            // Each old channel is looked up by its string resource used as the channel ID; IDs
            // with no existing channel are skipped.
            for (channelNameId in NotificationChannelManager.oldChannelResourceIdList) {
                val existing = notificationManager.getNotificationChannel(channelManager.context.getString(channelNameId))
                if (existing != null) {
                    notificationManager.deleteNotificationChannel(existing.id)
                }
            }
            val androidChannels = channelManager.channels.map { it.toAndroidNotificationChannel() }
            notificationManager.createNotificationChannels(androidChannels)
        }

        // init firebase for perf monitoring
        FirebaseApp.initializeApp(this)
        val performance = FirebasePerformance.getInstance()
        val enabled: Boolean? = true
        performance.setPerformanceCollectionEnabled(enabled)
        if (true == performance.isPerformanceCollectionEnabled) {
            Log.i("FirebasePerformance", "Firebase Performance is Enabled")
        }

        val pinpoint = pinPointWrapper
        val pinpointContext = pinpoint.appContext
        val configuration = AWSConfiguration(pinpointContext)
        // The callback only logs, and the Pinpoint setup below does not wait for it to run.
        AWSMobileClient.getInstance().initialize(pinpointContext, configuration, object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails) {
                Timber.d("AWSMobileClient initialized: %s", result.userState)
            }

            override fun onError(e: Exception) {
                Timber.e(e, "AWSMobileClient initialization failed")
            }
        })
        val pinpointConfiguration = PinpointConfiguration(pinpointContext, AWSMobileClient.getInstance(), configuration)
        pinpoint.pinpointManager = PinpointManager(pinpointConfiguration)
        // The listener is registered only after pinpointManager has been assigned.
        pinpoint.sharedPreferences.registerOnSharedPreferenceChangeListener(pinpoint.preferenceListener)

        // listen for Android Auto connection changes
        val autoChecker = androidAutoConnectionChecker
        val uri = Uri.Builder().scheme("content").authority("androidx.car.app.connection").build()
        // Stored before queryConnectionState runs, which is the first point in this method that
        // may use it.
        AndroidAutoConnectionChecker.projectionHostUri = uri
        val filter = IntentFilter("androidx.car.app.connection.action.CAR_CONNECTION_UPDATED")
        // Exported so the car connection broadcast from the host app can reach the receiver.
        ContextCompat.registerReceiver(autoChecker.context, autoChecker.receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        // The broadcast only reports changes, so the current state is queried once at startup.
        autoChecker.queryConnectionState()
    }
}
