/*
 * Starts RequestPermissionActivity with and without a permission type. With ALARMS, it shows the
 * reminder texts, and its allow button opens the system's exact-alarm setting while the activity
 * finishes. With no type, the activity finishes at once.
 */
package fi.melrivia.areena.ui.runtimepermission

import android.content.Intent
import android.provider.Settings
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionType

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RequestPermissionActivityTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun asksForTheReminderPermissionAndOpensItsSystemSetting() {
        // As a reminder button starts it when exact alarms are not allowed.
        host.start(Intent(app, RequestPermissionActivity::class.java).putExtra("permission_type", PermissionType.ALARMS))
        assertTrue(host.until { "Enable reminders secondary title" in host.texts() })
        host.click("Allow reminders")
        val activity = host.top!!
        // nextStartedActivity removes the intent from the shadow's record as it reads it, so it
        // can be read only once.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, opened.action)
        // The activity closes itself after handing the user over to the setting.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closesWithoutAPermissionType() {
        // No wait is needed, because the activity is already finishing when start returns it.
        val activity = host.start(Intent(app, RequestPermissionActivity::class.java))!!
        assertTrue(activity.isFinishing)
    }
}
