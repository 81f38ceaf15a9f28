/*
 * Builds the profile tab as a single vertically scrolling Compose column: a separator, a user
 * header chosen from login state, the server-driven menu, another separator and, when logged in, a
 * logout button. Every user action is passed up through callback parameters, so the screen keeps
 * no state of its own beyond its scroll position. The preview feeds it fixed sample data.
 */
package fi.melrivia.areena.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.AppUiMenuView
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.model.LoginResponse
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.composables.ButtonSecondary
import kotlin.Pair

/**
 * Renders the logged-in variant with two sample menu entries, each paired with an image path
 * string for AppUiMenuView.
 */
@Preview
@Composable
fun ProfileScreenPreview() {
    AreenaTheme {
        ProfileScreen(
            loggedIn = true,
            userData = LoginResponse(
                firstName = "Teemu Teekkari",
                notificationsOn = false,
            ),
            onShowProfile = {},
            onLogin = {},
            onRegister = {},
            onLogout = {},
            appUiMenuItems = listOf(
                Pair(
                    AppUiMenuChild(
                        text = "Settings",
                        navigationUrl = "/settings",
                        action = null,
                        description = null,
                        target = null,
                    ),
                    "/v1/app-ui/appNavButtonImages/ic_settings",
                ),
                Pair(
                    AppUiMenuChild(
                        text = "Feedback",
                        navigationUrl = "/feedback",
                        action = null,
                        description = null,
                        target = null,
                    ),
                    "/v1/app-ui/appNavButtonImages/ic_feedback",
                ),
            ),
            onMenuItemSelected = {},
        )
    }
}

/**
 * Each menu pair carries the entry and its image path; selecting an entry hands only the
 * AppUiMenuChild back through onMenuItemSelected.
 */
@Composable
fun ProfileScreen(
    loggedIn: Boolean,
    userData: LoginResponse?,
    onShowProfile: () -> Unit,
    onLogin: () -> Unit,
    onRegister: () -> Unit,
    onLogout: () -> Unit,
    appUiMenuItems: List<Pair<AppUiMenuChild, String>>,
    onMenuItemSelected: (AppUiMenuChild) -> Unit,
) {
    // rememberScrollState keeps the scroll offset across recompositions, so a screen redrawn with
    // new login data does not jump back to the top.
    Column(
        modifier = Modifier
            .background(color = AreenaTheme.dsColors.background)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = AreenaTheme.dsColors.borderSeparator,
        )

        // Both checks are needed because UserInfoView takes non-null data; loggedIn true with null
        // userData falls back to the login prompt.
        if (loggedIn && userData != null) {
            UserInfoView(onShowProfile, userData)
        } else {
            PromptUserLoginView(onLogin, onRegister)
        }

        // The bottom padding puts 16dp between this separator and the menu, mirrored by the top
        // padding on the next separator.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            color = AreenaTheme.dsColors.borderSeparator,
        )

        AppUiMenuView(appUiMenuItems, onMenuItemSelected)

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = AreenaTheme.dsColors.borderSeparator,
        )

        // Only loggedIn is tested here, so with loggedIn true and null userData the login prompt
        // and the logout button are shown together.
        if (loggedIn) {
            ButtonSecondary(
                modifier = Modifier.padding(24.dp),
                onClick = onLogout,
            ) {
                Text(text = stringResource(id = R.string.logout))
            }
        }
    }
}
