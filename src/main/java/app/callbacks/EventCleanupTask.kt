/*
 * Combines a database existence check, a per-entry count report, an error handler and a listener
 * dispatch. Each method casts first and second to its own types, so each instance serves one role.
 */
package app.callbacks

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import app.callbacks.b_2

class EventCleanupTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : r2.m_2.a_2<b_2>, e7.b_2.a_2<Any?>, d7.r_2.a_2<SQLiteDatabase, Boolean>, rx.functions.Action1<Throwable> {

    override fun apply(database: SQLiteDatabase): Boolean {
        val store = first as d7.r_2
        val context = second as w6.s_2
        val contextId = d7.r_2.o(database, context)
        // With no context id no event can match, so the query is skipped.
        if (contextId == null) {
            return false
        }
        val eventCursor: Cursor = store.n().rawQuery(
            "SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
            arrayOf(
                contextId.toString(),
            ),
        )
        // LIMIT 1 leaves at most one row, so moveToNext is true exactly when an event exists, and
        // finally closes the cursor even if moveToNext throws.
        return try {
            eventCursor.moveToNext()
        } finally {
            eventCursor.close()
        }
    }

    override fun call(throwable: Throwable?) {
        val result = second as l2.c_2.i_2<Any?>
        timber.log.Timber.e(throwable)
        result.d(null)
    }

    override fun execute(): Any? {
        val target = first as c7.k_2
        val counts = second as Map<String, Int>
        for (entry in counts.entries) {
            val count = entry.value.toLong()
            val key = entry.key
            target.i.h(count, z6.c_2.a_2.INVALID_PAYLOD, key)
        }
        return null
    }

    override fun invoke(listener: b_2) {
        listener.N()
    }
}
