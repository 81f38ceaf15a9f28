package fi.melrivia.areena.controller

import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.player.AudioPlayerQueueManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import rx.Observable
import rx.schedulers.Schedulers
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AreenaUserQueueControllerTest {
    private val pb = PlaybackHost()

    @Test
    fun playNextQueueIsStoredAndTakenUpAgainWhenThePlayerRestarts() {
        pb.loadConfig()
        val episodes = pb.graph.historyProvider.get()
        fun card(id: String) = pb.await(episodes.getCurrentCardForItemOrServiceId(id, null, false))
        val queue = pb.graph.providePlaybackController()
        var service = pb.serve(AreenaPlayerService::class.java)
        (service.queueManager as AudioPlayerQueueManager).setCurrent(card("p-501"))

        // "Play next" on two programs toggles each into the stored queue.
        assertEquals(true, pb.await(queue.handleUserQueueControllerClicked(card("p-500"))))
        assertEquals(true, pb.await(queue.handleUserQueueControllerClicked(card("e-301"))))
        assertTrue(pb.until { service.queueManager.userFuture.map { it.id } == listOf("p-500", "e-301") })

        // A new player (the process came back) starts from the head of the stored queue and keeps the rest queued.
        pb.services.remove(AreenaPlayerService::class.java.name)!!.destroy()
        service = pb.serve(AreenaPlayerService::class.java)
        assertTrue(pb.until { service.queueManager.current?.id == "p-500" && service.queueManager.userFuture.map { it.id } == listOf("e-301") })
        assertEquals(listOf("e-301"), pb.await(Observable.fromCallable { queue.getUserQueueSync() }.subscribeOn(Schedulers.io())).map { it.id })
    }
}
