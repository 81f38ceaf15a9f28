package fi.melrivia.areena.event

import org.joda.time.DateTime

/**
 * Request to Play from instant
 */
data class PlayFromInstantRequestEvent(val playFromInstant: DateTime?): RxEvent
