/*
 * Decides when to ask the user for a store review and shows that prompt, keeping its state as
 * strings in a private SharedPreferences file. The host calls addAppOpen to count opens.
 * shouldShowReviewDialog needs at least four weeks since the last prompt, a stored review version
 * that differs from REVIEW_VERSION, ten or more counted opens and current Play services.
 * showReviewDialog stores the time and version before building the dialog, so after one prompt the
 * version check fails until REVIEW_VERSION changes. The positive button opens the store listing.
 */
package fi.melrivia.areena.controller

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import fi.melrivia.areena.R
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

class ReviewController @Inject constructor(val context: Context) {

    companion object {
        private const val PREFERENCE_NAME = "review"
        private const val REVIEW_VERSION = "0"

        private const val PREF_KEY_REVIEW_VERSION = "reviewVersion"
        private const val PREF_KEY_LAST_REVIEW_SHOWN = "lastreviewshown"
        private const val PREF_KEY_OPENS_FOR_CURRENT_VERSION = "opens_0"
        private const val OPENS_TO_SHOW_REVIEW = 10
    }

    /**
     * Returns the stored string, or an empty string when the key is missing. The callers read
     * empty as never set.
     */
    fun getPreference(key: String): String {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getString(key, "") ?: ""
    }

    /**
     * apply() writes to disk in the background but updates the in-memory copy at once, so a
     * getPreference call right after sees the new value.
     */
    fun addPreference(key: String, value: String) {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(key, value)
            .apply()
    }

    private fun enoughTimePassedFromPreviousRelease(): Boolean {
        val lastTimeReviewShown = getPreference(PREF_KEY_LAST_REVIEW_SHOWN)
        Timber.d("lastTimeReviewShown: %s", lastTimeReviewShown)

        // With no stored timestamp this check passes, so the first prompt depends only on the
        // other conditions.
        return if (lastTimeReviewShown.isNotEmpty()) {
            // Parses the ISO-8601 text written by updateLastReviewShown. For example, a prompt
            // shown 29 days ago passes and one shown 27 days ago fails.
            val reviewShown = DateTime(lastTimeReviewShown)
            reviewShown.isBefore(DateTime().minusWeeks(4))
        } else {
            true
        }
    }

    private fun newFeatureIsReleased(): Boolean {
        val version = getPreference(PREF_KEY_REVIEW_VERSION)

        return version != REVIEW_VERSION
    }

    private fun enoughAppOpensForCurrentReviewVersion(): Boolean {
        // A missing or non-numeric value counts as zero. With a threshold of 10, the tenth
        // addAppOpen call makes this true.
        val numberOfAppOpens = getPreference(PREF_KEY_OPENS_FOR_CURRENT_VERSION).toIntOrNull() ?: 0
        return numberOfAppOpens >= OPENS_TO_SHOW_REVIEW
    }

    fun updateLastReviewShown() {
        // DateTime.toString gives an ISO-8601 timestamp with its offset, not milliseconds, and
        // DateTime(String) reads that form back.
        val nowMillis = DateTime().toString()
        addPreference(
            key = PREF_KEY_LAST_REVIEW_SHOWN,
            value = nowMillis
        )
    }

    fun updateReviewVersion() {
        addPreference(
            key = PREF_KEY_REVIEW_VERSION,
            value = REVIEW_VERSION
        )
    }

    private fun clearAppOpens() {
        addPreference(
            key = PREF_KEY_OPENS_FOR_CURRENT_VERSION,
            value = "0"
        )
    }

    fun addAppOpen() {
        // Starts from zero when nothing is stored or the stored text is not a number.
        val currentOpens = getPreference(PREF_KEY_OPENS_FOR_CURRENT_VERSION).toIntOrNull() ?: 0

        val newOpens = currentOpens + 1
        Timber.d("addAppOpen currentOpens: %s", newOpens)

        addPreference(
            key = PREF_KEY_OPENS_FOR_CURRENT_VERSION,
            value = newOpens.toString()
        )
    }

    fun shouldShowReviewDialog(): Boolean {
        // && short-circuits, so each later check, including the Play services query, runs only
        // when every earlier check has passed.
        return isNotTestBuild() &&
                enoughTimePassedFromPreviousRelease() &&
                newFeatureIsReleased() &&
                enoughAppOpensForCurrentReviewVersion() &&
                Utils.isGooglePlayServicesInstalledAndUpToDate(context)
    }

    /**
     * The time and version are stored before the dialog is built, so the prompt counts as shown
     * even if the user dismisses it.
     */
    fun showReviewDialog(context: Context): AlertDialog {
        updateLastReviewShown()
        updateReviewVersion()

        return AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.review_dialog_title))
            .setMessage(context.getString(R.string.review_dialog_message))
            .setPositiveButton(context.getString(R.string.review_dialog_positive)) { dialog, _ -> openPlayStore(dialog, context) }
            .setNegativeButton(context.getString(R.string.review_dialog_negative)) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Dismisses the dialog first, then tries the store app URI. If no activity handles it, it
     * opens the web listing instead.
     */
    private fun openPlayStore(dialog: DialogInterface, customContext: Context) {
        dialog.dismiss()

        try {
            customContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.yle.webtv")
                )
            )
        } catch (e: ActivityNotFoundException) {
            customContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.yle.webtv")
                )
            )
        }
    }

    private fun isNotTestBuild(): Boolean {
        return true
    }
}
