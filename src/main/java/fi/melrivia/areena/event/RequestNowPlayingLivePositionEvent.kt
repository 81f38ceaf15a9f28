package fi.melrivia.areena.event

/**
 * Request for now playing live position
 */
class RequestNowPlayingLivePositionEvent : RxEvent
