/*
 * Opens the app's SQLite database through Room and checks it against the two tables
 * UserQueueEntity and LastPlayedItem. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, validates and opens the tables. onOpen stores the open database and starts the
 * invalidation tracker, which reports writes to both tables to observers. clearAllTables empties
 * both tables in one transaction, and the two DAO getters each build their DAO lazily, once, and
 * share it with all callers. The table names and columns in createAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables must stay in step.
 */
package fi.melrivia.areena;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import fi.melrivia.areena.userqueue.LastPlayedItemDao;
import fi.melrivia.areena.userqueue.LastPlayedItemDao_Impl;
import fi.melrivia.areena.userqueue.UserQueueDao;
import fi.melrivia.areena.userqueue.UserQueueDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of AreenaDatabase (schema version 4): the UserQueueEntity and LastPlayedItem
 * tables, their schema check after migrations, and the two DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AreenaDatabase_Impl extends AreenaDatabase {
  // Volatile so that the unlocked read in playlistDao sees a DAO fully built by another thread
  // under the lock.
  private volatile UserQueueDao _userQueueDao;

  private volatile LastPlayedItemDao _lastPlayedItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares the delegate's version and the two strings passed after it with what
    // the stored database holds, and on a mismatch migrates or falls back to dropAllTables
    // followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Both tables have the same columns except position, which only UserQueueEntity has; the
        // columns without NOT NULL (onDemandEndDate, broadcastService, userWatchedDurationMillis)
        // must also be the nullable ones in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserQueueEntity` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `secondaryTitle` TEXT NOT NULL, `description` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `seriesTitle` TEXT NOT NULL, `favoritableId` TEXT NOT NULL, `metas` TEXT NOT NULL, `pointerType` TEXT NOT NULL, `pointerUri` TEXT NOT NULL, `isLive` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `isWebcast` INTEGER NOT NULL, `isSimulcast` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `onDemandEndDate` TEXT, `broadcastService` TEXT, `position` INTEGER NOT NULL, `userWatchedDurationMillis` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastPlayedItem` (`id` TEXT NOT NULL, `image` TEXT NOT NULL, `title` TEXT NOT NULL, `secondaryTitle` TEXT NOT NULL, `description` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `seriesTitle` TEXT NOT NULL, `favoritableId` TEXT NOT NULL, `metas` TEXT NOT NULL, `pointerType` TEXT NOT NULL, `pointerUri` TEXT NOT NULL, `isLive` INTEGER NOT NULL, `isVideo` INTEGER NOT NULL, `isWebcast` INTEGER NOT NULL, `isSimulcast` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `onDemandEndDate` TEXT, `broadcastService` TEXT, `userWatchedDurationMillis` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table holds the schema's identity string; the value written next must equal
        // the first string passed to RoomOpenHelper, or the next open sees a mismatch, and INSERT
        // OR REPLACE keeps a single row under its fixed id.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b1f3c9d2a7e4f0816c5d3e2a9b7f4c10')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Dropping loses every queued and last-played row; the registered callbacks are then told
        // through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `UserQueueEntity`");
        db.execSQL("DROP TABLE IF EXISTS `LastPlayedItem`");
        // Read once into a local so the loop works on one list; a null list just means no callback
        // is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the tracker started before the callbacks run, so a callback's
        // onOpen already sees a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // After a migration the tables must match the entities column for column, or Room refuses
      // to open the database.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The expected columns mirror the CREATE statement: name, type, not-null flag, primary key
        // position (1 for id, 0 for the rest) and no default value; the capacity 20 is the column
        // count.
        final HashMap<String, TableInfo.Column> _columnsUserQueueEntity = new HashMap<String, TableInfo.Column>(20);
        _columnsUserQueueEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("secondaryTitle", new TableInfo.Column("secondaryTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("seriesId", new TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("seriesTitle", new TableInfo.Column("seriesTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("favoritableId", new TableInfo.Column("favoritableId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("metas", new TableInfo.Column("metas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("pointerType", new TableInfo.Column("pointerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("pointerUri", new TableInfo.Column("pointerUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("isWebcast", new TableInfo.Column("isWebcast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("isSimulcast", new TableInfo.Column("isSimulcast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("onDemandEndDate", new TableInfo.Column("onDemandEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("broadcastService", new TableInfo.Column("broadcastService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQueueEntity.put("userWatchedDurationMillis", new TableInfo.Column("userWatchedDurationMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither table declares foreign keys or indices, so the expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserQueueEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserQueueEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserQueueEntity = new TableInfo("UserQueueEntity", _columnsUserQueueEntity, _foreignKeysUserQueueEntity, _indicesUserQueueEntity);
        // TableInfo.read reads the table as it exists in the file; a missing, extra, retyped or
        // differently nullable column makes the comparison fail.
        final TableInfo _existingUserQueueEntity = TableInfo.read(db, "UserQueueEntity");
        if (!_infoUserQueueEntity.equals(_existingUserQueueEntity)) {
          // An invalid result carries both descriptions, and RoomOpenHelper throws with this
          // message instead of opening a database whose schema does not match.
          return new RoomOpenHelper.ValidationResult(false, "UserQueueEntity(fi.melrivia.areena.userqueue.UserQueueEntity).\n"
                  + " Expected:\n" + _infoUserQueueEntity + "\n"
                  + " Found:\n" + _existingUserQueueEntity);
        }
        // LastPlayedItem has the same columns as UserQueueEntity minus position, so 19.
        final HashMap<String, TableInfo.Column> _columnsLastPlayedItem = new HashMap<String, TableInfo.Column>(19);
        _columnsLastPlayedItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("secondaryTitle", new TableInfo.Column("secondaryTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("seriesId", new TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("seriesTitle", new TableInfo.Column("seriesTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("favoritableId", new TableInfo.Column("favoritableId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("metas", new TableInfo.Column("metas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("pointerType", new TableInfo.Column("pointerType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("pointerUri", new TableInfo.Column("pointerUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("isLive", new TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("isWebcast", new TableInfo.Column("isWebcast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("isSimulcast", new TableInfo.Column("isSimulcast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("onDemandEndDate", new TableInfo.Column("onDemandEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("broadcastService", new TableInfo.Column("broadcastService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastPlayedItem.put("userWatchedDurationMillis", new TableInfo.Column("userWatchedDurationMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastPlayedItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastPlayedItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastPlayedItem = new TableInfo("LastPlayedItem", _columnsLastPlayedItem, _foreignKeysLastPlayedItem, _indicesLastPlayedItem);
        final TableInfo _existingLastPlayedItem = TableInfo.read(db, "LastPlayedItem");
        // A mismatch here is reported only after UserQueueEntity has already passed.
        if (!_infoLastPlayedItem.equals(_existingLastPlayedItem)) {
          return new RoomOpenHelper.ValidationResult(false, "LastPlayedItem(fi.melrivia.areena.userqueue.LastPlayedItem).\n"
                  + " Expected:\n" + _infoLastPlayedItem + "\n"
                  + " Found:\n" + _existingLastPlayedItem);
        }
        // Reached only when both tables match their expected description.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b1f3c9d2a7e4f0816c5d3e2a9b7f4c10", "5e0a8d4c6b2f1e9a7c3d5b8f0a2e4c61");
    // The database file name and the helper implementation come from config; the callback built
    // above receives the create, upgrade and open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no full-text shadow tables and no views, so both maps are empty and only the two
    // real tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here have their changes reported to observers, so a new entity table
    // must be added to this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserQueueEntity","LastPlayedItem");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting and vacuuming block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if a delete
      // fails, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserQueueEntity`");
      _db.execSQL("DELETE FROM `LastPlayedItem`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, and commits only if setTransactionSuccessful was reached.
      super.endTransaction();
      // The full checkpoint moves the write-ahead log into the main file before VACUUM; the cursor
      // is closed at once since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes its implementation needs, so Room can check them
    // against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserQueueDao.class, UserQueueDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LastPlayedItemDao.class, LastPlayedItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The schema declares no auto-migration specs, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The first caller builds UserQueueDao_Impl under the database's lock and later callers get the
  // same instance without locking. If two threads both find the field null, the first enters the
  // block and creates the DAO, and the second then finds it set inside the block and returns it,
  // so only one is ever made.
  @Override
  public UserQueueDao playlistDao() {
    if (_userQueueDao != null) {
      return _userQueueDao;
    } else {
      synchronized(this) {
        if(_userQueueDao == null) {
          _userQueueDao = new UserQueueDao_Impl(this);
        }
        return _userQueueDao;
      }
    }
  }

  // Same lazy pattern for LastPlayedItemDao; both getters lock on this database, so one DAO's
  // first creation briefly holds up the other's.
  @Override
  public LastPlayedItemDao lastPlayedItemDao() {
    if (_lastPlayedItemDao != null) {
      return _lastPlayedItemDao;
    } else {
      synchronized(this) {
        if(_lastPlayedItemDao == null) {
          _lastPlayedItemDao = new LastPlayedItemDao_Impl(this);
        }
        return _lastPlayedItemDao;
      }
    }
  }
}
