/*
 * Wraps an Adobe MediaHeartbeat tracker so that each tracking call runs as an RxJava Observable on
 * the injected heartbeat scheduler, with results delivered to the Android main thread and then
 * discarded. A caller first stores a media object supplier and labels with
 * setMediaObjectAndLabels. trackSessionStart later reads both, adds player context labels and
 * starts the SDK session. The other track methods forward straight to the SDK. createMedia builds
 * the MediaObject that callers hand in, with fixed standard content metadata attached.
 */
package fi.melrivia.areena.util

import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.adobe.primetime.va.simple.MediaObject
import com.google.common.base.Supplier

import fi.melrivia.areena.ObjectGraphProvider

import java.util.concurrent.Callable

import javax.inject.Inject
import javax.inject.Named

import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

open class AdobeHeartbeatWrapper(delegate: MediaHeartbeat.MediaHeartbeatDelegate, config: MediaHeartbeatConfig) {

    private lateinit var heartbeatScheduler: Scheduler

    private lateinit var analyticsHelper: AnalyticsHelper

    private val mediaHeartbeat: MediaHeartbeat
    /**
     * A Supplier instead of a value, so the media object is read only when trackSessionStart runs
     * and reflects the state at that moment.
     */
    private var heartBeatMediaObjectSupplier: Supplier<MediaObject?>? = null
    private var heartBeatLabels: Map<String, String>? = null

    init {
        // Graph injection runs the @Inject setup method, which fills the lateinit fields; any
        // track call or setMediaObjectAndLabels made before that would throw
        // UninitializedPropertyAccessException.
        ObjectGraphProvider.getObjectGraph().inject(this)
        mediaHeartbeat = MediaHeartbeat(delegate, config)
    }

    @Inject
    protected fun setup(
        @Named("heartbeatScheduler") heartbeatScheduler: Scheduler,
        analyticsHelper: AnalyticsHelper
    ) {
        this.heartbeatScheduler = heartbeatScheduler
        this.analyticsHelper = analyticsHelper
    }

    private fun <T> callFunctionIgnoringReturnValue(function: Callable<T>) {
        callFunction(function, true)
    }

    private fun <T> createObservableFromFunction(function: Callable<T>): Observable<T> {
        return callFunction(function, false)
    }

    // runs the call on the heartbeat scheduler; with autoSubscribe the result and errors are ignored
    private fun <T> callFunction(function: Callable<T>, autoSubscribe: Boolean): Observable<T> {
        // fromCallable is cold, so the function runs only once something subscribes;
        // createObservableFromFunction therefore returns work that has not started yet.
        val obs = Observable.fromCallable(function)
                .subscribeOn(heartbeatScheduler)
                .observeOn(AndroidSchedulers.mainThread())
        if (autoSubscribe) {
            // The empty error handler swallows exceptions thrown by the SDK, so a failed tracking
            // call is silently lost instead of reaching RxJava's default error handling.
            obs.subscribe({ }, { })
        }
        return obs
    }

    fun setMediaObjectAndLabels(
        heartBeatMediaObjectSupplier: Supplier<MediaObject?>,
        heartBeatLabels: Map<String, String>?,
        isVideo: Boolean
    ) {
        this.heartBeatMediaObjectSupplier = heartBeatMediaObjectSupplier // the object will be pushed later to SDK (async)
        val labels: MutableMap<String, String> = HashMap<String, String>()
        // Later putAll calls win: the fixed labels come first, caller labels may replace them, and
        // AnalyticsHelper defaults replace both (a caller-supplied "yle_language" is overwritten
        // by the default one).
        labels["yle.vrsContent"] = if (isVideo) "video" else "audio"
        labels["yle.finnpanel"] = "true"
        if (heartBeatLabels != null) {
            labels.putAll(heartBeatLabels)
        }
        labels.putAll(analyticsHelper.defaultLabels)
        this.heartBeatLabels = labels
    }

    fun trackSessionStart(playerContextLabels: Map<String, String>?) {
        Timber.v("in")
        val map: MutableMap<String, String> = LinkedHashMap<String, String>()

        if (heartBeatLabels != null) {
            map.putAll(heartBeatLabels!!)
        }

        // player context labels are applied on top of the stored labels when the session starts
        if (playerContextLabels != null) {
            map.putAll(playerContextLabels)
        }
        val mediaObject = heartBeatMediaObjectSupplier?.get()
        // With no supplier set, or a supplier returning null, no session is started and only an
        // error is logged.
        if (mediaObject == null) {
            Timber.e("heartBeatMediaObject null")
            return
        }
        // The media object and merged map are captured now; the SDK call itself happens later on
        // the heartbeat scheduler.
        callFunctionIgnoringReturnValue(Callable<Any> {
            mediaHeartbeat.trackSessionStart(
                mediaObject,
                map
            )
        })
    }

    fun trackSessionEnd() {
        callFunctionIgnoringReturnValue(Callable<Any> { mediaHeartbeat.trackSessionEnd() })
    }

    fun trackPlay() {
        callFunctionIgnoringReturnValue(Callable<Any> { mediaHeartbeat.trackPlay() })
    }

    fun trackPause() {
        callFunctionIgnoringReturnValue(Callable<Any> { mediaHeartbeat.trackPause() })
    }

    fun trackComplete() {
        callFunctionIgnoringReturnValue(Callable<Any> { mediaHeartbeat.trackComplete() })
    }

    fun trackEvent(mediaObject: MediaObject) {
        callFunctionIgnoringReturnValue(Callable<Any> {
            // Every event is reported as TimedMetadataUpdate, with no extra context data.
            mediaHeartbeat.trackEvent(
                MediaHeartbeat.Event.TimedMetadataUpdate,
                mediaObject,
                null
            )
        })
    }

    companion object {

        // static for Java callers
        @JvmStatic
        fun createMedia(
            name: String?,
            mediaId: String?,
            length: Double?,
            streamType: String
        ): MediaObject {
            val mediaObject = MediaHeartbeat.createMediaObject(name, mediaId, length, streamType)
            val metadata = HashMap<String, String>()
            metadata["a.media.pass.mvpd"] = "Yle"
            mediaObject.setValue("media_standard_content_metadata", metadata)
            return mediaObject
        }
    }
}
