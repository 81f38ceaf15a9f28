/*
 * Supplies playback time to a media heartbeat tracker and reads the player only on the main
 * thread. Once the weakly held player is gone, it reports zero. The QoS object is built from
 * nulls.
 */
package fi.melrivia.areena.player.exo

import android.os.Looper
import com.adobe.primetime.va.simple.MediaHeartbeat
import com.adobe.primetime.va.simple.MediaObject
import java.lang.ref.WeakReference
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Supplies the current playback time in seconds from the weakly referenced player,
 * reading it on the main thread.
 */
class HeartbeatDelegate(player: ExoPlayerV2) : MediaHeartbeat.MediaHeartbeatDelegate {
    private var exoPlayerV2WeakRef: WeakReference<ExoPlayerV2?> = WeakReference(player)

    /**
     * Divides the analytics position by 1000, so 12500 becomes 12.5; a cleared reference or null
     * position gives 0.0.
     */
    private val currentPosFunc = {
        exoPlayerV2WeakRef.get()?.getPositionForAnalytics()?.div(1000.0) ?: 0.0
    }

    override fun getQoSObject(): MediaObject {
        return MediaHeartbeat.createQoSObject(null, null, null, null)
    }

    override fun getCurrentPlaybackTime() =
        if (Looper.myLooper() == Looper.getMainLooper()) {
            currentPosFunc()
        } else {
            // Off the main thread, the caller blocks until the main looper runs the read and emits
            // its single value.
            Observable
                .fromCallable(currentPosFunc)
                .subscribeOn(AndroidSchedulers.mainThread())
                .toBlocking()
                .first()
        }
}
