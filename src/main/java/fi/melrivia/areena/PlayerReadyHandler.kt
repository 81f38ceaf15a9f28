package fi.melrivia.areena

import bh.Provider
import fi.melrivia.areena.service.AbstractPlayerService

/**
 * One-shot listener: it emits the player, completes the provider, then removes itself from the
 * application's listeners.
 */
class PlayerReadyHandler(val application: BaseApplication, val playerProvider: Provider<AbstractPlayerService>) : BaseApplication.ServiceReadyListener {
    override fun onServiceReady() {
        // Throws if no player service is held when notified.
        val player = application.getPlayerService()!!
        playerProvider.emit(player)
        playerProvider.complete()
        application.listeners.remove(this)
    }
}
