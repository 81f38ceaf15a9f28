/*
 * Turns a card into its resume position in seconds: null or a finished card gives 0, otherwise its
 * history progress is used, so 120 stays 120.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.appui.model.ViewModelCard

object CardProgressSecondsMapper : kotlin.Function1<Any?, Int> {
    override fun invoke(card: Any?): Int {
        return card?.let { it as ViewModelCard }
            ?.let {
                if (it.isFinished) {
                    0
                } else {
                    it.historyProgressSeconds
                }
            } ?: 0
    }
}
