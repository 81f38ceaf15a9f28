package castevents

import fi.melrivia.areena.event.RxEvent

/**
 * Posted by CastController when the receiver starts playing or goes idle, so its queue may have
 * moved on.
 */
class CastQueueUpdatedEvent : RxEvent
