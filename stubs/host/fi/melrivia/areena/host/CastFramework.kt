// Stand-in for the Cast sender framework's Play services side under Robolectric: the framework classes the app calls
// (CastContext, SessionManager, Session/CastSession, RemoteMediaClient) load their implementation from the Play
// services Cast module on a phone, which this host has not. These shadows (named in robolectric.properties) hand the
// calls to the stand-in receiver device, CastReceiverDevice. Only the members the app calls.
package fi.melrivia.areena.host

import android.content.Context
import androidx.mediarouter.media.MediaRouteSelector
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Resetter

private val device = CastReceiverDevice

@Implements(CastContext::class)
class CastContextStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun getSharedInstance(context: Context): CastContext = device.castContext(context)

        @JvmStatic
        @Implementation
        fun getSharedInstance(): CastContext? = device.castContext

        @JvmStatic
        @Resetter
        fun reset() = device.reset()
    }

    @Implementation
    fun getSessionManager(): SessionManager = device.sessionManager

    @Implementation
    fun getCastState(): Int = device.castState

    @Implementation
    fun getMergedSelector(): MediaRouteSelector? = device.selector

    @Implementation
    fun getCastOptions(): CastOptions? = device.castOptions

    @Implementation
    fun addCastStateListener(listener: CastStateListener) {
        device.castStateListeners.add(listener)
    }

    @Implementation
    fun removeCastStateListener(listener: CastStateListener) {
        device.castStateListeners.remove(listener)
    }
}

@Implements(SessionManager::class)
class SessionManagerStandIn {
    @Implementation
    fun getCurrentCastSession(): CastSession? = device.session

    @Implementation
    fun getCurrentSession(): Session? = device.session

    @Implementation
    fun addSessionManagerListener(listener: SessionManagerListener<Session>) {
        addSessionManagerListener(listener, Session::class.java)
    }

    @Implementation
    fun <T : Session> addSessionManagerListener(listener: SessionManagerListener<T>, sessionClass: Class<T>) {
        if (device.sessionListeners.none { it.first === listener }) device.sessionListeners.add(listener to sessionClass)
    }

    @Implementation
    fun removeSessionManagerListener(listener: SessionManagerListener<Session>) {
        removeSessionManagerListener(listener, Session::class.java)
    }

    /**
     * The sessionClass argument is ignored, and the listener is removed whatever class it was
     * added with.
     */
    @Implementation
    fun <T : Session> removeSessionManagerListener(listener: SessionManagerListener<T>, sessionClass: Class<T>) {
        device.sessionListeners.removeAll { it.first === listener }
    }

    /**
     * stopCasting is ignored here, and the session always ends through the device. The framework
     * stops the receiver app only when stopCasting is true.
     */
    @Implementation
    fun endCurrentSession(stopCasting: Boolean) = device.endSession()
}

@Implements(Session::class)
open class SessionStandIn {
    @RealObject
    lateinit var realSession: Session

    private val current get() = device.session === realSession

    @Implementation
    fun isConnected(): Boolean = current && device.connected

    @Implementation
    fun isConnecting(): Boolean = current && !device.connected

    @Implementation
    fun isDisconnected(): Boolean = !current

    /**
     * These three states are always false here, while the framework reports them as a session
     * passes through them.
     */
    @Implementation
    fun isDisconnecting(): Boolean = false

    @Implementation
    fun isResuming(): Boolean = false

    @Implementation
    fun isSuspended(): Boolean = false
}

/** A shadow of a subclass extends the shadow of its superclass (Robolectric's rule). */
@Implements(CastSession::class)
class CastSessionStandIn : SessionStandIn() {
    @Implementation
    fun getRemoteMediaClient(): RemoteMediaClient? = if (device.session === realSession) device.client else null

    @Implementation
    fun getCastDevice(): CastDevice? = if (device.session === realSession) device.castDevice() else null

    @Implementation
    fun sendMessage(namespace: String, message: String): PendingResult<Status>? {
        device.messages.add("$namespace $message")
        // This returns null where the framework returns a PendingResult. The message is only
        // recorded in device.messages.
        return null
    }

