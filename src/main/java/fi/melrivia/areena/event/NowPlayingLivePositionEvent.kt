package fi.melrivia.areena.event

/**
 * Now playing position, containing info of possible live channel
 */
data class NowPlayingLivePositionEvent(val nowPlayingposition: Int, val playerDuration: Int, val isOnLive: Boolean, val broadcastService: String?): RxEvent
