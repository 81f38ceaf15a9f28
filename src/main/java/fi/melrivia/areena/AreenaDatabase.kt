package fi.melrivia.areena

import androidx.room.RoomDatabase

import fi.melrivia.areena.userqueue.LastPlayedItemDao
import fi.melrivia.areena.userqueue.UserQueueDao

/**
 * Room generates the implementation of both DAO accessors.
 */
abstract class AreenaDatabase : RoomDatabase() {

    abstract fun playlistDao(): UserQueueDao
    abstract fun lastPlayedItemDao(): LastPlayedItemDao
}
