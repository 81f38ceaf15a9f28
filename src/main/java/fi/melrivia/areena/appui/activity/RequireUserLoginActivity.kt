/*
 * Hosts the login flow in Compose. onCreate picks a start route from the cookie consent view model
 * and passes the nav controller to NavHostComposable, whose result is then invoked as the screen
 * content. applyLanguageSelection saves a newly chosen supported language and reloads the language
 * state. When the configuration is not loaded, it relaunches through SplashV2Activity.
 */
package fi.melrivia.areena.appui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import fi.melrivia.areena.config.LanguageCode
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.login.LoginViewModel
import fi.melrivia.areena.viewmodels.CookieConsentViewModel

@AndroidEntryPoint
class RequireUserLoginActivity : HiltRequireLoginActivity() {
    internal val cookieConsentViewModel: CookieConsentViewModel by viewModels()
    internal val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val startDestination = if (cookieConsentViewModel.needsConsent()) {
            "login"
        } else {
            "consent"
        }
        setContent {
            val navController = rememberNavController()
            AreenaTheme {
                NavHostComposable(
                    navController,
                    startDestination,
                    this@RequireUserLoginActivity
                )()
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyLanguageSelection(activity: RequireUserLoginActivity, languageCode: String) {
            val viewModel = activity.loginViewModel
            val languageProvider = viewModel.languageProvider
            // Compares with the language the provider currently holds. An unchanged code skips the
            // preference write and the configuration invalidation.
            val languageChanged = languageCode != languageProvider.language.value.code

            val appConfig = viewModel.configurationManager
            if (languageChanged) {
                // Only codes in SUPPORTED_LANGUAGES are saved. commit = true writes synchronously,
                // so the write is done before updateLanguage() runs.
                if (LanguageCode(languageCode) in LanguageManager.SUPPORTED_LANGUAGES) {
                    languageProvider.sharedPreferences.edit(commit = true) {
                        putString("pref_key_language", languageCode)
                    }
                }
                // The configuration is invalidated only when updateLanguage() reports a change.
                if (languageProvider.updateLanguage()) appConfig.invalidateConfig(false)
            }
            // Without a loaded configuration, the activity restarts through SplashV2Activity with
            // a copy of its own intent and then finishes itself.
            if (!appConfig.isLoaded()) {
                val intent = Intent(activity.intent)
                intent.setClass(activity, SplashV2Activity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }
}
