/*
 * Declares access to the LastPlayedItem table, whose default runInTransaction keeps one remembered
 * item: an item with the stored row's id updates that row, and any other id deletes all rows and
 * inserts the new item.
 */
package fi.melrivia.areena.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.media.LastPlayedItem

@Dao
interface LastPlayedItemDao {
    @Query("SELECT * FROM LastPlayedItem")
    suspend fun getLast(): LastPlayedItem?

    @Insert
    suspend fun insert(item: LastPlayedItem)

    @Update
    suspend fun update(item: LastPlayedItem)

    @Query("DELETE FROM LastPlayedItem")
    suspend fun deleteAll()

    @Transaction
    suspend fun runInTransaction(item: LastPlayedItem) {
        val last = getLast()
        if (last?.id == item.id) {
            update(item)
        } else {
            deleteAll()
            insert(item)
        }
    }
}
