package fi.melrivia.areena.ui.fragment

import android.view.inputmethod.EditorInfo
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SearchFragmentTest {
    private val host = AppHost()

    @Test
    fun typedQueryShowsTheMatchingProgramsInTheResultTabs() {
        host.startAsReturningUser()
        assertTrue(host.until(60000) { "Kanava Yksi" in host.texts() })

        assertTrue(host.click("Haku"))
        host.type("kettu")
        host.focusedEdit()!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The series and its episodes (the stand-in matches every word over titles and descriptions), under the tabs.
        assertTrue(host.until { "Pikku Kettu" in host.texts() && "Kettu ja lumi" in host.texts() })
        assertTrue(host.texts().containsAll(listOf("[Kaikki]", "[TV]", "[Podcastit]")))
        assertTrue("Tiedeillat" !in host.texts())
    }
}
