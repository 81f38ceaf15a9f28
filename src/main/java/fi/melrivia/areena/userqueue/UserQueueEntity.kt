/*
 * One row of the user queue table, holding the media fields required by ICommonMediaInfo plus a
 * queue position and the user's watched duration. The Image column passes through the
 * TypeConverters class as a comma-joined string. The id key is not generated, so inserting an id
 * that is already present fails under @Insert's default abort strategy.
 */
package fi.melrivia.areena.userqueue

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.Image

/**
 * position is a var because UserQueueDao's insert and delete methods reassign it before writing
 * rows back; insert always replaces the default 0.
 */
@Entity(tableName = UserQueueTable.TABLE_NAME)
@Suppress("DataClassShouldBeImmutable")
@TypeConverters(fi.melrivia.areena.userqueue.TypeConverters::class)
data class UserQueueEntity(
    @PrimaryKey(autoGenerate = false) @ColumnInfo(name = UserQueueTable.ID) override val id: String,
    @ColumnInfo(name = UserQueueTable.IMAGE) override val image: Image,
    @ColumnInfo(name = UserQueueTable.TITLE) override val title: String,
    @ColumnInfo(name = UserQueueTable.SECONDARY_TITLE) override val secondaryTitle: String,
    @ColumnInfo(name = UserQueueTable.DESCRIPTION) override val description: String,
    @ColumnInfo(name = UserQueueTable.SERIES_ID) override val seriesId: String,
    @ColumnInfo(name = UserQueueTable.SERIES_TITLE) override val seriesTitle: String,
    @ColumnInfo(name = UserQueueTable.FAVORITABLE_ID) override val favoritableId: String,
    @ColumnInfo(name = UserQueueTable.METAS) override val metas: String,
    @ColumnInfo(name = UserQueueTable.POINTER_TYPE) override val pointerType: String,
    @ColumnInfo(name = UserQueueTable.POINTER_URI) override val pointerUri: String,
    @ColumnInfo(name = UserQueueTable.IS_LIVE) override val isLive: Boolean,
    @ColumnInfo(name = UserQueueTable.IS_VIDEO) override val isVideo: Boolean,
    @ColumnInfo(name = UserQueueTable.IS_WEBCAST) override val isWebcast: Boolean,
    @ColumnInfo(name = UserQueueTable.IS_SIMULCAST) override val isSimulcast: Boolean,
    @ColumnInfo(name = UserQueueTable.DURATION) override var duration: Int,
    @ColumnInfo(name = UserQueueTable.ON_DEMAND_END_DATE) override val onDemandEndDate: String?,
    @ColumnInfo(name = UserQueueTable.BROADCAST_SERVICE) override val broadcastService: String?,
    @ColumnInfo(name = UserQueueTable.POSITION) var position: Int = 0,
    @ColumnInfo(name = UserQueueTable.USER_WATCHED_DURATION) val userWatchedDurationMillis: Int?
) : ICommonMediaInfo {
    // Live content without video counts as live audio.
    override val isLiveAudio: Boolean
        get() = isLive && !isVideo

    // Exposes the stored watched duration under the interface's name, and is null when none was
    // saved.
    override val watchedDurationMillis: Int?
        get() = userWatchedDurationMillis
}
