package fi.melrivia.areena.cast

object CastUtils {

    /**
     * Returns readable names for log output. An unmatched value returns text that includes the
     * number.
     */
    fun getPlayerStateString(playerState: Int): String {
        return when (playerState) {
            0 -> "PLAYER_STATE_UNKNOWN"
            1 -> "PLAYER_STATE_IDLE"
            2 -> "PLAYER_STATE_PLAYING"
            3 -> "PLAYER_STATE_PAUSED"
            4 -> "PLAYER_STATE_BUFFERING"
            5 -> "PLAYER_STATE_LOADING"
            else -> "Player state not known: $playerState"
        }
    }

    /**
     * Null or an unmatched code gives an empty string.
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
