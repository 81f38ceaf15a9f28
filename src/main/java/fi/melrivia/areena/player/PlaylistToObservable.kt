/*
 * Turns a playlist into an Observable that emits its entries one by one, in list order.
 */
package fi.melrivia.areena.player

import rx.Observable
import fi.melrivia.areena.userqueue.UserQueueEntity

class PlaylistToObservable : (List<UserQueueEntity>) -> Observable<UserQueueEntity> {
    override fun invoke(items: List<UserQueueEntity>): Observable<UserQueueEntity> {
        return Observable.from(items)
    }
}
