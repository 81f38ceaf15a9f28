package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppUiListChildFragmentTest {
    @Test
    fun showsTheListsOfTheBottomTabs() {
        val host = AppHost()
        host.startAsReturningUser()
        // The landing tab: the titled lists of the served front page with their first cards.
        assertTrue(host.until(60000) { host.texts().containsAll(listOf("Suorat lähetykset", "Kanava Yksi", "Uusimmat")) })
        // Another bottom tab loads its own view's lists.
        host.click("Selaa")
        assertTrue(host.until { host.texts().containsAll(listOf("Lapsille", "Pikku Kettu")) })
    }
}
