/*
 * Player control commands with integer codes: UNKNOWN is -1 and the rest run from 0 to 7.
 */
package fi.melrivia.areena.event.player.command

enum class PlayerCommand(val value: Int) {
    UNKNOWN(-1),
    PLAY_PAUSE_TOGGLE(0),
    PLAY(1),
    PAUSE(2),
    STOP(3),
    SKIP_TO_NEXT(4),
    SKIP_TO_PREV(5),
    FAST_FORWARD(6),
    REWIND(7),
}
