/*
 * Completion callback for a review request: when task.l() holds, it either calls l_2.e(null) if
 * the result's d() holds or opens PlayCoreDialogWrapperActivity, then records the time and a
 * version marker in ReviewPreferences; otherwise it logs task.g().
 */
package fi.melrivia.areena.controller

import android.app.Activity
import android.content.Intent
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import org.joda.time.DateTime
import q8.d_2
import q8.i_2
import q8.j_2
import q8.l_2
import z9.a_2
import z9.b_2
import z9.c_2
import z9.f_2
import z9.g_2

/**
 * InApp review listener for the corresponding popup.
 */
internal class InAppReviewListener(
    private val reviewManager: c_2,
    private val activity: Activity,
    private val preferences: ReviewPreferences
) : d_2<b_2> {
    override fun a(task: i_2<b_2>) {
        if (task.l()) {
            val reviewInfo = task.h()
            // Throws ClassCastException unless reviewManager is a g_2, whose b field the result
            // receiver needs.
            val manager = reviewManager as g_2

            if (reviewInfo.d()) {
                l_2.e(null)
            } else {
                // Launch the review dialog through the Play Core wrapper activity
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.c())
                intent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                val completionSource = j_2<Void>()
                intent.putExtra("result_receiver", f_2(manager.b, completionSource))
                activity.startActivity(intent)
            }

            // Runs on both inner branches, so the timestamp is written even when no activity is
            // started; DateTime().toString() gives the ISO-8601 form.
            preferences.saveString("lastreviewshown", DateTime().toString())
            preferences.saveString("reviewVersion", "0")
        } else {
            // The code is read only when g() is an a_2; any other or null error is logged without
            // it.
            val reviewErrorCode = (task.g() as? a_2)?.b()
            if (reviewErrorCode != null) {
                timber.log.Timber.e(task.g(), "error requesting in-app-review flow: $reviewErrorCode")
            } else {
                timber.log.Timber.e(task.g(), "error requesting in-app-review flow")
            }
        }
    }
}
