package fi.melrivia.areena.appui.activity

import fi.melrivia.areena.player.AreenaPlayerService

/**
 * A single shared no-op handler for places that expect an (AreenaPlayerService) -> Unit callback.
 */
object PlayerServiceHandler : (AreenaPlayerService) -> Unit {
    override fun invoke(service: AreenaPlayerService) {
        // Intentionally does nothing with the service.
    }
}
