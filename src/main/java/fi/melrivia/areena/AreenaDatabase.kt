/*
 * Room database with two tables, the user queue and last played items, each reached through its
 * own DAO.
 */
package fi.melrivia.areena

import androidx.room.Database
import androidx.room.RoomDatabase

import fi.melrivia.areena.userqueue.LastPlayedItem
import fi.melrivia.areena.userqueue.LastPlayedItemDao
import fi.melrivia.areena.userqueue.UserQueueDao
import fi.melrivia.areena.userqueue.UserQueueEntity

/**
 * Schema version 4; exportSchema false stops Room from writing a schema file.
 */
@Database(entities = [UserQueueEntity::class, LastPlayedItem::class], version = 4, exportSchema = false)
abstract class AreenaDatabase : RoomDatabase() {

    abstract fun playlistDao(): UserQueueDao
    abstract fun lastPlayedItemDao(): LastPlayedItemDao
}
