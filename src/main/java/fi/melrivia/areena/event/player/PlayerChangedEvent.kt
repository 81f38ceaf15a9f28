/*
 * Event announcing the current ExoPlayer instance, which may be null.
 */
package fi.melrivia.areena.event.player

import com.google.android.exoplayer2.ExoPlayer

import fi.melrivia.areena.event.RxEvent

data class PlayerChangedEvent(val player: ExoPlayer?): RxEvent
