/*
 * Base application that, on start, wires up shared HTTP image loading, crash logging, analytics
 * settings and a connectivity receiver, and tracks when the player service becomes available.
 * Subclasses supply the configuration strings and the service lifecycle methods, and call
 * serviceAvailabilityChanged when their player service appears. That call notifies every
 * registered listener, which is how getPlayerServiceObservable delivers the service to subscribers
 * who arrived before it existed. The media browser service is held only through a weak reference.
 */
package fi.melrivia.areena

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import android.webkit.WebView

import androidx.core.util.Pair
import androidx.media.MediaBrowserServiceCompat

import com.adobe.mobile.Config
import com.adobe.mobile.MobilePrivacyStatus
import com.google.common.collect.ImmutableSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import fi.melrivia.areena.apiservices.interceptor.ParamAndHeaderInterceptor
import fi.melrivia.areena.apiservices.interceptor.UserAgentInterceptor
import fi.melrivia.areena.dagger.SharedCommonInjector
import fi.melrivia.areena.receiver.NetworkBroadcastReceiver
import fi.melrivia.areena.service.AbstractPlayerService
import fi.melrivia.areena.util.DebugLogging
import fi.melrivia.areena.util.LocaleCorrector
import fi.melrivia.areena.util.MediaSessionManager
import fi.melrivia.areena.util.OkHttp3ClientFactory

import java.lang.ref.WeakReference
import java.net.CookieHandler
import java.util.LinkedHashSet

import rx.Emitter
import rx.Observable

import timber.log.Timber

abstract class AbstractApplication : Application() {

    /**
     * Null before setMediaBrowserService is called, or after the service has been
     * garbage-collected.
     */
    val mediaBrowserService: MediaBrowserServiceCompat?
        get() = mediaBrowserServiceRef.get()

    private var mediaBrowserServiceRef: WeakReference<MediaBrowserServiceCompat> = WeakReference(null)

    /**
     * A LinkedHashSet notifies listeners in the order they were added and ignores a second add of
     * the same listener.
     */
    private val serviceListeners: MutableSet<ServiceAvailableListener> = LinkedHashSet<ServiceAvailableListener>()

    interface ServiceAvailableListener {
        fun onServiceAvailable()
    }

    private lateinit var graph: SharedCommonInjector

    /**
     * Its httpReferer value is sent as the Referer header on every image request built in
     * onCreate.
     */
    protected abstract val configStrings: ConfigurationStrings
    protected abstract fun cancelStopService()
    abstract val playerService: AbstractPlayerService?

    abstract fun startService(startForeground: Boolean)

    abstract fun tryStopService()
    abstract fun unbindService()

    abstract fun createApplicationComponent(): SharedCommonInjector
    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mediaSessionManager: MediaSessionManager

