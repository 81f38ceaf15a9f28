/*
 * Event reporting live playback position, duration and on-live state for a broadcast service.
 */
package app.events

data class NowPlayingLivePositionEvent(
    val broadcastService: String?,
    val nowPlayingPosition: Int,
    val playerDuration: Int,
    val isOnLive: Boolean,
    ): PlayerEvent {

    /**
     * Mixes position, duration, flag, then service; 10, 100, true, null gives 410, then 12711,
     * then 394041.
     */
    override fun hashCode(): Int {
        var result = nowPlayingPosition
        result = 31 * result + playerDuration
        result = 31 * result + (if (isOnLive) 1 else 0)
        result = 31 * result + (broadcastService?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NowPlayingLivePositionEvent(nowPlayingposition=$nowPlayingPosition, playerDuration=$playerDuration, isOnLive=$isOnLive, broadcastService=$broadcastService)"
    }
}
