/*
 * Immutable RxEvent pairing the connected and resumed flags, which @JvmField exposes to Java as
 * public fields.
 */
package fi.melrivia.areena.event.chromecast

import fi.melrivia.areena.event.RxEvent

data class CastStateEvent(@JvmField val connected: Boolean, @JvmField val resumed: Boolean) : RxEvent
