package fi.melrivia.areena.util

import android.os.Handler
import android.os.Looper
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.media.internal.q1_2
import com.adobe.marketing.mobile.media.internal.y0_2
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.player.exo.ExoVideoPlayer
import servicelog.ServiceLog
import supplier.NullableProvider
import java.util.HashMap
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max

/**
 * Helper class for managing Adobe Media Tracker and respective events tracking.
 */
class MediaTrackingManager(
    val analyticsHelper: AnalyticsTracker,
    val playerRef: PlayerHolder,
    val playerHolder: ExoPlayerHolder,
) {
    /**
     * One tracker is created per manager, at construction.
     */
    val mediaTracker: MediaTracker = Media.createTracker()
    var mediaObjectProvider: NullableProvider<MediaMetadataMap>? = null

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single thread runs submitted tasks one at a time, in order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    var heartbeatTimer: Timer? = null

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
            // A missing id or name becomes "unknown". A null or negative duration is clamped to
            // 0.0.
            val name = contentMetadata?.get("yle_media_name") ?: "unknown"
            val mediaId = id ?: "unknown"

            val duration = max(durationInSeconds ?: 0.0, 0.0)
            // Live is checked first, so live audio and live video are both "live". Only non-live
            // audio is "aod".
            val streamType =
                when {
                    isLive -> "live"
                    isVideo -> "vod"
                    else -> "aod"
                }
            val type = if (isVideo) Media.MediaType.Video else Media.MediaType.Audio
            val isResumed = false
            // 1000 / 4.0 = 250.0, stored as 250.
            val preRollWaitingTime = 1000.div(4.0).toLong()
            val mediaInfo: y0_2? = y0_2.a(
                mediaId,
                name,
                streamType,
                if (type == Media.MediaType.Video) q1_2.Video else q1_2.Audio,
                duration,
                isResumed,
                preRollWaitingTime,
                false
            )

            val trackingData = HashMap<String, Any>()
            // On failure the metadata map stays empty but is still returned along with isVideo,
            // position and the extra metadata.
            if (mediaInfo == null) {
                ServiceLog.log("Media", "MediaObject", "createTracker - Error creating media object")
            } else {
                trackingData["media.id"] = mediaInfo.a
                trackingData["media.name"] = mediaInfo.b
                trackingData["media.streamtype"] = mediaInfo.c
                trackingData["media.type"] =
                    if (mediaInfo.d == q1_2.Video) "video" else "audio"
                trackingData["media.length"] = mediaInfo.e
                trackingData["media.resumed"] = mediaInfo.f
                trackingData["media.prerollwaitingtime"] = mediaInfo.g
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
     * Map reads are delegated to metadata, so this passes as a Map while carrying the extra
     * fields.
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
