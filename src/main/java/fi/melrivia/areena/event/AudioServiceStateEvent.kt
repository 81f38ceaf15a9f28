package fi.melrivia.areena.event

/**
 * An Event fired when the AudioService is (dis)connected
 *
 * @param connected Whether service was connected or disconnected
 */
data class AudioServiceStateEvent(val connected: Boolean) : RxEvent
