/*
 * Logs the size of a history item list; input that is not a list fails the cast.
 */
package fi.melrivia.areena.service

import timber.log.Timber
object HistoryItemsLogger : kotlin.Function1<Any?, Unit> {
    override fun invoke(historyItems: Any?) {
        Timber.d("Got historyItems, size=" + (historyItems as List<*>).size)
    }
}
