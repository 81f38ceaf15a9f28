/*
 * Supplies the logout button label lambda that ProfileContent hands to its OutlinedButton. Also
 * provides a ProfileContent preview built from sample user data and no-op callbacks.
 */
package fi.melrivia.areena.ui.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator
import fi.melrivia.areena.model.LoginResponse

object ProfileComposables {
    val logoutLabelLambda: @Composable () -> Unit = { LogoutButtonLabel() }

    @Composable
    fun LogoutButtonLabel() {
        Text(
            text = stringResource(id = R.string.login_dialog_logout),
        )
    }

    /**
     * With loggedIn false, ProfileContent shows the login prompt and no logout button, so the
     * sample username and initials never appear.
     */
    val ProfileContentPreview: @Composable () -> Unit = {
        ProfileContent(
            false,
            LoginResponse(
                userId = "",
                _username = "demo_user",
                initials = "DU"
            ),
            ShowProfileNoopAction,
            LoginNoopAction,
            RegisterNoopAction,
            LogoutNoopAction,
            listOf(
                AppUiMenuChildNavigator("Asetukset"),
                AppUiMenuChildNavigator("Ohjeet")
            ),
            MenuItemNoopAction
        )
    }
}
