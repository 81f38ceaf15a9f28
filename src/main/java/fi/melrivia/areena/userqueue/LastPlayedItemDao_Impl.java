/*
 * Stores and reads `LastPlayedItem` rows in a Room database table named `LastPlayedItem`, turning
 * each object into 19 bound columns and back. Inserts, deletes and updates go through adapters
 * built once in the constructor, each inside its own transaction. Reads run `SELECT *` and rebuild
 * objects column by column, with an image converter shared by writes and reads. The blocking
 * methods (`_insert`, `_delete`, `getAllSync`) must not be called from inside a suspending Room
 * transaction. The `Continuation`-taking methods hand their work to `CoroutinesRoom`, which runs
 * it on Room's executors and resumes the caller with the result.
 */
package fi.melrivia.areena.userqueue;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements every `LastPlayedItemDao` operation shown here against one `RoomDatabase`. The
 * adapters and the shared delete statement reuse one compiled SQL statement each, so the class
 * holds no per-call state beyond what each method acquires and releases itself.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LastPlayedItemDao_Impl implements LastPlayedItemDao {
  // Supplies the transactions, the query execution and the thread checks for every method below.
  private final RoomDatabase __db;

  // Writes a single row. Its `bind` fills all 19 placeholders in the same order as the column list
  // of its `INSERT` statement.
  private final EntityInsertionAdapter<LastPlayedItem> __insertionAdapterOfLastPlayedItem;

  // Converts between `Image` and the `String` stored in the `image` column. The insert and update
  // binds use `fromImage`, and both read paths use `toImage`.
  private final TypeConverters __typeConverters = new TypeConverters();

  // Deletes by matching only the `id` column, so no other field of the passed object affects which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<LastPlayedItem> __deletionAdapterOfLastPlayedItem;

  // Rewrites every column of the row whose `id` equals the object's current `id`.
  private final EntityDeletionOrUpdateAdapter<LastPlayedItem> __updateAdapterOfLastPlayedItem;

  // Holds the unparameterised statement that empties the whole table. `nukeTable` acquires it and
  // must release it afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  // Builds all adapters up front. Each one is tied to `__db` and only compiles its SQL when first
  // used.
  public LastPlayedItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastPlayedItem = new EntityInsertionAdapter<LastPlayedItem>(__db) {
      @Override
      public String createQuery() {
        // With `OR ABORT`, a row that breaks a table constraint makes the insert throw. The
        // statement is undone and the caller's transaction is never marked successful.
        return "INSERT OR ABORT INTO `LastPlayedItem` (`id`,`image`,`title`,`secondaryTitle`,`description`,`seriesId`,`seriesTitle`,`favoritableId`,`metas`,`pointerType`,`pointerUri`,`isLive`,`isVideo`,`isWebcast`,`isSimulcast`,`duration`,`onDemandEndDate`,`broadcastService`,`userWatchedDurationMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are numbered from 1 and must line up with the column list above. Adding a
      // column means extending the SQL text, this method and both read paths together.
      @Override
      public void bind(SupportSQLiteStatement stmt, LastPlayedItem value) {
        // Each nullable `String` becomes either SQL `NULL` or its text. The same two-way choice
        // repeats for every object column down to index 18.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // The image is first turned into a string by the shared converter. A `null` result from
        // `fromImage` is stored as `NULL` rather than as text.
        _tmp = __typeConverters.fromImage(value.getImage());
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
        final int _tmp_1;
        // Non-null booleans are stored as integers: `isLive` true binds 1 to placeholder 12, false
        // binds 0. The same applies to `isWebcast` (14) and `isSimulcast` (15).
        _tmp_1 = value.isLive() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // `isVideo` is a nullable `Boolean`, so it takes three states. `null` becomes SQL `NULL`,
        // true becomes 1 and false becomes 0, and only the last two use `bindLong`.
        final Integer _tmp_2;
        if (value.isVideo() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isVideo() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isWebcast() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSimulcast() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        // `getDuration()` is bound through `bindLong` with no null check, so this getter yields a
        // primitive number on every call.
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
        // The watched duration may be absent. `null` stays `NULL` in column 19, so a missing value
        // stays apart from a stored 0.
        if (value.getUserWatchedDurationMillis() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getUserWatchedDurationMillis());
        }
      }
    };
    // Binds the single `?` of its `DELETE` with the object's `id`. A `null` id binds `NULL`, and
    // `id = NULL` matches no row in SQL.
    this.__deletionAdapterOfLastPlayedItem = new EntityDeletionOrUpdateAdapter<LastPlayedItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LastPlayedItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastPlayedItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds 20 placeholders. The first 19 mirror the insert bind exactly, and the 20th repeats the
    // id for the `WHERE` clause.
    this.__updateAdapterOfLastPlayedItem = new EntityDeletionOrUpdateAdapter<LastPlayedItem>(__db) {
      @Override
      public String createQuery() {
        // `OR ABORT` makes a constraint violation, such as setting a value the schema rejects,
        // throw instead of partly applying the update.
        return "UPDATE OR ABORT `LastPlayedItem` SET `id` = ?,`image` = ?,`title` = ?,`secondaryTitle` = ?,`description` = ?,`seriesId` = ?,`seriesTitle` = ?,`favoritableId` = ?,`metas` = ?,`pointerType` = ?,`pointerUri` = ?,`isLive` = ?,`isVideo` = ?,`isWebcast` = ?,`isSimulcast` = ?,`duration` = ?,`onDemandEndDate` = ?,`broadcastService` = ?,`userWatchedDurationMillis` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastPlayedItem value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        _tmp = __typeConverters.fromImage(value.getImage());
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
        final int _tmp_1;
        _tmp_1 = value.isLive() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final Integer _tmp_2;
        if (value.isVideo() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.isVideo() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.isWebcast() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isSimulcast() ? 1 : 0;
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
        if (value.getUserWatchedDurationMillis() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getUserWatchedDurationMillis());
        }
        // Placeholder 20 is the `WHERE id = ?` key. Because the same `getId()` also sets column 1,
        // an update never moves a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
      }
    };
    // Has no parameters to bind, so `acquire` alone yields a ready statement.
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LastPlayedItem";
        return _query;
      }
    };
  }

  // Blocking insert: the caller's thread does the write itself.
  @Override
  public void _insert(final LastPlayedItem lastPlayedItem) {
    // Fails fast if the thread is inside a coroutine-based Room transaction, where a blocking call
    // like this one is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the statement. If it throws, `setTransactionSuccessful` is
      // skipped and the `finally` rolls back.
      __insertionAdapterOfLastPlayedItem.insert(lastPlayedItem);
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path. It commits only when the previous line ran, so nothing
      // is left open after an exception.
      __db.endTransaction();
    }
  }

  // Blocking delete with the same thread check and transaction pattern as `_insert`.
  @Override
  public void _delete(final LastPlayedItem lastPlayedItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` binds the id and runs the `DELETE`. Its affected-row count is dropped here, so
      // deleting an id that isn't stored just does nothing.
      __deletionAdapterOfLastPlayedItem.handle(lastPlayedItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending update that resumes with the number of rows changed. For example, it returns 1 when
  // a row with the object's id exists and 0 when none does.
  @Override
  public Object update(final LastPlayedItem lastPlayedItem,
      final Continuation<? super Integer> continuation) {
    // Passing `true` runs the callable on Room's transaction executor rather than on the caller's
    // thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // `handle` returns how many rows its `UPDATE` changed. That count is added to a total
          // that starts at 0, and the total is returned only after the transaction is marked
          // successful.
          _total +=__updateAdapterOfLastPlayedItem.handle(lastPlayedItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspending delete of every row in the table. It completes with `Unit` and no row count.
  @Override
  public Object nukeTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared statement before the transaction opens, so a failure inside the `try`
        // still reaches the `release` in `finally`.
        final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the statement after the transaction ends. This lets the next caller of
          // `nukeTable` reuse it instead of compiling a new one.
          __preparedStmtOfNukeTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Blocking read of every row, in whatever order SQLite returns them since the query has no
  // `ORDER BY`. An empty table yields an empty list, never `null`.
  @Override
  public List<LastPlayedItem> getAllSync() {
    final String _sql = "SELECT * FROM LastPlayedItem";
    // The second argument is the number of bind arguments, here 0. The query object comes from
    // Room's pool and is given back in `finally`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The `false` asks for no cursor copying and `null`
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // here, before any row is read.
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
      final int _cursorIndexOfUserWatchedDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis");
      // Sized to the cursor's row count so the list does not grow while rows are appended.
      final List<LastPlayedItem> _result = new ArrayList<LastPlayedItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LastPlayedItem _item;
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
        // The raw string, or `null` for a `NULL` column, goes through the shared converter, so
        // what `toImage` does with `null` decides the item's image.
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
        // Boolean columns are read back as integers, and any nonzero value counts as true. A
        // stored 1 gives true, 0 gives false, and a value like 2 would also give true.
        final boolean _tmpIsLive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive);
        _tmpIsLive = _tmp_1 != 0;
        final boolean _tmpIsVideo;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo);
        _tmpIsVideo = _tmp_2 != 0;
        final boolean _tmpIsWebcast;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsWebcast);
        _tmpIsWebcast = _tmp_4 != 0;
        final boolean _tmpIsSimulcast;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSimulcast);
        _tmpIsSimulcast = _tmp_5 != 0;
        // `duration` is read with `getInt`, so it is rebuilt as an `int` whatever width was used
        // to write it.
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
        // Checked for `NULL` first, so a missing watched duration comes back as `null` and not as
        // 0.
        final Integer _tmpUserWatchedDurationMillis;
        if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
          _tmpUserWatchedDurationMillis = null;
        } else {
          _tmpUserWatchedDurationMillis = _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis);
        }
        // Constructor arguments follow the same column order as the insert. Reordering either side
        // without the other would silently swap same-typed fields.
        _item = new LastPlayedItem(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpUserWatchedDurationMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor before handing the query back to the pool, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspending read that resumes with one item, or with `null` when the table has no rows.
  @Override
  public Object getLastPlayedItem(final Continuation<? super LastPlayedItem> continuation) {
    final String _sql = "SELECT * FROM LastPlayedItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // If the coroutine is cancelled while the query runs, this signal lets Room cancel the SQLite
    // query too.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` flag runs the read outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastPlayedItem>() {
      @Override
      public LastPlayedItem call() throws Exception {
        // The query object was acquired outside the callable. It is released inside it, after the
        // cursor is read.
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
          final int _cursorIndexOfUserWatchedDurationMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis");
          final LastPlayedItem _result;
          // Only the first row the cursor yields is turned into an object. Any further rows are
          // ignored because the cursor is never advanced again.
          if (_cursor.moveToFirst()) {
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
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsWebcast);
            _tmpIsWebcast = _tmp_4 != 0;
            final boolean _tmpIsSimulcast;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsSimulcast);
            _tmpIsSimulcast = _tmp_5 != 0;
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
            final Integer _tmpUserWatchedDurationMillis;
            if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
              _tmpUserWatchedDurationMillis = null;
            } else {
              _tmpUserWatchedDurationMillis = _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis);
            }
            _result = new LastPlayedItem(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpUserWatchedDurationMillis);
          } else {
            // An empty table leaves `moveToFirst` false, so the caller receives `null` and not an
            // exception.
            _result = null;
          }
          return _result;
        } finally {
          // Cleanup runs whether a row was found or not, so the pooled query is always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Has no SQL of its own. It calls the default body declared on `LastPlayedItemDao` and passes
  // this instance so that body can call the DAO methods above.
  @Override
  public Object upsert(final LastPlayedItem lastPlayedItem,
      final Continuation<? super Unit> continuation) {
    return LastPlayedItemDao.DefaultImpls.upsert(LastPlayedItemDao_Impl.this, lastPlayedItem, continuation);
  }

  // Returns an empty list because the only converter used here, `__typeConverters`, is created
  // directly in this class rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
