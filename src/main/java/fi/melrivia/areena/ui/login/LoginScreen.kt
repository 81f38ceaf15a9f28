/*
 * Draws the login screen, a language selector above two buttons that open the login web view, and
 * leaves the screen once the user's login response flow emits a non-null value. That flow is
 * collected only while the lifecycle is at least STARTED. Language picks and back presses go
 * straight to the caller's callbacks.
 */
package fi.melrivia.areena.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import fi.melrivia.areena.config.LanguageCode
import fi.melrivia.areena.ui.LocalAppColors
import fi.melrivia.areena.ui.composables.Button
import fi.melrivia.areena.ui.composables.ButtonSize
import fi.melrivia.areena.ui.composables.IconSize
import fi.melrivia.areena.ui.composables.LanguageSelector
import fi.melrivia.areena.ui.composables.OutlinedButton
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun LoginScreen(
    loginViewModel: LoginViewModel,
    navigateToMainActivity: () -> Unit,
    onBack: () -> Unit,
    onLanguageChanged: (LanguageCode) -> Unit,
) {
    val uiLifeCycle = LocalLifecycleOwner.current.lifecycle
    // Collected only while the lifecycle is at least STARTED; each new language recomposes the
    // screen and updates the selector.
    val language by loginViewModel.languageProvider.language.asStateFlow().collectAsStateWithLifecycle()
    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when it
    // leaves; recomposition does not restart it.
    LaunchedEffect(key1 = Unit) {
        // Stops collecting below STARTED and restarts on the next start, so this collector does
        // not navigate while the screen is in the background.
        uiLifeCycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            launch {
                // Null values are ignored; each non-null value navigates, so a repeated emission,
                // or a value emitted again after a restart, calls navigateToMainActivity again.
                loginViewModel.currentUser.loginResponseFlow.collectLatest {
                    if (it != null) {
                        navigateToMainActivity()
                    }
                }
            }
        }
    }
    // Captured during composition because the click lambdas run outside it, where LocalContext
    // cannot be read.
    val context = LocalContext.current
    // Replaces the default back behaviour for as long as this screen is composed.
    BackHandler {
        onBack()
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Centered on its own while the outer column aligns to the start; picks are reported
        // upward and are not stored here.
        LanguageSelector(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            selectDialogLanguage = language.code,
            size = IconSize.Xs,
            onLanguageSelected = onLanguageChanged,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Both buttons open the login web view and differ only in the integer passed, their style and
            // their label.
            Button(
                size = ButtonSize.Sm,
                modifier = Modifier.width(295.dp),
                onClick = {
                    loginViewModel.loginService.showTunnusWebview(context, 0, emptyMap())
                },
                content = LoginComposables.loginShortLabel,
            )
            Spacer(modifier = Modifier.height(5.dp))
            OutlinedButton(
                size = ButtonSize.Sm,
                modifier = Modifier.width(295.dp),
                onClick = {
                    loginViewModel.loginService.showTunnusWebview(context, 1, emptyMap())
                },
                content = LoginComposables.tutorialLoginLabel,
            )
        }
    }
}
