/*
 * Private composable lambdas: one renders the login tutorial content with login, register and
 * finish callbacks, and three render localized labels for login, register and continuing without
 * login.
 */
package fi.melrivia.areena.ui.tutorial

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

private val tutorialScreen = @Composable {
    LoginTutorialContent(
        onLogin = {

        },
        onRegister = {

        },
        finishCallback = {

        }
    )
}

private val loginShortText = @Composable {
    Text(stringResource(com.yle.webtv.R.string.login_short))
}

private val registerText = @Composable {
    Text(stringResource(com.yle.webtv.R.string.tutorial_login_register))
}

private val continueWithoutLoginText = @Composable {
    Text(stringResource(com.yle.webtv.R.string.tutorial_login_continue_without_login))
}
