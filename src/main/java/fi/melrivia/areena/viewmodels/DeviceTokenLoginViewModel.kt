/*
 * Describes the device-token login screen state: an optional session, null by default, and how
 * many minutes the token is valid, 10 by default.
 */
package fi.melrivia.areena.viewmodels

import androidx.lifecycle.ViewModel
import fi.melrivia.areena.model.DeviceTokenSession
import fi.melrivia.areena.service.AbstractLoginService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class DeviceTokenLoginViewModel(loginService: AbstractLoginService) : ViewModel() {

    data class LoginUiState(
        val deviceTokenSession: DeviceTokenSession? = null,
        val tokenValidMinutes: Int = 10
    )

    init {
         MutableStateFlow(LoginUiState()).asStateFlow()
    }
}
