package fi.melrivia.areena.database_migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from database version 2 to 3.
 */
class Migration_2_3 : Migration(2, 3) {

    /**
     * Version 3 keeps the user queue in order: UserQueueEntity gets the position column, which
     * Migration_3_4 copies on. Rows stored before it are numbered from 1 in the order they were
     * added, so the queue keeps its 1-based positions.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `UserQueueEntity` ADD COLUMN `position` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("UPDATE `UserQueueEntity` SET `position` = " +
                "(SELECT COUNT(*) FROM `UserQueueEntity` AS `earlier` WHERE `earlier`.rowid <= `UserQueueEntity`.rowid)")
    }
}
