/*
 * Keeps the last-played item table down to a single row. upsert reads the first row: if its id
 * differs from the new item's, it deletes every row and inserts the new item; otherwise it updates
 * that row in place. The whole sequence runs in one Room transaction.
 */
package fi.melrivia.areena.userqueue

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface LastPlayedItemDao {
    @Query("SELECT * FROM ${LastPlayedItemsTable.TABLE_NAME} LIMIT 1")
    suspend fun getLastPlayedItem(): LastPlayedItem?

    @Query("SELECT * FROM ${LastPlayedItemsTable.TABLE_NAME}")
    fun getAllSync(): List<LastPlayedItem>

    @Delete
    fun _delete(lastPlayedItem: LastPlayedItem)

    @Insert
    fun _insert(lastPlayedItem: LastPlayedItem)

    @Query("DELETE FROM ${LastPlayedItemsTable.TABLE_NAME}")
    suspend fun nukeTable()

    @Update
    suspend fun update(lastPlayedItem: LastPlayedItem): Int

    @Transaction
    suspend fun upsert(lastPlayedItem: LastPlayedItem) {
        val item = getLastPlayedItem()
        // An empty table gives null, and null never equals an id, so the first item always takes
        // the insert path.
        if (item?.id != lastPlayedItem.id) {
            val all = getAllSync()
            all.forEach {
                _delete(it)
            }
            _insert(lastPlayedItem)
        } else {
            update(lastPlayedItem)
        }
    }
}
