package fi.melrivia.areena.controller

import fi.melrivia.areena.db.AreenaDatabase
import fi.melrivia.areena.db.dao.PlayQueueDao

/**
 * Holds only the queue DAO, fetched once when the repository is built.
 */
internal class UserQueueRepository(areenaDatabase: AreenaDatabase) {
    val dao: PlayQueueDao = areenaDatabase.userQueueDao()
}
