// Stand-in for the Cast receiver device under Robolectric (no Cast device and no Play services Cast module here): one
// device on the network with a plain media receiver. It keeps what the sender loads (queue items with their media and
// custom data), the player state, and a position that advances with the clock while playing. The framework classes
// the app calls (CastContext, SessionManager, CastSession, RemoteMediaClient) are shadows in CastFramework.kt that
// hand their calls to this object.
package fi.melrivia.areena.host

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.CastMediaControlIntent
import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import org.json.JSONObject
import org.robolectric.shadow.api.Shadow

object CastReceiverDevice {
    const val FRIENDLY_NAME = "Olohuoneen TV"

    // The sender framework's side: the shared context, the session with this device and the registered listeners.
    internal var castContext: CastContext? = null
    internal var castOptions: CastOptions? = null
    private var application: Context? = null
    internal var selector: MediaRouteSelector? = null
    internal val sessionManager: SessionManager by lazy { Shadow.newInstanceOf(SessionManager::class.java) }
    internal val sessionListeners = ArrayList<Pair<SessionManagerListener<*>, Class<*>>>()
    internal val castStateListeners = ArrayList<CastStateListener>()
    internal val clientCallbacks = ArrayList<RemoteMediaClient.Callback>()

    /** The session with this device (from "starting" until it has ended), else null. */
    var session: CastSession? = null
        private set
    internal var client: RemoteMediaClient? = null
    internal var connected = false
    private var sessionCount = 0

    // The receiver's side.
    /** The receiver's queue: the loaded items with the ids the receiver gave them. */
    val queue = ArrayList<MediaQueueItem>()
    var currentItemId = MediaQueueItem.INVALID_ITEM_ID
        private set
    var playerState = MediaStatus.PLAYER_STATE_IDLE
        private set
    /** The custom data the sender sent with its last queue load (the app's session data: login cookie, languages). */
    var loadCustomData: JSONObject? = null
        private set
    /** Messages the sender sent on its custom channels, as "namespace message". */
    val messages = ArrayList<String>()
    private var nextItemId = 1
    private var positionAtMark = 0L
    private var mark = 0L

    private val main get() = Handler(Looper.getMainLooper())

    val castState: Int
        get() = when {
            session == null -> CastState.NOT_CONNECTED
            connected -> CastState.CONNECTED
            else -> CastState.CONNECTING
        }

