/*
 * Merges fetched progress cards into the history map keyed by item id, then publishes the new map
 * and posts a RecyclerEvent.
 */
package fi.melrivia.areena.service

import app.appui.Page
import app.events.RecyclerEvent
import fi.melrivia.areena.appui.model.ViewModelCard

internal class ProgressFetchFunction(private val owner: HistoryService) : Function1<Page<*>, Unit> {
    override fun invoke(page: Page<*>) {
        val foo = page.data as List<ViewModelCard>?
        timber.log.Timber.d("Progress fetched for cards size=" + (foo?.size ?: "null"))

        val old = owner.historySubject
        // Works on a copy, so subscribers get a new map. Cards without an itemId are skipped, and
        // a later duplicate id overwrites an earlier one.
        val newValue = old.value.toMutableMap()
        foo?.filter {
            it.itemId != null
        }?.forEach {
            newValue[it.itemId!!] = it
        }
        // Null page data still republishes the unchanged copy and posts the event.
        old.onNext(newValue)
        owner.bus.post(RecyclerEvent())


    }
}
