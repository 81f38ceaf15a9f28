/*
 * Deletes one UserQueueEntity row by matching the entity's id against the id column. A null id is
 * bound as SQL NULL, and because comparing with NULL is never true, no row is deleted.
 */
package fi.melrivia.areena.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.media.UserQueueEntity

internal class UserQueueDeleteAdapter(database: RoomDatabase) :
    EntityDeletionOrUpdateAdapter<UserQueueEntity>(database) {
    override fun createQuery(): String = "DELETE FROM `UserQueueEntity` WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: UserQueueEntity) {
        if (entity.id == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, entity.id)
        }
    }
}
