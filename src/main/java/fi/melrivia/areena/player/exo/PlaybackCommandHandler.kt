/*
 * Runs the player's automatic track selection for the command value it is invoked with. Each value
 * runs one routine, -1 runs all three, and values without a branch are only logged.
 */
package fi.melrivia.areena.player.exo

/*
 * Handles track selection commands: -1 = all, 1 = audio, 2 = video, 3 = subtitles
 */
class PlaybackCommandHandler(private val player: ExoVideoPlayer) : Function1<Int, Unit> {

  override fun invoke(o: Int) {
    val command = o
    timber.log.Timber.i("%d", command)
    when (command) {
      -1 -> try {
        player.autoSelectVideoQuality()
        player.autoSelectAudioTrack()
        player.autoSelectSubtitleTrack()
      } catch (e: Exception) {
        timber.log.Timber.e(e)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
      }

      1 -> try {
        player.autoSelectAudioTrack()
      } catch (e: Exception) {
        timber.log.Timber.e(e)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
      }

      2 -> try {
        player.autoSelectVideoQuality()
      } catch (e: Exception) {
        timber.log.Timber.e(e)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
      }

      3 -> try {
        player.autoSelectSubtitleTrack()
      } catch (e: Exception) {
        timber.log.Timber.e(e)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
      }

    }
  }

}
