/*
 * Stores a last-played media item as a Room row keyed by id and exposes it as ICommonMediaInfo,
 * deriving watched position and live-audio status from its stored columns.
 */
package fi.melrivia.areena.userqueue

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.Image

@Entity(tableName = LastPlayedItemsTable.TABLE_NAME)
@TypeConverters(fi.melrivia.areena.userqueue.TypeConverters::class)
data class LastPlayedItem(
    @PrimaryKey override val id: String,
    override val image: Image,
    override val title: String,
    override val secondaryTitle: String,
    override val description: String,
    override val seriesId: String,
    override val seriesTitle: String,
    override val favoritableId: String,
    override val metas: String,
    override val pointerType: String,
    override val pointerUri: String,
    override val isLive: Boolean,
    override val isVideo: Boolean,
    override val isWebcast: Boolean,
    override val isSimulcast: Boolean,
    override var duration: Int,
    override val onDemandEndDate: String?,
    override val broadcastService: String?,
    val userWatchedDurationMillis: Int?
) : ICommonMediaInfo {

    /**
     * Passes the stored column through unchanged, so it is null when no watched duration was
     * saved.
     */
    override val watchedDurationMillis: Int?
        get() = userWatchedDurationMillis

    /**
     * A live item with isVideo false gives true, while a live video or any non-live item gives
     * false.
     */
    override val isLiveAudio: Boolean
        get() = isLive && !isVideo
}
