package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppUiDetailsFragmentTest {
    private val host = AppHost()

    @Test
    fun seriesCardOpensTheDetailsWithTheEpisodesOfTheChosenSeason() {
        host.startAsReturningUser()
        assertTrue(host.until(60000) { "Saariston vartijat" in host.texts() })

        host.click("Saariston vartijat")
        // The header of the series with its favourite and notification buttons, and the first season's episodes
        // (the season filter's default).
        assertTrue(host.until { "Myrskyn jälkeen" in host.texts() && "Kausi 1" in host.texts() })
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("[Favorite add]", "Action notifications")))
        assertFalse("Uusi kausi" in host.texts())

        // The season filter opens the season list; choosing the second season lists its episodes.
        assertTrue(host.click("Kausi 1"))
        assertTrue(host.until { "Kausi 2" in host.texts() })
        host.click("Kausi 2")
        assertTrue(host.until { "Uusi kausi" in host.texts() && "Myrskyn jälkeen" !in host.texts() })
    }
}
