/*
 * Stores user queue entries; lookups come either as direct results, the Sync ones, or as LiveData
 * that can be observed.
 */
package fi.melrivia.areena.userqueue

import androidx.lifecycle.LiveData

interface UserQueueRepository {
    fun insert(userQueueEntity: UserQueueEntity)

    fun delete(userQueueEntity: UserQueueEntity)

    fun findByIdSync(id: String): UserQueueEntity?

    fun findAllSync(): List<UserQueueEntity>

    fun findById(id: String): LiveData<UserQueueEntity?>

    fun findAll(): LiveData<List<UserQueueEntity>>
}
