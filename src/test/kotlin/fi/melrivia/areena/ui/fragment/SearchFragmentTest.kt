package fi.melrivia.areena.ui.fragment

import android.app.SearchManager
import android.content.Intent
import android.view.inputmethod.EditorInfo
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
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
        // The results stand under the app bar's search field, which holds the query.
        assertTrue(host.texts().containsAll(listOf("[kettu]", "[Tyhjennä kysely]")))
    }

    @Test
    fun searchIntentIntoTheRunningMainScreenShowsTheTermsResults() {
        host.startAsReturningUser()
        assertTrue(host.until(60000) { "Kanava Yksi" in host.texts() })
        assertTrue(host.click("Selaa"))
        assertTrue(host.until { "Lapsille" in host.texts() })

        // The platform's search (the main screen is the searchable activity) delivers the term to it over that tab.
        host.start(search("kettu"))
        assertTrue(host.until { "Kettu ja lumi" in host.texts() })
    }

    @Test
    fun searchIntentOverAnotherSearchsResultsShowsTheNewTermsResults() {
        host.startAsReturningUser()
        host.see { "Kanava Yksi" in host.texts() }
        assertTrue(host.click("Haku"))
        host.type("kettu")
        host.focusedEdit()!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.see { "Kettu ja lumi" in host.texts() }

        host.start(search("majakka"))
        host.see { "Majakka" in host.texts() && "Kettu ja lumi" !in host.texts() }
    }

    @Test
    fun searchIntentWhenTheAppIsNotRunningShowsTheTermsResults() {
        host.startAsReturningUser()
        host.see { "Kanava Yksi" in host.texts() }
        host.top!!.onBackPressed()
        assertTrue(host.until { host.stack.isEmpty() })

        host.start(search("majakka"))
        host.see { "Majakka" in host.texts() && "[Kaikki]" in host.texts() }
    }

    private fun search(term: String) =
        Intent(Intent.ACTION_SEARCH).setPackage(RuntimeEnvironment.getApplication().packageName).putExtra(SearchManager.QUERY, term)

    @Test
    fun aBlankQueryShowsTheRecentlyOpenedFindings() {
        host.startAsReturningUser()
        assertTrue(host.until(60000) { "Kanava Yksi" in host.texts() })
        assertTrue(host.click("Haku"))
        host.type("kettu")
        host.focusedEdit()!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(host.until { "Kettu ja lumi" in host.texts() })

        // An opened result is kept among the recent findings, which the search shows instead of its tabs while the query is
        // blank (here: out of the search, the kept query cleared).
        assertTrue(host.click("Pikku Kettu"))
        assertTrue(host.until { "[Favorite add]" in host.texts() })
        host.top!!.onBackPressed()
        assertTrue(host.until { "[Favorite add]" !in host.texts() })
        host.top!!.onBackPressed()
        assertTrue(host.until { "[Tyhjennä kysely]" in host.texts() && "[Kaikki]" !in host.texts() })
        assertTrue(host.click("Tyhjennä kysely"))
        assertTrue(host.until { "Viimeisimmät haut" in host.texts() && "Pikku Kettu" in host.texts() && "[Kaikki]" !in host.texts() })
    }
}
