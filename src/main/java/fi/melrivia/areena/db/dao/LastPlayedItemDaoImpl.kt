/*
 * Stores and reads back LastPlayedItem rows for the LastPlayedItemDao contract. The insert and
 * update adapters built in init bind the nineteen entity fields to positional parameters in one
 * shared column order. getLast reads the first row back by column name into a new LastPlayedItem.
 * insert, update and deleteAll each wrap their single statement in an explicit transaction that is
 * ended in finally. runInTransaction opens an outer transaction around the interface's default
 * logic, so its read and its update or delete-then-insert happen as one unit.
 */
package fi.melrivia.areena.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.activity.v_2
import androidx.room.RoomDatabase
import androidx.room.f_2
import androidx.room.i_2
import androidx.room.withTransaction
import androidx.room.x_2
import androidx.room.z_2
import fi.melrivia.areena.model.Image
import java.util.concurrent.Callable
import app.media.LastPlayedItem
import sqlite.SqlStatement
import app.util.AppUtils

/**
 * insert, update, deleteAll and getLast each run their SQL inside a Callable handed to f_2
 * together with database, while runInTransaction delegates to the interface's default body.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
class LastPlayedItemDaoImpl(
  val database: RoomDatabase,
) : LastPlayedItemDao {
  val __converter: v_2 = v_2()

  /**
   * Assigned once in init; its e override binds parameters 1 to 19 in the column order of its
   * INSERT text.
   */
  val __insertAdapterOfLastPlayedItem: i_2

  /**
   * Binds the same 19 values as the insert adapter, plus the id again as parameter 20 for the
   * WHERE clause.
   */
  val __updateAdapterOfLastPlayedItem: i_2

  /**
   * deleteAll takes a statement from this object with a() and passes it to d() once the delete has
   * finished.
   */
  val __preparedStmtOfDeleteAll: z_2

  init {
    this.__insertAdapterOfLastPlayedItem = object : i_2(database, 1) {
      // With OR ABORT, a constraint violation such as a duplicate key (if id is constrained) makes
      // SQLite stop this statement and raise an error rather than replace the row;
      // runInTransaction deletes all rows before inserting a new id.
      override fun c(): String =
          "INSERT OR ABORT INTO `LastPlayedItem` (`id`,`image`,`title`,`secondaryTitle`,`description`,`seriesId`,`seriesTitle`,`favoritableId`,`metas`,`pointerType`,`pointerUri`,`isLive`,`isVideo`,`isWebcast`,`isSimulcast`,`duration`,`onDemandEndDate`,`broadcastService`,`userWatchedDurationMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes map one to one onto the column list above: 1 is id, 2 is image, and so
      // on through 19 for userWatchedDurationMillis. Shifting any index would store values in the
      // wrong columns.
      override fun e(statement: SqlStatement, item: Any) {
        val entity = item as LastPlayedItem
        // Nullable text fields bind SQL NULL instead of a string, so getLast's isNull checks read
        // them back as null.
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        // image is never bound as NULL because its toString() text is always stored; getLast
        // passes that stored text to v_2.m0 to obtain an Image.
        val _tmp: String = entity.image.toString()
        statement.bindString(2, _tmp)
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.title)
        }
        if (entity.secondaryTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.secondaryTitle)
        }
        if (entity.description == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.description)
        }
        if (entity.seriesId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.seriesId)
        }
        if (entity.seriesTitle == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.seriesTitle)
        }
        if (entity.favoritableId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.favoritableId)
        }
        if (entity.metas == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.metas)
        }
        if (entity.pointerType == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.pointerType)
        }
        if (entity.pointerUri == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.pointerUri)
        }
        // Non-null Booleans are stored as integers, with true as 1 and false as 0.
        val _tmp_1: Int = if (entity.isLive) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        // isVideo is nullable and keeps three states: null becomes NULL, true becomes 1 and false
        // becomes 0. getLast maps NULL back to null and any non-zero value to true.
        val _tmpIsVideo: Int? = when {
            entity.isVideo == null -> null
            entity.isVideo -> 1
            else -> 0
        }
        if (_tmpIsVideo == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpIsVideo.toLong())
        }
        val _tmp_3: Int = if (entity.isWebcast) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isSimulcast) 1 else 0
        statement.bindLong(15, _tmp_4.toLong())
        // duration is an Int widened to Long for binding, and getLast reads it back with getInt.
        statement.bindLong(16, entity.duration.toLong())
        if (entity.onDemandEndDate == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.onDemandEndDate)
        }
        if (entity.broadcastService == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.broadcastService)
        }
        // Unlike duration, this field may be null; it is likewise widened to Long and read back
        // with getInt.
        if (entity.userWatchedDurationMillis == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, entity.userWatchedDurationMillis.toLong())
        }
      }
    }
    this.__updateAdapterOfLastPlayedItem = object : i_2(database, 0) {
      // The row is matched by its own id, and id is rewritten with that same value, so an update
      // never moves a row to another key. An entity with a null id matches no row, since `id` =
      // NULL is never true in SQL.
      override fun c(): String =
          "UPDATE OR ABORT `LastPlayedItem` SET `id` = ?,`image` = ?,`title` = ?,`secondaryTitle` = ?,`description` = ?,`seriesId` = ?,`seriesTitle` = ?,`favoritableId` = ?,`metas` = ?,`pointerType` = ?,`pointerUri` = ?,`isLive` = ?,`isVideo` = ?,`isWebcast` = ?,`isSimulcast` = ?,`duration` = ?,`onDemandEndDate` = ?,`broadcastService` = ?,`userWatchedDurationMillis` = ? WHERE `id` = ?"

      // Parameters 1 to 19 are bound exactly as in the insert adapter; only parameter 20 is added.
      override fun e(statement: SqlStatement, item: Any) {
        val entity = item as LastPlayedItem
        if (entity.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindString(1, entity.id)
        }
        val _tmp: String = entity.image.toString()
        statement.bindString(2, _tmp)
        if (entity.title == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.title)
        }
        if (entity.secondaryTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, entity.secondaryTitle)
        }
        if (entity.description == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.description)
        }
        if (entity.seriesId == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, entity.seriesId)
        }
        if (entity.seriesTitle == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, entity.seriesTitle)
        }
        if (entity.favoritableId == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.favoritableId)
        }
        if (entity.metas == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, entity.metas)
        }
        if (entity.pointerType == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, entity.pointerType)
        }
        if (entity.pointerUri == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, entity.pointerUri)
        }
        val _tmp_1: Int = if (entity.isLive) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        val _tmpIsVideo: Int? = when {
            entity.isVideo == null -> null
            entity.isVideo -> 1
            else -> 0
        }
        if (_tmpIsVideo == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpIsVideo.toLong())
        }
        val _tmp_3: Int = if (entity.isWebcast) 1 else 0
        statement.bindLong(14, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isSimulcast) 1 else 0
        statement.bindLong(15, _tmp_4.toLong())
        statement.bindLong(16, entity.duration.toLong())
        if (entity.onDemandEndDate == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, entity.onDemandEndDate)
        }
        if (entity.broadcastService == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, entity.broadcastService)
        }
        if (entity.userWatchedDurationMillis == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, entity.userWatchedDurationMillis.toLong())
        }
        // Parameter 20 fills the WHERE clause, so the row changed is the one whose stored id
        // equals entity.id.
        if (entity.id == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, entity.id)
        }
      }
    }
    // The statement has no parameters and clears the whole table, not a single item.
    this.__preparedStmtOfDeleteAll = object : z_2(database) {
      override fun c(): String = "DELETE FROM LastPlayedItem"
    }
  }

  /**
   * Runs in its own transaction. When runInTransaction calls it, this transaction nests inside the
   * outer one, so the delete is rolled back if the following insert fails.
   */
  public override suspend fun deleteAll() {
    return f_2.c(database, object : Callable<Unit> {
      override fun call() {
        val _stmt: SqlStatement = __preparedStmtOfDeleteAll.a()
        // The statement is taken before the transaction begins and is handed to d() in finally
        // after endTransaction, whether or not executeUpdateDelete throws.
        database.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          // This line is reached only when the delete succeeds; without it, endTransaction rolls
          // the transaction back.
          database.setTransactionSuccessful()
        } finally {
          database.endTransaction()
          __preparedStmtOfDeleteAll.d(_stmt)
        }
      }
    })
  }

  /**
   * Only the first cursor row is read, and an empty table yields null. runInTransaction keeps the
   * table to one row by deleting all rows before it inserts a different id.
   */
  public override suspend fun getLast(): LastPlayedItem? {
    val _sql: String = "SELECT * FROM LastPlayedItem"
    val _statement: x_2 = x_2.f(0, _sql)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return f_2.b(database, _cancellationSignal, object : Callable<LastPlayedItem?> {
      public override fun call(): LastPlayedItem? {
        // The cursor is closed in finally, so it is released even when reading a column or
        // building the result throws.
        val _cursor: Cursor = v_2.c0(database, _statement)
        try {
          // Indexes are looked up by column name, so mapping does not depend on the column order
          // that SELECT * returns.
          val _cursorIndexOfId: Int = AppUtils.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfImage: Int = AppUtils.getColumnIndexOrThrow(_cursor, "image")
          val _cursorIndexOfTitle: Int = AppUtils.getColumnIndexOrThrow(_cursor, "title")
          val _cursorIndexOfSecondaryTitle: Int = AppUtils.getColumnIndexOrThrow(_cursor, "secondaryTitle")
          val _cursorIndexOfDescription: Int = AppUtils.getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfSeriesId: Int = AppUtils.getColumnIndexOrThrow(_cursor, "seriesId")
          val _cursorIndexOfSeriesTitle: Int = AppUtils.getColumnIndexOrThrow(_cursor, "seriesTitle")
          val _cursorIndexOfFavoritableId: Int = AppUtils.getColumnIndexOrThrow(_cursor, "favoritableId")
          val _cursorIndexOfMetas: Int = AppUtils.getColumnIndexOrThrow(_cursor, "metas")
          val _cursorIndexOfPointerType: Int = AppUtils.getColumnIndexOrThrow(_cursor, "pointerType")
          val _cursorIndexOfPointerUri: Int = AppUtils.getColumnIndexOrThrow(_cursor, "pointerUri")
          val _cursorIndexOfIsLive: Int = AppUtils.getColumnIndexOrThrow(_cursor, "isLive")
          val _cursorIndexOfIsVideo: Int = AppUtils.getColumnIndexOrThrow(_cursor, "isVideo")
          val _cursorIndexOfIsWebcast: Int = AppUtils.getColumnIndexOrThrow(_cursor, "isWebcast")
          val _cursorIndexOfIsSimulcast: Int = AppUtils.getColumnIndexOrThrow(_cursor, "isSimulcast")
          val _cursorIndexOfDuration: Int = AppUtils.getColumnIndexOrThrow(_cursor, "duration")
          val _cursorIndexOfOnDemandEndDate: Int = AppUtils.getColumnIndexOrThrow(_cursor, "onDemandEndDate")
          val _cursorIndexOfBroadcastService: Int = AppUtils.getColumnIndexOrThrow(_cursor, "broadcastService")
          val _cursorIndexOfUserWatchedDurationMillis: Int = AppUtils.getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis")
          // Assigned once on each branch: the mapped first row when moveToFirst finds one,
          // otherwise null.
          val _result: LastPlayedItem?
          if (_cursor.moveToFirst()) {
            val _tmpId: String?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImage)
            }
            // v_2.m0 receives the nullable text, and its result is typed as a non-null Image
            // because the constructor requires one.
            val _tmpImage: Image = v_2.m0(_tmp)
            val _tmpTitle: String?
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
            }
            val _tmpSecondaryTitle: String?
            if (_cursor.isNull(_cursorIndexOfSecondaryTitle)) {
              _tmpSecondaryTitle = null
            } else {
              _tmpSecondaryTitle = _cursor.getString(_cursorIndexOfSecondaryTitle)
            }
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpSeriesId: String?
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
            }
            val _tmpSeriesTitle: String?
            if (_cursor.isNull(_cursorIndexOfSeriesTitle)) {
              _tmpSeriesTitle = null
            } else {
              _tmpSeriesTitle = _cursor.getString(_cursorIndexOfSeriesTitle)
            }
            val _tmpFavoritableId: String?
            if (_cursor.isNull(_cursorIndexOfFavoritableId)) {
              _tmpFavoritableId = null
            } else {
              _tmpFavoritableId = _cursor.getString(_cursorIndexOfFavoritableId)
            }
            val _tmpMetas: String?
            if (_cursor.isNull(_cursorIndexOfMetas)) {
              _tmpMetas = null
            } else {
              _tmpMetas = _cursor.getString(_cursorIndexOfMetas)
            }
            val _tmpPointerType: String?
            if (_cursor.isNull(_cursorIndexOfPointerType)) {
              _tmpPointerType = null
            } else {
              _tmpPointerType = _cursor.getString(_cursorIndexOfPointerType)
            }
            val _tmpPointerUri: String?
            if (_cursor.isNull(_cursorIndexOfPointerUri)) {
              _tmpPointerUri = null
            } else {
              _tmpPointerUri = _cursor.getString(_cursorIndexOfPointerUri)
            }
            val _tmpIsLive: Boolean
            val _tmp_1: Int
            // isLive is read without a null check; the adapters store 0 or 1, and any non-zero
            // value reads as true.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive)
            _tmpIsLive = _tmp_1 != 0
            val _tmpIsVideo: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfIsVideo)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo)
            }
            // NULL stays null, 0 becomes false and any other value becomes true, which mirrors how
            // the adapters bind isVideo.
            _tmpIsVideo = if (_tmp_2 == null) null else _tmp_2 != 0
            val _tmpIsWebcast: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebcast)
            _tmpIsWebcast = _tmp_3 != 0
            val _tmpIsSimulcast: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSimulcast)
            _tmpIsSimulcast = _tmp_4 != 0
            val _tmpDuration: Int
            // Read without a null check, which matches the adapters, since they always bind
            // duration.
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration)
            val _tmpOnDemandEndDate: String?
            if (_cursor.isNull(_cursorIndexOfOnDemandEndDate)) {
              _tmpOnDemandEndDate = null
            } else {
              _tmpOnDemandEndDate = _cursor.getString(_cursorIndexOfOnDemandEndDate)
            }
            val _tmpBroadcastService: String?
            if (_cursor.isNull(_cursorIndexOfBroadcastService)) {
              _tmpBroadcastService = null
            } else {
              _tmpBroadcastService = _cursor.getString(_cursorIndexOfBroadcastService)
            }
            val _tmpUserWatchedDurationMillis: Int?
            if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
              _tmpUserWatchedDurationMillis = null
            } else {
              _tmpUserWatchedDurationMillis = _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis)
            }
            // Arguments are positional in the adapters' column order, so reordering
            // LastPlayedItem's constructor parameters would swap values here.
            _result = LastPlayedItem(_tmpId, _tmpImage, _tmpTitle, _tmpSecondaryTitle, _tmpDescription, _tmpSeriesId, _tmpSeriesTitle, _tmpFavoritableId, _tmpMetas, _tmpPointerType, _tmpPointerUri, _tmpIsLive, _tmpIsVideo, _tmpIsWebcast, _tmpIsSimulcast, _tmpDuration, _tmpOnDemandEndDate, _tmpBroadcastService, _tmpUserWatchedDurationMillis)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.h()
        }
      }
    })
  }

  /**
   * Binds through the insert adapter inside its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the transaction back before the
   * exception leaves call().
   */
  public override suspend fun insert(item: LastPlayedItem): Unit = f_2.c(database, object : Callable<Unit> {
    override fun call() {
      database.beginTransaction()
      try {
        __insertAdapterOfLastPlayedItem.insert(item)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  /**
   * The row to change is chosen by item.id through parameter 20 of the update statement.
   */
  public override suspend fun update(item: LastPlayedItem): Unit = f_2.c(database, object : Callable<Unit> {
    override fun call() {
      database.beginTransaction()
      try {
        __updateAdapterOfLastPlayedItem.handle(item)
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    }
  })

  /**
   * withTransaction wraps the interface's default body, so the getLast read and the update or
   * delete-then-insert that follows commit together. The transactions opened by deleteAll, insert
   * and update nest inside it.
   */
  public override suspend fun runInTransaction(item: LastPlayedItem): Unit =
      database.withTransaction {
        // super runs the default implementation in LastPlayedItemDao, which decides between
        // updating the row and replacing all rows.
        super.runInTransaction(item)
      }
}
