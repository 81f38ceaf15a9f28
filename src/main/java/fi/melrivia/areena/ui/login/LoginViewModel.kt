/*
 * Bundles the current user, login service, language manager and configuration manager for the
 * login screen; it adds no logic and exposes each as a public property.
 */
package fi.melrivia.areena.ui.login

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.ConfigurationManager

class LoginViewModel(
    val currentUser: CurrentUser,
    val loginService: AbstractLoginService,
    val languageProvider: LanguageManager,
    val configurationManager: ConfigurationManager,
) : ViewModel()
