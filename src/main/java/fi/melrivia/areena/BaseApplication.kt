/*
 * Base application that builds the dependency component in attachBaseContext, before onCreate, and
 * stores it in ComponentHolder. onCreate then installs process-wide services in order:
 * locale-corrected context, WebView debugging off, default cookie handler, the Picasso singleton
 * with a Referer-adding OkHttp downloader, the Crashlytics log tree, a connectivity receiver and
 * Adobe extensions. Subclasses supply the component, the dependencies and the player service
 * operations. It also keeps the ServiceReadyListener set and a weak reference to the media browser
 * service.
 */
package fi.melrivia.areena

import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import android.webkit.WebView
import com.adobe.marketing.mobile.Event
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.media.internal.MediaExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat
import app.di.AppDependencies
import fi.melrivia.areena.apiservices.interceptor.ParamAndHeaderInterceptor
import fi.melrivia.areena.dagger.CoreInjector
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.receiver.ConnectivityReceiver
import fi.melrivia.areena.util.HttpClientProvider
import fi.melrivia.areena.util.LocaleCorrector
import fi.melrivia.areena.util.MediaSessionManager
import androidx.media.MediaBrowserServiceCompat
import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.adobe.marketing.mobile.services.Log as DebugLog
import java.lang.ref.WeakReference
import java.net.CookieHandler
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import okhttp3.OkHttpClient

abstract class BaseApplication : Application() {
    /**
     * Set in attachBaseContext to the same instance held by ComponentHolder.
     */
    var appComponent: CoreInjector? = null
    var activityCallbacksRef: WeakReference<ActivityLifecycleCallbacks?> = WeakReference(null)
    /**
     * Insertion order and no duplicates; the subclass notifies these on service connection, and
     * PlayerReadyHandler removes itself after firing once.
     */
    val listeners = LinkedHashSet<ServiceReadyListener>()

    /**
     * Held weakly so the application does not keep a destroyed media browser service alive.
     */
    private var mediaBrowserServiceRef: WeakReference<MediaBrowserServiceCompat> = WeakReference(null)

    /**
     * Null once cleared or once the service has been garbage collected.
     */
    val mediaBrowserService: MediaBrowserServiceCompat?
        get() = mediaBrowserServiceRef.get()

    fun setMediaBrowserService(mediaBrowserService: MediaBrowserServiceCompat) {
        this.mediaBrowserServiceRef = WeakReference(mediaBrowserService)
    }

    fun clearMediaBrowserService() {
        this.mediaBrowserServiceRef = WeakReference(null)
    }

    lateinit var mediaSessionManager: MediaSessionManager

    /**
     * Called each time the player service connects.
     */
    interface ServiceReadyListener {
        fun onServiceReady()
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate has set instance.
     */
    object ApplicationHolder {
        @JvmStatic
        fun getInstance(): BaseApplication {
            return BaseApplication.instance
        }
    }

    final override fun attachBaseContext(base: Context) {
        // The locale-corrected context becomes the base for every later context call on this
        // application.
        super.attachBaseContext(LocaleCorrector.setLocale(base))

        // Built under the shared lock before onCreate, so ComponentHolder.getComponent finds
        // it already set.
        synchronized(ComponentHolder.lock) { ComponentHolder.component = createAppComponent() }
        appComponent = ComponentHolder.component!!
    }

    abstract fun createAppComponent(): CoreInjector
    abstract fun createDependencies(): AppDependencies
    abstract fun getPlayerService(): AreenaPlayerService?
    abstract fun startPlayerService()
    abstract fun pausePlayer()
    abstract fun unbindPlayerService()

