package fi.melrivia.areena.ui.activity.player

import android.content.Intent
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.model.LinkItemInfo
import fi.melrivia.areena.player.AreenaPlayerService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AreenaPlayerActivityTest {
    @Test
    fun playsAnEpisode() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        timber.log.Timber.plant(timber.log.Timber.DebugTree())
        val host = AppHost()
        val pb = PlaybackHost(host).loadConfig()
        val service = pb.serve(AreenaPlayerService::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), AreenaPlayerActivity::class.java)
            .putExtra("extra_item_info", LinkItemInfo("e-101", false, true))
        host.start(intent)
        pb.until(10000) { false }
        println("TOP=" + host.top)
        host.texts().forEach { println("TEXT " + it) }
        println("FRAGS=" + (host.top as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments)
        println("SERVICE=" + AreenaApplication.application.playerService2 + " playing=" + service.isPlaying + " pos=" + service.currentPosition + " state=" + service.player?.getPlaybackState())
    }
}
