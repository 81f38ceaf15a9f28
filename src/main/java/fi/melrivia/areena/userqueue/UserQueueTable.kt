/*
 * Holds the user queue table's name and column names as compile-time constants. Queries and schema
 * code can then share one spelling of each name, and renaming a column means changing its string
 * here.
 */
package fi.melrivia.areena.userqueue

/**
 * Table and column names of the user queue table (UserQueueEntity).
 */
object UserQueueTable {
    const val TABLE_NAME = "UserQueueEntity"
    const val ID = "id"
    const val IMAGE = "image"
    const val TITLE = "title"
    const val SECONDARY_TITLE = "secondaryTitle"
    const val DESCRIPTION = "description"
    const val SERIES_ID = "seriesId"
    const val SERIES_TITLE = "seriesTitle"
    const val FAVORITABLE_ID = "favoritableId"
    const val METAS = "metas"
    const val POINTER_TYPE = "pointerType"
    const val POINTER_URI = "pointerUri"
    const val IS_LIVE = "isLive"
    const val IS_VIDEO = "isVideo"
    const val IS_WEBCAST = "isWebcast"
    const val IS_SIMULCAST = "isSimulcast"
    const val DURATION = "duration"
    const val ON_DEMAND_END_DATE = "onDemandEndDate"
    const val BROADCAST_SERVICE = "broadcastService"
    const val POSITION = "position"
    /**
     * The constant's name leaves out the unit, but the column name itself records that the value
     * is in milliseconds.
     */
    const val USER_WATCHED_DURATION = "userWatchedDurationMillis"
}
