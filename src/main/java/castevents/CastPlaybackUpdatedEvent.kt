package castevents

import fi.melrivia.areena.event.RxEvent

/**
 * Posted by CastController when the receiver starts playing or goes idle.
 */
class CastPlaybackUpdatedEvent : RxEvent
