/*
 * Holds login UI building blocks: the label lambdas wrap LoginButtonLabel and RegisterButtonLabel,
 * which show localized strings. LoginSectionPreview renders LoginPrompt with two empty callbacks.
 */
package fi.melrivia.areena.ui.profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object LoginPreviewComposables {
    val loginLabelLambda: @Composable () -> Unit = { LoginButtonLabel() }

    /**
     * Nothing happens on tap here, since both callbacks passed in have empty bodies.
     */
    val LoginSectionPreview: @Composable () -> Unit = {
        LoginPrompt(PreviewLoginNoopAction, PreviewRegisterNoopAction)
    }

    @Composable
    fun LoginButtonLabel() {
        Text(
            text = stringResource(id = com.yle.webtv.R.string.login_dialog_login)
        )
    }

    val registerLabelLambda: @Composable () -> Unit = { RegisterButtonLabel() }

    @Composable
    fun RegisterButtonLabel() {
        Text(
            text = stringResource(id = com.yle.webtv.R.string.login_register)
        )
    }
}
