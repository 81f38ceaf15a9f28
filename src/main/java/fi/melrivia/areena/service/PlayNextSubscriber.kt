/*
 * Queues each emitted card as the current item, resuming from its saved history progress.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.BaseSubscriber

internal class PlayNextSubscriber(private val owner: AbstractPlayerService) : BaseSubscriber<ViewModelCard>(0) {
    override fun onNext(card: ViewModelCard) {
        timber.log.Timber.d("setCardToPlayNext onNext: %s", card)

        val historyProgressSeconds = card.historyProgressSeconds
        // Seconds become milliseconds, so 90 becomes 90000. Zero or negative progress gives null,
        // so no start position is passed.
        val startPositionMillis = if (historyProgressSeconds > 0) historyProgressSeconds * 1000 else null

        owner.setCurrentItemForQueue(card, null, startPositionMillis)
    }
}
