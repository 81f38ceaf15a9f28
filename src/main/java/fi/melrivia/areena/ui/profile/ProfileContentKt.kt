/*
 * Lays out the profile screen as one scrolling column. It holds a divider, then either the user's
 * profile row or a login prompt, another divider, the menu list and a closing divider. Logged-in
 * users also get a logout button at the end. Every action is forwarded to the caller's callbacks,
 * and the only state kept is the scroll position.
 */
package fi.melrivia.areena.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import fi.melrivia.areena.appui.MenuList
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.ui.composables.ButtonSize
import fi.melrivia.areena.ui.composables.OutlinedButton
import fi.melrivia.areena.ui.AppDimensLocals

@Composable
fun ProfileContent(
    loggedIn: Boolean,
    userData: LoginResponse?,
    onShowProfile: () -> Unit,
    onLogin: () -> Unit,
    onRegister: () -> Unit,
    onLogout: () -> Unit,
    appUiMenuItems: List<AppUiMenuChild>,
    onMenuItemSelected: (AppUiMenuChild) -> Unit,

) {
    // The remembered scroll state keeps the position across recompositions, such as when userData
    // or the menu items change.
    Column(
        modifier = Modifier
            .background(color = AppDimensLocals.current.background)
            .verticalScroll(rememberScrollState())
    ) {
        Divider(
            color = AppDimensLocals.current.borderSeparator,
            modifier = Modifier.fillMaxWidth(1f)
        )

        // The profile row needs both a true loggedIn and non-null userData. If loggedIn is true
        // but userData is null, the login prompt shows instead.
        if (loggedIn && userData != null) {
            UserProfileRow(
                userData = userData,
                onShowProfile = onShowProfile
            )
        } else {
            LoginPrompt(
                onLogin = onLogin,
                onRegister = onRegister
            )
        }

        // Padding comes after fillMaxWidth, so it adds 16dp below the separator, spacing it from
        // the menu list.
        Divider(
            color = AppDimensLocals.current.borderSeparator,
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(bottom = 16.dp)
        )

        MenuList(
            appUiMenuItems,
            onClick = onMenuItemSelected,
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = 16.dp),
            color = AppDimensLocals.current.borderSeparator
        )

        // This checks only loggedIn. With loggedIn true and userData null, the screen shows the
        // login prompt and this logout button together.
        if (loggedIn) {
            OutlinedButton(
                content = ProfileComposables.logoutLabelLambda,
                modifier = Modifier.padding(24.dp),
                onClick = onLogout,
                size = ButtonSize.Sm
            )
        }
    }
}
