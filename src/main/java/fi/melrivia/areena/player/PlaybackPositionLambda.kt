/*
 * Ignores its argument and returns the holder's service position at the moment of each call.
 */
package fi.melrivia.areena.player

internal class PlaybackPositionLambda(private val holder: CuePointHolder) : (Long?) -> Long? {
    override fun invoke(playbackPosition: Long?): Long? {
        return holder.service.position
    }
}
