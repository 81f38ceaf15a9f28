package fi.melrivia.areena.event

/**
 * Request for now playing info
 */
class RequestNowPlayingInfoEvent : RxEvent
