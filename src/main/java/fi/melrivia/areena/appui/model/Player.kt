package fi.melrivia.areena.appui.model

import android.os.Build
import androidx.compose.ui.graphics.colorspace.p_2
import rx.Observable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import app.network.config.ApiUrlResolver
import fi.melrivia.areena.apiservices.config.ApiUrlConfig
import fi.melrivia.areena.apiservices.service.ApiClientFactory
import fi.melrivia.areena.apiservices.service.MediaObjectSelector
import fi.melrivia.areena.apiservices.service.ProgramsDataExtractor
import fi.melrivia.areena.apiservices.service.RxFuncWrapper
import fi.melrivia.areena.model.Media
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.RetryWithBackoff
import org.joda.time.DateTime
import r2.c0_2
import retrofit2.Retrofit
import java.io.FileNotFoundException
import java.io.Serializable
import java.util.LinkedHashMap

/**
 * Jackson model for a player entry. Unknown JSON properties are ignored. The live flag has no JSON
 * annotation and is normally filled in by Players.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class Player : Serializable {
    var analytics: Analytics? = null
        private set

    @JsonProperty
    var currentProgramSource: AppUiPointer? = null
        private set

    @JsonProperty
    var media: Media? = null
        private set
    private var live: Boolean? = null
    var item: Item? = null
        private set

    @JsonProperty
    var playFromInstant: DateTime? = null
        private set

    @JsonProperty
    var playlistSource: AppUiPointer? = null
        private set

    @JsonProperty
    var recommendationsSource: AppUiPointer? = null
        private set

    /**
     * Returns player's media object from the media API. To support live-tv,
     * it can take item's id instead of player's media id. When a resident of
     * Finland is abroad, the DASH format may be requested as a backup format.
     *
     * @param service the source for the media object
     * @return observable for getting the media object
     */
    fun getMediaObject(service: ApiClientFactory): Observable<MediaObject> {
        // The media id comes from the media by default; live-tv overrides it
        var mediaId = if (media != null) media!!.id else null
        // When live-tv, getting media object from media is not completely enough
        // so it requires some more info from item.
        if (media != null && media!!.isVideo && live == true &&
            isItemTvChannel
        ) {
            // Get media id from the item instead of player's media
            mediaId = if (item != null) item!!.id else null
        }
        // A missing media id does not return null: the caller gets an observable that fails with
        // FileNotFoundException and is delivered on the same schedulers as a real result.
        return (if (mediaId != null) {
            // The DASH backup applies only to on-demand video (live must be false, not null) whose
            // id starts with "29-". It also requires the portability region, a config saying the
            // user is not in Finland, and a user whose residence is Finland.
            val backupFormat =
                media != null && media!!.isVideo && live == false &&
                        mediaId.startsWith("29-") && AppUtils.isInPortabilityRegion && !AppUtils
                    .configStoreProvider.get().config.isUserInFinland && AppUtils
                    .currentUser.isResidenceInFinland
            // Priority is DASH for the backup case, then PMD for on-demand audio. Everything else
            // gets HLS, including live media and players whose live flag is still null.
            val protocol = if (backupFormat) "DASH" else if (media != null && media!!.isAudio && live == false) "PMD" else "HLS"

            // Track the use of the backup format
            if (backupFormat) {
                // Tracked every time the backup format is chosen, before the request is made, so
                // failed fetches are counted too.
                AppUtils.analyticsHelper.trackEvent("dash-requested")
            }

            // LinkedHashMap keeps the parameters in the order they are added.
            val parameters: MutableMap<String, String> = LinkedHashMap()
            parameters["protocol"] = protocol // PMD | HLS | DASH
            parameters["hardsubtitles"] = false.toString()
            parameters["multibitrate"] = true.toString()
            parameters["device_type"] = Build.MANUFACTURER
            parameters["model_name"] = Build.MODEL
            if (AppUtils.isAndroidTv(AppUtils.appContext2)) {
                // The uhd flag is sent only on Android TV, on API level N_MR1 or newer, and when
                // the y value from c0_2.r is at least 2160.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 &&
                    c0_2.r(
                        AppUtils.appContext2
                    ).y >= 2160
                ) {
                    parameters["uhd"] = true.toString()
                }
                // The hevc flag is sent only when c3.u_2.e("video/hevc") returns a non-null value.
                if (c3.u_2.e("video/hevc") != null) {
                    parameters["hevc"] = true.toString()
                }
            }

            timber.log.Timber.d("Service init service")
            val apiUrlResolver: ApiUrlResolver = service.apiUrlResolver
            val apiUrlConfig: ApiUrlConfig? = apiUrlResolver.configRepository.config.apiUrlConfig
            // Base URL lookup order is the configured v3 URL, then the configured v2 URL, then the
            // built-in v3 URL for the test or production environment.
            val baseUrl = apiUrlConfig?.mediaApiBaseUrlv3 ?: apiUrlConfig?.mediaApiBaseUrlv2
                ?: if (apiUrlResolver.isTestEnvironment) "https://media.api-test.broadcaster.example/v3/" else "https://media.api.broadcaster.example/v3/"
            val retrofit = Retrofit.Builder()
                .baseUrl(ApiUrlResolver.formatBaseUrl(baseUrl))
                .e(service.httpClient)
                .b(service.converterFactory)
                .a(service.callAdapterFactory)
                .build()
            val mediaApi = retrofit.create(ApiClientFactory.MediaApiServiceInterface::class.java)
            // Each result passes through ProgramsDataExtractor, is retried through
            // RetryWithBackoff, and is then narrowed by MediaObjectSelector. Thread hops between
            // kh and dh schedulers come before and after each step.
            mediaApi
                .fetchMediaObject(mediaId, parameters)
                .o(RxFuncWrapper(0, ProgramsDataExtractor.INSTANCE))
                .z(rx.schedulers.Schedulers.io())
                .p(rx.android.schedulers.AndroidSchedulers.mainThread())
                .s(
                    RetryWithBackoff(
                        service.context,
                        5,
                        5000,
                        true
                    )
                )
                .p(rx.schedulers.Schedulers.computation())
                .k(
                    p_2(
                        MediaObjectSelector(
                            service
                        ),
                        0
                    )
                )
                .p(rx.android.schedulers.AndroidSchedulers.mainThread())
        } else Observable.i<MediaObject>(FileNotFoundException("media id missing")))
            .z(rx.schedulers.Schedulers.io())
            .p(rx.android.schedulers.AndroidSchedulers.mainThread())
    }

    val yleAnalyticsLabels: Map<String, String>?
        get() = analytics?.stream?.yle

    val isItemTvChannel: Boolean
        get() = item != null && item!!.isTvChannel

    /**
     * Stays null until set, either by the setter or by Players.getOnDemand and Players.getLive.
     */
    fun isLive(): Boolean? {
        return live
    }

    fun setLive(isLive: Boolean?) {
        this.live = isLive
    }

    val isMediaVideo: Boolean
        get() = media != null && media!!.isVideo

    override fun toString(): String {
        return "Player{" +
                "item=" + item +
                ", analytics=" + analytics +
                '}'
    }
}
