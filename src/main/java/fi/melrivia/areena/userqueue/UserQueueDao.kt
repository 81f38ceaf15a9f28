/*
 * Room DAO for the user queue, where each row's position sets the order of the reads. Reads come
 * as a Flow, a blocking list or LiveData. The public delete, deleteById and insert wrap the
 * underscored raw calls in transactions that also rewrite the positions of the other rows, so
 * readers never see a half-renumbered queue.
 */
package fi.melrivia.areena.userqueue

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface UserQueueDao {
    @Query("SELECT * FROM ${UserQueueTable.TABLE_NAME} ORDER BY ${UserQueueTable.POSITION}")
    fun getAllOrdered(): Flow<List<UserQueueEntity>>

    @Query("SELECT * FROM ${UserQueueTable.TABLE_NAME} ORDER BY ${UserQueueTable.POSITION}")
    fun getAllOrderedSync(): List<UserQueueEntity>

    @Query("SELECT * FROM ${UserQueueTable.TABLE_NAME} WHERE ${UserQueueTable.ID} =:id")
    fun findById(id: String): LiveData<UserQueueEntity?>

    @Query("SELECT * FROM ${UserQueueTable.TABLE_NAME} WHERE ${UserQueueTable.ID} =:id")
    fun findByIdSync(id: String): UserQueueEntity?

    @Insert
    fun _insert(userQueueEntity: UserQueueEntity)

    @Delete
    fun _delete(userQueueEntity: UserQueueEntity)

    @Update
    fun _update(userQueueEntity: UserQueueEntity)

    @Query("DELETE FROM ${UserQueueTable.TABLE_NAME} WHERE ${UserQueueTable.ID} =:id")
    fun _deleteById(id: String)

    @Transaction
    fun delete(userQueueEntity: UserQueueEntity) {
        // After the removal, the rows are renumbered 1..n in their current order; for example,
        // positions 1,2,3 with 2 deleted become 1,2.
        _delete(userQueueEntity).also {
            getAllOrderedSync().forEachIndexed { index, entity ->
                entity.position = index + 1
                _update(entity)
            }
        }
    }

    /**
     * Deletes the entity and renumbers the remaining ones so that their
     * positions stay consecutive, starting from 1.
     */
    @Transaction
    fun deleteById(id: String) {
        _deleteById(id).also {
            getAllOrderedSync().forEachIndexed { index, entity ->
                entity.position = index + 1
                _update(entity)
            }
        }
    }

    /**
     * Selects where insert places a new entity; the end of the queue is the default.
     */
    enum class InsertType {
        INSERT_TO_START_OF_QUEUE,
        INSERT_TO_END_OF_QUEUE
    }

    @Transaction
    fun insert(userQueueEntity: UserQueueEntity, addingType: InsertType = InsertType.INSERT_TO_END_OF_QUEUE) {
        when (addingType) {
            InsertType.INSERT_TO_START_OF_QUEUE -> {
                // Every existing row moves up by one before the new row takes position 1, so
                // positions 1,2 become 2,3.
                getAllOrderedSync().forEach {
                    it.position += 1
                    _update(it)
                }
                userQueueEntity.position = 1
                _insert(userQueueEntity)
            }
            InsertType.INSERT_TO_END_OF_QUEUE -> {
                // Starting at 0 gives position 1 to the first row in an empty queue; with
                // positions 1 and 4, the new row gets 5.
                var maxPosition = 0
                getAllOrderedSync().forEach {
                    if (it.position > maxPosition) {
                        maxPosition = it.position
                    }
                }
                userQueueEntity.position = maxPosition + 1
                _insert(userQueueEntity)
            }
        }
    }
}
