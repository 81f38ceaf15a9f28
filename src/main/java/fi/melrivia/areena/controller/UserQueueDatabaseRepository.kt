/*
 * Implements the user queue repository by forwarding each call unchanged to a single DAO taken
 * from the injected database, offering ordered lists and single entries either as observable
 * LiveData or as direct return values.
 */
package fi.melrivia.areena.controller

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import fi.melrivia.areena.AreenaDatabase
import fi.melrivia.areena.userqueue.UserQueueDao
import fi.melrivia.areena.userqueue.UserQueueEntity
import fi.melrivia.areena.userqueue.UserQueueRepository
import javax.inject.Inject

class UserQueueDatabaseRepository @Inject constructor(areenaDatabase: AreenaDatabase) : UserQueueRepository {
    private val userQueueDao: UserQueueDao = areenaDatabase.playlistDao()

    /**
     * The DAO gives a Flow here, and asLiveData collects it only while the LiveData has active
     * observers.
     */
    override fun findAll(): LiveData<List<UserQueueEntity>> = userQueueDao.getAllOrdered().asLiveData()

    override fun findAllSync(): List<UserQueueEntity> = userQueueDao.getAllOrderedSync()
    override fun findByIdSync(id: String): UserQueueEntity? = userQueueDao.findByIdSync(id)

    override fun findById(id: String): LiveData<UserQueueEntity?> = userQueueDao.findById(id)

    override fun insert(userQueueEntity: UserQueueEntity) {
        userQueueDao.insert(userQueueEntity)
    }

    override fun delete(userQueueEntity: UserQueueEntity) {
        userQueueDao.delete(userQueueEntity)
    }

}
