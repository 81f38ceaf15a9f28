/*
 * Names where playback runs, each with an integer code.
 */
package fi.melrivia.areena.event.player

enum class PlayContext(val value: Int) {
    UNKNOWN(-1),
    AUDIO(0),
    VIDEO(1),
    CAST(2),
}
