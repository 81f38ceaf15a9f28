/*
 * View model for the tutorial screen that holds a login service, an analytics helper and the app's
 * default shared preferences.
 */
package fi.melrivia.areena.ui.tutorial

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager

import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.analytics.AnalyticsHelper
import fi.melrivia.areena.service.LoginService

class TutorialViewModel(
    private val loginService: LoginService,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {
    /**
     * Opens the same file PreferenceManager's default preferences use, resolved through the
     * application context rather than an activity.
     */
    private val sharedPreferences: SharedPreferences =
        with(AreenaApplication.appContext()) {
            getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), Context.MODE_PRIVATE)
        }
}
