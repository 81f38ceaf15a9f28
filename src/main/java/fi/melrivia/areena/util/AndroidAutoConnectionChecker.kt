/*
 * Tracks whether the device is connected to a car by running an asynchronous content provider
 * query. queryConnectionState asks projectionHostUri for the CarConnectionState column, and the
 * query handler reads the first row. A value of 1 maps to AUTOMOTIVE and 2 to ANDROID_AUTO; any
 * other value, a null cursor, a missing column or an empty result maps to NOT_CONNECTED. The
 * exposed receiver reruns the query on every broadcast it gets, so registering it keeps
 * connectionType current. projectionHostUri must be assigned before the first query.
 */
package fi.melrivia.areena.util

import android.content.AsyncQueryHandler
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import java.lang.ref.WeakReference

class AndroidAutoConnectionChecker(appContext: Context) {
    companion object {
        /**
         * Shared by all instances and lateinit, so queryConnectionState throws
         * UninitializedPropertyAccessException if it runs before this is set.
         */
        lateinit var projectionHostUri: Uri
    }

    val context: Context = appContext
    /**
     * Only the query handler writes this. It stays NOT_CONNECTED until a query completes.
     */
    private var connectionState = ConnectionState.NOT_CONNECTED
    val connectionType: ConnectionState
        get() = connectionState
    val receiver: BroadcastReceiver = ConnectionReceiver()
    /**
     * The handler holds this checker only weakly, so a pending query does not keep the checker
     * alive.
     */
    private val queryHandler: ConnectionQueryHandler = ConnectionQueryHandler(appContext.contentResolver, this)

    fun queryConnectionState() {
        // onQueryComplete ignores the token and the null cookie. No selection, arguments or sort
        // order are passed.
        queryHandler.startQuery(
            42,
            null,
            projectionHostUri,
            arrayOf("CarConnectionState"),
            null,
            null,
            null)
    }

    enum class ConnectionState {
        NOT_CONNECTED,
        AUTOMOTIVE,
        ANDROID_AUTO
    }

    private class ConnectionQueryHandler(
        resolver: ContentResolver,
        androidAutoConnectionChecker: AndroidAutoConnectionChecker) : AsyncQueryHandler(resolver) {

        /**
         * If the checker has been collected, the ?. assignments below drop the result silently.
         */
        private val checkerRef = WeakReference(androidAutoConnectionChecker)

        /**
         * Connection state checker
         */
        val connectionChecker get() = checkerRef.get()

        override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
            if (cursor == null) {
                timber.log.Timber.v("Null response from content provider when checking connection to the car, treating as disconnected")
                connectionChecker?.connectionState = ConnectionState.NOT_CONNECTED
                return
            }

            val columnId = cursor.getColumnIndex("CarConnectionState")
            if (columnId < 0) {
                timber.log.Timber.w("Connection to car response is missing the connection type, treating as disconnected")
                cursor.close()
                connectionChecker?.connectionState = ConnectionState.NOT_CONNECTED
                return
            }

            // Only the first row is read, and any further rows are ignored.
            if (!cursor.moveToNext()) {
                timber.log.Timber.w("Connection to car response is empty, treating as disconnected")
                cursor.close()
                connectionChecker?.connectionState = ConnectionState.NOT_CONNECTED
                return
            }

            val state = cursor.getInt(columnId)
            cursor.close()
            // For example, a stored 2 gives ANDROID_AUTO, while 0 or 3 both give NOT_CONNECTED.
            connectionChecker?.connectionState = when (state) {
                1 -> {
                    timber.log.Timber.d("Connected with Automotive OS")
                    ConnectionState.AUTOMOTIVE
                }
                2 -> {
                    timber.log.Timber.d("Connected with Android Auto")
                    ConnectionState.ANDROID_AUTO
                }
                else -> {
                    timber.log.Timber.d("Auto not connected")
                    ConnectionState.NOT_CONNECTED
                }
            }
        }
    }

    /**
     * Inner so it can reach the outer queryConnectionState. The intent's action and extras are
     * never read.
     */
    private inner class ConnectionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            queryConnectionState()
        }
    }

}
