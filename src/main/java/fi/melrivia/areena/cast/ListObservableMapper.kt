/*
 * Emits each queue item of the list in order, then completes; an empty list completes at once.
 */
package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaQueueItem

object ListObservableMapper : (List<MediaQueueItem>) -> rx.Observable<MediaQueueItem> {
    override fun invoke(possibleList: List<MediaQueueItem>): rx.Observable<MediaQueueItem> {
        return rx.Observable.from(possibleList)
    }
}
