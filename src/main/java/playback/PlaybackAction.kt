package playback

import fi.melrivia.areena.event.player.command.PlayerCommand

/**
 * What a playback command asks the player to do; each action maps to the player command it runs.
 */
enum class PlaybackAction(val command: PlayerCommand) {
    PLAY(PlayerCommand.PLAY),
    PAUSE(PlayerCommand.PAUSE),
    STOP(PlayerCommand.STOP),
    PLAY_PAUSE_TOGGLE(PlayerCommand.PLAY_PAUSE_TOGGLE),
}
