/*
 * Thin wrapper over the database's playlistDao, offering insert, delete and lookups as plain
 * values, LiveData or Flow.
 */
package fi.melrivia.areena.controller

import androidx.lifecycle.LiveData
import fi.melrivia.areena.AreenaDatabase
import fi.melrivia.areena.userqueue.UserQueueDao
import fi.melrivia.areena.userqueue.UserQueueEntity
import kotlinx.coroutines.flow.Flow

class UserQueueRepository(areenaDatabase: AreenaDatabase) {
    /**
     * Fetched once at construction and public, so UserQueueController and its tasks call the DAO
     * directly rather than these wrappers.
     */
    val dao: UserQueueDao = areenaDatabase.playlistDao()

    /**
     * Appends to the end of the queue, or puts the entity first when addToStart is set.
     */
    fun add(userQueueEntity: UserQueueEntity, addToStart: Boolean = false) =
        dao.insert(userQueueEntity, if (addToStart) UserQueueDao.InsertType.INSERT_TO_START_OF_QUEUE else UserQueueDao.InsertType.INSERT_TO_END_OF_QUEUE)

    fun delete(userQueueEntity: UserQueueEntity) = dao.delete(userQueueEntity)

    fun deleteById(id: String) = dao.deleteById(id)

    fun findByIdSync(id: String): UserQueueEntity? = dao.findByIdSync(id)

    fun findById(id: String): LiveData<UserQueueEntity?> = dao.findById(id)

    /**
     * Both list lookups use the DAO's ordered queries, one as a Flow and one returning the list
     * directly.
     */
    fun findAll(): Flow<List<UserQueueEntity>> = dao.getAllOrdered()

    fun findAllSync(): List<UserQueueEntity> = dao.getAllOrderedSync()
}
