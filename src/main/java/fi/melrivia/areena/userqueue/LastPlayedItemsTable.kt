package fi.melrivia.areena.userqueue

/**
 * Name of the table that keeps the last played item (LastPlayedItem).
 */
object LastPlayedItemsTable {
    const val TABLE_NAME = "LastPlayedItem"
}
