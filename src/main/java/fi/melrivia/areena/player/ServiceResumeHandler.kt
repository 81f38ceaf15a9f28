/*
 * Makes the mini player visible when invoked; the service argument is not used.
 */
package fi.melrivia.areena.player

class ServiceResumeHandler(private val controller: MiniPlayerController) : Function1<AreenaPlayerService, Unit> {
    override fun invoke(service: AreenaPlayerService) {
        controller.setMiniPlayerVisible(true)
    }
}
