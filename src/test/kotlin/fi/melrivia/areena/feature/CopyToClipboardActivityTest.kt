package fi.melrivia.areena.feature

import android.content.ClipboardManager
import android.content.Intent
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class CopyToClipboardActivityTest {
    @Test
    fun textGoesToTheClipboardAndTheActivityCloses() {
        val app = RuntimeEnvironment.getApplication()
        val activity = AppHost().start(Intent(app, CopyToClipboardActivity::class.java)
            .putExtra("text_to_copy", "http://127.0.0.1:8765/share/p-400"))!!
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals("http://127.0.0.1:8765/share/p-400", clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(activity.isFinishing)
    }
}
