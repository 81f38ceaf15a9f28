/*
 * Renders a full-width prompt that asks the user to log in or register. It stacks a promo image,
 * centred promo text and two buttons in a column, and forwards the buttons' clicks to the caller's
 * onLogin and onRegister lambdas. The composable keeps no state of its own.
 */
package fi.melrivia.areena.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.R
import fi.melrivia.areena.ui.AreenaTheme
import fi.melrivia.areena.ui.composables.ButtonSecondary
import fi.melrivia.areena.ui.composables.ButtonText

/**
 * Preview entry point wrapped in AreenaTheme, which supplies the dsColors and typography values
 * that PromptUserLoginView reads.
 */
@Preview
@Composable
fun PromptUserLoginViewPreview() {
    AreenaTheme {
    }
}

@Composable
internal fun PromptUserLoginView(onLogin: () -> Unit, onRegister: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AreenaTheme.dsColors.backgroundVariant),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.login_promo),
            contentDescription = null,
            modifier = Modifier
        )

        Text(
            text = stringResource(id = R.string.login_promo),
            modifier = Modifier.padding(
                horizontal = 32.dp
            ),
            style = AreenaTheme.typography.xSmallRegular,
            textAlign = TextAlign.Center
        )

        // Fixed 12 dp gaps separate the text and the two buttons, and the final 16 dp spacer pads
        // the bottom of the column.
        Spacer(Modifier.height(12.dp))
        ButtonSecondary(onClick = onLogin) {}

        Spacer(Modifier.height(12.dp))
        ButtonText(onClick = onRegister) {}

        Spacer(Modifier.height(16.dp))
    }
}
