/*
 * Builds the navigation graph for the sign-in flow, with the two routes "consent" and "login", and
 * starts at the route passed in. Continuing from consent navigates to login, using popUpTo(-1)
 * inclusive. From login, the user either moves on to AppUiActivity or, on back, ends the activity
 * along with the activities below it in its task that share its affinity.
 */
package fi.melrivia.areena.appui.activity

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navOptions
import fi.melrivia.areena.ui.consent.ConsentScreen
import fi.melrivia.areena.ui.login.LoginScreen
import timber.log.Timber
internal class NavHostComposable(
    private val navController: NavHostController,
    private val initialRoute: String,
    private val activity: RequireUserLoginActivity
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        NavHost(
            navController = navController,
            startDestination = initialRoute
        ) {
            // Both screens apply language changes through RequireUserLoginActivity.applyLanguageSelection.
            composable("consent") {
                ConsentScreen(
                    cookieConsentViewModel = activity.cookieConsentViewModel,
                    onClickContinue = {
                        navController.navigate("login", navOptions {
                            popUpTo(-1) {
                                inclusive = true
                            }
                        })
                    }, onLanguageChanged = { RequireUserLoginActivity.applyLanguageSelection(activity, it.code) }
                )
            }

            composable("login") {
                // The activity's own intent is reused, or an empty one if it is null. Because only
                // its class is changed, its extras and data reach AppUiActivity. This activity is
                // then finished so it leaves the back stack.
                LoginScreen(
                    activity.loginViewModel,
                    navigateToMainActivity = {
                        val intent = activity.intent ?: Intent()
                        intent.setClass(activity, AppUiActivity::class.java)
                        Timber.d("startMainActivity %s", intent)
                        activity.startActivity(intent)
                        activity.finish()
                    },
                    onBack = {
                        activity.finishAffinity()
                    },
                    onLanguageChanged = { RequireUserLoginActivity.applyLanguageSelection(activity, it.code) }
                )
            }
        }
    }
}
