/*
 * Declares the user play queue operations, where each entry carries a position. Only add has a
 * body, and it places a new entity at the front or back of the queue using getAll, update and
 * insert.
 */
package fi.melrivia.areena.db.dao

import kotlinx.coroutines.flow.e0_2
import app.media.UserQueueEntity

interface PlayQueueDao {
    fun getAll(): ArrayList<UserQueueEntity>

    fun observeAll(): e0_2<ArrayList<UserQueueEntity>>

    fun getById(id: String): UserQueueEntity?

    fun observeById(id: String): e0_2<UserQueueEntity>

    fun deleteById(id: String)

    fun insert(userQueueEntity: UserQueueEntity)

    fun add(userQueueEntity: UserQueueEntity, addingType: QueueAddingType){
        when(addingType){
            QueueAddingType.INSERT_TO_START_OF_QUEUE -> {
                // Every stored entry moves back one place, so positions 1, 2, 3 become 2, 3, 4,
                // leaving 1 free for the new entity.
                this.getAll().forEach { queueEntity ->
                    queueEntity.position += 1
                    this.update(queueEntity)
                }
                userQueueEntity.position = 1
                this.insert(userQueueEntity)
            }
            QueueAddingType.INSERT_TO_END_OF_QUEUE -> {
                // The highest position is used, not the count: entries at 1 and 4 give the new one
                // position 5, and an empty queue gives position 1.
                var lastItemPosition = 0
                this.getAll().forEach { queueEntity ->
                    if (queueEntity.position > lastItemPosition)
                        lastItemPosition = queueEntity.position
                }
                userQueueEntity.position = lastItemPosition + 1
                this.insert(userQueueEntity)
            }
        }
    }

    fun update(userQueueEntity: UserQueueEntity)

    fun delete(userQueueEntity: UserQueueEntity)

    fun replaceAll(userQueueEntities: ArrayList<UserQueueEntity>, deleteExistingEntries: Boolean = true)

    enum class QueueAddingType {
        INSERT_TO_START_OF_QUEUE,
        INSERT_TO_END_OF_QUEUE
    }
}
