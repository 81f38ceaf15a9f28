/*
 * Picks a resume position in seconds for a card, choosing between the card's own history progress
 * and a locally saved playback position depending on how their dates compare.
 */
package fi.melrivia.areena.service

import app.media.HistoryPositionEntity
import fi.melrivia.areena.appui.model.ViewModelCard
import org.joda.time.DateTime

class HistoryProgressMapper(private val historyPositionEntity: HistoryPositionEntity) : kotlin.Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val item = p1.let { it as ViewModelCard? }
        val watchedDate = item?.watchedDate
        // Compares the card's watched date with the locally saved date
        return if (DateTime(watchedDate).a(DateTime(historyPositionEntity.lastSavedDate))) {
            // A finished or missing card counts as 0 seconds.
            val progress = item?.let { if (item.isFinished) 0 else item.historyProgressSeconds }
            if (progress == null) 0 else progress
        } else {
            // The saved position is in milliseconds, and integer division drops the remainder, so
            // 90500 gives 90.
            historyPositionEntity.positionMillis / 1000
        }
    }
}
