/*
 * Shows the notification promo: an illustration, a title, an explanatory text, an allow button and
 * a skip button stacked in a column. NotificationPromoScreen supplies the behaviour. It sends the
 * allow tap to the hosting activity's permission launcher and the skip tap to the caller's finish
 * callback. NotificationPromoContent only lays out the stateless UI around those two lambdas.
 */
package fi.melrivia.areena.ui.tutorial

import android.Manifest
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
import com.yle.webtv.R
import fi.melrivia.areena.ui.AppTheme
import fi.melrivia.areena.ui.composables.ButtonSize
import fi.melrivia.areena.ui.composables.Icon
import fi.melrivia.areena.ui.composables.PrimaryButton
import fi.melrivia.areena.ui.composables.TertiaryButton

@Composable
fun NotificationPromoScreen(
    finishCallBack: () -> Unit
) {
    // Read here during composition because the click lambda below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    // If the context is not a TutorialPageActivity, or its launcher is null, the safe calls make
    // the allow tap do nothing. Skip forwards to finishCallBack.
    NotificationPromoContent(
        onClickAllowNotifications = {
            (context as? TutorialPageActivity)?.notificationPermissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        },
        onClickSkip = { finishCallBack() }
    )
}

@Composable
fun NotificationPromoContent(
    onClickAllowNotifications: () -> Unit,
    onClickSkip: () -> Unit
) {
    // The outer column holds the horizontally centred icon, and the text and buttons sit in an
    // inner column padded 24 dp on each side.
    Column {
        Spacer(modifier = Modifier.height(24.dp))
        Icon(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            painter = painterResource(id = R.drawable.ic_illustrative_notification_dark),
            contentDescription = stringResource(id = R.string.marketing_promo_notification)
        )
        Column(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.marketing_promo_title),
                style = AppTheme.typography.heading2
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.marketing_promo_secondary_title),
                style = AppTheme.typography.paragraph
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Both buttons fill the padded width, so they line up with the text above them.
            PrimaryButton(
                size = ButtonSize.Sm,
                modifier = Modifier.fillMaxWidth(),
                onClick = onClickAllowNotifications,
                content = { Text(text = "OK!") }
            )
            Spacer(modifier = Modifier.height(16.dp))
            TertiaryButton(
                modifier = Modifier.fillMaxWidth(),
                size = ButtonSize.Sm,
                onClick = onClickSkip,
                content = { Text(text = stringResource(id = R.string.tutorial_button_text_skip)) }
            )
            // The bottom spacer keeps the skip button 32 dp clear of the panel's bottom edge.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}
