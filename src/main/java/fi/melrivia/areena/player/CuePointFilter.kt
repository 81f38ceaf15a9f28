/*
 * Returns the cue points active at a playback position in milliseconds. The position is truncated
 * to whole seconds, so 4999 ms matches a cue spanning [4, 5) but not [5, 6). Cues without a start
 * or end time are skipped.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.Cuepoint

class CuePointFilter(
    private val holder: CuePointHolder
) : (Long) -> List<Cuepoint> {
    override fun invoke(milliseconds: Long): List<Cuepoint> {
        return holder.cuepoints.filter {
            val startTime = it.startTime
            val endTime = it.endTime
            startTime != null && endTime != null && startTime <= milliseconds / 1000 && milliseconds / 1000 < endTime
        }
    }
}
