package fi.melrivia.areena.appui.model

import android.os.Build
import rx.Observable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import fi.melrivia.areena.apiservices.service.MediaApiService
import fi.melrivia.areena.model.Media
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.util.Utils
import org.joda.time.DateTime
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
    fun getMediaObject(service: MediaApiService): Observable<MediaObject> {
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
                        mediaId.startsWith("29-") && Utils.isInPortabilityRegion && !Utils
                    .isInFinland && Utils
                    .isResidenceInFinland
            // Priority is DASH for the backup case, then PMD for on-demand audio. Everything else
            // gets HLS, including live media and players whose live flag is still null.
            val protocol = if (backupFormat) "DASH" else if (media != null && media!!.isAudio && live == false) "PMD" else "HLS"

            // The media service adds the device parameters, tracks the DASH backup, retries the
            // listing and selects the media object (attaching its DRM).
            service.fetchMediaObjectForMediaId(mediaId, protocol)
        } else Observable.error<MediaObject>(FileNotFoundException("media id missing")))
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
    }

    val yleAnalyticsLabels: Map<String, String>?
        get() = analytics?.getStream()?.yle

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
