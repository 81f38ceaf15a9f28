/*
 * Declares the user-queue operations callers depend on. They read the queue as a Flow, as a
 * blocking list or as LiveData for one id, remove entries through Rx Observables, handle a card
 * click, and pick an icon string for a card.
 */
package fi.melrivia.areena.userqueue

import androidx.lifecycle.LiveData
import fi.melrivia.areena.appui.model.ViewModelCard
import kotlinx.coroutines.flow.Flow
import rx.Observable

interface UserQueueController {
    fun getUserQueue(): Flow<List<UserQueueEntity>>
    fun getUserQueueSync(): List<UserQueueEntity>
    fun getFromUserQueue(id: String): LiveData<UserQueueEntity?>
    fun removeFromUserQueueById(id: String): Observable<Unit>
    fun removeFromUserQueue(userQueueEntity: UserQueueEntity): Observable<Unit>
    fun handleUserQueueControllerClicked(
        viewModelCard: ViewModelCard
    ): Observable<Boolean>

    fun getUserQueueIcon(userQueueEntity: UserQueueEntity?, card: ViewModelCard): String?
}
