/*
 * Adds one queue entry through the service's user queue controller and returns that controller's
 * Observable.
 */
package fi.melrivia.areena.player

import rx.Observable
import fi.melrivia.areena.userqueue.UserQueueEntity

class QueueAdder(private val service: AreenaPlayerService) : (UserQueueEntity) -> Observable<*> {
    override fun invoke(item: UserQueueEntity): Observable<*> {
        return service.areenaUserQueueController.addToQueue(item)
    }
}
