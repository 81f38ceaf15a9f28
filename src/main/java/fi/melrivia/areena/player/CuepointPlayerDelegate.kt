/*
 * Supplies the playback position in milliseconds that CuepointHandler polls.
 */
package fi.melrivia.areena.player

interface CuepointPlayerDelegate {
    fun providePlayerPositionMilliSeconds() : Long
}
