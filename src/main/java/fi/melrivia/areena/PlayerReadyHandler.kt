/*
 * One-shot listener that emits the application's player service to the emitter, completes it and
 * removes itself from the listeners set.
 */
package fi.melrivia.areena

import rx.Emitter
import fi.melrivia.areena.service.AbstractPlayerService

class PlayerReadyHandler(val application: BaseApplication, val playerProvider: Emitter<AbstractPlayerService>) : BaseApplication.ServiceReadyListener {
    override fun onServiceReady() {
        val player = application.getPlayerService()!!
        playerProvider.onNext(player)
        playerProvider.onCompleted()
        application.listeners.remove(this)
    }
}
