/*
 * Event requesting playback from a given instant, which may be null.
 */
package app.events

import org.joda.time.DateTime

data class PlayFromInstantRequestEvent(val playFromInstant: DateTime?): PlayerEvent {
}
