/*
 * Builds a read-only ICommonMediaInfo from a Cast MediaInfo, filling every stored field once in
 * init. Most fields come from the customData JSON through two companion helpers, and title and
 * subtitle come from the standard Cast metadata. A missing MediaInfo, missing customData, or a
 * missing or unreadable key is caught and logged; it leaves a string field null and a boolean
 * field at its default. Derived properties such as favoritableId, isLiveAudio and isSimulcast are
 * recomputed on each read from the stored values. Equality and hashing depend on id alone.
 */
package fi.melrivia.areena.player

import com.google.android.gms.cast.MediaInfo
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.Image
import org.json.JSONException

class CastCommonMediaInfo(
        mediaInfo : MediaInfo?
) : androidx.databinding.a_2(), ICommonMediaInfo {
    private val imageId : String?
    private val imageVersion : String?
    override val id : String?
    override val seriesId : String?
    override val isLive : Boolean
    /**
     * Declared nullable, but init always assigns a non-null value from getBooleanMetadata, which
     * is what lets isLiveAudio use !! on it.
     */
    override val isVideo : Boolean?
    override val title : String?
    override val secondaryTitle : String?
    override val isWebcast : Boolean
    override val description : String?
    override val metas : String?
    override val pointerType : String?
    override val pointerUri : String?
    override val broadcastService : String?
    override val seriesTitle : String?
    override val onDemandEndDate : String?
    override val duration = -1
    override val watchedDurationMillis : Int? get() = null
    /**
     * Used only by toString and always holds the same text.
     */
    private val playlistItemType = "ItemTypeUnknown"

    init {
        imageId = getStringMetadata(mediaInfo, "imageId")
        imageVersion = getStringMetadata(mediaInfo, "imageVersion")

        id = getStringMetadata(mediaInfo, "itemId")
        seriesId = getStringMetadata(mediaInfo, "seriesId")
        // isLive and isWebcast default to false and isVideo to true when the key is absent or not
        // a boolean, so an item with no custom data counts as non-live video.
        isLive = getBooleanMetadata(mediaInfo, "isLive", false)
        isVideo = getBooleanMetadata(mediaInfo, "isVideo", true)
        // Title and subtitle come from MediaMetadata rather than customData; a null MediaInfo or
        // null metadata gives null.
        title = mediaInfo?.getMetadata()?.getString("com.google.android.gms.cast.metadata.TITLE")
        secondaryTitle = mediaInfo?.getMetadata()?.getString("com.google.android.gms.cast.metadata.SUBTITLE")
        isWebcast = getBooleanMetadata(mediaInfo, "isWebcast", false)
        description = getStringMetadata(mediaInfo, "desc")
        metas = getStringMetadata(mediaInfo, "meta")
        pointerType = getStringMetadata(mediaInfo, "pointerType")
        pointerUri = getStringMetadata(mediaInfo, "pointerUri")
        broadcastService = getStringMetadata(mediaInfo, "broadcastService")
        seriesTitle = getStringMetadata(mediaInfo, "seriesTitle")
        // Keys are matched case-sensitively, so the customData must use ondemandEndDate spelled
        // exactly as here.
        onDemandEndDate = getStringMetadata(mediaInfo, "ondemandEndDate")
    }

    companion object {
        @JvmStatic
        private fun getStringMetadata(mediaInfo : MediaInfo?, key : String) : String? {
            if (mediaInfo != null) {
                try {
                    val customData = mediaInfo.getCustomData()
                    if (customData != null) {
                        return customData.getString(key)
                    }
                } catch (e : JSONException) {
                    timber.log.Timber.v(e.toString(), e)
                }
            }
            return null
        }

        @JvmStatic
        private fun getBooleanMetadata(mediaInfo : MediaInfo?, key : String, defaultValue : Boolean) : Boolean {
            if (mediaInfo != null) {
                try {
                    val customData = mediaInfo.getCustomData()
                    if (customData != null) {
                        return customData.getBoolean(key)
                    }
                } catch (e : JSONException) {
                    timber.log.Timber.v(e.toString(), e)
                }
            }
            return defaultValue
        }
    }

    /**
     * If this item is a live item, it should not be favorited from the player.
     */
    override val favoritableId : String? get() = if (isLive || isWebcast) null else seriesId ?: id

    /**
     * Always a non-null Image, even when both imageId and imageVersion are null.
     */
    override val image : Image? get() = Image(imageId, imageVersion)

    /**
     * Any ICommonMediaInfo with the same id counts as equal, whatever its class or other fields;
     * two items with null ids are also equal.
     */
    override fun equals(other : Any?) : Boolean =
            if (other is ICommonMediaInfo) id == other.id else false

    /**
     * Hashes id alone to stay consistent with equals; a null id hashes to 0.
     */
    override fun hashCode() : Int =
            id?.hashCode() ?: 0

    /**
     * For example, isVideo false with isLive true gives true. A missing isVideo key defaults to
     * true, which gives false.
     */
    override val isLiveAudio : Boolean get() =
            isVideo!! == false && isLive

    /**
     * A pointerType of "service" is enough on its own. Otherwise the item must be live and not a
     * webcast, so isLive true with isWebcast true gives false.
     */
    override val isSimulcast : Boolean get() =
            pointerType == "service" || (isLive && !isWebcast)

    /**
     * Lists the stored fields for logging, including playlistItemType; duration, favoritableId and
     * the derived flags are not included.
     */
    override fun toString() : String =
            "CommonMediaInfoImpl{" +
                    "id='" + id + '\'' +
                    ", seriesId='" + seriesId + '\'' +
                    ", imageId='" + imageId + '\'' +
                    ", imageVersion='" + imageVersion + '\'' +
                    ", isLive=" + isLive +
                    ", isVideo=" + isVideo +
                    ", title='" + title + '\'' +
                    ", secondaryTitle='" + secondaryTitle + '\'' +
                    ", isWebcast=" + isWebcast +
                    ", description='" + description + '\'' +
                    ", meta='" + metas + '\'' +
                    ", pointerType='" + pointerType + '\'' +
                    ", pointerUri='" + pointerUri + '\'' +
                    ", broadcastService='" + broadcastService + '\'' +
                    ", seriesTitle='" + seriesTitle + '\'' +
                    ", playlistItemType='" + playlistItemType + '\'' +
                    '}'
}
