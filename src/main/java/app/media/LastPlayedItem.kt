/*
 * Describes a last-played media item through ICommonMediaInfo. Most text fields and isVideo may be
 * null, and the watched duration is read from userWatchedDurationMillis. A live item whose isVideo
 * is null does not count as live audio, because only an explicit false does.
 */
package app.media

import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.Image

/**
 * As a data class, equals, hashCode and copy cover all nineteen constructor fields. Duration is
 * the only var, so it can change after creation.
 */
data class LastPlayedItem(
    override val id: String,
    override val image: Image?,
    override val title: String?,
    override val secondaryTitle: String?,
    override val description: String?,
    override val seriesId: String?,
    override val seriesTitle: String?,
    override val favoritableId: String?,
    override val metas: String?,
    override val pointerType: String?,
    override val pointerUri: String?,
    override val isLive: Boolean,
    override val isVideo: Boolean?,
    override val isWebcast: Boolean,
    override val isSimulcast: Boolean,
    override var duration: Int,
    override val onDemandEndDate: String?,
    override val broadcastService: String?,
    val userWatchedDurationMillis: Int?,
) : ICommonMediaInfo {

    /**
     * Returns userWatchedDurationMillis unchanged, so a null stays null.
     */
    override val watchedDurationMillis: Int?
        get() = userWatchedDurationMillis

    // Live item that is explicitly marked as not being video
    override val isLiveAudio: Boolean
        get() = isLive && isVideo == false
}
