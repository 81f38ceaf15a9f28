/*
 * Fetches a playable media object for a media id from the media API and, when that object names a
 * playback context URL, attaches Widevine DRM data fetched through a second client. Both HTTP
 * clients derive from the shared OkHttp client: one adds app credentials and region values to
 * media API calls, the other adds a Referer for playback context calls. fetchMediaObjectForMediaId
 * drives the flow: it lists playouts with retries, picks one object, optionally fetches the
 * playback context, and emits on the main thread.
 */
package fi.melrivia.areena.apiservices.service

import android.os.Build
import androidx.core.util.Pair
import fi.melrivia.areena.apiservices.interceptor.DynamicParamAndHeaderInterceptor
import fi.melrivia.areena.model.KalturaPlaybackContextData
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.ProgramsData
import fi.melrivia.areena.util.ConfigurationManager
import fi.melrivia.areena.util.OkHttp3ClientFactory
import fi.melrivia.areena.util.RetryWithDelay
import fi.melrivia.areena.util.SchedulerTransformer
import fi.melrivia.areena.util.Utils
import java.io.FileNotFoundException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

@Singleton
class MediaApiService @Inject constructor(
        @Named("media_api_app_id") private val apiAppId: Provider<String>,
        @Named("media_api_app_key") private val apiAppKey: Provider<String>,
        private val converterFactory: JacksonConverterFactory,
        private val rxJavaCallAdapterFactory: RxJavaCallAdapterFactory,
        private val configurationManager: ConfigurationManager) {

    /**
     * The map is built inside a lambda, so provider values, country and region flags are read
     * whenever the interceptor invokes it, not fixed when this service is constructed.
     */
    private val requestInterceptor = DynamicParamAndHeaderInterceptor({
        mutableMapOf<String, String>().apply {
            put("app_id", apiAppId.get())
            put("app_key", apiAppKey.get())
            put("country", configurationManager.country)
            put("isInEU", Utils.isInPortabilityRegion.toString())
            put("isPortabilityRegion", Utils.isInPortabilityRegion.toString())
        }
    })

    /**
     * newBuilder keeps the shared client's settings and adds this interceptor only to this copy,
     * leaving the shared client unchanged.
     */
    private val client: OkHttpClient = OkHttp3ClientFactory.okHttpClient.newBuilder()
            .addInterceptor(requestInterceptor)
            .build()

    /**
     * Passes null for the parameter lambda and supplies only a Referer pair, chosen by
     * Utils.useTestApis.
     */
    private val kalturaRequestInterceptor = DynamicParamAndHeaderInterceptor(null, {
        listOf<Pair<String, String>>(
            Pair("Referer", if (Utils.useTestApis) "https://portal-test.example" else "https://portal.example")
        )
    })

    private val kalturaClient: OkHttpClient = OkHttp3ClientFactory.okHttpClient.newBuilder()
        .addInterceptor(kalturaRequestInterceptor)
        .build()

    private val kalturaService: KalturaServiceInterface by lazy {
        Retrofit.Builder()
            .baseUrl("http://media-service.example")
            .client(kalturaClient)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(rxJavaCallAdapterFactory)
            .build()
            .create(KalturaServiceInterface::class.java)
    }

    /**
     * No backing field: every access builds a new Retrofit instance, so a changed app
     * configuration applies to the next request, at the cost of rebuilding per call.
     */
    private val service: MediaApiServiceInterface
        get() {
            Timber.d("Service init service")
            val apiUrlConfig = configurationManager.appConfig.apiUrlConfig
            // Prefers the v3 URL, then v2; if apiUrlConfig is null or both URLs are null, the
            // hard-coded test or production default is used.
            val mediaApiBaseUrlv3 = apiUrlConfig?.let {
                it.mediaApiBaseUrlv3 ?: it.mediaApiBaseUrlv2
            } ?: when (Utils.useTestApis) {
                true -> "https://media.api-test.example/v3/"
                false -> "https://media.api.example/v3/"
            }

            // Retrofit rejects a base URL without a trailing slash, and the relative path
            // "{id}/playouts.json" resolves beneath it.
            val baseUrl = Utils.uriAddTrailingSlashIfMissing(mediaApiBaseUrlv3)

            val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()

            return retrofit.create(MediaApiServiceInterface::class.java)
        }

    /**
     * fetches a media object for a given media id.
     * The result is returned on the UI thread.
     */
    fun fetchMediaObjectForMediaId(mediaId: String, protocol: String): rx.Observable<MediaObject> {
        // Case-sensitive match, so "dash" sends no analytics event.
        if (protocol.equals(PROTOCOL_DASH)) {
            Utils.analyticsHelper.sendRequiredEvent("dash-requested")
        }

        // Requests soft subtitles with multiple bitrates; retryWhen resubscribes, repeating the
        // whole listing request as RetryWithDelay allows. A null or empty list becomes a
        // FileNotFoundException error.
        val singleMediaObjectObservable = fetchMediaObjectsForMediaId(mediaId, protocol, false, true)
            .retryWhen(RetryWithDelay(5, 5000, true))
            .observeOn((Schedulers.computation()))
            .flatMap { mediaObjects ->
                val mediaObject = findMediaObjectWithSoftSubtitles(mediaObjects) ?: return@flatMap rx.Observable.error<MediaObject>(FileNotFoundException("no valid mediaobject found"))

                val kalturaObjectUrl = mediaObject.playbackContextUrl
                // Without a playback context URL, the chosen object is emitted unchanged and no
                // second request is made.
                if (kalturaObjectUrl.isNullOrEmpty()) return@flatMap rx.Observable.just(mediaObject)

                // fetch the Kaltura playback context and attach its Widevine DRM license to the media object
                return@flatMap kalturaService.fetchKalturaDrmObject(kalturaObjectUrl)
                    .map {
                        // Only the first source is examined: an exact "drm.WIDEVINE_CENC" scheme
                        // wins, otherwise any scheme containing "widevine" in any case.
                        val widevineDrm = it.sources?.getOrNull(0)?.drm?.find { drm -> drm.scheme == "drm.WIDEVINE_CENC" }
                            ?: it.sources?.getOrNull(0)?.drm?.find { drm -> drm.scheme?.contains("widevine", true) == true }
                        // When no Widevine entry exists, drm keeps its earlier value and the
                        // object is still emitted.
                        if (widevineDrm != null) {
                            // This Referer must match the one sent by kalturaRequestInterceptor.
                            mediaObject.drm = MediaObject.DRM(widevineDrm.licenseURL, "widevine", hashMapOf("Referer" to (if (Utils.useTestApis) "https://portal-test.example" else "https://portal.example")))
                        }

                        // The same instance received from the listing is mutated and returned.
                        mediaObject
                    }
                    .compose(SchedulerTransformer<MediaObject>())
            }
            .observeOn(AndroidSchedulers.mainThread())

        return singleMediaObjectObservable
    }

    /**
     * lists the media objects for a given media id.
     */
    private fun fetchMediaObjectsForMediaId(mediaId: String, protocol: String, hardsubs: Boolean, multibitrate: Boolean): rx.Observable<List<MediaObject>> {
        // uhd and hevc are added only on Leanback TVs that support them, so other devices omit
        // them entirely instead of sending false.
        val queryParams = mutableMapOf<String, String>().apply {
            put("protocol", protocol)
            put("hardsubtitles", hardsubs.toString())
            put("multibitrate", multibitrate.toString())
            put("device_type", Build.MANUFACTURER)
            put("model_name", Build.MODEL)

            if (Utils.isRunningOnLeanbackSupportedTv(Utils.appContext)) {
                if (Utils.isUHDSupported()) {
                    put("uhd", "true")
                }
                if (Utils.isHEVCSupported()) {
                    put("hevc", "true")
                }
            }

        }

        // Reading service here builds a fresh Retrofit instance for this request.
        val mediaResponseRx = service
                .listMediaObjects(mediaId, queryParams)
        return mediaResponseRx
                .map { it.data }
                .compose(SchedulerTransformer<List<MediaObject>>())
    }

    /**
     * finds the [MediaObject] with soft subtitles.
     * If no media object with soft subtitles is found, the method will fallback to a media object without hard subtitles,
     * and if that fails, without any further criteria.
     * @param mediaObjects the list of [MediaObject] to search through.
     * @return the first [MediaObject] which has soft subs. Will return null if [mediaObjects] is null or empty.
     */
    private fun findMediaObjectWithSoftSubtitles(mediaObjects: List<MediaObject>?): MediaObject? {
        // The empty check makes the final first() call unable to throw. Example: [A with no
        // subtitles and a hard subtitle, B with no subtitles and none] yields B.
        if (mediaObjects.isNullOrEmpty()) return null
        // first check for a media object with soft subtitles
        return mediaObjects.firstOrNull { !it.subtitles.isNullOrEmpty() }
                // if not check if there is not a hard subtitle. First one wins
                ?: mediaObjects.firstOrNull { it.hardsubtitle == null }
                // if not just take any
                ?: mediaObjects.first()
    }

    /**
     * The path is relative to the configured base URL.
     */
    interface MediaApiServiceInterface {
        @GET("{id}/playouts.json")
        fun listMediaObjects(@Path("id") id: String, @QueryMap options: Map<String, String>): rx.Observable<ProgramsData<MediaObject>>
    }

    interface KalturaServiceInterface {
        @GET
        fun fetchKalturaDrmObject(@Url url: String): rx.Observable<KalturaPlaybackContextData>
    }

    companion object {
        /**
         * Compared case-sensitively against the protocol argument.
         */
        const private val PROTOCOL_DASH = "DASH"
    }
}
