package fi.melrivia.areena.player.exo

/*
 * Handles track selection commands: -1 = all, 1 = audio, 2 = video, 3 = subtitles
 */
class PlaybackCommandHandler(private val player: ExoVideoPlayer) : Function1<Int, Unit> {

  override fun invoke(o: Int) {
    val command = o
    nh.a_2.h("%d", command)
    // Each branch catches its own exception, so a failure is logged and reported, not thrown.
    // Unknown commands do nothing.
    when (command) {
      -1 -> try {
        player.autoSelectVideoQuality()
        player.autoSelectAudioTrack()
        player.autoSelectSubtitleTrack()
      } catch (e: Exception) {
        nh.a_2.c(e)
        oa.d_2.a().b(e)
      }

      1 -> try {
        player.autoSelectAudioTrack()
      } catch (e: Exception) {
        nh.a_2.c(e)
        oa.d_2.a().b(e)
      }

      2 -> try {
        player.autoSelectVideoQuality()
      } catch (e: Exception) {
        nh.a_2.c(e)
        oa.d_2.a().b(e)
      }

      3 -> try {
        player.autoSelectSubtitleTrack()
      } catch (e: Exception) {
        nh.a_2.c(e)
        oa.d_2.a().b(e)
      }

    }
  }

}
