package fi.melrivia.areena.util

/**
 * Remembers when a button was last tapped, so taps closer than interval milliseconds to the
 * previous one can be dropped.
 */
class DebouncedClick(val interval: Long) {
    var lastClickTime: Long = 0L
}
