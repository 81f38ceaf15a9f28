package playback

/**
 * A playback request from a control (mini player, widget, sleep timer) to the active player.
 */
data class PlaybackCommand(val action: PlaybackAction)
