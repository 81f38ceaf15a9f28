package fi.melrivia.areena.search

import android.app.SearchManager
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.ui.LaunchActivity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MobileSearchContentProviderTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** As the platform's search UI asks (searchable.xml: selection " ?", the term as its argument), off the main thread. */
    private fun suggest(host: AppHost, term: String?): Cursor {
        val uri = Uri.parse("content://com.yle.webtv.search/${SearchManager.SUGGEST_URI_PATH_QUERY}?limit=50")
        val result = Executors.newSingleThreadExecutor().submit<Cursor> {
            app.contentResolver.query(uri, null, " ?", term?.let { arrayOf(it) }, null)
        }
        host.until { result.isDone }
        return result.get()
    }

    private fun Cursor.titles() = generateSequence { if (moveToNext()) getString(getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)) else null }.toList()

    @Test
    fun suggestsTheTitlesThatMatchTheTypedTerm() {
        val host = AppHost()
        host.start(Intent(app, LaunchActivity::class.java))
        assertTrue(host.until { host.top is AppUiActivity })

        assertEquals(listOf("Pikku Kettu"), suggest(host, "kettu").titles())
        assertEquals(emptyList<String>(), suggest(host, " ").titles())
    }
}