    /** What CastContext.getSharedInstance(context) does: the options come from the app's OptionsProvider (manifest). */
    internal fun castContext(context: Context): CastContext {
        val app = context.applicationContext
        // A new Application is a new process: its framework starts without the last one's context and listeners.
        if (app !== application) reset()
        application = app
        castContext?.let { return it }
        val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        val providerName = metaData?.getString(CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY)
            ?: throw IllegalStateException("The fully qualified name of the implementation of OptionsProvider must be provided as a metadata in the AndroidManifest.xml with key ${CastContext.OPTIONS_PROVIDER_CLASS_NAME_KEY}.")
        val options = (Class.forName(providerName).getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(app)
        castOptions = options
        val appId = options.receiverApplicationId
        // The app's receiver application id is a placeholder in this source, which the framework on a phone refuses;
        // the stand-in device runs whichever receiver application the sender names.
        val category = try {
            CastMediaControlIntent.categoryForCast(appId)
        } catch (e: IllegalArgumentException) {
            "com.google.android.gms.cast.CATEGORY_CAST/$appId"
        }
        selector = MediaRouteSelector.Builder().addControlCategory(category).build()
        return Shadow.newInstanceOf(CastContext::class.java).also { castContext = it }
    }

    /**
     * The user picked this device in the cast dialog: the framework starts a session (listeners get "starting", then
     * "started" once the receiver application runs).
     */
    fun startSession() {
        check(session == null) { "a session is already running" }
        val newSession = Shadow.newInstanceOf(CastSession::class.java)
        session = newSession
        client = Shadow.newInstanceOf(RemoteMediaClient::class.java)
        connected = false
        castStateChanged()
        notifyListeners(newSession) { it.onSessionStarting(newSession) }
        main.post {
            connected = true
            castStateChanged()
            notifyListeners(newSession) { it.onSessionStarted(newSession, "session-${++sessionCount}") }
        }
    }

    /**
     * The user stopped casting (the cast dialog's "stop casting", SessionManager.endCurrentSession): the receiver
     * application stops and its queue goes; listeners get "ending", then "ended" with [error].
     */
    fun endSession(error: Int = CastStatusCodes.SUCCESS) {
        val ending = session ?: return
        notifyListeners(ending) { it.onSessionEnding(ending) }
        main.post {
            session = null
            client = null
            connected = false
            clientCallbacks.clear()
            queue.clear()
            currentItemId = MediaQueueItem.INVALID_ITEM_ID
            playerState = MediaStatus.PLAYER_STATE_IDLE
            castStateChanged()
            notifyListeners(ending) { it.onSessionEnded(ending, error) }
        }
    }

    internal fun castDevice(): CastDevice? = try {
        CastDevice::class.java.declaredConstructors.first { it.parameterCount == 19 }.run {
            isAccessible = true
            newInstance("stand-in-device", null, FRIENDLY_NAME, "Chromecast", "1.0", 8009, emptyList<Any>(), 5, -1,
                null, null, 0, null, null, null, false, null, null, null) as CastDevice
        }
    } catch (e: Exception) {
        null
    }

    // Receiver: what the media channel does with the sender's requests.

    val currentItem: MediaQueueItem? get() = queue.firstOrNull { it.itemId == currentItemId }
    val mediaInfo: MediaInfo? get() = currentItem?.media
    /** Milliseconds into the current item, advancing with the clock while playing. */
    val position: Long
        get() = if (playerState == MediaStatus.PLAYER_STATE_PLAYING) positionAtMark + SystemClock.uptimeMillis() - mark else positionAtMark

    internal fun mediaStatus(): MediaStatus? {
        val item = currentItem ?: return null
        return MediaStatus.Builder()
            .setMediaSessionId(1)
            .setMediaInfo(item.media)
            .setPlayerState(playerState)
            .setStreamPosition(position)
            .setPlaybackRate(1.0)
            .setQueueItems(queue)
            .setCurrentItemId(currentItemId)
            .build()
    }

    internal fun queueLoad(items: Array<MediaQueueItem>, startIndex: Int, startPosition: Long, customData: JSONObject?) {
        queue.clear()
        items.mapTo(queue) { received(it) }
        loadCustomData = customData
        currentItemId = queue.getOrNull(startIndex)?.itemId ?: MediaQueueItem.INVALID_ITEM_ID
        setState(if (currentItemId != MediaQueueItem.INVALID_ITEM_ID) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_IDLE, startPosition)
        statusChanged(queueChanged = true)
    }

    internal fun play() {
        if (currentItem == null) return
        setState(MediaStatus.PLAYER_STATE_PLAYING, position)
        statusChanged(queueChanged = false)
    }

    internal fun pause() {
        if (currentItem == null) return
        setState(MediaStatus.PLAYER_STATE_PAUSED, position)
        statusChanged(queueChanged = false)
    }

    internal fun seek(options: MediaSeekOptions) {
        if (currentItem == null) return
        val state = when (options.resumeState) {
            MediaSeekOptions.RESUME_STATE_PLAY -> MediaStatus.PLAYER_STATE_PLAYING
            MediaSeekOptions.RESUME_STATE_PAUSE -> MediaStatus.PLAYER_STATE_PAUSED
            else -> playerState
        }
        setState(state, options.position)
        statusChanged(queueChanged = false)
    }

    internal fun jumpTo(itemId: Int) {
        if (queue.none { it.itemId == itemId }) return
        currentItemId = itemId
        setState(MediaStatus.PLAYER_STATE_PLAYING, 0)
        statusChanged(queueChanged = true)
    }

    internal fun insert(items: Array<MediaQueueItem>, insertBeforeItemId: Int) {
        val at = queue.indexOfFirst { it.itemId == insertBeforeItemId }.takeIf { it >= 0 } ?: queue.size
        queue.addAll(at, items.map { received(it) })
        statusChanged(queueChanged = true)
    }

    internal fun remove(itemIds: IntArray) {
        // The receiver goes on with the first kept item after a removed current one, or stops at the end of the queue.
        val next = queue.dropWhile { it.itemId != currentItemId }.drop(1).firstOrNull { it.itemId !in itemIds }
        val removesCurrent = currentItemId in itemIds
        queue.removeAll { it.itemId in itemIds }
        if (removesCurrent) {
            currentItemId = next?.itemId ?: MediaQueueItem.INVALID_ITEM_ID
            setState(if (next != null) MediaStatus.PLAYER_STATE_PLAYING else MediaStatus.PLAYER_STATE_IDLE, 0)
        }
        statusChanged(queueChanged = true)
    }

    internal fun reorder(itemIds: IntArray, insertBeforeItemId: Int) {
        val moved = itemIds.toList().mapNotNull { id -> queue.firstOrNull { it.itemId == id } }
        queue.removeAll(moved.toSet())
        val at = queue.indexOfFirst { it.itemId == insertBeforeItemId }.takeIf { it >= 0 } ?: queue.size
        queue.addAll(at, moved)
        statusChanged(queueChanged = true)
    }

    private fun received(item: MediaQueueItem) = MediaQueueItem.Builder(item).setItemId(nextItemId++).build()

    private fun setState(state: Int, positionMs: Long) {
        playerState = state
        positionAtMark = positionMs
        mark = SystemClock.uptimeMillis()
    }

    /** The receiver's status message reaches the sender's media client, which calls its callbacks on the main thread. */
    private fun statusChanged(queueChanged: Boolean) {
        main.post {
            ArrayList(clientCallbacks).forEach {
                it.onStatusUpdated()
                if (queueChanged) it.onQueueStatusUpdated()
            }
        }
    }

    private fun castStateChanged() {
        val state = castState
        ArrayList(castStateListeners).forEach { it.onCastStateChanged(state) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyListeners(session: Session, call: (SessionManagerListener<Session>) -> Unit) {
        ArrayList(sessionListeners).filter { (_, type) -> type.isInstance(session) }
            .forEach { (listener, _) -> call(listener as SessionManagerListener<Session>) }
    }

    /** Between tests: no session, an empty receiver, a fresh sender framework. */
    internal fun reset() {
        castContext = null
        castOptions = null
        selector = null
        sessionListeners.clear()
        castStateListeners.clear()
        clientCallbacks.clear()
        session = null
        client = null
        connected = false
        queue.clear()
        currentItemId = MediaQueueItem.INVALID_ITEM_ID
        playerState = MediaStatus.PLAYER_STATE_IDLE
        loadCustomData = null
        messages.clear()
        nextItemId = 1
    }
}
