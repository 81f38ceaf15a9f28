/*
 * Adds the LastPlayedItem table and rebuilds UserQueueEntity under a new schema that has a
 * nullable userWatchedDurationMillis column. The rebuild runs in four steps: create
 * UserQueueEntity_new, copy the old rows into it, drop the old table, then rename the new one.
 * Copying has to finish before the drop, or the queue rows are lost. The rename comes last so the
 * final table carries the name the version 4 schema uses.
 */
package fi.melrivia.areena.database_migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from database version 3 to 4.
 */
class Migration_3_4 : Migration(3, 4) {

    /**
     * The copy's SELECT reads every listed column except duration from the old UserQueueEntity, so
     * the old table must have those columns. A queue row at position 3 is copied with its text and
     * flag values unchanged, duration set to the literal 0, and userWatchedDurationMillis NULL,
     * because that column is missing from the insert list and is nullable. LastPlayedItem is
     * created with IF NOT EXISTS, so running this step on a database that already has that table
     * leaves the table as it is.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create LastPlayedItem table
        database.execSQL(("CREATE TABLE IF NOT EXISTS `LastPlayedItem` " +
                "(`id` TEXT NOT NULL, " +
                "`image` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`secondaryTitle` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`seriesId` TEXT NOT NULL, " +
                "`seriesTitle` TEXT NOT NULL, " +
                "`favoritableId` TEXT NOT NULL, " +
                "`metas` TEXT NOT NULL, " +
                "`pointerType` TEXT NOT NULL, " +
                "`pointerUri` TEXT NOT NULL, " +
                "`isLive` INTEGER NOT NULL, " +
                "`isVideo` INTEGER NOT NULL, " +
                "`isWebcast` INTEGER NOT NULL, " +
                "`isSimulcast` INTEGER NOT NULL, " +
                "`duration` INTEGER NOT NULL, " +
                "`onDemandEndDate` TEXT, " +
                "`broadcastService` TEXT, " +
                "`userWatchedDurationMillis` INTEGER, " +
                "PRIMARY KEY(`id`))"))

        // For UserQueueEntity a new table is created and the old data copied into it,
        // with 0 as the "duration" of every copied row.
        // Create temporary new table with new schema
        database.execSQL(("CREATE TABLE `UserQueueEntity_new` " +
                "(`id` TEXT NOT NULL, " +
                "`image` TEXT NOT NULL, " +
                "`title` TEXT NOT NULL, " +
                "`secondaryTitle` TEXT NOT NULL, " +
                "`description` TEXT NOT NULL, " +
                "`seriesId` TEXT NOT NULL, " +
                "`seriesTitle` TEXT NOT NULL, " +
                "`favoritableId` TEXT NOT NULL, " +
                "`metas` TEXT NOT NULL, " +
                "`pointerType` TEXT NOT NULL, " +
                "`pointerUri` TEXT NOT NULL, " +
                "`isLive` INTEGER NOT NULL, " +
                "`isVideo` INTEGER NOT NULL, " +
                "`isWebcast` INTEGER NOT NULL, " +
                "`isSimulcast` INTEGER NOT NULL, " +
                "`duration` INTEGER NOT NULL, " +
                "`onDemandEndDate` TEXT, " +
                "`broadcastService` TEXT, " +
                "`position` INTEGER NOT NULL, " +
                "`userWatchedDurationMillis` INTEGER, " +
                "PRIMARY KEY(`id`))"))

        // Copy the data
        database.execSQL(("INSERT INTO `UserQueueEntity_new` (" +
                "id, image, title, secondaryTitle, description, seriesId, seriesTitle, " +
                "favoritableId, metas, pointerType, pointerUri, isLive, isVideo, isWebcast, " +
                "isSimulcast, duration, onDemandEndDate, broadcastService, position) " +
                "SELECT id, image, title, secondaryTitle, description, seriesId, seriesTitle, " +
                "favoritableId, metas, pointerType, pointerUri, isLive, isVideo, isWebcast, " +
                "isSimulcast, 0, onDemandEndDate, broadcastService, position " +
                "FROM `UserQueueEntity`"))

        // Remove the old table
        database.execSQL("DROP TABLE `UserQueueEntity`")
        // Change the table name to the correct one
        database.execSQL("ALTER TABLE `UserQueueEntity_new` RENAME TO `UserQueueEntity`")
    }
}
