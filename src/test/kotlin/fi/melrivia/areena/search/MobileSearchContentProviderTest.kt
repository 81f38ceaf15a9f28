package fi.melrivia.areena.search

import android.app.SearchManager
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.DeviceHost
import fi.melrivia.areena.appui.activity.AppUiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MobileSearchContentProviderTest {
    @Test
    fun suggestsTheTitlesThatMatchTheTypedTermAndOpensAPickedOne() {
        val host = AppHost()
        val device = DeviceHost(host)
        host.startAsReturningUser()
        assertTrue(host.until { host.top is AppUiActivity })

        // The platform's search UI asks the searchable's provider (searchable.xml) as the user types.
        device.run("suggest", " ")
        assertEquals(emptyList<String>(), device.suggestions)
        device.run("suggest", "kettu")
        assertEquals(listOf("Pikku Kettu"), device.suggestions.map { it[SearchManager.SUGGEST_COLUMN_TEXT_1] })
        // Picking it starts the search activity with the row's intent data: the series opens.
        device.run("suggest", "pick Pikku Kettu")
        host.see { "Kettu ja kuu" in host.texts() && "[Favorite add]" in host.texts() }
    }
}
