package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AreenaPlayerActivityTest {
    private val pb = PlaybackHost()
    private val host = pb.host

    @Test
    fun playsTheServedEpisodeAndGoesOnToTheNextOneOfTheSeries() {
        val service = pb.startEpisode("e-101")
        assertTrue(pb.until { service.isPlaying && service.currentPosition > 500 })
        assertEquals("e-101", service.currentMediaInfo?.id)
        assertTrue(host.texts().containsAll(listOf("Saariston vartijat", "Myrskyn jälkeen")))
        // The 4 s episode ends and the episode list beside the player starts the next one.
        assertTrue(pb.until(40000) { service.currentMediaInfo?.id == "e-102" && service.isPlaying })
        assertTrue(pb.until { "Sumussa" in host.texts() })
    }
}
