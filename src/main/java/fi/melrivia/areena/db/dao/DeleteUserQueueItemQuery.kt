/*
 * Defines a reusable Room statement that deletes the UserQueueEntity row whose ID equals its
 * single bound parameter.
 */
package fi.melrivia.areena.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteUserQueueItemQuery(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM UserQueueEntity WHERE ID = (?)"
}
