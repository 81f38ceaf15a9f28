/*
 * Tests the share chooser that the feature remote provider builds for a card read from the served
 * JSON. The wrapped ACTION_SEND intent carries a subject and a text made of a verb and a share
 * link, and both follow the kind of media. Sending the chooser's callback intent sender a picked
 * component leads to a log entry naming the kind and id of what was shared.
 */
package fi.melrivia.areena.service

import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.os.Looper
import app.appui.Page
import app.json.AppUiObjectMapper
import com.fasterxml.jackson.core.type.TypeReference
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.BackgroundHost
import fi.melrivia.areena.appui.model.ViewModelCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ShareServiceTest {
    private val bg = BackgroundHost()
    /**
     * Base of every expected share link; each expected text appends a path to it.
     */
    private val share = "http://127.0.0.1:8765/share/"

    private fun card(id: String): ViewModelCard = AppUiObjectMapper.InstanceHolder.INSTANCE
        .readValue(bg.server("/v1/ui/cards/$id.json"), object : TypeReference<Page<ViewModelCard>>() {}).data!!

    /**
     * Unwraps the ACTION_SEND intent that the chooser carries in EXTRA_INTENT.
     */
    private fun shared(id: String): Intent {
        val chooser = bg.graph.featureRemoteProvider.get().createShareIntent(card(id))!!
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun shareOffersTheProgramLinkAndReportsTheChosenTarget() {
        bg.loadConfig()
        val chooser = bg.graph.featureRemoteProvider.get().createShareIntent(card("p-400"))!!
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Pohjoinen tuuli", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // Video is shared with "Watch:", and the link is the base plus the id: p-400 gives base +
        // "p-400".
        assertEquals("Watch: ${share}p-400", send.getStringExtra(Intent.EXTRA_TEXT))

        // The system tells the app which target the user picked.
        val picked = Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("com.example.mail", "com.example.mail.Send"))
        // (Android 15 names the callback by a feature flag: chooser result or chosen component.)
        (chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)
            ?: chooser.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER, IntentSender::class.java))!!
            .sendIntent(bg.app, 0, picked, null, null)
        // Idles the main looper so the sent callback is handled before the log is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The log name joins share, episode, tv and the card's id.
        assertTrue(bg.log.any { it.contains("name=[share.episode.tv.p-400]") })
    }

    @Test
    fun linkAndTextFollowTheKindOfMedia() {
        bg.loadConfig()
        // Audio gets "Listen to" plus the series title, and the link is the base plus the episode
        // id.
        assertEquals("Listen to Tiedeillat: ${share}e-301", shared("e-301").getStringExtra(Intent.EXTRA_TEXT))
        // An episode's subject joins its title and its series with " | ".
        assertEquals("Mustat aukot | Tiedeillat", shared("e-301").getStringExtra(Intent.EXTRA_SUBJECT))
        // Channels link under simulcast/ for TV and radiolive/ for radio, each followed by the
        // channel id.
        assertEquals("Watch: ${share}simulcast/ch-tv1", shared("ch-tv1").getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Listen: ${share}radiolive/ch-radio1", shared("ch-radio1").getStringExtra(Intent.EXTRA_TEXT))
    }
}
