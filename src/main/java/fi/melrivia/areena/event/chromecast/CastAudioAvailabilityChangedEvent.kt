/*
 * Immutable RxEvent with one flag, hasMultiAudio; data class equality compares that flag.
 */
package fi.melrivia.areena.event.chromecast

import fi.melrivia.areena.event.RxEvent

data class CastAudioAvailabilityChangedEvent(val hasMultiAudio: Boolean) : RxEvent
