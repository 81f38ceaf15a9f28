/*
 * Shared, Serializable contract for media items, covering identity, titles, image, duration, flags
 * and live or simulcast state.
 */
package fi.melrivia.areena.model

import java.io.Serializable

/**
 * Java serialization of an implementation fails unless every field it holds is also serializable.
 */
interface ICommonMediaInfo : Serializable {
    val id: String?
    val pointerUri: String?
    val pointerType: String?
    val title: String?
    val description: String?
    val secondaryTitle: String?
    val seriesTitle: String?
    val seriesId: String?
    val image: Image?
    val duration: Int
    /**
     * Only isVideo among the flags is nullable.
     */
    val isVideo: Boolean?
    val metas: String?
    val favoritableId: String?
    val isWebcast: Boolean
    /**
     * These four flags are non-null, so implementations must always supply a value.
     */
    val isSimulcast: Boolean
    val isLive: Boolean
    val isLiveAudio: Boolean
    val broadcastService: String?
    val watchedDurationMillis: Int?
    val onDemandEndDate: String?
}
