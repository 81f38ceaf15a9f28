/*
 * Maps integer player state codes to named states, grouped into playback codes 0 to 5, item codes
 * 11 to 14 and playlist codes 21 and 22, with UNKNOWN at -1.
 */
package fi.melrivia.areena.event.player

enum class MediaState private constructor(val value: Int) {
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
         * Scans every value in turn, and any code without a match returns UNKNOWN; for example, 6
         * falls in the gap after ERROR.
         */
        fun from(findValue: Int): MediaState {
            for (mediaState in MediaState.values()) {
                if (mediaState.value == findValue) {
                    return mediaState
                }
            }
            return UNKNOWN
        }
    }
}
