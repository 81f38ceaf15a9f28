/*
 * Player event that wraps a player which may be null; equality and hash use only that player, so
 * two events holding one player compare equal.
 */
package app.player.events

import androidx.media3.exoplayer.j0_2

import o2.l0_2

import app.events.PlayerEvent

class PlayerChangedEvent(player: j0_2?) : PlayerEvent {
  val player: l0_2? = player

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerChangedEvent) return false
    return player == other.player
  }

  override fun hashCode(): Int = player?.hashCode() ?: 0

  override fun toString(): String = "PlayerChangedEvent(player=$player)"
}
