/*
 * Defines a reusable Room statement that deletes every row from the UserQueueEntity table.
 */
package fi.melrivia.areena.db.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class DeleteAllUserQueueQuery(database: RoomDatabase) :
    SharedSQLiteStatement(database) {
    override fun createQuery(): String = "DELETE FROM UserQueueEntity"
}
