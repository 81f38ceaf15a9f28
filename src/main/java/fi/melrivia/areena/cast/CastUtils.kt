/*
 * Turns Cast integer codes into readable names for logging: player states from MediaStatus
 * constants, and session reason codes from a fixed table.
 */
package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaStatus

object CastUtils {

    /**
     * An unmapped state still yields a string that includes the raw value, so log lines keep the
     * number.
     */
    fun getPlayerStateString(playerState: Int): String {
        return when (playerState) {
            MediaStatus.PLAYER_STATE_UNKNOWN -> "PLAYER_STATE_UNKNOWN"
            MediaStatus.PLAYER_STATE_IDLE -> "PLAYER_STATE_IDLE"
            MediaStatus.PLAYER_STATE_PLAYING -> "PLAYER_STATE_PLAYING"
            MediaStatus.PLAYER_STATE_PAUSED -> "PLAYER_STATE_PAUSED"
            MediaStatus.PLAYER_STATE_BUFFERING -> "PLAYER_STATE_BUFFERING"
            MediaStatus.PLAYER_STATE_LOADING -> "PLAYER_STATE_LOADING"
            else -> "Player state not known: $playerState"
        }
    }

    /**
     * Accepts null; null and any code outside 0 to 10 return an empty string rather than the
     * number.
     */
    fun getReasonCodeString(castReasonCode: Int?): String {
        return when (castReasonCode) {
            0 -> "UNKNOWN_REASON"
            1 -> "CAST_INTERNAL_ERROR"
            2 -> "CASTING_STOPPED"
            3 -> "RECEIVER_APP_NOT_RUNNING"
            4 -> "SESSION_START_FAILED"
            5 -> "SESSION_RESUME_FAILED"
            6 -> "CAST_SOCKET_ERROR"
            7 -> "CAST_TIMEOUT"
            8 -> "NETWORK_ERROR"
            9 -> "CASTING_ROUTE_CHANGED"
            10 -> "APPLICATION_LAUNCH_ERROR"
            else -> ""
        }
    }
}