    private fun createObjectGraph() {
        this.graph = ObjectGraphProvider.createObjectGraph(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that code run by the later setup steps can already reach the application
        // through the companion.
        instance = this
        mediaSessionManager = MediaSessionManager(applicationContext)

        WebView.setWebContentsDebuggingEnabled(DebugLogging.webViewDebuggingEnabled)

        CookieHandler.setDefault(OkHttp3ClientFactory.cookieJar)

        val okHttpClient = OkHttp3ClientFactory.createOkHttpClient(
                15, 20, null, UserAgentInterceptor(debuggable = false))

        // Only this extended client, which adds the Referer header, goes to Picasso, so image
        // requests carry both the user-agent and Referer interceptors.
        val okHttpBuilder = okHttpClient.newBuilder().addInterceptor(
                ParamAndHeaderInterceptor(
                        null, listOf(Pair(REFERRER_HEADER, configStrings.httpReferer))))

        val newClient = okHttpBuilder.build()
        val okHttpDownloader = OkHttp3Downloader(newClient)
        // Picasso accepts a singleton only once and throws IllegalStateException if one is already
        // set, so this must run before any other Picasso use.
        Picasso.setSingletonInstance(Picasso.Builder(applicationContext)
                .downloader(okHttpDownloader)
                .loggingEnabled(DebugLogging.picassoLoggingEnabled)
                .build())

        // Sends Timber logs to Crashlytics through the inner tree below.
        Timber.plant(CrashLogsReportingTree())

        Config.setContext(this)
        Config.setDebugLogging(DebugLogging.analyticsLoggingEnabled)
        Config.setPrivacyStatus(MobilePrivacyStatus.MOBILE_PRIVACY_STATUS_OPT_IN)

        registerReceiver(NetworkBroadcastReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Runs before onCreate, so wrapping the base context here makes resources resolve with the
     * corrected locale from the start.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleCorrector.setLocale(base))
        createObjectGraph()
    }

    fun addServiceAvailableListener(listener: ServiceAvailableListener) {
        serviceListeners.add(listener)
    }

    fun removeServiceAvailableListener(listener: ServiceAvailableListener) {
        serviceListeners.remove(listener)
    }

    /**
     * Iterates over a copy, so a listener may remove itself during the callback, as the one in
     * getPlayerServiceObservable does, without a ConcurrentModificationException.
     */
    protected fun serviceAvailabilityChanged() {
        ImmutableSet.copyOf(serviceListeners).forEach { it.onServiceAvailable() }
    }

    fun setMediaBrowserService(mediaBrowserService: MediaBrowserServiceCompat) {
        this.mediaBrowserServiceRef = WeakReference(mediaBrowserService)
    }

    /**
     * Emits the player service once and then completes. If the service is null at subscription, a
     * listener is added instead, and it emits on the next serviceAvailabilityChanged call. For
     * example, a subscription made while playerService is null waits until the subclass reports
     * availability; then it receives the service, completes and unregisters. Emissions are
     * buffered under backpressure.
     */
    fun getPlayerServiceObservable(): Observable<AbstractPlayerService> {
        return Observable.create<AbstractPlayerService>({ emitter ->
            // check if service is available to return
            this.playerService?.let { sr ->
                emitter.onNext(sr)
                emitter.onCompleted()
            }
                    // else setup a listener which will be called when the service becomes available
                    ?: this.addServiceAvailableListener(object : AbstractApplication.ServiceAvailableListener {
                        override fun onServiceAvailable() {
                            emitter.onNext(this@AbstractApplication.playerService!!)
                            emitter.onCompleted()
                            // Unregistering keeps later availability changes from emitting again
                            // to a completed emitter.
                            removeServiceAvailableListener(this)
                        }
                    })
        }, Emitter.BackpressureMode.BUFFER)
    }


    interface ConfigurationStrings {
        val httpReferer: String
    }

    companion object {
        const val INTENT_EXTRA_NOTIFICATION_LAUNCH = "notification_launch"
        /**
         * Exposed as a static field for Java callers; it can only be read after onCreate has
         * assigned it.
         */
        @JvmStatic
        lateinit var instance: AbstractApplication
        /**
         * These flags live in the companion, so they last for the process and start again as false
         * when it restarts.
         */
        var restartRequired = false
        protected const val REFERRER_HEADER = "Referer"
        var firstLaunchEventSent = false
        var firstStartEventSent = false
    }

    private inner class CrashLogsReportingTree internal constructor() : Timber.Tree() {
        private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

        override fun log(priority: Int, tag: String?, message: String?, t: Throwable?) {
            // Verbose entries are dropped and never reach Crashlytics.
            if (priority == Log.VERBOSE) {
                return
            }
            // Error messages get the fixed prefix E/TAG: and other messages go as they are, with a
            // null message logged as an empty string.
            if (priority == Log.ERROR) {
                crashlytics.log("E/TAG: " + message)
            } else {
                crashlytics.log(message ?: "")
            }
        }
    }
}
