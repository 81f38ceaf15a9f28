package fi.melrivia.areena.viewmodels

import androidx.compose.ui.text.font.f_2
import androidx.lifecycle.ViewModel
import fi.melrivia.areena.model.DeviceTokenSession
import fi.melrivia.areena.service.AreenaLoginService

internal class DeviceTokenLoginViewModel(loginService: AreenaLoginService) : ViewModel() {

    /**
     * By default there is no session and the token is valid for 10 minutes.
     */
    data class LoginUiState(
        val deviceTokenSession: DeviceTokenSession? = null,
        val tokenValidMinutes: Int = 10
    )

    init {
         androidx.compose.foundation.gestures.s0_2.e(f_2.a(LoginUiState()))
    }
}
