/*
 * Implements the play-queue DAO over the UserQueueEntity table. Three adapters turn an entity into
 * bound SQL parameters for insert-or-replace, update-by-id and delete-by-id, and two shared
 * statements delete one row by id or every row. Reads map each cursor row field by field back into
 * an entity, rebuilding the image through Converters and turning 0/1 integers into booleans.
 * Blocking reads return a list or a single row, while the observe methods return Flows that
 * re-query whenever the table changes. The composite methods (delete, deleteById, add, replaceAll)
 * open an outer transaction so their nested writes commit or roll back as one, and both delete
 * paths renumber positions from 1 in ascending position order.
 */
package fi.melrivia.areena.db.dao

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.media.UserQueueEntity
import fi.melrivia.areena.model.Image
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Every adapter and shared statement below is built once from the single RoomDatabase passed in,
 * and all reads and writes of this object go through that database.
 */
@Suppress("UNCHECKED_CAST")
internal class UserQueueDao_Impl(
    private val database: RoomDatabase,
) : PlayQueueDao {
    /**
     * Writes a whole entity as one row. INSERT OR REPLACE means a row that clashes with an
     * existing one on a unique or primary-key constraint is removed and replaced, so the insert
     * does not fail.
     */
    private val insertAdapter: EntityInsertionAdapter<UserQueueEntity> =
        object : EntityInsertionAdapter<UserQueueEntity>(database) {

            // The column list fixes the parameter order that bind() must follow, so parameter n is
            // the n-th column. Adding, removing or reordering a column here needs the same change
            // in bind() and in the update adapter.
            override fun createQuery() =
                "INSERT OR REPLACE INTO `UserQueueEntity` (`id`,`image`,`title`,`secondaryTitle`,`description`,`seriesId`,`seriesTitle`,`favoritableId`,`metas`,`pointerType`,`pointerUri`,`isLive`,`isVideo`,`isWebcast`,`isSimulcast`,`duration`,`onDemandEndDate`,`broadcastService`,`position`,`userWatchedDurationMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Each nullable field is bound with bindNull when absent, because bindString accepts
            // only a non-null value. Non-null fields are bound directly, and parameter numbers
            // start at 1, as SQLite statements require.
            override fun bind(statement: SupportSQLiteStatement, entity: UserQueueEntity) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id)
                }
                // The image is stored as its toString() text, and reads turn that text back into
                // an Image through converters.toImage. A stored image only round-trips when those
                // two agree on the format.
                val _tmpImage: String? = entity.image?.toString()
                if (_tmpImage == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpImage)
                }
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
                // Booleans are kept as integers, with true stored as 1 and false as 0, so isLive =
                // true binds 1 at parameter 12. Reads treat any non-zero value as true.
                val _tmp: Int = if (entity.isLive) 1 else 0
                statement.bindLong(12, _tmp.toLong())
                // isVideo is the one nullable flag, so null stays NULL in the column instead of
                // being forced to 0, keeping "unknown" apart from false. For example, isVideo =
                // false binds 0 at parameter 13, and isVideo = null binds NULL.
                val _tmp_1: Int? = entity.isVideo?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmp_1.toLong())
                }
                val _tmp_2: Int = if (entity.isWebcast) 1 else 0
                statement.bindLong(14, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.isSimulcast) 1 else 0
                statement.bindLong(15, _tmp_3.toLong())
                // duration is a non-null Int widened to Long for bindLong. The widening cannot
                // lose any value, and reads narrow it back with getInt.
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
                // position is the key that getAll and observeAll sort on. It is bound exactly as
                // given, so keeping positions unique and gap-free falls to delete, deleteById and
                // whatever sets position before an insert.
                statement.bindLong(19, entity.position.toLong())
                // userWatchedDurationMillis is a nullable Int. It is stored as NULL when absent
                // and widened to Long only when present, and reads map NULL back to null.
                if (entity.userWatchedDurationMillis == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, entity.userWatchedDurationMillis.toLong())
                }
            }
        }

    /**
     * Deletes the row matching the given entity's id, as defined in UserQueueDeleteAdapter. Within
     * this class only deleteRow uses it.
     */
    private val deleteAdapter: EntityDeletionOrUpdateAdapter<UserQueueEntity> =
        UserQueueDeleteAdapter(database)

    /**
     * Rewrites every column of the row whose id equals the entity's id. update() uses it, and the
     * delete methods call update() once per remaining row to renumber positions.
     */
    private val updateAdapter: EntityDeletionOrUpdateAdapter<UserQueueEntity> =
        object : EntityDeletionOrUpdateAdapter<UserQueueEntity>(database) {

            // OR ABORT makes a constraint violation abort this statement and raise an error rather
            // than replace a row. The 21st parameter is the WHERE id, and an id that matches no
            // row leaves the table unchanged without an error.
            override fun createQuery() =
                "UPDATE OR ABORT `UserQueueEntity` SET `id` = ?,`image` = ?,`title` = ?,`secondaryTitle` = ?,`description` = ?,`seriesId` = ?,`seriesTitle` = ?,`favoritableId` = ?,`metas` = ?,`pointerType` = ?,`pointerUri` = ?,`isLive` = ?,`isVideo` = ?,`isWebcast` = ?,`isSimulcast` = ?,`duration` = ?,`onDemandEndDate` = ?,`broadcastService` = ?,`position` = ?,`userWatchedDurationMillis` = ? WHERE `id` = ?"

            // Binds parameters 1 to 20 exactly as the insert adapter does, so the two must change
            // together. The extra parameter 21 selects which row to update.
            override fun bind(statement: SupportSQLiteStatement, entity: UserQueueEntity) {
                if (entity.id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, entity.id)
                }
                val _tmpImage: String? = entity.image?.toString()
                if (_tmpImage == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpImage)
                }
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
                val _tmp: Int = if (entity.isLive) 1 else 0
                statement.bindLong(12, _tmp.toLong())
                val _tmp_1: Int? = entity.isVideo?.let { if (it) 1 else 0 }
                if (_tmp_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmp_1.toLong())
                }
                val _tmp_2: Int = if (entity.isWebcast) 1 else 0
                statement.bindLong(14, _tmp_2.toLong())
                val _tmp_3: Int = if (entity.isSimulcast) 1 else 0
                statement.bindLong(15, _tmp_3.toLong())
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
                statement.bindLong(19, entity.position.toLong())
                if (entity.userWatchedDurationMillis == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindLong(20, entity.userWatchedDurationMillis.toLong())
                }
                // The id is bound a second time for the WHERE clause, so parameter 1 sets id to
                // the value it already has. A null id makes the condition id = NULL, which SQL
                // never treats as true, so no row is updated.
                if (entity.id == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, entity.id)
                }
            }
        }

    /**
     * A shared statement compiles its SQL once and hands it out through acquire() and release().
     * deleteRowById and deleteAll must release what they acquire so the next call can reuse the
     * compiled statement.
     */
    private val deleteByIdQuery: SharedSQLiteStatement = DeleteUserQueueItemQuery(database)

    private val deleteAllQuery: SharedSQLiteStatement = DeleteAllUserQueueQuery(database)

    /**
     * Rebuilds an Image from the stored image text while cursor rows are mapped. Writes use
     * Image.toString() instead.
     */
    private val converters: Converters = Converters()

    /**
     * Emits the entity with the given id, or null when no such row exists, and emits again each
     * time the UserQueueEntity table changes. Callers therefore see edits made through any write
     * method of this DAO.
     */
    override fun observeById(id: String): Flow<UserQueueEntity?> {
        val _sql: String = "SELECT * FROM UserQueueEntity WHERE ID = (?)"
        // The statement is bound once here and reused for every re-run of the query, so the id
        // stays fixed for the life of the Flow. Observing a different id needs a new call.
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, id)
        // false means a query run is not wrapped in a transaction. Room watches the tables named
        // in the array, so only changes to UserQueueEntity re-run the callable.
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("UserQueueEntity"),
            object : Callable<UserQueueEntity?> {
                override fun call(): UserQueueEntity? {
                    // Runs the query afresh on each invalidation. The cursor is closed in the
                    // finally block even when mapping throws, while the statement stays open for
                    // later runs.
                    val _cursor: Cursor = query(database, _statement, false, null)
                    try {
                        // Column positions are looked up by name on each run instead of being
                        // assumed, so the mapping does not depend on the column order that SELECT
                        // * returns. A missing column throws rather than reading the wrong field.
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
                        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfSecondaryTitle: Int =
                            getColumnIndexOrThrow(_cursor, "secondaryTitle")
                        val _cursorIndexOfDescription: Int =
                            getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
                        val _cursorIndexOfSeriesTitle: Int =
                            getColumnIndexOrThrow(_cursor, "seriesTitle")
                        val _cursorIndexOfFavoritableId: Int =
                            getColumnIndexOrThrow(_cursor, "favoritableId")
                        val _cursorIndexOfMetas: Int = getColumnIndexOrThrow(_cursor, "metas")
                        val _cursorIndexOfPointerType: Int =
                            getColumnIndexOrThrow(_cursor, "pointerType")
                        val _cursorIndexOfPointerUri: Int =
                            getColumnIndexOrThrow(_cursor, "pointerUri")
                        val _cursorIndexOfIsLive: Int = getColumnIndexOrThrow(_cursor, "isLive")
                        val _cursorIndexOfIsVideo: Int = getColumnIndexOrThrow(_cursor, "isVideo")
                        val _cursorIndexOfIsWebcast: Int =
                            getColumnIndexOrThrow(_cursor, "isWebcast")
                        val _cursorIndexOfIsSimulcast: Int =
                            getColumnIndexOrThrow(_cursor, "isSimulcast")
                        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                        val _cursorIndexOfOnDemandEndDate: Int =
                            getColumnIndexOrThrow(_cursor, "onDemandEndDate")
                        val _cursorIndexOfBroadcastService: Int =
                            getColumnIndexOrThrow(_cursor, "broadcastService")
                        val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
                        val _cursorIndexOfUserWatchedDurationMillis: Int =
                            getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis")
                        // Only the first row is mapped, and an empty result yields null, which the
                        // Flow emits as "no such item".
                        val _result: UserQueueEntity?
                        if (_cursor.moveToFirst()) {
                            val _tmpId: String?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                            }
                            val _tmpImage: Image?
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfImage)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImage)
                            }
                            // Unlike the other text columns, the image text is not used as read.
                            // It is passed, NULL included, through converters.toImage to rebuild
                            // the entity's Image.
                            _tmpImage = converters.toImage(_tmp)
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
                            // Non-null flags are read as integers and any non-zero value counts as
                            // true, so a stored 1 gives true and a stored 0 gives false.
                            val _tmpIsLive: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive)
                            _tmpIsLive = _tmp_1 != 0
                            // The isVideo column is checked for NULL first, so NULL comes back as
                            // null rather than false, matching how bind() stores a null isVideo.
                            val _tmpIsVideo: Boolean?
                            val _tmp_2: Int?
                            if (_cursor.isNull(_cursorIndexOfIsVideo)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo)
                            }
                            _tmpIsVideo = _tmp_2?.let { it != 0 }
                            val _tmpIsWebcast: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebcast)
                            _tmpIsWebcast = _tmp_3 != 0
                            val _tmpIsSimulcast: Boolean
                            val _tmp_4: Int
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSimulcast)
                            _tmpIsSimulcast = _tmp_4 != 0
                            val _tmpDuration: Int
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
                            val _tmpPosition: Int
                            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                            val _tmpUserWatchedDurationMillis: Int?
                            if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
                                _tmpUserWatchedDurationMillis = null
                            } else {
                                _tmpUserWatchedDurationMillis =
                                    _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis)
                            }
                            // Arguments go to the constructor by position, in the same order as
                            // the table columns. Reordering the entity's constructor parameters
                            // without changing this call would put values into the wrong fields.
                            _result = UserQueueEntity(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpPosition,_tmpUserWatchedDurationMillis
                            )
                        } else {
                            _result = null
                        }
                        return _result
                    } finally {
                        // The cursor is closed here even when mapping throws. The statement is not
                        // released here because the Flow reuses it on the next run.
                        _cursor.close()
                    }
                }

                // The pooled statement is returned only when this callable is garbage collected,
                // since the Flow may re-run the query at any time until then.
                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }

    /**
     * Reads the whole queue in ascending position order and returns it as a new list, which is
     * empty for an empty table. The call blocks the calling thread, and delete and deleteById rely
     * on this ordering to renumber the items.
     */
    override fun getAll(): ArrayList<UserQueueEntity> {
        // Sorting by position in SQL gives queue order. Rows that share a position come back in an
        // order SQLite does not define.
        val _sql: String = "SELECT * FROM UserQueueEntity ORDER BY position ASC"
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // This is Room's check that the blocking query is not made from inside a suspending
        // transaction that it cannot join.
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSecondaryTitle: Int =
                getColumnIndexOrThrow(_cursor, "secondaryTitle")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
            val _cursorIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_cursor, "seriesTitle")
            val _cursorIndexOfFavoritableId: Int =
                getColumnIndexOrThrow(_cursor, "favoritableId")
            val _cursorIndexOfMetas: Int = getColumnIndexOrThrow(_cursor, "metas")
            val _cursorIndexOfPointerType: Int = getColumnIndexOrThrow(_cursor, "pointerType")
            val _cursorIndexOfPointerUri: Int = getColumnIndexOrThrow(_cursor, "pointerUri")
            val _cursorIndexOfIsLive: Int = getColumnIndexOrThrow(_cursor, "isLive")
            val _cursorIndexOfIsVideo: Int = getColumnIndexOrThrow(_cursor, "isVideo")
            val _cursorIndexOfIsWebcast: Int = getColumnIndexOrThrow(_cursor, "isWebcast")
            val _cursorIndexOfIsSimulcast: Int = getColumnIndexOrThrow(_cursor, "isSimulcast")
            val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfOnDemandEndDate: Int =
                getColumnIndexOrThrow(_cursor, "onDemandEndDate")
            val _cursorIndexOfBroadcastService: Int =
                getColumnIndexOrThrow(_cursor, "broadcastService")
            val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
            val _cursorIndexOfUserWatchedDurationMillis: Int =
                getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis")
            // The list is sized to the row count up front, so adding every row never has to grow
            // it.
            val _result: ArrayList<UserQueueEntity> = ArrayList<UserQueueEntity>(_cursor.getCount())
            // The cursor starts before the first row, so moveToNext visits every row once, and the
            // loop does not run at all on an empty table.
            while (_cursor.moveToNext()) {
                val _item: UserQueueEntity
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpImage: Image?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfImage)
                }
                _tmpImage = converters.toImage(_tmp)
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
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive)
                _tmpIsLive = _tmp_1 != 0
                val _tmpIsVideo: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo)
                _tmpIsVideo = _tmp_2 != 0
                val _tmpIsWebcast: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebcast)
                _tmpIsWebcast = _tmp_3 != 0
                val _tmpIsSimulcast: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSimulcast)
                _tmpIsSimulcast = _tmp_4 != 0
                val _tmpDuration: Int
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
                val _tmpPosition: Int
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                val _tmpUserWatchedDurationMillis: Int?
                if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
                    _tmpUserWatchedDurationMillis = null
                } else {
                    _tmpUserWatchedDurationMillis = _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis)
                }
                _item = UserQueueEntity(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpPosition,_tmpUserWatchedDurationMillis
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // Both the cursor and the pooled statement are freed here, unlike in the observe
            // methods, because this statement serves a single query.
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Removes one item and renumbers the rest so positions again run from 1 to n. For example,
     * with rows at positions 1, 2, 3 and 4, deleting the one at 2 leaves 1, 3 and 4; getAll
     * returns them in that order and the loop rewrites them as 1, 2 and 3.
     */
    override fun delete(position: UserQueueEntity) {
        // The outer transaction makes deleteRow, getAll and every update join one unit of work,
        // and their nested begin/end pairs do not commit on their own. If any of them throws, the
        // delete and the renumbering roll back together.
        database.beginTransaction()
        try {
            deleteRow(position)
            // Renumber the remaining items so positions run from 1 without gaps
            getAll().forEachIndexed { index, entity ->
                entity.position = index + 1
                // Each item is rewritten in full by id, with one UPDATE per remaining row, so the
                // cost grows with queue length. The entity written back is the one getAll just
                // read, so every column except position keeps its stored value.
                update(entity)
            }
            // This line is reached only when every step succeeded. An exception skips it, and
            // endTransaction then rolls everything back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Runs PlayQueueDao's own add logic inside one transaction, so whatever reads and writes it
     * makes through this DAO commit together or not at all.
     */
    override fun add(item: UserQueueEntity, position: PlayQueueDao.InsertPosition) {
        database.beginTransaction()
        try {
            super.add(item, position)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Deletes the row whose id equals entity.id, with no renumbering; delete adds that step.
     * Called alone it opens and commits its own transaction, and inside delete it joins the outer
     * one.
     */
    public fun deleteRow(entity: UserQueueEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            // handle binds the entity's id and runs the DELETE. A null or unknown id deletes
            // nothing and raises no error.
            deleteAdapter.handle(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Blocking lookup of one item by id that returns null when no row matches and otherwise the
     * first matching row. Unlike observeById, its statement is bound, used once and released in
     * finally.
     */
    override fun getById(id: String): UserQueueEntity? {
        val _sql: String = "SELECT * FROM UserQueueEntity WHERE ID = (?)"
        val _statement: RoomSQLiteQuery = acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, id)
        database.assertNotSuspendingTransaction()
        val _cursor: Cursor = query(database, _statement, false, null)
        try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
            val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
            val _cursorIndexOfSecondaryTitle: Int =
                getColumnIndexOrThrow(_cursor, "secondaryTitle")
            val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
            val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
            val _cursorIndexOfSeriesTitle: Int = getColumnIndexOrThrow(_cursor, "seriesTitle")
            val _cursorIndexOfFavoritableId: Int =
                getColumnIndexOrThrow(_cursor, "favoritableId")
            val _cursorIndexOfMetas: Int = getColumnIndexOrThrow(_cursor, "metas")
            val _cursorIndexOfPointerType: Int = getColumnIndexOrThrow(_cursor, "pointerType")
            val _cursorIndexOfPointerUri: Int = getColumnIndexOrThrow(_cursor, "pointerUri")
            val _cursorIndexOfIsLive: Int = getColumnIndexOrThrow(_cursor, "isLive")
            val _cursorIndexOfIsVideo: Int = getColumnIndexOrThrow(_cursor, "isVideo")
            val _cursorIndexOfIsWebcast: Int = getColumnIndexOrThrow(_cursor, "isWebcast")
            val _cursorIndexOfIsSimulcast: Int = getColumnIndexOrThrow(_cursor, "isSimulcast")
            val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
            val _cursorIndexOfOnDemandEndDate: Int =
                getColumnIndexOrThrow(_cursor, "onDemandEndDate")
            val _cursorIndexOfBroadcastService: Int =
                getColumnIndexOrThrow(_cursor, "broadcastService")
            val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
            val _cursorIndexOfUserWatchedDurationMillis: Int =
                getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis")
            val _result: UserQueueEntity?
            if (_cursor.moveToFirst()) {
                val _tmpId: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId)
                }
                val _tmpImage: Image?
                val _tmp: String?
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfImage)
                }
                _tmpImage = converters.toImage(_tmp)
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
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive)
                _tmpIsLive = _tmp_1 != 0
                val _tmpIsVideo: Boolean
                val _tmp_2: Int
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo)
                _tmpIsVideo = _tmp_2 != 0
                val _tmpIsWebcast: Boolean
                val _tmp_3: Int
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebcast)
                _tmpIsWebcast = _tmp_3 != 0
                val _tmpIsSimulcast: Boolean
                val _tmp_4: Int
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsSimulcast)
                _tmpIsSimulcast = _tmp_4 != 0
                val _tmpDuration: Int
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
                val _tmpPosition: Int
                _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                val _tmpUserWatchedDurationMillis: Int?
                if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
                    _tmpUserWatchedDurationMillis = null
                } else {
                    _tmpUserWatchedDurationMillis =
                        _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis)
                }
                _result = UserQueueEntity(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpPosition,_tmpUserWatchedDurationMillis
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Deletes the row with the given id without renumbering, in its own transaction unless an
     * outer one is open, as it is in deleteById. An unknown id deletes nothing.
     */
    public fun deleteRowById(id: String) {
        database.assertNotSuspendingTransaction()
        // acquire hands out the shared compiled DELETE. It must be released in the finally below
        // even if the delete throws, so that later calls can reuse it.
        val _stmt: SupportSQLiteStatement = deleteByIdQuery.acquire()
        var _argIndex: Int = 1
        _stmt.bindString(_argIndex, id)
        database.beginTransaction()
        try {
            // The returned row count is ignored, so callers cannot tell whether the id existed.
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            // Releasing after endTransaction frees the statement for the next acquire whether or
            // not the delete succeeded.
            deleteByIdQuery.release(_stmt)
        }
    }

    /**
     * Runs the same delete-then-renumber sequence as delete, keyed by id instead of an entity. For
     * example, with items at positions 1 to 3, deleting the one at 1 leaves positions 2 and 3,
     * which become 1 and 2.
     */
    override fun deleteById(id: String) {
        database.beginTransaction()
        try {
            deleteRowById(id)
            // Renumber the remaining items so positions run from 1 without gaps
            getAll().forEachIndexed { index, entity ->
                entity.position = index + 1
                update(entity)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Empties the table in one statement, so no renumbering is needed afterwards. replaceAll calls
     * it inside its own transaction when purgeAll is true.
     */
    public fun deleteAll() {
        database.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = deleteAllQuery.acquire()
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteAllQuery.release(_stmt)
        }
    }

    /**
     * Writes one row in its own transaction, or inside the caller's transaction when one is open.
     * The entity's position is stored as given, without any check against other rows.
     */
    public override fun insert(entity: UserQueueEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            insertAdapter.insert(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Overwrites every column of the row with the entity's id. A null or unknown id changes
     * nothing and raises no error.
     */
    public override fun update(entity: UserQueueEntity) {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            updateAdapter.handle(entity)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Empties the table first when purgeAll is true, then adds each item with
     * INSERT_TO_END_OF_QUEUE in list order. For example, purgeAll = true with an empty list just
     * clears the queue, and purgeAll = false with an empty list changes nothing.
     */
    override fun replaceAll(items: ArrayList<UserQueueEntity>, purgeAll: Boolean) {
        database.beginTransaction()
        try {
            // The purge runs in the same outer transaction as the adds, so a failure while adding
            // rolls the purge back too and the old queue survives.
            if (purgeAll) {
                deleteAll()
            }
            for (item in items) {
                // Each add opens a nested transaction that joins this one, so readers see the new
                // items only after the outer transaction commits.
                add(item, PlayQueueDao.InsertPosition.INSERT_TO_END_OF_QUEUE)
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Emits the whole queue in ascending position order and emits again after each change to the
     * table, such as the renumbering done by delete.
     */
    override fun observeAll(): Flow<List<UserQueueEntity>?> {
        val _sql: String = "SELECT * FROM UserQueueEntity ORDER BY position ASC"
        // This statement takes no parameters, but as in observeById it stays out of Room's pool
        // until the callable below is finalized.
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("UserQueueEntity"),
            object : Callable<List<UserQueueEntity>?> {
                override fun call(): List<UserQueueEntity>? {
                    val _cursor: Cursor = query(database, _statement, false, null)
                    try {
                        val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfImage: Int = getColumnIndexOrThrow(_cursor, "image")
                        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfSecondaryTitle: Int =
                            getColumnIndexOrThrow(_cursor, "secondaryTitle")
                        val _cursorIndexOfDescription: Int =
                            getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_cursor, "seriesId")
                        val _cursorIndexOfSeriesTitle: Int =
                            getColumnIndexOrThrow(_cursor, "seriesTitle")
                        val _cursorIndexOfFavoritableId: Int =
                            getColumnIndexOrThrow(_cursor, "favoritableId")
                        val _cursorIndexOfMetas: Int = getColumnIndexOrThrow(_cursor, "metas")
                        val _cursorIndexOfPointerType: Int =
                            getColumnIndexOrThrow(_cursor, "pointerType")
                        val _cursorIndexOfPointerUri: Int =
                            getColumnIndexOrThrow(_cursor, "pointerUri")
                        val _cursorIndexOfIsLive: Int = getColumnIndexOrThrow(_cursor, "isLive")
                        val _cursorIndexOfIsVideo: Int = getColumnIndexOrThrow(_cursor, "isVideo")
                        val _cursorIndexOfIsWebcast: Int =
                            getColumnIndexOrThrow(_cursor, "isWebcast")
                        val _cursorIndexOfIsSimulcast: Int =
                            getColumnIndexOrThrow(_cursor, "isSimulcast")
                        val _cursorIndexOfDuration: Int = getColumnIndexOrThrow(_cursor, "duration")
                        val _cursorIndexOfOnDemandEndDate: Int =
                            getColumnIndexOrThrow(_cursor, "onDemandEndDate")
                        val _cursorIndexOfBroadcastService: Int =
                            getColumnIndexOrThrow(_cursor, "broadcastService")
                        val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
                        val _cursorIndexOfUserWatchedDurationMillis: Int =
                            getColumnIndexOrThrow(_cursor, "userWatchedDurationMillis")
                        // The result is built as a list even for an empty table, so although the
                        // Flow's type allows null, this callable emits an empty list rather than
                        // null.
                        val _result: MutableList<UserQueueEntity> =
                            ArrayList<UserQueueEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: UserQueueEntity
                            val _tmpId: String?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                            }
                            val _tmpImage: Image?
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfImage)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfImage)
                            }
                            _tmpImage = converters.toImage(_tmp)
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
                            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLive)
                            _tmpIsLive = _tmp_1 != 0
                            val _tmpIsVideo: Boolean?
                            val _tmp_2: Int?
                            if (_cursor.isNull(_cursorIndexOfIsVideo)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsVideo)
                            }
                            _tmpIsVideo = _tmp_2?.let { it != 0 }
                            val _tmpIsWebcast: Boolean
                            val _tmp_3: Int
                            _tmp_3 = _cursor.getInt(_cursorIndexOfIsWebcast)
                            _tmpIsWebcast = _tmp_3 != 0
                            val _tmpIsSimulcast: Boolean
                            val _tmp_4: Int
                            _tmp_4 = _cursor.getInt(_cursorIndexOfIsSimulcast)
                            _tmpIsSimulcast = _tmp_4 != 0
                            val _tmpDuration: Int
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
                            val _tmpPosition: Int
                            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                            val _tmpUserWatchedDurationMillis: Int?
                            if (_cursor.isNull(_cursorIndexOfUserWatchedDurationMillis)) {
                                _tmpUserWatchedDurationMillis = null
                            } else {
                                _tmpUserWatchedDurationMillis =
                                    _cursor.getInt(_cursorIndexOfUserWatchedDurationMillis)
                            }
                            _item = UserQueueEntity(_tmpId,_tmpImage,_tmpTitle,_tmpSecondaryTitle,_tmpDescription,_tmpSeriesId,_tmpSeriesTitle,_tmpFavoritableId,_tmpMetas,_tmpPointerType,_tmpPointerUri,_tmpIsLive,_tmpIsVideo,_tmpIsWebcast,_tmpIsSimulcast,_tmpDuration,_tmpOnDemandEndDate,_tmpBroadcastService,_tmpPosition,_tmpUserWatchedDurationMillis
                            )
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        _cursor.close()
                    }
                }

                // Uses the same release-on-garbage-collection as observeById, because the
                // statement must outlive every re-run of the query.
                protected fun finalize() {
                    _statement.release()
                }
            }
        )
    }
}
