/*
 * Makes the mini player visible when invoked; the service argument is not used.
 */
package fi.melrivia.areena.player

class MiniPlayerShower(
    private val miniPlayer: MiniPlayerController
) : (AreenaPlayerService) -> Unit {
    override fun invoke(service: AreenaPlayerService) {
        miniPlayer.setMiniPlayerVisible(true)
    }
}