    /**
     * The body is empty, so no callback is kept and nothing the receiver sends reaches the app.
     * The framework delivers incoming messages for the namespace to the callback.
     */
    @Implementation
    fun setMessageReceivedCallbacks(namespace: String, callbacks: Cast.MessageReceivedCallback) {
    }

    @Implementation
    fun removeMessageReceivedCallbacks(namespace: String) {
    }
}

@Implements(RemoteMediaClient::class)
class RemoteMediaClientStandIn {
    @Implementation
    fun registerCallback(callback: RemoteMediaClient.Callback) {
        if (callback !in device.clientCallbacks) device.clientCallbacks.add(callback)
    }

    @Implementation
    fun unregisterCallback(callback: RemoteMediaClient.Callback) {
        device.clientCallbacks.remove(callback)
    }

    @Implementation
    fun getMediaStatus(): MediaStatus? = device.mediaStatus()

    @Implementation
    fun getMediaInfo(): MediaInfo? = device.mediaInfo

    @Implementation
    fun getCurrentItem(): MediaQueueItem? = device.currentItem

    @Implementation
    fun getPlayerState(): Int = device.playerState

    @Implementation
    fun getApproximateStreamPosition(): Long = device.position

    @Implementation
    fun getStreamDuration(): Long = device.mediaInfo?.streamDuration ?: 0

    @Implementation
    fun isLiveStream(): Boolean = device.mediaInfo?.streamType == MediaInfo.STREAM_TYPE_LIVE

    @Implementation
    fun hasMediaSession(): Boolean = device.currentItem != null

    @Implementation
    fun isPlaying(): Boolean = device.playerState == MediaStatus.PLAYER_STATE_PLAYING

    @Implementation
    fun isPaused(): Boolean = device.playerState == MediaStatus.PLAYER_STATE_PAUSED

    @Implementation
    fun isBuffering(): Boolean = device.playerState == MediaStatus.PLAYER_STATE_BUFFERING

    /**
     * The control calls return null where the framework returns a PendingResult the caller can
     * wait on.
     */
    @Implementation
    fun play(): PendingResult<RemoteMediaClient.MediaChannelResult>? = null.also { device.play() }

    @Implementation
    fun pause(): PendingResult<RemoteMediaClient.MediaChannelResult>? = null.also { device.pause() }

    @Implementation
    fun seek(options: MediaSeekOptions): PendingResult<RemoteMediaClient.MediaChannelResult>? = null.also { device.seek(options) }

    /**
     * The repeatMode argument is not passed to the device, so the queue gets no repeat mode.
     */
    @Implementation
    fun queueLoad(items: Array<MediaQueueItem>, startIndex: Int, repeatMode: Int, playPosition: Long, customData: JSONObject?):
        PendingResult<RemoteMediaClient.MediaChannelResult>? = null.also { device.queueLoad(items, startIndex, playPosition, customData) }

    @Implementation
    fun queueJumpToItem(itemId: Int, customData: JSONObject?): PendingResult<RemoteMediaClient.MediaChannelResult>? =
        null.also { device.jumpTo(itemId) }

    @Implementation
    fun queueInsertItems(items: Array<MediaQueueItem>, insertBeforeItemId: Int, customData: JSONObject?):
        PendingResult<RemoteMediaClient.MediaChannelResult>? = null.also { device.insert(items, insertBeforeItemId) }

    @Implementation
    fun queueRemoveItems(itemIds: IntArray, customData: JSONObject?): PendingResult<RemoteMediaClient.MediaChannelResult>? =
        null.also { device.remove(itemIds) }

    @Implementation
    fun queueRemoveItem(itemId: Int, customData: JSONObject?): PendingResult<RemoteMediaClient.MediaChannelResult>? =
        null.also { device.remove(intArrayOf(itemId)) }

    @Implementation
    fun queueReorderItems(itemIds: IntArray, insertBeforeItemId: Int, customData: JSONObject?):
        PendingResult<RemoteMediaClient.MediaChannelResult>? = null.also { device.reorder(itemIds, insertBeforeItemId) }
}
