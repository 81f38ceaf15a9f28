/*
 * Stores queue entries in a Room-managed SQLite table named UserQueueEntity and reads them back as
 * UserQueueEntity objects. The constructor builds three adapters and one shared statement:
 * insert-or-replace, delete by id, update by id, and a bare delete-by-id. The underscore-prefixed
 * writes each run one of these inside their own transaction. The public insert, delete and
 * deleteById run the interface's default bodies inside an outer transaction, so every write those
 * bodies make through this object commits or rolls back together. Reads map all twenty columns to
 * the entity constructor, either once (the Sync methods) or repeatedly through a Flow or LiveData
 * that re-runs the query when the table changes. One shared TypeConverters instance converts the
 * image field to and from a text column for both reads and writes.
 */
package fi.melrivia.areena.userqueue;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import fi.melrivia.areena.model.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserQueueDao_Impl implements UserQueueDao {
  // Database that every adapter, statement and query here is bound to. It also provides the
  // transaction calls and the invalidation tracker that the observable reads depend on.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every _insert call. The adapter keeps its
  // prepared statement, so repeated inserts only rebind values.
  private final EntityInsertionAdapter<UserQueueEntity> __insertionAdapterOfUserQueueEntity;

  // Matches rows on the id column alone, so every other field of the entity passed to _delete has
  // no effect on which row goes.
  private final EntityDeletionOrUpdateAdapter<UserQueueEntity> __deletionAdapterOfUserQueueEntity;

  // Rewrites all twenty columns of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<UserQueueEntity> __updateAdapterOfUserQueueEntity;

  // Reusable delete-by-id statement. Each acquire must be paired with exactly one release so the
  // cached statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOf_deleteById;

  // Holds the image conversions. fromImage runs before binding and toImage runs after reading, so
  // the two must stay inverse for an image to survive a write and a later read unchanged.
  private final TypeConverters __typeConverters = new TypeConverters();

  // Only builds the adapters and the shared statement; no SQL runs here. Each statement is
  // prepared when it is first acquired.
  public UserQueueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter used by _insert; its bind method fills the twenty placeholders from one
    // entity.
    this.__insertionAdapterOfUserQueueEntity = new EntityInsertionAdapter<UserQueueEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list and placeholder order fix the bind indexes 1 to 20 used below, so adding
        // or moving a column means changing both in step. Because of OR REPLACE, inserting an
        // entity whose id already exists replaces the stored row instead of failing on the
        // conflict.
        return "INSERT OR REPLACE INTO `UserQueueEntity` (`id`,`image`,`title`,`secondaryTitle`,`description`,`seriesId`,`seriesTitle`,`favoritableId`,`metas`,`pointerType`,`pointerUri`,`isLive`,`isVideo`,`isWebcast`,`isSimulcast`,`duration`,`onDemandEndDate`,`broadcastService`,`position`,`userWatchedDurationMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserQueueEntity value) {
        // Each nullable text field takes bindNull when absent, so a missing value is stored as SQL
        // NULL instead of being passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The image is converted to text before binding. The converter's result, not the getter's,
        // decides between binding NULL and binding text.
        final String _tmp = __typeConverters.fromImage(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSecondaryTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecondaryTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesId());
        }
        if (value.getSeriesTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSeriesTitle());
        }
        if (value.getFavoritableId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFavoritableId());
        }
        if (value.getMetas() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetas());
        }
        if (value.getPointerType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPointerType());
        }
        if (value.getPointerUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPointerUri());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. For example, an
        // entity with isLive true binds 1 at index 12.
        final int _tmp_1 = value.isLive() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // isVideo is a nullable Boolean, so it has three outcomes: null binds SQL NULL, true binds
        // 1 and false binds 0. The getter is called twice, and the first call only checks for
        // null.
        final Integer _tmp_2 = value.isVideo() == null ? null : (value.isVideo() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final int _tmp_3 = value.isWebcast() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4 = value.isSimulcast() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        // duration is bound directly as a number, with no null branch; the same holds for position
        // at index 19.
        stmt.bindLong(16, value.getDuration());
        if (value.getOnDemandEndDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOnDemandEndDate());
        }
        if (value.getBroadcastService() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBroadcastService());
        }
        stmt.bindLong(19, value.getPosition());
        // The watched duration is optional. When it is null, index 20 gets SQL NULL; otherwise its
        // number is bound.
        if (value.getUserWatchedDurationMillis() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getUserWatchedDurationMillis());
        }
      }
    };
    // Deletion adapter used by _delete. It binds only the id, so an entity whose id no row has
    // deletes nothing and raises no error.
    this.__deletionAdapterOfUserQueueEntity = new EntityDeletionOrUpdateAdapter<UserQueueEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserQueueEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserQueueEntity value) {
        // Same null handling as the insert binding: a null id binds SQL NULL, and the WHERE clause
        // then matches no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter used by _update; it binds twenty SET values plus the key.
    this.__updateAdapterOfUserQueueEntity = new EntityDeletionOrUpdateAdapter<UserQueueEntity>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a constraint conflict aborts this statement with an exception. That
        // exception skips setTransactionSuccessful in _update, so the transaction rolls back. The
        // SET list uses indexes 1 to 20 and the WHERE key uses index 21.
        return "UPDATE OR ABORT `UserQueueEntity` SET `id` = ?,`image` = ?,`title` = ?,`secondaryTitle` = ?,`description` = ?,`seriesId` = ?,`seriesTitle` = ?,`favoritableId` = ?,`metas` = ?,`pointerType` = ?,`pointerUri` = ?,`isLive` = ?,`isVideo` = ?,`isWebcast` = ?,`isSimulcast` = ?,`duration` = ?,`onDemandEndDate` = ?,`broadcastService` = ?,`position` = ?,`userWatchedDurationMillis` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserQueueEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Same image conversion as in the insert binding, so both writes store images in the same
        // text form.
        final String _tmp = __typeConverters.fromImage(value.getImage());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSecondaryTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecondaryTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getSeriesId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSeriesId());
        }
        if (value.getSeriesTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSeriesTitle());
        }
        if (value.getFavoritableId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFavoritableId());
        }
        if (value.getMetas() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMetas());
        }
        if (value.getPointerType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPointerType());
        }
        if (value.getPointerUri() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPointerUri());
        }
        // Flags are bound exactly as in the insert binding, 1 for true and 0 for false, so updated
        // and inserted rows read back alike.
        final int _tmp_1 = value.isLive() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final Integer _tmp_2 = value.isVideo() == null ? null : (value.isVideo() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final int _tmp_3 = value.isWebcast() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4 = value.isSimulcast() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        stmt.bindLong(16, value.getDuration());
        if (value.getOnDemandEndDate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getOnDemandEndDate());
        }
        if (value.getBroadcastService() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBroadcastService());
        }
        stmt.bindLong(19, value.getPosition());
        if (value.getUserWatchedDurationMillis() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getUserWatchedDurationMillis());
        }
        // Index 21 is the WHERE key. It carries the same id as index 1, so the row keeps its id.
        // An entity whose id matches no row updates nothing; for example, id "a1" binds "a1" at
        // both index 1 and index 21.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
    // Shared statement for _deleteById, which takes a bare id instead of a whole entity.
    this.__preparedStmtOf_deleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches column names without regard to case, so ID here refers to the id column.
        final String _query = "DELETE FROM UserQueueEntity WHERE ID = (?)";
        return _query;
      }
    };
  }

  // Writes one entity through the insertion adapter inside its own transaction. When insert's
  // default body calls this, the transaction nests inside insert's outer one.
  @Override
  public void _insert(final UserQueueEntity userQueueEntity) {
    // Fails fast if called while a suspending, coroutine-based transaction is active on this
    // database, which keeps blocking and suspending transactions from mixing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert returns without throwing. The
      // finally block always ends the transaction, so a failed insert rolls back and the exception
      // still reaches the caller.
      __insertionAdapterOfUserQueueEntity.insert(userQueueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the entity's id inside its own transaction, which nests under delete's
  // outer transaction when called from there.
  @Override
  public void _delete(final UserQueueEntity userQueueEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is discarded here.
      __deletionAdapterOfUserQueueEntity.handle(userQueueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row with the entity's id inside its own transaction.
  @Override
  public void _update(final UserQueueEntity userQueueEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not in the table updates zero rows and raises no error.
      __updateAdapterOfUserQueueEntity.handle(userQueueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default insert body between beginTransaction and endTransaction, with
  // this DAO as receiver, so every database call that body makes through this object shares one
  // transaction. addingType is passed through unchanged; only that body interprets it.
  @Override
  public void insert(final UserQueueEntity userQueueEntity, final UserQueueDao.InsertType addingType) {
    __db.beginTransaction();
    try {
      // If the default body throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back everything the body wrote.
      UserQueueDao.DefaultImpls.insert(this, userQueueEntity, addingType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the interface's default delete body in one outer transaction, the same way insert does.
  @Override
  public void delete(final UserQueueEntity userQueueEntity) {
    __db.beginTransaction();
    try {
      // Any write the default body makes through this object joins the outer transaction, so a
      // failure partway through leaves the table unchanged.
      UserQueueDao.DefaultImpls.delete(this, userQueueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the interface's default deleteById body in one outer transaction. The id is passed
  // through exactly as given, including null.
  @Override
  public void deleteById(final String id) {
    __db.beginTransaction();
    try {
      UserQueueDao.DefaultImpls.deleteById(this, id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals the argument, using the shared statement. A null id binds SQL
  // NULL, and because id = NULL is never true in SQL, no row is deleted.
  @Override
  public void _deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The finally block below
    // releases it even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // A transaction of its own, nested when deleteById's default body calls this method.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is 0 or 1 when ids are
      // unique; the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement returns to the shared slot only once
      // this call no longer uses it.
      __preparedStmtOf_deleteById.release(_stmt);
    }
  }

  // Returns a Flow that runs the query when collected and again each time the invalidation tracker
  // reports a change to UserQueueEntity. Each emission is a newly built list.
  @Override
  public Flow<List<UserQueueEntity>> getAllOrdered() {
    // Rows come sorted by position in ascending order. For example, entries at positions 3, 1 and
    // 2 are emitted in the order 1, 2, 3. SQL leaves no defined order among rows with equal
    // position.
    final String _sql = "SELECT * FROM UserQueueEntity ORDER BY position ASC";
    // Takes zero bind arguments. This query object is reused by every re-run of the Flow, so it is
    // released only in finalize below, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query is not wrapped in its own transaction. The table-name array is the set
    // the invalidation tracker watches, so writes to other tables never cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"UserQueueEntity"}, new Callable<List<UserQueueEntity>>() {
      @Override
      public List<UserQueueEntity> call() throws Exception {
        // A fresh cursor is opened on every run and closed in the finally block, even when mapping
        // a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSecondaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesTitle");
          final int _cursorIndexOfFavoritableId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritableId");
          final int _cursorIndexOfMetas = CursorUtil.getColumnIndexOrThrow(_cursor, "metas");
          final int _cursorIndexOfPointerType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointerType");
          final int _cursorIndexOfPointerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pointerUri");
          final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
          final int _cursorIndexOfIsWebcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebcast");
          final int _cursorIndexOfIsSimulcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isSimulcast");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfOnDemandEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onDemandEndDate");
          final int _cursorIndexOfBroadcastService = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastService");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUserWatchedDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<UserQueueEntity> _result = new ArrayList<UserQueueEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is visited exactly once, in the
          // sorted order.
          while(_cursor.moveToNext()) {
            final UserQueueEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Image _tmpImage;
            final String _tmp;
            // The image column is read as nullable text. The converter then receives null when the
            // column is SQL NULL.
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = __typeConverters.toImage(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSecondaryTitle;
            if (_cursor.isNull(_cursorIndexOfSecondaryTitle)) {
              _tmpSecondaryTitle = null;
            } else {
              _tmpSecondaryTitle = _cursor.getString(_cursorIndexOfSecondaryTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final String _tmpSeriesTitle;
            if (_cursor.isNull(_cursorIndexOfSeriesTitle)) {
              _tmpSeriesTitle = null;
            } else {
              _tmpSeriesTitle = _cursor.getString(_cursorIndexOfSeriesTitle);
            }
            final String _tmpFavoritableId;
            if (_cursor.isNull(_cursorIndexOfFavoritableId)) {
              _tmpFavoritableId = null;
            } else {
              _tmpFavoritableId = _cursor.getString(_cursorIndexOfFavoritableId);
            }
            final String _tmpMetas;
            if (_cursor.isNull(_cursorIndexOfMetas)) {
              _tmpMetas = null;
            } else {
              _tmpMetas = _cursor.getString(_cursorIndexOfMetas);
            }
            final String _tmpPointerType;
            if (_cursor.isNull(_cursorIndexOfPointerType)) {
              _tmpPointerType = null;
            } else {
              _tmpPointerType = _cursor.getString(_cursorIndexOfPointerType);
            }
            final String _tmpPointerUri;
            if (_cursor.isNull(_cursorIndexOfPointerUri)) {
              _tmpPointerUri = null;
            } else {
              _tmpPointerUri = _cursor.getString(_cursorIndexOfPointerUri);
            }
            // Integer columns map to booleans with any nonzero value counting as true. For
            // example, 1 and 2 both read as true, and 0 reads as false.
            final boolean _tmpIsLive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp_1 != 0;
            final boolean _tmpIsVideo;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo);
            _tmpIsVideo = _tmp_2 != 0;
            final boolean _tmpIsWebcast;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebcast);
            _tmpIsWebcast = _tmp_3 != 0;
            final boolean _tmpIsSimulcast;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSimulcast);
            _tmpIsSimulcast = _tmp_4 != 0;
            // duration and position are read with getInt and have no null branch.
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpOnDemandEndDate;
            if (_cursor.isNull(_cursorIndexOfOnDemandEndDate)) {
              _tmpOnDemandEndDate = null;
            } else {
              _tmpOnDemandEndDate = _cursor.getString(_cursorIndexOfOnDemandEndDate);
            }
            final String _tmpBroadcastService;
            if (_cursor.isNull(_cursorIndexOfBroadcastService)) {
              _tmpBroadcastService = null;
            } else {
              _tmpBroadcastService = _cursor.getString(_cursorIndexOfBroadcastService);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            // The watched duration stays null when the column is SQL NULL; otherwise it is read as
            // an int.
            final Integer _tmpUserWatchedDurationMillis;
            if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
              _tmpUserWatchedDurationMillis = null;
            } else {
              _tmpUserWatchedDurationMillis = _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis);
            }
            // The constructor arguments follow the table's column order. This call must stay in
            // step with the bind order used in the adapters.
            _item = new UserQueueEntity(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpPosition,_tmpUserWatchedDurationMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage-collected, returning the shared query object to Room's
      // pool once nothing can run it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same query and row mapping as getAllOrdered, but it runs once on the calling thread and
  // returns a plain list. It blocks until every row has been read.
  @Override
  public List<UserQueueEntity> getAllOrderedSync() {
    final String _sql = "SELECT * FROM UserQueueEntity ORDER BY position ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without an in-memory copy and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSecondaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryTitle");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesTitle");
      final int _cursorIndexOfFavoritableId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritableId");
      final int _cursorIndexOfMetas = CursorUtil.getColumnIndexOrThrow(_cursor, "metas");
      final int _cursorIndexOfPointerType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointerType");
      final int _cursorIndexOfPointerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pointerUri");
      final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfIsWebcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebcast");
      final int _cursorIndexOfIsSimulcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isSimulcast");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOnDemandEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onDemandEndDate");
      final int _cursorIndexOfBroadcastService = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastService");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfUserWatchedDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis");
      // As in the Flow version, an empty table gives an empty list.
      final List<UserQueueEntity> _result = new ArrayList<UserQueueEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserQueueEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Image _tmpImage;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImage);
        }
        // Same converter call as the other reads, so images decode identically whichever read
        // method is used.
        _tmpImage = __typeConverters.toImage(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSecondaryTitle;
        if (_cursor.isNull(_cursorIndexOfSecondaryTitle)) {
          _tmpSecondaryTitle = null;
        } else {
          _tmpSecondaryTitle = _cursor.getString(_cursorIndexOfSecondaryTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpSeriesTitle;
        if (_cursor.isNull(_cursorIndexOfSeriesTitle)) {
          _tmpSeriesTitle = null;
        } else {
          _tmpSeriesTitle = _cursor.getString(_cursorIndexOfSeriesTitle);
        }
        final String _tmpFavoritableId;
        if (_cursor.isNull(_cursorIndexOfFavoritableId)) {
          _tmpFavoritableId = null;
        } else {
          _tmpFavoritableId = _cursor.getString(_cursorIndexOfFavoritableId);
        }
        final String _tmpMetas;
        if (_cursor.isNull(_cursorIndexOfMetas)) {
          _tmpMetas = null;
        } else {
          _tmpMetas = _cursor.getString(_cursorIndexOfMetas);
        }
        final String _tmpPointerType;
        if (_cursor.isNull(_cursorIndexOfPointerType)) {
          _tmpPointerType = null;
        } else {
          _tmpPointerType = _cursor.getString(_cursorIndexOfPointerType);
        }
        final String _tmpPointerUri;
        if (_cursor.isNull(_cursorIndexOfPointerUri)) {
          _tmpPointerUri = null;
        } else {
          _tmpPointerUri = _cursor.getString(_cursorIndexOfPointerUri);
        }
        final boolean _tmpIsLive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
        _tmpIsLive = _tmp_1 != 0;
        final boolean _tmpIsVideo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_2 != 0;
        final boolean _tmpIsWebcast;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebcast);
        _tmpIsWebcast = _tmp_3 != 0;
        final boolean _tmpIsSimulcast;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSimulcast);
        _tmpIsSimulcast = _tmp_4 != 0;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpOnDemandEndDate;
        if (_cursor.isNull(_cursorIndexOfOnDemandEndDate)) {
          _tmpOnDemandEndDate = null;
        } else {
          _tmpOnDemandEndDate = _cursor.getString(_cursorIndexOfOnDemandEndDate);
        }
        final String _tmpBroadcastService;
        if (_cursor.isNull(_cursorIndexOfBroadcastService)) {
          _tmpBroadcastService = null;
        } else {
          _tmpBroadcastService = _cursor.getString(_cursorIndexOfBroadcastService);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Integer _tmpUserWatchedDurationMillis;
        if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
          _tmpUserWatchedDurationMillis = null;
        } else {
          _tmpUserWatchedDurationMillis = _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis);
        }
        _item = new UserQueueEntity(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpPosition,_tmpUserWatchedDurationMillis);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, and the cursor and statement are still
      // closed and released afterwards.
      return _result;
    } finally {
      _cursor.close();
      // Unlike the Flow version, the statement is released right away because nothing reuses it.
      _statement.release();
    }
  }

  // Looks up one entry by id on the calling thread and returns it, or null when no row matches. A
  // null id binds SQL NULL, which never equals any id, so that case also returns null.
  @Override
  public UserQueueEntity findByIdSync(final String id) {
    final String _sql = "SELECT * FROM UserQueueEntity WHERE ID = (?)";
    // One bind argument, filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The suspending-transaction check runs after binding and before the query, so no cursor is
    // opened when it fails.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSecondaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryTitle");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
      final int _cursorIndexOfSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesTitle");
      final int _cursorIndexOfFavoritableId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritableId");
      final int _cursorIndexOfMetas = CursorUtil.getColumnIndexOrThrow(_cursor, "metas");
      final int _cursorIndexOfPointerType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointerType");
      final int _cursorIndexOfPointerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pointerUri");
      final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
      final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
      final int _cursorIndexOfIsWebcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebcast");
      final int _cursorIndexOfIsSimulcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isSimulcast");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfOnDemandEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onDemandEndDate");
      final int _cursorIndexOfBroadcastService = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastService");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfUserWatchedDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis");
      final UserQueueEntity _result;
      // Only the first row is mapped. Any further rows sharing the id would be ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final Image _tmpImage;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfImage);
        }
        _tmpImage = __typeConverters.toImage(_tmp);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSecondaryTitle;
        if (_cursor.isNull(_cursorIndexOfSecondaryTitle)) {
          _tmpSecondaryTitle = null;
        } else {
          _tmpSecondaryTitle = _cursor.getString(_cursorIndexOfSecondaryTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
        }
        final String _tmpSeriesTitle;
        if (_cursor.isNull(_cursorIndexOfSeriesTitle)) {
          _tmpSeriesTitle = null;
        } else {
          _tmpSeriesTitle = _cursor.getString(_cursorIndexOfSeriesTitle);
        }
        final String _tmpFavoritableId;
        if (_cursor.isNull(_cursorIndexOfFavoritableId)) {
          _tmpFavoritableId = null;
        } else {
          _tmpFavoritableId = _cursor.getString(_cursorIndexOfFavoritableId);
        }
        final String _tmpMetas;
        if (_cursor.isNull(_cursorIndexOfMetas)) {
          _tmpMetas = null;
        } else {
          _tmpMetas = _cursor.getString(_cursorIndexOfMetas);
        }
        final String _tmpPointerType;
        if (_cursor.isNull(_cursorIndexOfPointerType)) {
          _tmpPointerType = null;
        } else {
          _tmpPointerType = _cursor.getString(_cursorIndexOfPointerType);
        }
        final String _tmpPointerUri;
        if (_cursor.isNull(_cursorIndexOfPointerUri)) {
          _tmpPointerUri = null;
        } else {
          _tmpPointerUri = _cursor.getString(_cursorIndexOfPointerUri);
        }
        final boolean _tmpIsLive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
        _tmpIsLive = _tmp_1 != 0;
        final boolean _tmpIsVideo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_2 != 0;
        final boolean _tmpIsWebcast;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebcast);
        _tmpIsWebcast = _tmp_3 != 0;
        final boolean _tmpIsSimulcast;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsSimulcast);
        _tmpIsSimulcast = _tmp_4 != 0;
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        final String _tmpOnDemandEndDate;
        if (_cursor.isNull(_cursorIndexOfOnDemandEndDate)) {
          _tmpOnDemandEndDate = null;
        } else {
          _tmpOnDemandEndDate = _cursor.getString(_cursorIndexOfOnDemandEndDate);
        }
        final String _tmpBroadcastService;
        if (_cursor.isNull(_cursorIndexOfBroadcastService)) {
          _tmpBroadcastService = null;
        } else {
          _tmpBroadcastService = _cursor.getString(_cursorIndexOfBroadcastService);
        }
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        final Integer _tmpUserWatchedDurationMillis;
        if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
          _tmpUserWatchedDurationMillis = null;
        } else {
          _tmpUserWatchedDurationMillis = _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis);
        }
        _result = new UserQueueEntity(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpPosition,_tmpUserWatchedDurationMillis);
      } else {
        // A missing row yields null rather than an exception, so callers must handle null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released once the cursor is closed, because it serves this single call
      // only.
      _statement.release();
    }
  }

  // Observable form of findByIdSync. The LiveData re-runs the query when UserQueueEntity changes
  // while it has active observers. It emits null whenever the row is absent, for example after it
  // has been deleted.
  @Override
  public LiveData<UserQueueEntity> findById(final String id) {
    final String _sql = "SELECT * FROM UserQueueEntity WHERE ID = (?)";
    // The id is bound once here, and every re-query reuses that same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Watches the same table with the same no-transaction flag as getAllOrdered, but delivers
    // results through LiveData instead of a Flow.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserQueueEntity"}, false, new Callable<UserQueueEntity>() {
      @Override
      public UserQueueEntity call() throws Exception {
        // Each re-run opens its own cursor against the already-bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSecondaryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryTitle");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfSeriesTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesTitle");
          final int _cursorIndexOfFavoritableId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritableId");
          final int _cursorIndexOfMetas = CursorUtil.getColumnIndexOrThrow(_cursor, "metas");
          final int _cursorIndexOfPointerType = CursorUtil.getColumnIndexOrThrow(_cursor, "pointerType");
          final int _cursorIndexOfPointerUri = CursorUtil.getColumnIndexOrThrow(_cursor, "pointerUri");
          final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfIsVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideo");
          final int _cursorIndexOfIsWebcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebcast");
          final int _cursorIndexOfIsSimulcast = CursorUtil.getColumnIndexOrThrow(_cursor, "isSimulcast");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfOnDemandEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "onDemandEndDate");
          final int _cursorIndexOfBroadcastService = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastService");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfUserWatchedDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis");
          final UserQueueEntity _result;
          // As in findByIdSync, only the first row counts.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Image _tmpImage;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = __typeConverters.toImage(_tmp);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpSecondaryTitle;
            if (_cursor.isNull(_cursorIndexOfSecondaryTitle)) {
              _tmpSecondaryTitle = null;
            } else {
              _tmpSecondaryTitle = _cursor.getString(_cursorIndexOfSecondaryTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
            }
            final String _tmpSeriesTitle;
            if (_cursor.isNull(_cursorIndexOfSeriesTitle)) {
              _tmpSeriesTitle = null;
            } else {
              _tmpSeriesTitle = _cursor.getString(_cursorIndexOfSeriesTitle);
            }
            final String _tmpFavoritableId;
            if (_cursor.isNull(_cursorIndexOfFavoritableId)) {
              _tmpFavoritableId = null;
            } else {
              _tmpFavoritableId = _cursor.getString(_cursorIndexOfFavoritableId);
            }
            final String _tmpMetas;
            if (_cursor.isNull(_cursorIndexOfMetas)) {
              _tmpMetas = null;
            } else {
              _tmpMetas = _cursor.getString(_cursorIndexOfMetas);
            }
            final String _tmpPointerType;
            if (_cursor.isNull(_cursorIndexOfPointerType)) {
              _tmpPointerType = null;
            } else {
              _tmpPointerType = _cursor.getString(_cursorIndexOfPointerType);
            }
            final String _tmpPointerUri;
            if (_cursor.isNull(_cursorIndexOfPointerUri)) {
              _tmpPointerUri = null;
            } else {
              _tmpPointerUri = _cursor.getString(_cursorIndexOfPointerUri);
            }
            final boolean _tmpIsLive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp_1 != 0;
            final boolean _tmpIsVideo;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo);
            _tmpIsVideo = _tmp_2 != 0;
            final boolean _tmpIsWebcast;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebcast);
            _tmpIsWebcast = _tmp_3 != 0;
            final boolean _tmpIsSimulcast;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSimulcast);
            _tmpIsSimulcast = _tmp_4 != 0;
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpOnDemandEndDate;
            if (_cursor.isNull(_cursorIndexOfOnDemandEndDate)) {
              _tmpOnDemandEndDate = null;
            } else {
              _tmpOnDemandEndDate = _cursor.getString(_cursorIndexOfOnDemandEndDate);
            }
            final String _tmpBroadcastService;
            if (_cursor.isNull(_cursorIndexOfBroadcastService)) {
              _tmpBroadcastService = null;
            } else {
              _tmpBroadcastService = _cursor.getString(_cursorIndexOfBroadcastService);
            }
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final Integer _tmpUserWatchedDurationMillis;
            if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
              _tmpUserWatchedDurationMillis = null;
            } else {
              _tmpUserWatchedDurationMillis = _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis);
            }
            _result = new UserQueueEntity(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpPosition,_tmpUserWatchedDurationMillis);
          } else {
            // An absent row produces a null value rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the shared statement only when the callable is garbage-collected, as in
      // getAllOrdered.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so Room is told no converter instances have to be provided from
  // outside. The only converter used here is created in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
