/*
 * Holds the current user and the login API used by the terms-invalidation extension function.
 */
package fi.melrivia.areena.settings

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.apiservices.service.LoginApiService
import fi.melrivia.areena.user.CurrentUser

class SettingsViewModel(
    val currentUser: CurrentUser,
    val loginApi: LoginApiService
) : ViewModel()
