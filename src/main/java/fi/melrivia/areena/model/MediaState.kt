/*
 * Maps integer player state codes to named states.
 */
package fi.melrivia.areena.model

import java.io.Serializable

enum class MediaState(val value: Int) : Serializable {
    UNKNOWN(-1),
    PAUSED(0),
    STARTED(1),
    ENDED(2),
    STOPPED(3),
    BUFFERING(4),
    ERROR(5),
    ITEM_CHANGED(11),
    ITEM_LOADING(12),
    ITEM_READY(13),
    ITEM_LOAD_FAIL(14),
    PLAYLIST_STARTED(21),
    PLAYLIST_ENDED(22);

    companion object {
        /**
         * Returns the first constant with the given code. An unmatched code such as 7 gives
         * UNKNOWN.
         */
        fun from(findValue: Int): MediaState = values().find { it.value == findValue } ?: UNKNOWN
    }
}
