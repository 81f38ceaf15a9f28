/*
 * Wraps one PlayerCommand and logs its name when created; it does not implement RxEvent.
 */
package fi.melrivia.areena.event.player.command

import timber.log.Timber

data class PlayerCommandEvent(val command: PlayerCommand) {
    init {
        Timber.d("PlayerCommandEvent() = [${command.name}]")
    }
}
