/*
 * Pairs an item id with a millisecond position and an optional date string.
 */
package app.media

data class HistoryPositionEntity(
    val id: String,
    val positionMillis: Int,
    val lastSavedDate: String?,
)
