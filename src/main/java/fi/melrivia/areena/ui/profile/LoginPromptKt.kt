/*
 * Renders a full-width login promotion panel: a decorative image, centered explanatory text, a
 * filled login button and a text-style register button, stacked on the variant background. It
 * keeps no state of its own. Colors and typography come from composition locals, the button labels
 * come from lambdas on LoginPreviewComposables, and each tap is passed straight to the caller's
 * onLogin or onRegister callback.
 */
package fi.melrivia.areena.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.yle.webtv.R
import fi.melrivia.areena.ui.LocalDesignSystemColors
import fi.melrivia.areena.ui.LocalAreenaTypography
import fi.melrivia.areena.ui.composables.Button
import fi.melrivia.areena.ui.composables.ButtonSize
import fi.melrivia.areena.ui.composables.TextButton

@Composable
fun LoginPrompt(
    onLogin: () -> Unit,
    onRegister: () -> Unit
) {
    val colors = LocalDesignSystemColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.backgroundVariant),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so screen readers skip it.
        Image(
            modifier = Modifier,
            painter = painterResource(id = R.drawable.login_promo),
            contentDescription = null
        )
        // The 32dp side padding keeps wrapped text off the edges, and TextAlign.Center centers
        // each wrapped line, because the column's alignment only centers the Text box as a whole.
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(id = R.string.login_promo),
            style = LocalAreenaTypography.current.xSmallRegular,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The label composable is shared through LoginPreviewComposables rather than built here,
        // and onLogin runs on every tap.
        Button(
            size = ButtonSize.Sm,
            content = LoginPreviewComposables.loginLabelLambda,
            onClick = onLogin
        )
        Spacer(modifier = Modifier.height(12.dp))
        TextButton(
            size = ButtonSize.Sm,
            onClick = onRegister,
            content = LoginPreviewComposables.registerLabelLambda
        )
        // The trailing 16dp spacer adds a bottom margin inside the colored background.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
