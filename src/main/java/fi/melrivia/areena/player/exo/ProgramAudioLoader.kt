package fi.melrivia.areena.player.exo

import fi.melrivia.areena.util.ScheduleUtils
import fi.melrivia.areena.model.ActiveAudio
import fi.melrivia.areena.model.Program
import java.util.concurrent.Callable

/**
 * Finds the scheduled program for a time range and, if it differs from the current one,
 * reports the audio track matching the selected track.
 */
class ProgramAudioLoader(private val player: ExoVideoPlayer, private val schedule: List<Program>, startTime : Int, endTime : Int) : Callable<Program?> {
  private val startTime: Int = startTime
  private val endTime: Int = endTime

  override fun call(): Program? {
    val currentProgram = player.currentProgram
    // Find program that is currently streamed
    val range = ScheduleUtils.getCurrentLivePlaybackPosition(startTime.toLong(), endTime.toLong())
    val program = ScheduleUtils.getCurrentProgram(schedule, range)
    if (program == null) {
      // No program in the schedule for this range
      return null;
    }
    // Identity check: an equal but distinct Program instance still counts as a change.
    if(program === currentProgram) {
     // Current program and scheduled program are the same. No need to update
     return null;
    }
    val selectedTrack = player.getSelectedAudioTrack()
    var audioTrack: ActiveAudio? = null
    // Without a selected track no audio event is sent, but the new program is still returned.
    if(selectedTrack != null) {
      val audioFormat = selectedTrack.format
      if(audioFormat != null) {
        val audioTracks = program.audioTracks
        if(audioTracks?.isEmpty() == false) {
          // Try to find a track in new program's audio track corresponding to the selected track
          for(track in audioTracks) {
            // A track key must equal the format label exactly. A null entry matches only a null
            // label.
            if(track?.trackKey == audioFormat.label) {
              audioTrack = track
              break;
            }
          }
          if(audioTrack == null) {
            // Can't match the old track, just select first
            audioTrack = audioTracks[0]
          }
        }
      }
      if(audioTrack != null) {
        timber.log.Timber.d("%s", audioTrack)
        player.sendAudioTrackSelectedEvent(audioTrack.getAnalyticsLabels())
      }
    }
    // The new program is returned whether or not an audio event was sent.
    return program
  }
}
