/*
 * Holds two composable lambdas, each showing one localized string in a Text, which the login
 * screen passes to its buttons as content.
 */
package fi.melrivia.areena.ui.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.yle.webtv.R

object LoginComposables {
    val loginShortLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.login_short))
    }
    val tutorialLoginLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.tutorial_login_register))
    }
}
