package fi.melrivia.areena.appui.epg

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.appui.model.AppUiPointer
import java.text.SimpleDateFormat
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppUiEpgFragmentTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
    private fun guide() = fragments((host.top as FragmentActivity).supportFragmentManager).filterIsInstance<AppUiEpgFragment>().single()
    /** The guide view the guide shows (its day is in the address). */
    private fun shownGuideUri() = (guide().content?.arguments?.getSerializable("arg_source") as AppUiPointer?)?.uri

    private fun day(date: DateTime, pattern: String) = SimpleDateFormat(pattern).format(date.toDate())

    @Test
    fun guideFromTheProfileMenuShowsTheChannelsOfTheChosenDay() {
        host.startAsReturningUser()
        assertTrue(host.until(60000) { "Kanava Yksi" in host.texts() })
        assertTrue(host.click("Siirry ylös"))
        assertTrue(host.until { "Ohjelmaopas" in host.texts() })

        host.click("Ohjelmaopas")
        // Today's guide: a tab per TV channel, the first channel's schedule of the day.
        val today = DateTime()
        assertTrue(host.until { "[${day(today, "d.M.yyyy")}]" in host.texts() && "Suot elävät" in host.texts() })
        assertTrue(shownGuideUri()!!.endsWith("/v1/ui/views/tv-guides/${day(today, "yyyy-MM-dd")}.json"))

        // The next-day arrow, then a day chosen in the date picker.
        host.click("nextDate")
        assertTrue(host.until { "[${day(today.plusDays(1), "d.M.yyyy")}]" in host.texts() })
        assertTrue(shownGuideUri()!!.endsWith("tv-guides/${day(today.plusDays(1), "yyyy-MM-dd")}.json"))
        host.click("datePicker")
        // A day cell of the shown month (the picker opens on the guide's day), then OK.
        val chosen = today.plusDays(1).let { it.withDayOfMonth(if (it.dayOfMonth == 1) 2 else 1) }
        assertTrue(host.until { "[${chosen.dayOfMonth}]" in host.texts() })
        assertTrue(host.click("${chosen.dayOfMonth}"))
        assertTrue(host.click("OK"))
        assertTrue(host.until { "[${day(chosen, "d.M.yyyy")}]" in host.texts() && "Suot elävät" in host.texts() })
        assertEquals(true, shownGuideUri()?.endsWith("tv-guides/${day(chosen, "yyyy-MM-dd")}.json"))
    }

    @Test
    fun guideLinkIntoTheRunningAppShowsTheScheduleOfTheDay() {
        host.startAsReturningUser()
        host.see { "Kanava Yksi" in host.texts() }
        // A share host's guide link while the front page shows: the guide opens over it with its channels' schedule.
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/tv/opas")))
        host.see { "[Kanava Yksi]" in host.texts() && "Suot elävät" in host.texts() }
        assertTrue(shownGuideUri()!!.endsWith("/v1/ui/views/tv-guides/${day(DateTime(), "yyyy-MM-dd")}.json"))
    }
}
