/*
 * Wraps an Adobe MediaTracker and keeps a playhead heartbeat in step with the tracked play state.
 * trackPlay starts a one-second Timer whose ticks post a PlayHeadRunnable to the main thread, and
 * trackPause, trackComplete and trackSessionEnd stop it. PlayHeadRunnable reads the position and
 * window start through the two provider lambdas and reports only while mediaObjectProvider yields
 * a media object. MediaObjectFactory builds the media.* map passed to trackSessionStart, wrapped
 * in a MediaMetadataMap that also carries the video flag, position and content metadata.
 */
package fi.melrivia.areena.util

import android.os.Handler
import android.os.Looper
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.media.internal.MediaInfo
import com.adobe.marketing.mobile.media.internal.MediaType
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.player.exo.ExoVideoPlayer
import com.adobe.marketing.mobile.services.Log as ServiceLog
import com.google.common.base.Supplier as NullableProvider
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max

/**
 * Helper class for managing Adobe Media Tracker and respective events tracking.
 */
class MediaTrackingManager(
    val analyticsHelper: AnalyticsHelper,
    val positionProvider: () -> Int,
    val windowStartProvider: () -> Int,
) {
    val mediaTracker: MediaTracker = Media.createTracker()
    /**
     * Must be set and return non-null for heartbeat ticks to report; otherwise each tick only logs
     * an error.
     */
    var mediaObjectProvider: NullableProvider<MediaMetadataMap>? = null

    val mainHandler = Handler(Looper.getMainLooper())
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    var heartbeatTimer: Timer? = null

    /**
     * Starts the tracker session for the media; context values are sent as strings.
     */
    fun trackSessionStart(media: MediaMetadataMap, contextData: Map<String, Any?>) {
        // Every value is converted with toString(), so a null context value is sent as the string
        // "null".
        mediaTracker.trackSessionStart(media, contextData.mapValues { it.value.toString() })
    }

    fun trackPlay() {
        mediaTracker.trackPlay()
        startHeartbeat()
    }

    fun trackPause() {
        mediaTracker.trackPause()
        stopHeartbeat()
    }

    fun trackComplete() {
        mediaTracker.trackComplete()
        stopHeartbeat()
    }

    fun trackSessionEnd() {
        mediaTracker.trackSessionEnd()
        stopHeartbeat()
    }

    fun trackSeek(position: Double, offset: Int) {
        // The seek is handled synchronously on the calling thread, not posted to the main handler.
        SeekRunnable(this, position, offset).run()
    }

    /**
     * Reports the playhead every second while playing; the position is read on the main thread.
     */
    private fun startHeartbeat() {
        // Cancels any running timer first, so repeated trackPlay calls keep a single heartbeat.
        stopHeartbeat()
        heartbeatTimer = Timer().apply {
            // The first tick fires after 1000 ms and then every 1000 ms at a fixed rate; ticks run
            // on the Timer's own thread, so each one only posts the work to the main handler.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    mainHandler.post(PlayHeadRunnable(this@MediaTrackingManager))
                }
            }, 1000L, 1000L)
        }
    }

    private fun stopHeartbeat() {
        // A cancelled Timer cannot be rescheduled, so the field is cleared and the next start
        // creates a new one.
        heartbeatTimer?.cancel()
        heartbeatTimer = null
    }

    object MediaObjectFactory {

        @JvmStatic
        fun createMediaObject(
            id: String?,
            durationInSeconds: Double?,
            isVideo: Boolean,
            isLive: Boolean,
            position: Int,
            contentMetadata: Map<String, String>?
        ): MediaMetadataMap {
            // Missing name or id are both reported as "unknown".
            val name = contentMetadata?.get("yle_media_name") ?: "unknown"
            val mediaId = id ?: "unknown"

            // Null or negative durations are clamped to 0.0, so -5.0 becomes 0.0.
            val duration = max(durationInSeconds ?: 0.0, 0.0)
            // Live takes precedence over the video flag: a live video is reported as "live", and
            // only non-live audio is "aod".
            val streamType =
                when {
                    isLive -> "live"
                    isVideo -> "vod"
                    else -> "aod"
                }
            val type = if (isVideo) Media.MediaType.Video else Media.MediaType.Audio
            val isResumed = false
            // 1000 / 4.0 is 250.0, so the preroll waiting time is 250 ms.
            val preRollWaitingTime = 1000.div(4.0).toLong()
            val mediaInfo: MediaInfo? = MediaInfo.create(
                mediaId,
                name,
                streamType,
                if (type == Media.MediaType.Video) MediaType.Video else MediaType.Audio,
                duration,
                isResumed,
                preRollWaitingTime,
                false
            )

            val trackingData = HashMap<String, Any>()
            // When MediaInfo.create returns null, the error is logged and an empty metadata map is
            // still returned.
            if (mediaInfo == null) {
                ServiceLog.error("Media", "MediaObject", "createTracker - Error creating media object")
            } else {
                trackingData["media.id"] = mediaInfo.id
                trackingData["media.name"] = mediaInfo.name
                trackingData["media.streamtype"] = mediaInfo.streamType
                trackingData["media.type"] =
                    if (mediaInfo.mediaType == MediaType.Video) "video" else "audio"
                trackingData["media.length"] = mediaInfo.length
                trackingData["media.resumed"] = mediaInfo.isResumed
                trackingData["media.prerollwaitingtime"] = mediaInfo.prerollWaitingTime
            }

            return MediaMetadataMap(
                trackingData,
                isVideo,
                position,
                contentMetadata
            )
        }
    }

    /**
     * Map reads go to metadata only; isVideo, position and extraMetadata ride along outside the
     * map view.
     */
    class MediaMetadataMap(
        val metadata: HashMap<String, Any>,
        val isVideo: Boolean,
        val position: Int,
        val extraMetadata: Map<String, String>?
    ) : Map<String, Any> by metadata

    interface PlayerHolder {
        val player: ExoVideoPlayer
    }

    interface ExoPlayerHolder {
        val target: ExoVideoPlayer
    }
}
