package fi.melrivia.areena.service

import app.logging.Logger2

object HistoryItemsLogger : kotlin.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // A null or non-List input throws on the cast, so nothing is logged.
        Logger2.d("Got historyItems, size=" + (p1 as List<*>).size)
    }
}