    /**
     * Forwards Timber lines to the Crashlytics log, which is attached to the next crash report;
     * verbose lines are dropped.
     */
    inner class RemoteLogTree : Timber.Tree() {
        val logger: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (priority == Log.VERBOSE)
                return

            // For example, Timber.e("x") logs "E/TAG: x"; other levels send the bare message, and
            // the tag and throwable are not forwarded.
            val text = if (priority == Log.ERROR)
                "E/TAG: $message"
            else
                message ?: ""
            // append the message to the crash report log
            logger.log(text)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set after super.onCreate; AreenaApplication sets its own static instance before calling
        // this method.
        instance = this
        mediaSessionManager = MediaSessionManager(applicationContext)

        try {
            // Any exception is recorded in Crashlytics and startup continues.
            WebView.setWebContentsDebuggingEnabled(false)
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // Makes the shared cookie jar the process-wide default for java.net connections.
        CookieHandler.setDefault(HttpClientProvider.cookieJar.value)

        val client: OkHttpClient = HttpClientProvider.createClient(15, 20)
        // newBuilder shares the connection pool and dispatcher with the original client.
        val builder: OkHttpClient.Builder = client.newBuilder()

        // Every image request made through Picasso carries the Referer from createDependencies.
        builder.addInterceptor(ParamAndHeaderInterceptor(null, listOf(androidx.core.util.Pair("Referer", createDependencies().referer))))

        val downloader = OkHttp3Downloader(builder.build())

        val picassoBuilder = Picasso.Builder(
            applicationContext
        )
        picassoBuilder.downloader(downloader)
        picassoBuilder.loggingEnabled(false)
        val picasso = picassoBuilder.build()
        // A second install throws instead of replacing the first.
        Picasso.setSingletonInstance(picasso)

        Timber.plant(RemoteLogTree())

        val messageIntentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered on the application, so the receiver stays registered for the life of the
        // process.
        ContextCompat.registerReceiver(this, ConnectivityReceiver(), messageIntentFilter, ContextCompat.RECEIVER_EXPORTED)

        // Only InvalidInitException is caught; any other failure ends onCreate.
        try {
            registerAdobeExtensions()
        } catch (e: InvalidInitException) {
            Timber.e(e, "Failed to init adobe sdk")
        }
    }

    /**
     * setApplication must run first, because registration below is refused when MobileCore has no
     * application.
     */
    fun registerAdobeExtensions() {
        MobileCore.setApplication(this)

        val status: MobilePrivacyStatus = MobilePrivacyStatus.OPT_IN

        if (status == null) {
            DebugLog.error("MobileCore", "MobileCore", "setPrivacyStatus failed - privacyStatus is null.")
        } else {
            // Dispatches a configuration update setting global.privacy to the status value.
            val configData: MutableMap<String, Any> = HashMap()
            configData["global.privacy"] = status.value
            val configDataEvent: MutableMap<String, Any> = HashMap()
            configDataEvent["config.update"] = configData
            val event: Event.Builder = Event.Builder("Configuration Update", "com.adobe.eventType.configuration", "com.adobe.eventSource.requestContent")
            event.setEventData(configDataEvent)
            MobileCore.dispatchEvent(event.build())
        }

        val extensions = listOf(
            MediaExtension::class.java,
            com.adobe.marketing.mobile.edge.identity.Identity.EXTENSION,
            IdentityExtension::class.java,
            AnalyticsExtension::class.java,
            LifecycleExtension::class.java,
            SignalExtension::class.java,
            UserProfileExtension::class.java
        )
        val callback = AdobeCallback<Any?> { Timber.d("Adobe extensions registered") }

        if (MobileCore.getApplication() == null) {
            DebugLog.error("MobileCore", "MobileCore", "Failed to registerExtensions - setApplication not called")
        } else {
            val extensionClasses = ArrayList<Class<*>>()
            for (extension in extensions) {
                if (extension != null) {
                    extensionClasses.add(extension)
                }
            }
            // register the non-null extensions with the event hub
            MobileCore.registerExtensions(extensionClasses, callback)
        }
    }

    /**
     * instance is assigned in onCreate.
     */
    companion object {
        lateinit var instance: BaseApplication
        var releaseFlag = false
        var debugFlag = false
    }
}
