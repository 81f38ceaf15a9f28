package fi.melrivia.areena.appui.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.cardlist.CardListAdapter
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.ui.view.PaginatingRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
        // Pull to refresh: the spinner's release starts the reload from the first pages (the old cards stay meanwhile).
        host.swipeDown()
        val refresh = host.roots().flatMap { host.views(it).toList() }.filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        assertTrue(host.until { !refresh.isRefreshing })
        assertTrue("Pikku Kettu" in host.texts())
        // The refreshed first pages end the lists' loading state: no loading row stays.
        assertTrue(host.until { host.roots().flatMap { host.views(it).toList() }.filterIsInstance<PaginatingRecyclerView>()
            .filter { it.isShown }.all { !it.loadingForwards && (it.adapter as? CardListAdapter)?.footerIndex == -1 } })
        // Its last list is longer than a page (24 cards): scrolling to its end loads the next page (offset 24).
        assertTrue(host.until { host.swipeUp(); "Osa 30" in host.texts() })
    }

    @Test
    fun aStripsLoadingRowLeadsItsCards() {
        val host = AppHost()
        host.startAsReturningUser()
        assertTrue(host.until(60000) { "Uusimmat" in host.texts() })
        // A strip of a titled list shows no header row: its backward loading row (list 0) comes before its first card.
        val strip = host.roots().flatMap { host.views(it).toList() }.filterIsInstance<PaginatingRecyclerView>()
            .mapNotNull { it.adapter as? CardListAdapter }.first { !it.showHeader && it.innerLists[0].hasHeaderTitle() }
        strip.headerIndex = 0
        assertEquals(0, strip.getHeaderPosition())
    }
}
