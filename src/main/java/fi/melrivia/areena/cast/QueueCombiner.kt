/*
 * Merges the current item, future items, position and history into CastController.SubObjects, with
 * history placed after the future items.
 */
package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaQueueItem

internal object QueueCombiner :
    (@ParameterName(name = "current") MediaQueueItem,
    @ParameterName(name = "future") List<MediaQueueItem>,
    @ParameterName(name = "position") Int?,
    @ParameterName(name = "history") List<MediaQueueItem>) -> CastController.SubObjects {
    override fun invoke(current: MediaQueueItem, future: List<MediaQueueItem>, position: Int?, history: List<MediaQueueItem>): CastController.SubObjects {
        // For example, future [B, C] and history [A] give [B, C, A], and a null position becomes
        // 0.
        return CastController.SubObjects(current, future + history, position ?: 0)
    }
}
