/*
 * Adapts a Cast MediaInfo into an ICommonMediaInfo by reading each field once at construction,
 * mostly from the customData JSON under the keys in the companion object and titles from the Cast
 * metadata. A null MediaInfo, missing JSON or missing key gives null strings and default booleans
 * instead of failing. Image, favoritableId, isLiveAudio and isSimulcast are recomputed from the
 * stored fields on each access. Equality and hashing depend on id alone.
 */
package fi.melrivia.areena.player

import androidx.databinding.BaseObservable
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.common.base.Objects
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.Image
import org.json.JSONException
import timber.log.Timber

class CommonMediaInfoImpl(mediaInfo: MediaInfo?) : BaseObservable(), ICommonMediaInfo {

    override val id: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_ITEM_ID)
    override val seriesId: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_SERIES_ID)
    private val imageId: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_IMAGE_ID)
    private val imageVersion: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_IMAGE_VERSION_ID)
    override val isLive: Boolean = getBooleanFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_IS_LIVE)
    /**
     * Unlike the other flags this one defaults to true, so an item without an isVideo entry is
     * treated as video.
     */
    override val isVideo: Boolean = getBooleanFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_IS_VIDEO, true)
    override val title: String? = getStringFromMetaData(mediaInfo, MediaMetadata.KEY_TITLE)
    override val secondaryTitle: String? = getStringFromMetaData(mediaInfo, MediaMetadata.KEY_SUBTITLE)
    override val isWebcast: Boolean = getBooleanFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_IS_WEBCAST)
    override val description: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_DESCRIPTION)
    override val metas: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_META)
    override val pointerType: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_POINTER_TYPE)
    override val pointerUri: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_POINTER_URI)
    override val broadcastService: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_BROADCAST_SERVICE)
    override val seriesTitle: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_SERIES_TITLE)
    override val onDemandEndDate: String? = getStringFromCustomData(mediaInfo, CommonMediaInfoImpl.CUSTOM_DATA_ONDEMAND_END_DATE)
    private val playlistItemType: String = "ItemTypeUnknown"
    /**
     * These are fixed at construction and never read from mediaInfo.
     */
    override val duration: Int = -1
    override val watchedDurationMillis: Int? = null

    /**
     * A new Image is built on every read from the stored id and version, either of which may be
     * null.
     */
    override val image: Image get() = Image(imageId, imageVersion)

    /**
     * Live and webcast items are never favoritable; otherwise the series wins over the item, e.g.
     * seriesId "s1", id "i1" gives "s1", and a null seriesId gives "i1".
     */
    override val favoritableId: String? get() = if (isLive || isWebcast) null else seriesId ?: id

    override val isLiveAudio: Boolean get() = !isVideo && isLive

    /**
     * && binds tighter than ||, so this is true for a "service" pointer, or for a live item that
     * is not a webcast; a live webcast with another pointer type gives false.
     */
    override val isSimulcast: Boolean get() = pointerType == "service" || isLive && !isWebcast

    /**
     * Any ICommonMediaInfo with the same id is equal, whatever its class or other fields; two
     * items with null ids are also equal, matching hashCode returning 0 for both.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ICommonMediaInfo)
            Objects.equal(this.id, other.id)
        else
            false
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    /**
     * The safe calls return null when either mediaInfo or its metadata is null.
     */
    private fun getStringFromMetaData(mediaInfo: MediaInfo?, key: String): String? {
        return mediaInfo?.metadata?.getString(key)
    }

    /**
     * org.json's getString throws JSONException when the key is absent; that is logged at info
     * level and turned into null, so a missing field never aborts construction.
     */
    private fun getStringFromCustomData(mediaInfo: MediaInfo?, key: String): String? {
        var data: String? = null
        try {
            data = mediaInfo?.customData?.getString(key)
        } catch (ex: JSONException) {
            Timber.i(ex.toString(), ex)
        }

        return data
    }

    /**
     * A null customData falls back to default through the elvis operator, while a missing or
     * non-boolean value throws in getBoolean and keeps the default assigned before the try.
     */
    private fun getBooleanFromCustomData(mediaInfo: MediaInfo?, key: String, default: Boolean = false): Boolean {
        var data = default
        try {
            data = mediaInfo?.customData?.getBoolean(key) ?: default
        } catch (ex: JSONException) {
            Timber.i(ex.toString(), ex)
        }

        return data
    }

    override fun toString(): String {
        return "CommonMediaInfoImpl{" +
                "id='" + id + '\''.toString() +
                ", seriesId='" + seriesId + '\''.toString() +
                ", imageId='" + imageId + '\''.toString() +
                ", imageVersion='" + imageVersion + '\''.toString() +
                ", isLive=" + isLive +
                ", isVideo=" + isVideo +
                ", title='" + title + '\''.toString() +
                ", secondaryTitle='" + secondaryTitle + '\''.toString() +
                ", isWebcast=" + isWebcast +
                ", description='" + description + '\''.toString() +
                ", meta='" + metas + '\''.toString() +
                ", pointerType='" + pointerType + '\''.toString() +
                ", pointerUri='" + pointerUri + '\''.toString() +
                ", broadcastService='" + broadcastService + '\''.toString() +
                ", seriesTitle='" + seriesTitle + '\''.toString() +
                ", playlistItemType='" + playlistItemType + '\''.toString() +
                '}'.toString()
    }

    /**
     * Key names as they appear in the MediaInfo customData JSON.
     */
    companion object {

        const val CUSTOM_DATA_ITEM_ID = "itemId"
        const val CUSTOM_DATA_SERIES_ID = "seriesId"
        const val CUSTOM_DATA_IMAGE_ID = "imageId"
        const val CUSTOM_DATA_IMAGE_VERSION_ID = "imageVersion"
        const val CUSTOM_DATA_IS_LIVE = "isLive"
        const val CUSTOM_DATA_IS_VIDEO = "isVideo"
        const val CUSTOM_DATA_IS_WEBCAST = "isWebcast"
        const val CUSTOM_DATA_DESCRIPTION = "desc"
        const val CUSTOM_DATA_META = "meta"
        const val CUSTOM_DATA_POINTER_TYPE = "pointerType"
        const val CUSTOM_DATA_POINTER_URI = "pointerUri"
        const val CUSTOM_DATA_BROADCAST_SERVICE = "broadcastService"
        const val CUSTOM_DATA_SERIES_TITLE = "seriesTitle"
        const val CUSTOM_DATA_PLAYLIST_ITEM_TYPE = "playlistItemType"
        const val CUSTOM_DATA_ONDEMAND_END_DATE = "ondemandEndDate"
    }
}
