/*
 * Splits the login tutorial into an entry point that gets a LoginTutorialViewModel and the current
 * Context, and a layout that only takes three callbacks. The entry point hooks the login and
 * register buttons to showTunnusWebview on the view model's loginService. Login also sends a
 * development analytics event first. Each of the three actions ends by calling finishCallback, so
 * the tutorial closes whichever one the user picks.
 */
package fi.melrivia.areena.ui.tutorial

import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.yle.webtv.R


import fi.melrivia.areena.ui.LocalAreenaTypography
import fi.melrivia.areena.ui.composables.Button
import fi.melrivia.areena.ui.composables.ButtonSize
import fi.melrivia.areena.ui.composables.Icon
import fi.melrivia.areena.ui.composables.OutlinedButton
import fi.melrivia.areena.ui.composables.TextButton

/**
 * Tutorial screen for login
 */
@Composable
fun LoginTutorialScreen(
    finishCallback: () -> Unit
) {
    // viewModel returns the instance kept by the current ViewModelStoreOwner, so recompositions
    // reuse the same object.
    val loginViewModel = viewModel<LoginTutorialViewModel>()
    // Context is read here during composition because the click lambdas run later, outside
    // composition, where LocalContext.current cannot be read.
    val context: Context = LocalContext.current
    // The two actions differ only in the integer passed to showTunnusWebview and the analytics
    // call; finishCallback runs right after the web view is requested, without waiting for its
    // result.
    LoginTutorialContent(
        finishCallback = { finishCallback() },
        onLogin = {
            loginViewModel.analyticsHelper.sendDevelopmentEvent("onboarding.login")
            loginViewModel.loginService.showTunnusWebview(context, 0, emptyMap())
            finishCallback()
        },
        onRegister = {
            loginViewModel.loginService.showTunnusWebview(context, 1, emptyMap())
            finishCallback()
        }
    )
}

@Composable
fun LoginTutorialContent(
    finishCallback: () -> Unit,
    onLogin: () -> Unit,
    onRegister: () -> Unit
) {
    // Modifier.align is only available in ColumnScope, so the icon sits in the outer Column; the
    // inner Column adds 24dp side padding for the text and buttons.
    Column {
        Spacer(Modifier.height(24.dp))
        Icon(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(R.drawable.ic_illustrative_profile_dark),
            contentDescription = stringResource(R.string.content_description_profile_icon)
        )
        Column(modifier = Modifier.padding(start = 24.dp, end = 24.dp)) {
            Spacer(Modifier.height(16.dp))
            val stringResource2: String = stringResource(R.string.tutorial_login_title)
            Text(text = stringResource2, style = LocalAreenaTypography.current.h3)
            Spacer(Modifier.height(16.dp))
            val stringResource3: String = stringResource(R.string.tutorial_login_text)
            Text(text = stringResource3, style = LocalAreenaTypography.current.mediumRegular)
            Spacer(Modifier.height(24.dp))
            // All three buttons use ButtonSize.Sm and full width, ordered filled, outlined, then
            // text button.
            Button(size = ButtonSize.Sm, modifier = Modifier.fillMaxWidth(), onClick = onLogin, content = { Text(text = stringResource(R.string.tutorial_login_button)) })
            Spacer(Modifier.height(16.dp))
            OutlinedButton(size = ButtonSize.Sm, modifier = Modifier.fillMaxWidth(), onClick = onRegister, content = { Text(text = stringResource(R.string.tutorial_register_button)) })
            Spacer(Modifier.height(16.dp))
            TextButton(modifier = Modifier.fillMaxWidth(), size = ButtonSize.Sm, onClick = finishCallback, content = { Text(text = stringResource(R.string.tutorial_skip_button)) })
            Spacer(Modifier.height(32.dp))
        }
    }
}
