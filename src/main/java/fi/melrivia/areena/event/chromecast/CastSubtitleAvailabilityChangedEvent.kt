/*
 * Immutable RxEvent with one flag, subsAvailable; data class equality compares that flag.
 */
package fi.melrivia.areena.event.chromecast

import fi.melrivia.areena.event.RxEvent

data class CastSubtitleAvailabilityChangedEvent(val subsAvailable: Boolean) : RxEvent
