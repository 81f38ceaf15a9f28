/*
 * Activity that shows the login tutorial, the marketing promo or both in a Compose TutorialScreen,
 * chosen by intent extras in onCreate. Its finish override saves a current-time stamp in the view
 * model's preferences for each page it was asked to show. The permission launcher counts
 * notification denials before finishing.
 */
package fi.melrivia.areena.ui.tutorial

import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import fi.melrivia.areena.ui.activity.AreenaBaseActivity
import org.joda.time.DateTime

/**
 * Handles showing tutorial views one per each page.
 */
class TutorialPageActivity : AreenaBaseActivity() {

    /**
     * Both flags default to false and are set from intent extras in onCreate, so an intent without
     * extras makes finish write no stamps.
     */
    private var showLoginTutorial: Boolean = false
    private var showMarketingPromo: Boolean = false

    companion object {
        private const val DEFAULT_CODE = 0
    }

    private val viewModel: TutorialViewModel by viewModels()

    // Counts denied notification permission requests, then closes the activity
    val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()) { isGranted ->
        if (!isGranted) {
            // A missing key reads as DEFAULT_CODE 0, so the first denial stores 1 and the next
            // stores 2.
            val notificationPermissionDenied =
                viewModel.preferences.getInt("pref_user_denied_notifications", DEFAULT_CODE)
            viewModel.preferences.edit().putInt("pref_user_denied_notifications", notificationPermissionDenied + 1).apply()
        }
        // Runs for grant and denial alike, so either answer closes the activity through the
        // overriding finish.
        finish()
    }

    override fun finish() {
        if (showLoginTutorial) {
            viewModel.preferences.edit()
                .putLong("pref_login_tutorial_last_show_stamp", DateTime().millis)
                .apply()
        }
        if (showMarketingPromo) {
            viewModel.preferences.edit()
                .putLong("pref_marketing_promo_tutorial_last_shown_stamp", DateTime().millis)
                .apply()
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoginTutorial = intent.getBooleanExtra("show_login_tutorial", false)
        showMarketingPromo = intent.getBooleanExtra("show_marketing_promo", false)
        setContent {
            // The third argument is true only when the screen layout size bits are large or
            // xlarge, as on a tablet.
            TutorialScreen(
                FinishActivityAction(this),
                window,
                (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                    Configuration.SCREENLAYOUT_SIZE_LARGE,
                showLoginTutorial,
                showMarketingPromo
            )
        }
    }
}
